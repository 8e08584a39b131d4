/** Stand-in for the com.zsxf framework RequestFeedback (the maker's library is not available): POSTs to the backend's /feedback. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedback;

public class RequestFeedback {
    public static void send(ReqFeedback req, StringCallback callback) {
        BaseRequest.post("/feedback", req, callback);
    }
}
