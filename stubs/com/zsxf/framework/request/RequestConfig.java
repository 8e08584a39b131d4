/** Stand-in for the com.zsxf framework RequestConfig (the maker's library is not available): POSTs to the backend's /config. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {
    public static void getData(ReqConfig req, StringCallback callback) {
        BaseRequest.post("/config", req, callback);
    }
}
