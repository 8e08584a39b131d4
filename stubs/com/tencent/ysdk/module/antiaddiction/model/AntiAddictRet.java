/** Stand-in for Tencent YSDK (not the real SDK): anti-addiction notice ("login" or "time" limit). */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    /** "login" or "time". */
    public String type;
    public String title;
    public String content;

    @Override
    public String toString() {
        return "AntiAddictRet{type=" + type + ", title=" + title + ", content=" + content + "}";
    }
}
