/*
 * VIP purchase screen. onCreate sets up a three-column grid whose adapter starts with an empty
 * list, then asks the backend for the products with the app id and the stored token. A successful
 * reply replaces the adapter's data. The adapter reports taps through selectPro, which keeps the
 * chosen product and shows its price. The pay button does nothing until a product is chosen; after
 * that it hands the product to the payment client and shows the client's result message as a
 * toast.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.RechageProAdapter;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.pay.PayClient;
import com.zsxf.framework.request.RequestRechage;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * VIP会员中心: the VIP products from the backend, one selected, paid through the billing service.
 */
public class RechangeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the product list that selectPro indexes into.
     */
    private RechageProAdapter proAdapter;
    private TextView payPrice;
    /**
     * Stays null until selectPro gets a valid position; the pay button checks it.
     */
    private RechageBean selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rechage_pay_btn).setOnClickListener(this);
        payPrice = findViewById(R.id.rechage_pay_price);

        RecyclerView proView = findViewById(R.id.rechage_rec_view);
        proView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty so the grid can show at once; getProducts fills it when the reply arrives.
        proAdapter = new RechageProAdapter(new ArrayList<>(), this);
        proView.setAdapter(proAdapter);
        getProducts();
    }

    private void getProducts() {
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("rubikscube");
        reqUser.setToken(ResponseUtils.getUserToken());
        RequestRechage.getProducts(reqUser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RechangeActivity.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String resp = ResponseBaseUtils.getRealResponse(response);
                // A failed or unreadable reply leaves the grid as it was and shows no message.
                if (ResponseUtils.isSuccess(resp)) {
                    RespRechageBean respBean = new Gson().fromJson(resp, RespRechageBean.class);
                    // A successful reply without a data list also keeps the current list.
                    if (respBean.getData() != null) {
                        proAdapter.setNewData(respBean.getData());
                    }
                }
            }
        });
    }

    /**
     * Called by the adapter with the product the user selected.
     */
    public void selectPro(int position) {
        // A position outside the current list is ignored, so a stale position cannot throw. For
        // example, position 3 with three products returns without changing selected.
        if (position < 0 || position >= proAdapter.getData().size()) {
            return;
        }
        selected = proAdapter.getData().get(position);
        // The backend's sale price follows the yuan sign; a price of 30 shows as "¥30".
        payPrice.setText("¥" + selected.getSalePrice());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.rechage_pay_btn:
                // A tap on pay with nothing selected is silently ignored.
                if (selected != null) {
                    // The callback's message is shown whatever the paid flag says.
                    PayClient.pay(this, selected, (paid, msg) -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
                }
                break;
        }
    }
}
