package com.braletro.rubikscube;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zsxf.framework.pay.InitPayConfig;

public class App extends Application {

    /**
     * The activity in front; MainActivity sets itself here.
     */
    public static Activity instance;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Sets up the framework's payment config once the user has agreed to the privacy policy.
     */
    public static void initConfig() {
        InitPayConfig.init("rubikscube");
    }

    /**
     * Closes every activity of the app.
     */
    public static void exitAPP() {
        ActivityUtils.finishAllActivities();
    }
}
