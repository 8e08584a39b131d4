/** Stand-in for Umeng analytics (not the real SDK): counts page resumes and pauses, sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static int resumeCount;
    private static int pauseCount;

    public static void onResume(Context context) {
        resumeCount++;
    }

    public static void onPause(Context context) {
        pauseCount++;
    }

    public static int getResumeCount() {
        return resumeCount;
    }

    public static int getPauseCount() {
        return pauseCount;
    }
}
