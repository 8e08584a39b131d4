/** Stand-in for the com.zsxf framework RequestRechage (the maker's library is not available): POSTs to the backend's /products. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestRechage {
    public static void getProducts(ReqUser req, StringCallback callback) {
        BaseRequest.post("/products", req, callback);
    }
}
