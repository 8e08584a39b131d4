/*
 * Shows the about screen: a version label, cache clearing, an update check, a rating prompt and,
 * for a signed-in user only, log-out and account-deletion rows. onCreate builds the page and calls
 * initView, which sends every row to the single onClick dispatcher and shows or hides the account
 * rows according to ResponseUtils.isLogin(). Account deletion goes through a confirm dialog and
 * then a server request, and only a successful reply reaches loginOut. loginOut clears the local
 * session, hides the account rows again and revokes the WeChat authorization held by UMShareAPI.
 * onActivityResult forwards results to UMShareAPI so its authorization callbacks are delivered.
 */
package com.braletro.rubikscube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.util.UpdateChecker;

import java.util.Map;

import okhttp3.Call;

/**
 * 关于页面
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "AboutActivity";

    private Context context;

    private ImageView ivBack;//返回图标


    private TextView about_app_version;

    private LinearLayout my_line_clear;
    private LinearLayout my_line_update;
    private LinearLayout my_line_loginout;
    private LinearLayout my_line_logoff;

    /**
     * Divider views that sit beside the log-out and account-deletion rows; they are shown and
     * hidden together with those rows so no stray separator is left behind.
     */
    private View my_line_logoff_line;
    private View my_line_loginout_line;

    private LinearLayout my_line_grade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        // Kept so the delayed toast lambda in onClick has a context to show with.
        context = this;

        initView();
    }

    //初始化控件
    private void initView() {
        //返回图标
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);

        my_line_clear = findViewById(R.id.my_line_clear);
        my_line_update = findViewById(R.id.my_line_update);
        my_line_logoff = findViewById(R.id.my_line_logoff);
        my_line_loginout = findViewById(R.id.my_line_loginout);
        my_line_logoff_line = findViewById(R.id.my_line_logoff_line);
        my_line_loginout_line = findViewById(R.id.my_line_loginout_line);

        about_app_version = findViewById(R.id.about_app_version);

        my_line_clear.setOnClickListener(this);
        my_line_update.setOnClickListener(this);
        my_line_logoff.setOnClickListener(this);
        my_line_loginout.setOnClickListener(this);

        my_line_grade = findViewById(R.id.my_line_grade);
        my_line_grade.setOnClickListener(this);

        // Visibility is decided once, when the page is built; after that only loginOut changes it,
        // so a login made elsewhere while this page is open shows up only when the page is
        // recreated.
        if(ResponseUtils.isLogin()){
            my_line_logoff.setVisibility(View.VISIBLE);
            my_line_loginout.setVisibility(View.VISIBLE);

            my_line_logoff_line.setVisibility(View.VISIBLE);
            my_line_loginout_line.setVisibility(View.VISIBLE);
        }else{
            my_line_logoff.setVisibility(View.GONE);
            my_line_loginout.setVisibility(View.GONE);

            my_line_logoff_line.setVisibility(View.GONE);
            my_line_loginout_line.setVisibility(View.GONE);
        }

        // Same literal as the appCode that checkUpdate sends, so change both together or the label
        // and the update check will disagree.
        about_app_version.setText("1.0.6");

    }

    @Override
    public void onClick(View v) {
        // One listener serves all rows, so a new clickable row needs both a setOnClickListener
        // call in initView and a case here.
        switch (v.getId()) {
            case R.id.iv_back://返回
                supportFinishAfterTransition();
                break;


            case R.id.my_line_clear://清理缓存
                new Handler().postDelayed(() -> {
                    Toast.makeText(context, "清理成功", Toast.LENGTH_LONG).show();
                }, 500);

                break;
            case R.id.my_line_update://检测更新
                checkUpdate();
                break;

            case R.id.my_line_grade://评分
                evaluate();
                break;
            case R.id.my_line_loginout://退出
                tipLoginOut("您确定要退出吗？");
                break;
            case R.id.my_line_logoff://注销账号
                // Deletion starts only from the positive button; the negative button and
                // cancelling the dialog leave the account untouched.
                SelectDialog.show(this, "温馨提示", "您确定要注销吗？", "确定", (dialog1, which) -> {
                    logOff();
                }, "取消", (dialog1, which) -> {

                }).setCanCancel(true);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same finish as the back icon, so both leave the page the same way,
        // including any return transition.
        supportFinishAfterTransition();
    }

    //版本更新
    private void checkUpdate() {
        ReqVersion reqVersion = new ReqVersion();
        reqVersion.setAppId("rubikscube");
        // The channel comes from the SharedPreferences key app_channel_no and falls back to
        // "Umeng" when it was never stored.
        reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));
        reqVersion.setAppCode("1.0.6");
        reqVersion.setPackageName("com.braletro.rubikscube");
        UpdateChecker.getInstance(this,reqVersion, true).checkForUpdates();
    }

    /**
     * Shared confirm step before loginOut; the caller supplies only the message text.
     */
    private void tipLoginOut(String tips) {
        SelectDialog.show(this, "温馨提示", tips, "确定", (dialog1, which) -> {
            loginOut();
        }, "取消", (dialog1, which) -> {

        }).setCanCancel(true);
    }
    //退出登录
    public void loginOut(){
        // Local state is cleared and the user-data flag set to "1" before the rows are hidden, so
        // the page and the stored session agree as soon as this method runs.
        ResponseUtils.loginOut();

        ResponseUtils.setUserDataUpdate("1");

        my_line_logoff.setVisibility(View.GONE);
        my_line_loginout.setVisibility(View.GONE);

        my_line_logoff_line.setVisibility(View.GONE);
        my_line_loginout_line.setVisibility(View.GONE);

        // The revoke result is ignored because every callback is empty, so the user is already
        // signed out locally whether or not the WeChat authorization is removed.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }
    //注销账号
    public void logOff(){

        // The local log-out runs only once the server has confirmed the deletion.
        try {
            ReqUser req = new ReqUser();
            req.setToken(ResponseUtils.getUserToken());
            req.setAppId("rubikscube");
            // A failed request leaves the session as it was and tells the user so.
            RequestGetUserInfo.userLogOff(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(AboutActivity.this, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is first unwrapped by ResponseBaseUtils.getRealResponse and
                    // then judged by ResponseUtils.isSuccess; any other outcome shows the same
                    // failure toast as a network error.
                    if (ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(response))) {
                        //清除本地登录, 只清除微信
                        loginOut();
                    } else {
                        Toast.makeText(AboutActivity.this, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e){
            // Only exceptions thrown while building or sending the request land here; failures
            // reported later arrive in onError instead.
            e.printStackTrace();
        }
    }

    private void evaluate() {
        // The positive button opens the rating dialog from EvaluateDialogUtil, and the negative
        // one opens FeedBackActivity for written feedback.
        SelectDialog.show(this, "温馨提示", "动动手给应用打个分吧！", "立即评价",
                (dialogInterface, i) ->
                        EvaluateDialogUtil.showEvaluateDialog(AboutActivity.this,null),
                "我要吐槽",
                (dialogInterface, i) ->
                        startActivity(new Intent(AboutActivity.this, FeedBackActivity.class))).setCanCancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Umeng's share SDK needs activity results forwarded so that its authorization callbacks
        // are delivered.
        super.onActivityResult(requestCode, resultCode, data);
        //分享授权回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
