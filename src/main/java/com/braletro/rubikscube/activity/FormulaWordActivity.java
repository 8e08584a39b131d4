/*
 * Shows the activity_formulaword layout under a fully transparent status bar, sizing the top bar
 * to fit; the back arrow calls onBackPressed, so it behaves exactly like the hardware back key.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;

public class FormulaWordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulaword);

        //设置 bartitle高度
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        StatusBarUtil.setNavbarColor(this);
        //状态栏全透明
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        findViewById(R.id.iv_back).setOnClickListener(v->onBackPressed());

    }
}
