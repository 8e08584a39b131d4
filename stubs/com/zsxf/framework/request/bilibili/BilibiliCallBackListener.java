/** Stand-in for the com.zsxf framework BilibiliCallBackListener (the maker's library is not available). */
package com.zsxf.framework.request.bilibili;

public interface BilibiliCallBackListener {
    /** The reply JSON ({code,msg,data:playUrl}); main thread. */
    void success(String json);

    /** A network failure or a non-2xx reply; main thread. */
    void fail(String msg);
}
