/** Stand-in for the com.zsxf framework RequestLogin (the maker's library is not available): POSTs to the backend's /user/login. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {
    public static void login(ReqLoginBean req, StringCallback callback) {
        BaseRequest.post("/user/login", req, callback);
    }
}
