/*
 * Handles sign-in. authLogin opens LoginBaseActivity for a result, while umAuthListener turns a
 * third-party authorization into a ReqLoginBean and passes it to sendLogin. On success, sendLogin
 * saves the token through ResponseUtils, flags user data as updated and calls getUserInfo, which
 * stores the user type and end date. The PromptDialog built in the constructor is shared by the
 * listener and the login callbacks for progress, success and error feedback. getUserInfo is static
 * and works only from the token ResponseUtils already holds, so it needs no instance.
 */
package com.braletro.rubikscube.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtils {
    /**
     * Field initializers run before the constructor body, but this listener reads promptDialog and
     * activity only when a callback fires, and by then the constructor has set both.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @param platform 平台类型
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            promptDialog.dismiss();
            // The login type depends on the platform: QQ maps to "3", while WEIXIN and every other
            // platform keep the default "2", so SINA, for example, also yields "2".
            String type = "2";
            if("QQ".equals(platform.toString())){
                type = "3";
            }else  if("WEIXIN".equals(platform.toString())){
                type = "2";
            }
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(data,type);
            sendLogin(reqLoginBean);
        }

        /**
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Error and cancel only close the prompt, and no login request is sent.
            promptDialog.dismiss();
        }

        /**
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            promptDialog.dismiss();
        }
    };

    private Activity activity;
    private PromptDialog promptDialog;

    public LoginUtils(Activity activity)
    {
        this.activity = activity;
        promptDialog = new PromptDialog(activity);
    }

    public void authLogin()
    {
        // Starts LoginBaseActivity for a result with request code 2457, so the outcome reaches
        // this activity's onActivityResult under that code. The extras carry the app id, the saved
        // channel number ("Umeng" when nothing is stored under app_channel_no), the version and
        // the platform.
        Intent newIntent = new Intent(activity, LoginBaseActivity.class);
        newIntent.putExtra("myAppId", "rubikscube");
        newIntent.putExtra("requestCode",2457);
        newIntent.putExtra("resultKey","resultKey");
        newIntent.putExtra("channelNo",SPUtils.getInstance().getString("app_channel_no","Umeng"));
        newIntent.putExtra("appVersion","1.0.6");
        newIntent.putExtra("platform","android");
        activity.startActivityForResult(newIntent,2457);

    }

    /**
     * 发送登陆请求
     * @param reqLoginBean
     */
    private void sendLogin(ReqLoginBean reqLoginBean)
    {
        try {
            // The app id is set here, overwriting any value already in the bean, so every login
            // request carries it.
            reqLoginBean.setAppId("rubikscube");
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                   promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String jsonResult = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(jsonResult))
                    {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(jsonResult, RespLoginBean.class);
                        // The token must be stored before getUserInfo runs, because that method
                        // sends the token ResponseUtils holds and returns early unless
                        // ResponseUtils.isLogin() is true.
                        ResponseUtils.setUserToken(respLoginBean.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    }
                    else
                    {
                        RespCommon respCommon = new Gson().fromJson(jsonResult,RespCommon.class);
                        // A failure without a server message shows the generic error prompt. A
                        // failure with a message closes the prompt and shows a confirm popup with
                        // that text, whose button actions do nothing beyond closing it.
                        if(StringUtils.isEmpty(respCommon.getMsg()))
                        {
                            promptDialog.showError("登录失败");
                        }
                        else
                        {
                            promptDialog.dismiss();
                            new XPopup.Builder(activity)
                                    .asConfirm("提示",  respCommon.getMsg(), "",
                                            "确定", () -> {
                                            }, () -> {
                                            },  false)
                                    .show();
                        }
                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo()
    {
        try {
            // Does nothing unless ResponseUtils reports a login, so calling it while signed out
            // sends no request.
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("rubikscube");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure logs the user out through ResponseUtils, while a reply
                        // that is not a success leaves the stored type and end date unchanged.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String jsonResult = ResponseBaseUtils.getRealResponse(response);
                        if (ResponseUtils.isSuccess(jsonResult)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(jsonResult, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                        }
                    }
                });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
