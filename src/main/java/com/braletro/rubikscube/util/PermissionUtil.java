/*
 * Reports through PermissionListener.allow whether an action may go ahead. It answers true when
 * either BaseUtils client check passes, when the system is older than Android M, or when the
 * permission in permissions is already granted. Otherwise it asks the user through a SelectDialog.
 */
package com.braletro.rubikscube.util;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.zsxf.framework.base.BaseUtils;

import java.util.List;

public class PermissionUtil {
    public static final String   permissions[]={"com.android.permission.GET_INSTALLED_APPS"};
    public interface PermissionListener{
        public void allow(boolean per);
    }
    public static void check(Activity activity, String msg, PermissionListener listener){
        if (BaseUtils.isQQClientAvailable(activity) || BaseUtils.isWeixinAvilible(activity)) {
            listener.allow(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGranted(permissions)) {
                    listener.allow(true);
                } else {
                    // Refusals are counted in SPUtils under "denied". With 0 stored, one refusal
                    // saves 1 and the next saves 2, and from then on check shows the settings
                    // dialog instead of requesting again.
                    int denied = SPUtils.getInstance().getInt("denied", 0);
                    if (denied >= 2) {
                        // The "去开启" button opens app settings without calling the listener; only
                        // "暂不使用" reports false.
                        SelectDialog.show(activity, "温馨提示", "你已多次拒绝申请权限，请手动开启读取应用列表权限后操作", "去开启", (dialog, which) -> PermissionUtils.launchAppDetailsSettings(), "暂不使用", (dialog, which) -> {
                            listener.allow(false);
                        }).setCanCancel(true);
                    } else {
                        SelectDialog.show(activity, "温馨提示", msg, "去获取权限", ((dialog, which) -> PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                listener.allow(true);

                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                listener.allow(false);
                                // Saves the count read before the dialog opened plus one, without
                                // reading the stored value again.
                                SPUtils.getInstance().put("denied", denied + 1);
                            }
                        }).request()), "暂不使用", ((dialog, which) -> {
                            listener.allow(false);
                        })).setCanCancel(true);
                    }
                }
            } else {
                listener.allow(true);
            }
        }
    }

}
