/*
 * Displays a static help page with a back arrow under a white status bar, sizing the top bar and
 * colouring the navigation bar. The arrow and hardware back both finish through
 * supportFinishAfterTransition, so any return transition plays either way. A PromptDialog is
 * created with a 1000 ms view animation.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;

import me.leefeng.promptlibrary.PromptDialog;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView ivBack;

    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);

        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);

        initView();
    }

    private void initView(){
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        //设置 bartitle高度
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
    }
    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so it is the one case handled.
        switch (v.getId()){
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }
}
