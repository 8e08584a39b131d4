/*
 * Step-detail screen that binds itself as the layout's IStepAdpter. toPlay sends VIP users to
 * ClassDetailActivity and everyone else to RechangeActivity.
 */
package com.braletro.rubikscube.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.method.IStepAdpter;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.databinding.ActivityStepBinding;

/**
 * @class 步骤详情页
 */
public class StepActivity extends AppCompatActivity implements IStepAdpter {

    private ActivityStepBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        //绑定View
        binding = DataBindingUtil.setContentView(this, R.layout.activity_step);
        binding.setView(this);

        //重新统一状态栏
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        StatusBarUtil.setStatusBar(this, R.color.color_000000);

        binding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void toPlay(Integer position) {
        // Opens the fixed item "3538" at the tapped position. The other extras are empty strings,
        // and collection and free are both false.
        if (ResponseUtils.isVipUser()) {
            Intent intent = new Intent(this, ClassDetailActivity.class);
            intent.putExtra("sourceUrl", "");
            intent.putExtra("sourceItemId", "3538");
            intent.putExtra("coverImage", "");
            intent.putExtra("sourceTitle", "");
            intent.putExtra("sourceViews", "");
            intent.putExtra("sourceDuration", "");
            intent.putExtra("position", position);
            intent.putExtra("collection", false);
            intent.putExtra("free", false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, RechangeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VIP status is read again on every resume, so vipFlag reflects changes made on another
        // screen, such as after returning from RechangeActivity.
        binding.setVipFlag(ResponseUtils.isVipUser());
    }

}
