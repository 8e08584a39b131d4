/*
 * Shows the account page: a header with name, avatar, VIP badge and days left, plus rows that open
 * settings, feedback, about, recharge, the FAQ page, a QQ group and VIP support. Several actions
 * first look up a remote config entry through RequestConfig.getData with a keyword, then act on
 * the first returned entry. Login and VIP state live in ResponseUtils. getUserInfo refreshes that
 * state from the server and repaints the header, and it runs from view creation, onResume, the
 * visibility hint, a login result and sendLogin. umAuthListener turns a third-party auth result
 * into a ReqLoginBean and hands it to sendLogin.
 */
package com.braletro.rubikscube.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.activity.AboutActivity;
import com.braletro.rubikscube.activity.FeedBackActivity;
import com.braletro.rubikscube.activity.RechangeActivity;
import com.braletro.rubikscube.activity.SetupActivity;
import com.braletro.rubikscube.activity.WebViewActivity;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.config.InitAdConfig;
import com.braletro.rubikscube.util.LoginUtils;
import com.kongzue.dialog.v2.TipDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Implements View.OnClickListener, so the one onClick handles taps on the header views and the
 * settings rows wired in initView. The contact, FAQ and customer-service rows use their own
 * lambdas instead.
 */
public class MyFrament extends Fragment implements View.OnClickListener {

    private LinearLayout myLineFeedback;
    private LinearLayout my_line_setup;
    private LinearLayout my_line_vipcenter;

    /**
     * Shows the login success or failure message from sendLogin. It is created in initView, so a
     * login reply must not arrive before the view has been created.
     */
    private PromptDialog promptDialog;

    private String TAG = "MyFrament";
    private ImageView my_user_head, my_user_vip;
    private TextView my_user_name, my_user_desc;
    private LinearLayout mLineCollectMy;

    private String vipDescString = "暂未开通会员";//暂未开通会员
    /**
     * Format pattern with one %s, filled with ResponseUtils.getExpiresDateDays; for example, a
     * days string of "12" gives the text for 12 days left.
     */
    private String vipDaysString = "会员时间还剩%s天";//会员时间还剩%s天
    private LinearLayout myLineAgreement, myLinePolicy;
    private LinearLayout my_line_aboutus;

    private boolean pageVisible = false;
    private boolean hasPlayFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my, null);
        // Sizes the top bar to the status bar height and makes the status bar transparent before
        // the views are wired.
        StatusBarUtil.setMyBarHeight(rootView.findViewById(R.id.my_topbar), getContext());
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        initView(rootView);
        return rootView;
    }

    /**
     * Finds the views and attaches listeners, fills the contact text, then paints the header
     * either from the server or in the logged-out state.
     */
    private void initView(View rootView) {
        promptDialog = new PromptDialog(getActivity());
        promptDialog.setViewAnimDuration(800);
        myLineFeedback = rootView.findViewById(R.id.my_line_feedback);
        myLineFeedback.setOnClickListener(this);
        my_line_setup = rootView.findViewById(R.id.my_line_setting);
        my_line_setup.setOnClickListener(this);
        my_line_vipcenter = rootView.findViewById(R.id.my_line_vipcenter);
        my_line_vipcenter.setOnClickListener(this);
        my_line_aboutus = rootView.findViewById(R.id.my_line_aboutus);
        my_line_aboutus.setOnClickListener(this);
        my_user_head = rootView.findViewById(R.id.my_user_head);
        my_user_name = rootView.findViewById(R.id.my_user_name);
        my_user_vip = rootView.findViewById(R.id.iv_vip);
        my_user_desc = rootView.findViewById(R.id.my_user_desc);
        my_user_head.setOnClickListener(this);
        my_user_name.setOnClickListener(this);
        my_user_vip.setOnClickListener(this);
        my_user_desc.setOnClickListener(this);
        // Must be assigned before initData runs, because initData writes the default text into
        // this view and passes it to getContactInfo.
        about_contact_email = rootView.findViewById(R.id.about_contact_email);
        rootView.findViewById(R.id.ll_about_contact_qq).setOnClickListener(v -> initQQGroup());
        initData();

        // When logged in, the header is filled later by getUserInfo's reply. Otherwise it gets the
        // login prompt, the default avatar and a hidden badge and description.
        if (ResponseUtils.isLogin()) {
            getUserInfo();
        } else {
            my_user_name.setText("请登录账号");
            Glide.with(getContext()).load(R.mipmap.default_avatar).fitCenter().into(my_user_head);
            Glide.with(getContext()).load(R.mipmap.vip_n).into(my_user_vip);
            my_user_vip.setVisibility(View.GONE);
            my_user_desc.setVisibility(View.GONE);
            my_user_desc.setText(vipDescString);
        }


        rootView.findViewById(R.id.questions).setOnClickListener(v -> questions());
        rootView.findViewById(R.id.customer_ser).setOnClickListener(v -> toCustomerService());
    }

    private TextView about_contact_email;

    /**
     * Opens the QQ group page by appending key to a fixed scheme URI. It returns true when
     * startActivity succeeds. It returns false and shows a toast when startActivity throws, for
     * example when no app handles the URI.
     */
    private static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // 此Flag可根据具体产品需要自定义，如设置，则在加群界面按返回，返回手Q主界面，不设置，按返回会返回到呼起产品界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtils.showShort("唤起QQ失败,请安装后重试");
            return false;
        }
    }

    /**
     * Looks up the group key under "app.qq.group.switch" and passes the first entry's configValue
     * to joinQQGroup. Unlike the other lookups here, the channel number defaults to "Umeng" when
     * none is stored.
     */
    private void initQQGroup() {
        ReqConfig reqConfig = new ReqConfig();
        reqConfig.setAppId("rubikscube");
        reqConfig.setKeyword("app.qq.group.switch");
        reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        reqConfig.setAppCode("1.0.6");
        try {
            RequestConfig.getData(reqConfig, new StringCallback() {
                // Network errors are ignored, so a failed lookup leaves the tap with no visible
                // effect.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                        // Only the first config entry is used. A failed response, missing or empty
                        // data, or a fragment that has left its activity, does nothing.
                        if (isAdded() && configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            ConfigBean.DataBean dataBean = configBean.getData().get(0);
                            joinQQGroup(requireContext(), dataBean.getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the FAQ in WebViewActivity. The intent is built up front and captured by the callback,
     * which adds the page URL only once the config reply arrives.
     */
    void questions() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", "常见问题");
        ReqConfig reqConfig = new ReqConfig();
        reqConfig.setAppId("rubikscube");
        reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
        reqConfig.setAppCode("1.0.6");
        reqConfig.setKeyword("app.frequently.switch");
        try {
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "error:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp:" + resp);
                    ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                    // The URL comes from the first entry's remark, not its configValue. An empty
                    // or missing data list opens nothing. The reply is parsed without an isSuccess
                    // check.
                    if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                        ConfigBean.DataBean dataBean = configBean.getData().get(0);
                        intent.putExtra("url", dataBean.getRemark());
                        startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while sending the request is rethrown unchecked on the calling
            // thread, which here is the click handler.
            throw new RuntimeException(e);
        }
    }

    /**
     * A logged-out user is sent through the same path as tapping the avatar, which onClick turns
     * into authLogin. Logged-in non-VIP users go to the recharge screen instead of support.
     */
    void toCustomerService() {
        if (!ResponseUtils.isLogin()) {
            my_user_head.callOnClick();
            return;
        }
        if (ResponseUtils.isVipUser()) {
            toVipService();
        } else {
            startActivity(new Intent(getContext(), RechangeActivity.class));
        }

    }


    /**
     * Looks up "app.wx.group.switch" and opens the first entry's configValue as an ACTION_VIEW
     * URI. A missing entry shows the "no VIP service config" tip.
     */
    private void toVipService() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("rubikscube");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword("app.wx.group.switch");
            try {
                RequestConfig.getData(reqConfig, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "error:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String resp = ResponseBaseUtils.getRealResponse(response);
                        Log.e(TAG, "resp:" + resp);
                        ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            ConfigBean.DataBean dataBean = configBean.getData().get(0);

                            Uri uri = Uri.parse(dataBean.getConfigValue());
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // startActivity throws when no installed app handles the URI; the
                            // catch turns that into the tip asking the user to install WeChat.
                            try {
                                startActivity(intent); // 以防手机上没有微信，出现异常
                            } catch (Exception e) {
                                TipDialog.show(requireActivity(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
                            }
                        } else {
                            TipDialog.show(requireActivity(), "未查询到VIP客服相关配置", 1, 1);
                        }
                    }
                });
            } catch (Exception e) {
                // The rethrown exception is caught by the outer catch below, so a send failure
                // also shows the WeChat install tip.
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            TipDialog.show(requireActivity(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The four header views share one case. They start login only when the user is logged out,
        // and do nothing when logged in.
        switch (v.getId()) {
            case R.id.my_user_desc:
            case R.id.my_user_name:
            case R.id.my_user_head:
                if (!ResponseUtils.isLogin()) {
                    LoginUtils loginUtils = new LoginUtils(getActivity());
                    loginUtils.authLogin();
                }
                break;
            // The VIP centre requires login: a logged-out tap starts authLogin instead of opening
            // recharge.
            case R.id.my_line_vipcenter:
                if (!ResponseUtils.isLogin()) {
                    LoginUtils loginUtils = new LoginUtils(getActivity());
                    loginUtils.authLogin();
                } else {
                    startActivity(new Intent(getActivity(), RechangeActivity.class));
                }
                break;
            case R.id.my_line_setting:
                startActivity(new Intent(getActivity(), SetupActivity.class));
                break;
            case R.id.my_line_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.my_line_aboutus:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }


    /**
     * Puts a default address into the contact view, then lets getContactInfo replace it with the
     * value configured under "app.contact.url".
     */
    private void initData() {
        about_contact_email.setText("support@mail.example");
        getContactInfo("app.contact.url", about_contact_email);
    }

    /**
     * Overwrites textView with the first entry's configValue for keyword. A null view returns
     * before any request. An error, an unsuccessful reply or an empty list leaves the current text
     * in place.
     */
    private void getContactInfo(String keyword, TextView textView) {
        if (textView == null) return;
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("rubikscube");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        ConfigBean config = new Gson().fromJson(resp, ConfigBean.class);
                        if (config != null && config.getData() != null && config.getData().size() > 0) {
                            ConfigBean.DataBean data = config.getData().get(0);
                            textView.setText(data.getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2457 are handled. A missing intent or an empty "resultKey"
        // extra is ignored.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String token = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(token)) {
                        // Storing the token makes ResponseUtils.isLogin true, so getUserInfo
                        // actually sends its request.
                        ResponseUtils.setUserToken(token);
                        getUserInfo();

                        // getUserInfo replies asynchronously, so this text uses the VIP state
                        // ResponseUtils already holds. The reply later repaints it with fresh
                        // data.
                        if (!ResponseUtils.isVipUser()) {
                            my_user_desc.setText(vipDescString);
                        } else {
                            String dateDays = ResponseUtils.getExpiresDateDays();
                            my_user_desc.setText(String.format(vipDaysString, dateDays));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Sends the login built by umAuthListener. On success it stores the returned token and shows
     * the nickname and avatar from params right away. getUserInfo then replaces them with the
     * server's values.
     */
    private void sendLogin(ReqLoginBean params) {
        try {
            // Cleared before the request, whatever the outcome of the login.
            InitPayConfig.QQ_INIT_FLAG = false;
            params.setAppId("rubikscube");
            RequestLogin.login(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e(TAG, "sendLogin onResponse");
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (!ResponseUtils.isSuccess(resp)) {
                        promptDialog.showError("登录失败");
                    } else {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean reallyLoginBean = new Gson().fromJson(resp, RespLoginBean.class);
                        // The token is stored before getUserInfo is called, because getUserInfo
                        // sends nothing while ResponseUtils reports no login.
                        ResponseUtils.setUserToken(reallyLoginBean.getData());
                        my_user_name.setText(params.getNickName());
                        // An empty avatar in the login params falls back to the bundled default
                        // image.
                        if (StringUtils.isEmpty(params.getAvatar())) {
                            Glide.with(getContext()).load(R.mipmap.default_avatar).fitCenter().into(my_user_head);
                        } else {
                            Glide.with(getContext()).load(params.getAvatar()).fitCenter().into(my_user_head);
                        }
                        getUserInfo();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing while logged out. On success, while the fragment is still added, it stores
     * name, avatar, user type and expiry date in ResponseUtils, so later isVipUser and
     * getExpiresDateDays calls use them.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("rubikscube");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport error calls ResponseUtils.loginOut. An unsuccessful reply
                        // leaves the stored state unchanged.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "getUserInfo resp:" + response);
                        String resp = ResponseBaseUtils.getRealResponse(response);
                        // A reply that comes after the fragment has left its activity is dropped.
                        if (ResponseUtils.isSuccess(resp) && isAdded()) {
                            RespUserInfoBean reallyUserInfoBean = new Gson().fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = reallyUserInfoBean.getData();
                            my_user_name.setText(userInfo.getUserName());

                            // The badge and description become visible only when payment is
                            // enabled. Otherwise they keep whatever visibility earlier code gave
                            // them.
                            if (InitAdConfig.isOpenPayFlag()) {
                                my_user_vip.setVisibility(View.VISIBLE);
                                my_user_desc.setVisibility(View.VISIBLE);
                            }

                            if (StringUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(getContext()).load(R.mipmap.default_avatar).fitCenter().into(my_user_head);
                            } else {
                                Glide.with(getContext()).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            }
                            // These values are stored before the isVipUser check below, so that
                            // check and getExpiresDateDays read the new user type and end date.
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());

                            if (ResponseUtils.isVipUser()) {
                                Glide.with(getContext()).load(R.mipmap.vip_s).into(my_user_vip);
                                String dateDays = ResponseUtils.getExpiresDateDays();
                                my_user_desc.setText(String.format(vipDaysString, dateDays));
                            } else {
                                Glide.with(getContext()).load(R.mipmap.vip_n).into(my_user_vip);
                                my_user_desc.setText(vipDescString);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onComplete builds a ReqLoginBean from the platform's data map and starts sendLogin. onStart,
     * onError and onCancel only log.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map received");
            Log.d(TAG, "onComplete" + platform);
            // login type: "3" for QQ, "2" otherwise
            String loginType = "2";
            if ("QQ".equals(platform.toString())) {
                loginType = "3";
            }
            // ResponseUtils.getUserInfo maps the platform's returned fields and the login type
            // into the request bean for sendLogin.
            ReqLoginBean params = ResponseUtils.getUserInfo(data, loginType);
            sendLogin(params);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, "onError" + platform);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(TAG, "onCancel" + platform);
        }
    };

    /**
     * Repaints the header each time the page resumes. While logged in, it also asks the server for
     * fresh user data.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        if (ResponseUtils.isLogin()) {
            // The request is asynchronous, so the branch below paints from the VIP state held
            // before the reply. The reply then repaints the badge image and the text.
            getUserInfo();
            if (!ResponseUtils.isVipUser()) {
                my_user_vip.setVisibility(View.GONE);
                my_user_desc.setText(vipDescString);
            } else {
                // Here the badge is shown for VIP users without the payment-enabled check that
                // getUserInfo applies.
                my_user_vip.setVisibility(View.VISIBLE);
                String dateDays = ResponseUtils.getExpiresDateDays();
                my_user_desc.setText(StringUtils.format(vipDaysString, dateDays));
            }
        } else {
            my_user_name.setText("请登录账号");
            Glide.with(getContext()).load(R.mipmap.default_avatar).fitCenter().into(my_user_head);
            Glide.with(getContext()).load(R.mipmap.vip_n).into(my_user_vip);
            my_user_vip.setVisibility(View.GONE);
            my_user_desc.setText(vipDescString);
        }
        super.onResume();
    }

    /**
     * Used by pagers that switch pages. On becoming visible, it refreshes only when ResponseUtils
     * reports changed user data. On becoming hidden, it asks for user info, which sends nothing
     * while logged out.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint--" + isVisibleToUser);
        if (isVisibleToUser) {
            // The update flag is cleared after handling, so a single change causes one refresh.
            if (ResponseUtils.isUserDataUpdate()) {
                if (ResponseUtils.isLogin()) {
                    getUserInfo();
                } else {
                    // Same logged-out appearance as in initView and onResume, so a logout made
                    // elsewhere shows here once the page is visible again.
                    my_user_name.setText("请登录账号");
                    Glide.with(getContext()).load(R.mipmap.default_avatar).fitCenter().into(my_user_head);
                    Glide.with(getContext()).load(R.mipmap.vip_n).into(my_user_vip);
                    my_user_vip.setVisibility(View.GONE);
                    my_user_desc.setText(vipDescString);

                }
                ResponseUtils.clearUserDataUpdate();
            }
        } else {
            getUserInfo();
        }


    }

}
