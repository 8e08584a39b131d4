/** Stand-in for the TopOn ad SDK (not the real SDK): ATSDK only remembers its settings, no network. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static boolean networkLogDebug;
    private static int personalizedAdStatus;
    private static String appId;
    private static String appKey;
    private static boolean inited;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
        inited = true;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static int getPersonalizedAdStatus() {
        return personalizedAdStatus;
    }

    public static boolean isInited() {
        return inited;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
