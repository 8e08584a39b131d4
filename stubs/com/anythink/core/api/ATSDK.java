/** Stand-in for the TopOn ad SDK (not the real SDK): there is no ad network to set up, so its settings go nowhere. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String id, String key) {
    }
}
