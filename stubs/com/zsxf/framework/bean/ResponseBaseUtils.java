/** Stand-in for the com.zsxf framework ResponseBaseUtils (the maker's library is not available): the backend wraps nothing. */
package com.zsxf.framework.bean;

public class ResponseBaseUtils {
    /** Returns the reply unchanged (null stays null). */
    public static String getRealResponse(String response) {
        return response;
    }
}
