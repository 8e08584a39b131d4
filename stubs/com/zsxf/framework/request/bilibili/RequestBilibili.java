/** Stand-in for the com.zsxf framework RequestBilibili (the maker's library is not available): asks the backend's /bilibili/playurl. */
package com.zsxf.framework.request.bilibili;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.BaseRequest;

import java.util.Collections;

import okhttp3.Call;

public class RequestBilibili {
    public static void getPlayUrl(String bvid, final BilibiliCallBackListener listener) {
        BaseRequest.post("/bilibili/playurl", Collections.singletonMap("bvid", bvid), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) listener.fail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) listener.success(response);
            }
        });
    }
}
