/** Stand-in for the com.zsxf framework RequestVersion (the maker's library is not available): POSTs to the backend's /version. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;

public class RequestVersion {
    public static void getVersion(ReqVersion req, StringCallback callback) {
        BaseRequest.post("/version", req, callback);
    }
}
