package com.braletro.rubikscube.config;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.constants.ConfigKey;
import com.braletro.rubikscube.constants.Constants;

/**
 * The ad and pay switches that StartActivity cached from the backend.
 */
public class InitAdConfig {

    /**
     * Ads are on only when app.ad.switch is "0", as StartActivity reads it.
     */
    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString(ConfigKey.APP_AD_SWITCH, Constants.appAdSwitchFlag));
    }

    /**
     * Paid content is locked unless app.pay.switch is "0" (off).
     */
    public static boolean isOpenPayFlag() {
        return !"0".equals(SPUtils.getInstance().getString(ConfigKey.APP_PAY_SWITCH, Constants.appPayTypeFlag));
    }
}
