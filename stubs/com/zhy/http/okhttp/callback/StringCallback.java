/** Stand-in for zhy okhttputils' StringCallback (the real library is not used): receives a reply body or an error. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** A network failure or a non-2xx reply; called on the main thread. */
    public abstract void onError(Call call, Exception e, int id);

    /** The reply body; called on the main thread. */
    public abstract void onResponse(String response, int id);
}
