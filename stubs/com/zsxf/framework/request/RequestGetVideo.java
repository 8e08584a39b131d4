/** Stand-in for the com.zsxf framework RequestGetVideo (the maker's library is not available): POSTs to /video/list and /video/ext. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.req.ReqVideoExtBean;

public class RequestGetVideo {
    public static void getData(ReqVideoBean req, StringCallback callback) {
        BaseRequest.post("/video/list", req, callback);
    }

    /** (sic) the framework's spelling. */
    public static void geVideoExt(ReqVideoExtBean req, StringCallback callback) {
        BaseRequest.post("/video/ext", req, callback);
    }
}
