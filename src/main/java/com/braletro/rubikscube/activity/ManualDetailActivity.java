/*
 * Shows one manual entry: a cover image and title from the launching intent, a button that opens
 * the image full-screen through XPopup, and ads around it. An interstitial is requested when the
 * intent's adFlag is "1", ads are on and the user is not VIP; a banner is requested whenever ads
 * are on, with the express container passed as its target. Both requests use the position "manual"
 * and hand the returned parameters to AdCommonUtils. The back arrow and hardware back both finish
 * with the support transition.
 */
package com.braletro.rubikscube.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.component.JustifyTextView;
import com.braletro.rubikscube.config.InitAdConfig;
import com.braletro.rubikscube.util.EmptyUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import java.io.File;

import okhttp3.Call;

public class ManualDetailActivity extends AppCompatActivity implements View.OnClickListener{
    private String TAG = ManualDetailActivity.class.getSimpleName();

    private ImageView ivBack;
    private Context context;
    private Activity activity;

    private FrameLayout mExpressContainer;
    private TextView txt_show_title;
    private JustifyTextView manual_detail_title;
    private ImageView manual_detail_img;
    private LinearLayout manual_detail_btn;
    /**
     * URL given to the full-screen viewer: the cover extra when it is non-empty, otherwise a fixed
     * fallback image.
     */
    private String detailImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_detail);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        context=this;
        activity=this;
        initView();
    }

    private void initView(){
        // Any of these extras may be absent and come back null; a null adFlag just skips the
        // interstitial.
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String adFlag = getIntent().getStringExtra("adFlag");

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        //设置 bartitle高度
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        manual_detail_img = findViewById(R.id.manual_detail_img);
        manual_detail_title = findViewById(R.id.manual_detail_title);
        txt_show_title = findViewById(R.id.txt_show_title);
        manual_detail_btn = findViewById(R.id.manual_detail_btn);
        manual_detail_btn.setOnClickListener(this);

        if(EmptyUtils.isNotEmpty(coverImage)){
            detailImg = coverImage;
        }else{
            detailImg = "http://g.onegreen.net/wzq/UploadFiles/201609/2016090722302779.png";
        }
        Glide.with(this).load(coverImage).into(manual_detail_img);
        // The same title goes to the top bar and to the justified title view.
        txt_show_title.setText(sourceTitle);
        manual_detail_title.setText(sourceTitle);

        if ("1".equals(adFlag)){
            //插屏广告
            showInScreen();
        }
        //显示banner
        mExpressContainer = findViewById(R.id.express_container);
        // The container is looked up just above, so it is already set when the banner callback
        // reads it.
        showBanner();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.manual_detail_btn:
                // Opens the viewer anchored on manual_detail_img, showing detailImg through
                // ImageLoader.
                new XPopup.Builder(this)
                        .asImageViewer(manual_detail_img, detailImg, new ImageLoader())
                        .show();
                break;

        }
    }

    /**
     * Hardware back matches the arrow: finish with the support transition.
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Ads on and not VIP; the caller has already required adFlag "1".
     */
    private void showInScreen() {
        //开启插屏广告
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {
            getPlatformAd("manual");
        }
    }

    /**
     * Unlike the interstitial, the banner has no VIP check, so VIP users still get one requested.
     */
    private void showBanner() {
        //开启banner广告
        if (InitAdConfig.isOpenFlag()) {
            getPlatformAdBanner("manual");
        }
    }

    /**
     * Asks for an interstitial at the given position with adsense code "0222"; on success the
     * response is parsed as-is and its data passed to AdCommonUtils with no container, while
     * request errors are ignored.
     */
    private void getPlatformAd(String adPosition) {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");
            reqPlatAdBean.setAppId("rubikscube");
            reqPlatAdBean.setAdPosition(adPosition);
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.0.6");
            reqPlatAdBean.setAdsenseCode("0222");
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if(respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            AdCommonUtils.sendAdRequest(respPlatAdBean.getData(), context, activity, null, null, false);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as getPlatformAd but of type "banner"; the returned data goes to
     * AdCommonUtils with mExpressContainer as the container.
     */
    private void getPlatformAdBanner(String adPosition) {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("banner");
            reqPlatAdBean.setAppId("rubikscube");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.0.6");
            reqPlatAdBean.setAdPosition(adPosition);
            reqPlatAdBean.setAdsenseCode("");
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if(respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            AdCommonUtils.sendAdRequest(respPlatAdBean.getData(), context, activity, mExpressContainer, null, false);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Image loader for the XPopup viewer; being a static nested class, it keeps no reference to
     * the activity.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            //必须指定Target.SIZE_ORIGINAL，否则无法拿到原图，只能拿到缩略图
            Glide.with(imageView).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        /**
         * Downloads the image through Glide and blocks the calling thread on get() until the file
         * is ready; any failure is printed and null is returned.
         */
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
