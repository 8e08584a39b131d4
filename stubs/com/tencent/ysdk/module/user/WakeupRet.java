/** Stand-in for Tencent YSDK (not the real SDK): wake-up result, never produced by the stand-in. */
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public String msg;
    public int platform;
    public String open_id;

    @Override
    public String toString() {
        return "WakeupRet{flag=" + flag + ", msg=" + msg + ", platform=" + platform + ", open_id=" + open_id + "}";
    }
}
