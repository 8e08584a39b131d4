/** Stand-in for the com.zsxf framework pay configuration (the maker's library is not available). */
package com.zsxf.framework.pay;

public class InitPayConfig {

    public static boolean WX_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;

    public static void init(String appId) {
        WX_INIT_FLAG = true;
        QQ_INIT_FLAG = true;
    }
}
