package com.braletro.rubikscube.config;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.constants.ConfigKey;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the analytics SDK once the user has agreed to the privacy policy.
 */
public class InitUmConfig {

    private static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void init(Context context) {
        String channel = SPUtils.getInstance().getString(ConfigKey.APP_CHANNEL_NO, "Umeng");
        UMConfigure.init(context, UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
