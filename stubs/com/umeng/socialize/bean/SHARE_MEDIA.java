/** Stand-in for Umeng share SDK (not the real SDK): platforms the app uses. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
