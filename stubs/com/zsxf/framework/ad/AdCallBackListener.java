/** Stand-in for the maker's ad framework (not the real SDK): outcome callbacks of AdCommonUtils.sendAdRequest. */
package com.zsxf.framework.ad;

public interface AdCallBackListener {

    void success(String code);

    void fail(String code);

    void error(String code);

    void onTimeout(String code);

    void close(String code);
}
