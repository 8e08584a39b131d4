/** Stand-in for the com.zsxf framework rating dialog (the maker's library is not available): asks for a rating in the app store. */
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EvaluateDialogUtil {

    /** marketPackage: the store app to open, or null for any. */
    public static void showEvaluateDialog(Activity activity, String marketPackage) {
        new AlertDialog.Builder(activity)
                .setTitle("给个好评")
                .setMessage("喜欢这个应用吗？去应用市场给我们打个分吧！")
                .setPositiveButton("去评分", (d, w) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    intent.setPackage(marketPackage);
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
