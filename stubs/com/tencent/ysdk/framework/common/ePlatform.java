/** Stand-in for Tencent YSDK (not the real SDK): login platforms. */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None, QQ, WX, Guest
}
