/** Stand-in for the com.zsxf framework RequestGetUserInfo (the maker's library is not available): POSTs to /user/info and /user/logoff. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {
    public static void getUserInfo(ReqUser req, StringCallback callback) {
        BaseRequest.post("/user/info", req, callback);
    }

    public static void userLogOff(ReqUser req, StringCallback callback) {
        BaseRequest.post("/user/logoff", req, callback);
    }
}
