/*
 * Splash screen that uses remote configuration to decide whether a launch ad appears before
 * MainActivity opens. Once the YsDialog reports success, initData starts the SDKs and sends two
 * config requests. Only the app.ad.switch reply decides navigation: it goes either straight to
 * MainActivity or to getPlatformAd, which picks TopOn, AdCommonUtils or a self-served ad from the
 * server's answer. Request failures and finished ad outcomes all end in goToMainActivity, which
 * waits 1.5 s and then replaces this screen. splashAd keeps the latest TopOn ad so onDestroy can
 * detach its listeners.
 */
package com.braletro.rubikscube.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.braletro.rubikscube.App;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.DeviceUuidFactory;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.config.InitUmConfig;
import com.braletro.rubikscube.util.AdToponUtils;
import com.braletro.rubikscube.util.EmptyUtils;
import com.braletro.rubikscube.view.YsDialog;
import com.orhanobut.logger.Logger;
import com.tencent.ysdk.api.YSDKApi;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class StartActivity extends AppCompatActivity {

    private static final String TAG = "StartActivity";
    /**
     * context and activity both hold this instance; the ad helpers and SDK calls below take them
     * as separate arguments.
     */
    private Context context;
    private Activity activity;
    /**
     * The most recent TopOn splash ad passed to any StartListener callback, or null if the TopOn
     * path never ran.
     */
    private ATSplashAd splashAd;
    /**
     * Container that the ad SDKs render into; toMainActivity and the AdCommonUtils callbacks empty
     * it before leaving.
     */
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        StatusBarUtil.transparencyBar(this);
        mSplashContainer = findViewById(R.id.start_splash_container);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        context = this;
        activity = this;
        // All startup work waits on this dialog. success runs initData and error exits the app, so
        // no SDK or network call starts before the dialog reports back.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    private void initData() {
        // Both config requests are asynchronous, so the later init calls run without waiting for
        // their replies. The game switch reply only writes to SPUtils and never moves the screen
        // on.
        App.initConfig();
        getConfigKey("app.game.switch");//查询游戏开关状态
        InitUmConfig.init(this);
        checkSplashAd();//开屏
        YSDKApi.init();//YSDk初始化
    }

    /**
     * 初始化开屏广告
     */
    private void checkSplashAd() {
        getConfigData("app.ad.switch"); //查询是否开启广告
    }


    private void goToMainActivity() {
        // Uses a Handler on the calling thread's Looper to wait 1,500 ms. Every route to
        // MainActivity in this class passes through here.
        new Handler().postDelayed(() -> {
            toMainActivity();
        }, 1500);
    }

    private void toMainActivity() {
        // Removes any ad views still attached before handing off.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing takes the splash out of the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    //屏蔽手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back does nothing while the splash decides where to
        // go; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询配置项并保存到本地
     *
     * @param configKey
     */
    private void getConfigKey(String configKey) {
        // Fire-and-forget request. It stores the first returned configValue under configKey
        // itself, or "-1" when a successful reply has no data. On an unsuccessful reply or a
        // network error nothing is written, so any earlier stored value stays, and this method
        // never navigates.
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("rubikscube");
            // The channel falls back to "Umeng" when no app_channel_no is stored.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword(configKey);
            String oid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aOid = SPUtils.getInstance().getString("app_aoid", "");
            // The device number is the stored app_aoid when it is non-empty, otherwise the UUID
            // from DeviceUuidFactory. The other two requests use the same rule.
            reqConfig.setDeviceNo(StringUtils.isEmpty(aOid) ? oid : aOid);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // 请求成功
                    Log.d(TAG, response);
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        String configValue = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            configValue = configBean.getData().get(0).getConfigValue();
                        }
                        SPUtils.getInstance().put(configKey, configValue);
                    }
                }
            });
        } catch (Exception e) {
            //网络异常
        }
    }

    /**
     * app.ad.switch（app.ad.switch）：0开启广告，其它关闭广告
     *
     * @param keyword
     */
    private void getConfigData(String keyword) {
        // Unlike getConfigKey, every exit here leads somewhere. A request error, an exception, an
        // unsuccessful reply or any switch value other than "0" goes to MainActivity, and "0" goes
        // on to getPlatformAd.
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("rubikscube");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.6");
            reqConfig.setKeyword(keyword);
            String oid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aOid = SPUtils.getInstance().getString("app_aoid", "");
            reqConfig.setDeviceNo(StringUtils.isEmpty(aOid) ? oid : aOid);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    /**
                     * 网络异常默认进入游戏
                     */
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    // 请求成功
                    Log.d(TAG, response);
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // These defaults apply when a successful reply carries no data. The stored
                        // switch then becomes "-1", so the ad path is skipped.
                        String configValue = "-1";
                        String adType = "csjad";
                        String payType = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            configValue = configBean.getData().get(0).getConfigValue();
                            adType = configBean.getData().get(0).getAdType();
                            payType = configBean.getData().get(0).getPayType();
                            // Only adType gets a fallback: an empty value from the server becomes
                            // "csjad", while configValue and payType are stored exactly as
                            // returned.
                            if (EmptyUtils.isEmpty(adType)) {
                                adType = "csjad";
                            }
                        }
                        // The keys are literals, independent of the keyword parameter, so these
                        // entries always land under the same three names.
                        SPUtils.getInstance().put("app.ad.switch", configValue);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payType);
                        Log.d(TAG, "getAppAdSwitch resutl= " + configValue);
                        // For example, a stored value of "0" requests the platform ad, while "1"
                        // or the default "-1" goes straight to MainActivity.
                        if ("0".equals(configValue)) {
                            getPlatformAd();
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception e) {
            //网络异常
            goToMainActivity();
        }
    }


    /**
     * 释放开屏广告监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches all three listeners from the last TopOn ad seen, so its later callbacks are no
        // longer wired to this destroyed activity.
        if (null != splashAd) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }

    /**
     * 获取聚合广告位信息
     */
    private void getPlatformAd() {
        // Routes on the splash slot reply. A successful reply with data goes to TopOn or
        // AdCommonUtils. An unsuccessful reply with code "66" builds a local customad request, and
        // "77" uses the reply's own data. Any other code, missing data, request error or exception
        // ends in goToMainActivity.
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("splash");
            reqPlatAdBean.setAppId("rubikscube");
            // This request falls back to "huawei" for the channel, unlike the "Umeng" default in
            // the config requests.
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "huawei");
            reqPlatAdBean.setChannelNumber(channelNo);
            reqPlatAdBean.setAppCode("1.0.6");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            String oid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aOid = SPUtils.getInstance().getString("app_aoid", "");
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(aOid) ? oid : aOid);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "返回" + response);
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        //正常广告流程
                        if (respBean != null && respBean.getData() != null) {
                            // The flags are set on the same object that respBean.getData()
                            // returns, so the AdCommonUtils branch receives them.
                            ReqAdParamBean reqAdParamBean = respBean.getData();
                            //设置禁止应用下载弹窗
                            reqAdParamBean.setDownloadPopup(false);
                            //设置不请求权限
                            reqAdParamBean.setReqPermission(false);
                            // The comparison ignores case, so "TopOnAd" also takes the TopOn path;
                            // every other platform value goes to AdCommonUtils.
                            if (StringUtils.equalsIgnoreCase(respBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setNetworkLogDebug(true);
                                ATSDK.setPersonalizedAdStatus(1);
                                // The app key is the reply's remark when it is non-empty,
                                // otherwise its adKey.
                                ATSDK.init(context, respBean.getData().getAdAppId(), StringUtils.isEmpty(respBean.getData().getRemark()) ? respBean.getData().getAdKey() : respBean.getData().getRemark());
                                AdToponUtils adToponUtils = new AdToponUtils(activity, context, "StartActivity");
                                // Renders into mSplashContainer using the slot id, position and
                                // settings from the reply; the callbacks below decide when to
                                // navigate.
                                adToponUtils.showSplashAd(respBean.getData().getAdCodeId(), respBean.getData().getAdPosition(), mSplashContainer, respBean.getData().getAdSetting(), new AdToponUtils.StartListener() {
                                    @Override
                                    public void onAdLoaded(ATSplashAd splashAd) {
                                        Log.d(TAG, "onAdLoaded: ATSplashAd");
                                        // Every outcome stores the ad for onDestroy. A loaded ad
                                        // stays on screen; navigation waits for its dismissal.
                                        StartActivity.this.splashAd = splashAd;
                                    }

                                    @Override
                                    public void onNoAdError(ATSplashAd splashAd) {
                                        Log.d(TAG, "onNoAdError: onNoAdError");
                                        StartActivity.this.splashAd = splashAd;
                                        // A failed load leaves after the usual 1.5 s delay, with
                                        // nothing shown.
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdLoadTimeout(ATSplashAd splashAd) {
                                        Log.d(TAG, "onAdLoadTimeout: onAdLoadTimeout");
                                        StartActivity.this.splashAd = splashAd;
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdDismiss(ATSplashAd splashAd) {
                                        Log.d(TAG, "onAdDismiss: onAdDismiss");
                                        StartActivity.this.splashAd = splashAd;
                                        goToMainActivity();
                                    }
                                });
                            } else {
                                // Every callback clears the container first, so the ad disappears
                                // at once even though the screen change waits 1.5 s.
                                AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String code) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String code) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String code) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String code) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String code) {
                                        //关闭
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }
                                });
                            }
                            return;
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        // An unsuccessful reply is parsed as RespCommon only to read its code.
                        RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                        // 自有广告跳转 77-自有广告
                        if ("66".equals(respCommon.getCode())) {
                            //没有数据，则默认加载自有广告
                            ReqAdParamBean defaultAdBean = new ReqAdParamBean();
                            //设置禁止应用下载弹窗
                            defaultAdBean.setDownloadPopup(false);
                            //设置不请求权限
                            defaultAdBean.setReqPermission(false);
                            // The fallback request carries only the ad type and platform, with no
                            // slot ids from the server.
                            defaultAdBean.setAdType("splash");
                            defaultAdBean.setAdPlatform("customad");
                            // activity is passed as both the context and the activity argument.
                            // These callbacks leave clearing the container to toMainActivity.
                            AdCommonUtils.sendAdRequest(defaultAdBean, activity, activity, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String code) {
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String code) {
                                    goToMainActivity();
                                }


                                @Override
                                public void error(String code) {
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String code) {
                                    goToMainActivity();
                                }

                                @Override
                                public void close(String code) {
                                    goToMainActivity();
                                }
                            });
                        } else if ("77".equals(respCommon.getCode())) {
                            //自有广告
                            RespPlatAdBean respBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                            //正常广告流程
                            if (respBean != null && respBean.getData() != null) {
                                // Used only when the "77" reply also carries data; otherwise the
                                // screen moves on to MainActivity.
                                AdCommonUtils.sendAdRequest(respBean.getData(), activity, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String code) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String code) {
                                        goToMainActivity();
                                    }


                                    @Override
                                    public void error(String code) {
                                        goToMainActivity();
                                    }


                                    @Override
                                    public void onTimeout(String code) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String code) {
                                        goToMainActivity();
                                    }
                                });
                            } else {
                                goToMainActivity();
                            }
                            return;
                        } else {
                            // 如果该广告位无自有广告，也不请求默认广告，直接进首页
                            goToMainActivity();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is logged, and the screen still
            // moves on to MainActivity.
            Log.e(TAG, "getPlatformAd: ", e);
            goToMainActivity();
        }
    }
}
