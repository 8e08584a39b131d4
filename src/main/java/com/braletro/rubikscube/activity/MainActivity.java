/*
 * Hosts the app's bottom-tab shell: a ViewPager of three or four fragments driven by a
 * BottomTabView, plus start-up work run in onCreate. That start-up registers the device, runs
 * config init while the pay flag is unset, checks for updates and refreshes login, then requests
 * an interstitial for non-VIP users and installs anti-addiction dialogs. App.instance is pointed
 * at this activity on create and on resume. Back asks for confirmation before exiting the whole
 * app, and activity results go to the share and YSDK libraries around a token-refresh step.
 */
package com.braletro.rubikscube.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.braletro.rubikscube.App;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.BottomTabView;
import com.braletro.rubikscube.base.DeviceUtils;
import com.braletro.rubikscube.base.DeviceUuidFactory;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.config.InitAdConfig;
import com.braletro.rubikscube.fragment.ClassFrament;
import com.braletro.rubikscube.fragment.IndexFrament;
import com.braletro.rubikscube.fragment.MyFrament;
import com.braletro.rubikscube.fragment.PlayFrament;
import com.braletro.rubikscube.util.AdToponUtils;
import com.braletro.rubikscube.util.LoginUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "MainActivity";
    /**
     * Both hold this activity, kept as fields so the ad callbacks can pass it as Context and as
     * Activity.
     */
    private Context context;
    private Activity activity;

    private ViewPager viewPager;
    private FragmentPagerAdapter adapter;
    private BottomTabView bottomTabView;
    /**
     * Pages in display order; the adapter reads them by index, so order and size must match
     * tabItemViews.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    protected ArrayList<BottomTabView.TabItemView> tabItemViews = new ArrayList<>();

    public ArrayList<BottomTabView.TabItemView> getTabItemViews() {
        return tabItemViews;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else; onResume sets it again each time this activity comes back.
        App.instance = this;
        setContentView(R.layout.activity_main);

        // Global dialog settings, applied before any SelectDialog such as the exit prompt is
        // shown.
        DialogSettings.use_blur = true; //开启高斯模糊
        DialogSettings.style = 2;//设置对话框风格
        DialogSettings.tip_theme = 1;//设置提示框主题
        DialogSettings.dialog_theme = 0;//设置对话框主题

        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        context = MainActivity.this;
        activity = MainActivity.this;

        //初始化
        initView();

        // Activity.runOnUiThread runs the block at once when already on the UI thread, as in
        // onCreate, so these steps finish before the ad request below. Any exception is logged and
        // skips the remaining steps, e.g. a failure in addDevice means no update check and no
        // login refresh.
        runOnUiThread(()->{
           //初始化设备id
            try {
                DeviceUtils.addDevice(MainActivity.this);
                //初始化配置
                if (!InitPayConfig.WX_INIT_FLAG) {
                    App.initConfig();
                }

                //请求更新
                ReqVersion reqVersion = new ReqVersion();
                // The update request carries a fixed app id, app code 1.0.6 and package name; the
                // channel comes from the stored app_channel_no preference.
                reqVersion.setAppId("rubikscube");
                reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                reqVersion.setAppCode("1.0.6");
                reqVersion.setPackageName("com.braletro.rubikscube");
                String androidId = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
                String aoId = SPUtils.getInstance().getString("app_aoid", "");
                // The stored app_aoid wins as device number; when it is null or empty the device
                // UUID string is sent.
                reqVersion.setDeviceNo(StringUtils.isEmpty(aoId) ? androidId : aoId);
                UpdateChecker checker = UpdateChecker.getInstance(MainActivity.this, reqVersion);
                checker.checkForUpdates();
                //刷新用户信息
                ResponseUtils.updateLogin();
            }catch (Exception e){
                Log.e(TAG, "init: ", e);
            }
        });

        // The interstitial is requested only when ads are switched on and the user is not VIP.
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {
            //展示插屏
            getPlatformAd();
        }

        //防沉迷提醒
        YSDKApi.setAntiAddictListener(new AntiAddictListener() {
            // Login limit: shows the notice with a button that only closes it, then reports the
            // limit as applied at the current time.
            @Override
            public void onLoginLimitNotify(final AntiAddictRet antiAddictRet) {
                Log.d(TAG, "onLoginLimitNotify: " + antiAddictRet.toString());
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                dialog.setTitle(antiAddictRet.title);
                dialog.setMessage(antiAddictRet.content);
                dialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Not cancelable, so the notice can only be closed through its button.
                dialog.setCancelable(false);
                dialog.show();
                // Reported as soon as the dialog is shown, not when the user presses the button.
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());

            }

            // Time limit: same dialog and report, but its button logs the user out of YSDK and
            // calls setAntiAddictGameEnd.
            @Override
            public void onTimeLimitNotify(final AntiAddictRet antiAddictRet) {
                Log.d(TAG, "onTimeLimitNotify: " + antiAddictRet.toString());
                AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
                dialog.setTitle(antiAddictRet.title);
                dialog.setMessage(antiAddictRet.content);
                dialog.setPositiveButton("知道了", new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        YSDKApi.logout();
                        YSDKApi.setAntiAddictGameEnd();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                YSDKApi.reportAntiAddictExecute(antiAddictRet, System.currentTimeMillis());

            }
        });

    }

    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        bottomTabView =  findViewById(R.id.bottomTabView);
        // initTab needs both views found first, since it sets the pager's adapter and binds the
        // tab bar to it.
        initTab();
    }

    private void initTab() {
        // The game tab appears only when app.game.switch equals "0"; the default "1" hides it.
        // Example: by default the pager holds index, class and my at positions 0-2; with "0" the
        // game page takes position 2 and my moves to 3.
        String gameSwitch = SPUtils.getInstance().getString("app.game.switch", "1");
        // 开关为 "0" 时显示游戏页
        fragments = new ArrayList<>();
        fragments.add(new IndexFrament());
        fragments.add(new ClassFrament());
        if ("0".equals(gameSwitch)) {
            fragments.add(new PlayFrament());
        }
        fragments.add(new MyFrament());

        // Serves the pre-built fragment instances by position; getCount follows the list, so there
        // are 3 or 4 pages.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        // Tabs are added in the same order and under the same switch as the fragments, so tab i
        // selects page i; each gets a title, normal and selected colours, and normal and selected
        // icons.
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_index_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_home_n, R.mipmap.tab_ic_home_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_class_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_classroom_n, R.mipmap.tab_ic_classroom_s));
        if ("0".equals(gameSwitch)) {
            tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_play_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_game_n, R.mipmap.tab_ic_game_s));
        }
        tabItemViews.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.tab_my_name), R.color.color_tabTitle, R.color.color_tabTitle_selected, R.mipmap.tab_ic_me_n, R.mipmap.tab_ic_me_s));
        bottomTabView.setTabItemViews(tabItemViews);
        // The bar gets its items first, then binds to a pager that already has its adapter.
        bottomTabView.setUpWithViewPager(viewPager);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the matching lifecycle callbacks.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        App.instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either ad callback sets mInterstitialAd, so it stays null when no ad answered; clearing
        // the listeners leaves the ad object with no callbacks into this destroyed activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: confirming runs the normal back handling and then
        // App.exitAPP, while cancelling or tapping outside only dismisses the prompt.
        SelectDialog.show(this, "温馨提示", "您确定退出应用吗？", "确定", (dialog, which) -> {
                    super.onBackPressed();
                    App.exitAPP();
                }
                , "取消", (dialog, which) -> {
                }).setCanCancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded first; YSDK gets the same result at the end whichever branch
        // runs between.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // For request code 2457 with a non-empty resultKey extra, the key becomes the new user
        // token and user info is fetched again; exceptions are only printed.
        if(requestCode == 2457 && data!=null) {
            try {
                String resultKey = data.getStringExtra("resultKey");
                if(!StringUtils.isEmpty(resultKey)){
                    //重新设置utoken
                    ResponseUtils.setUserToken(resultKey);
                    LoginUtils.getUserInfo();

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 插屏广告接入
     */
    ATInterstitial mInterstitialAd;
    /**
     * Requests an "inscreen" ad and shows it by the returned platform. The response is first
     * unwrapped with getRealResponse; on success the parameters get permission requests off and a
     * download popup on, then "toponad" (any case) goes through ATSDK and AdToponUtils and any
     * other platform through AdCommonUtils. A failure response with code "66" makes it build a
     * custom-ad request locally; network errors are ignored.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");
            reqPlatAdBean.setAppId("rubikscube");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.0.6");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            String androidId = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aoId = SPUtils.getInstance().getString("app_aoid", "");
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(aoId) ? androidId : aoId);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    final String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if(respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                            reqAdParamBean.setReqPermission(false);
                            reqAdParamBean.setDownloadPopup(true);
                            if(StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                                //TopOnAd
                                ATSDK.setPersonalizedAdStatus(1);
                                // The app key is the remark, or adKey when remark is null or
                                // empty.
                                ATSDK.init(context, respPlatAdBean.getData().getAdAppId(), StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ? respPlatAdBean.getData().getAdKey() : respPlatAdBean.getData().getRemark());

                                AdToponUtils adToponUtils = new AdToponUtils(activity, context, "MainActivity");
                                adToponUtils.showATInterstitialAd(respPlatAdBean.getData().getAdCodeId(), respPlatAdBean.getData().getAdPosition(), new AdToponUtils.InterstitialListener() {
                                    // Both outcomes keep the ad object so onDestroy can detach its
                                    // listeners.
                                    @Override
                                    public void onAdLoaded(ATInterstitial acInterstitial) {
                                        mInterstitialAd = acInterstitial;
                                    }

                                    @Override
                                    public void onNoAdError(ATInterstitial acInterstitial) {
                                        mInterstitialAd = acInterstitial;
                                    }
                                });
                            }else {
                                // Other platforms get the adjusted parameters with no container or
                                // extra listener.
                                AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity, null, null, false);
                            }
                        }
                    } else {
                        RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                        if ("66".equals(respCommon.getCode())) {
                            //自定义广告
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();
                            reqAdParamBean.setDownloadPopup(false);
                            reqAdParamBean.setReqPermission(false);
                            reqAdParamBean.setAdType("inscreen");
                            reqAdParamBean.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(reqAdParamBean, MainActivity.this, MainActivity.this, null, null, false);

                        }
                    }
                }
            });
        }catch (Exception e){
            // Catches only failures while building or sending the request; exceptions thrown later
            // inside the callbacks do not reach this block.
            e.printStackTrace();
        }
    }
}
