/** Stand-in for the com.zsxf framework RequestDevice (the maker's library is not available): POSTs to the backend's /device. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;

public class RequestDevice {
    public static void addDevice(ReqDevice req, StringCallback callback) {
        BaseRequest.post("/device", req, callback);
    }
}
