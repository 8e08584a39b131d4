/** Stand-in for the com.zsxf framework update checker (the maker's library is not available): asks the backend for the newest version and offers it. */
package com.zsxf.framework.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespVersionBean;
import com.zsxf.framework.request.RequestVersion;

import okhttp3.Call;

public class UpdateChecker {

    private final Context context;
    private final ReqVersion reqVersion;
    private final boolean manual;

    private UpdateChecker(Context context, ReqVersion reqVersion, boolean manual) {
        this.context = context;
        this.reqVersion = reqVersion;
        this.manual = manual;
    }

    public static UpdateChecker getInstance(Context context, ReqVersion reqVersion) {
        return new UpdateChecker(context, reqVersion, false);
    }

    /** manual: the user asked, so "nothing newer" and failures are told too. */
    public static UpdateChecker getInstance(Context context, ReqVersion reqVersion, boolean manual) {
        return new UpdateChecker(context, reqVersion, manual);
    }

    public void checkForUpdates() {
        RequestVersion.getVersion(reqVersion, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (manual) {
                    Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                RespVersionBean resp = new Gson().fromJson(response, RespVersionBean.class);
                RespVersionBean.VersionInfo newest = resp == null ? null : resp.getData();
                if (newest != null && compare(newest.getVersionName(), reqVersion.getAppCode()) > 0) {
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + newest.getVersionName())
                            .setMessage(newest.getContent())
                            .setPositiveButton("立即更新", (d, w) -> context.startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(newest.getDownloadUrl()))))
                            .setNegativeButton("以后再说", null)
                            .show();
                } else if (manual) {
                    Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Compares dotted version names part by part as numbers: "1.0.10" is newer than "1.0.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
