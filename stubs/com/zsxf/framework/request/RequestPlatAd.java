/** Stand-in for the com.zsxf framework RequestPlatAd (the maker's library is not available): POSTs to the backend's /ad. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {
    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        BaseRequest.post("/ad", req, callback);
    }
}
