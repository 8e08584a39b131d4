/*
 * Settings screen with rows for the user agreement, the privacy policy and the about page. The
 * agreement and privacy rows have no fixed address. Each asks the backend's config service for the
 * value stored under its keyword, and opens it in WebViewActivity under the row's title once the
 * reply arrives. The about row opens its screen directly. Request errors are only logged, so a
 * failed lookup leaves the user on this screen with nothing shown.
 */
package com.braletro.rubikscube.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.constants.ConfigKey;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * 设置页面: user agreement, privacy policy and about.
 */
public class SetupActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag used when logging failed config requests.
     */
    private String TAG = "SetupActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.setup_agreement).setOnClickListener(this);
        findViewById(R.id.setup_privacy).setOnClickListener(this);
        findViewById(R.id.setup_about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.setup_agreement:
                // The keyword picks which config entry the backend returns; the title goes along
                // for the web page's header.
                openConfigPage(ConfigKey.APP_PROTOCOL_URL, "用户协议");
                break;
            case R.id.setup_privacy:
                openConfigPage(ConfigKey.APP_PRIVACY_URL, "隐私政策");
                break;
            case R.id.setup_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    /**
     * Opens the page whose address the backend keeps under keyword.
     */
    private void openConfigPage(String keyword, String title) {
        ReqConfig reqConfig = new ReqConfig();
        reqConfig.setAppId(ConfigKey.MY_APP_ID);
        // Uses the channel saved in preferences, or a fixed default when none has been stored.
        reqConfig.setChannelNumber(SPUtils.getInstance().getString(ConfigKey.APP_CHANNEL_NO, "Umeng"));
        // The app code is sent as a fixed string.
        reqConfig.setAppCode("1.0.6");
        reqConfig.setKeyword(keyword);
        // The request is asynchronous and the page opens only when the reply comes back, so each
        // tap sends its own request and may open its own page.
        RequestConfig.getData(reqConfig, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "error:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                if (ResponseUtils.isSuccess(resp)) {
                    ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                    // Only the first entry's value is used as the address; an empty list or a
                    // failed reply opens nothing.
                    if (configBean.getData() != null && configBean.getData().size() > 0) {
                        Intent intent = new Intent(SetupActivity.this, WebViewActivity.class);
                        // WebViewActivity reads these extras under the same names.
                        intent.putExtra("title", title);
                        intent.putExtra("url", configBean.getData().get(0).getConfigValue());
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
