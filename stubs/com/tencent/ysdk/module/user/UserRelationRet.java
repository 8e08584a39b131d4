/** Stand-in for Tencent YSDK (not the real SDK): relation query result, never produced by the stand-in. */
package com.tencent.ysdk.module.user;

public class UserRelationRet {
    public int flag;
    public String msg;

    @Override
    public String toString() {
        return "UserRelationRet{flag=" + flag + ", msg=" + msg + "}";
    }
}
