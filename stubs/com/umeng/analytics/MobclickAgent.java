/** Stand-in for Umeng analytics (not the real SDK): there is no analytics service here, so page visits are not sent. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
