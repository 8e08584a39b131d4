/** Stand-in for the com.zsxf framework BaseUtils (the maker's library is not available): QQ and WeChat client checks. */
package com.zsxf.framework.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class BaseUtils {

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
