/*
 * Shows the game tab by setting the host window fullscreen, inflating the play layout and starting
 * a guest login through YSDKApi, whose listener only logs the results. Tapping the game image
 * opens the online cube in WebGameActivity if the user is a VIP or has not yet used the one free
 * play recorded under the "HAS_PLAY" preference. Otherwise the tap starts login or opens
 * RechangeActivity. onResume hides the free-play label for VIPs and otherwise shows it, setting it
 * to zero plays left once HAS_PLAY is set.
 */
package com.braletro.rubikscube.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.activity.RechangeActivity;
import com.braletro.rubikscube.activity.WebGameActivity;
import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.util.LoginUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

// 游戏
public class PlayFrament extends Fragment implements View.OnClickListener {

    private String TAG = "PlayFrament";
    /**
     * Free-play label; assigned after initView runs, which works because the click lambda reads
     * this field only when a tap happens.
     */
    private TextView  playDes;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化页面
        Window window = getActivity().getWindow();
        // The flag is set on the host activity's window, not only on this fragment's view.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With a null parent, layout params from the container are not applied to the root view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_play, null);
        initView(view);
        playDes = view.findViewById(R.id.tv_play_des);

        YSDKApi.setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet userLoginRet) {

                Log.d(TAG, "OnLoginNotify: "+userLoginRet.toString());
            }

            @Override
            public void OnWakeupNotify(WakeupRet wakeupRet) {
                Log.d(TAG, "OnWakeupNotify: "+wakeupRet.toString());
            }

            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {
                Log.d(TAG, "OnRelationNotify: "+userRelationRet.toString());
            }
        });
        // A guest login is requested each time the view is created, and its outcome arrives only
        // at the logging listener above.
        YSDKApi.login(ePlatform.Guest);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.iv_game_btn).setOnClickListener(v -> {
            //魔方
            if(!SPUtils.getInstance().getBoolean("HAS_PLAY",false) || ResponseUtils.isVipUser()){ // 没有试玩过
                // VIP plays never use up the free play, so the flag and the label change only for
                // non-VIPs.
                if(!ResponseUtils.isVipUser()){ //变为体验一次
                    SPUtils.getInstance().put("HAS_PLAY",true);
                    playDes.setText("免费体验0次");
                }
                Intent i=new Intent(getActivity(), WebGameActivity.class);
                i.putExtra("url","https://get.cube-games.example/box/games/nicemofang/");
                i.putExtra("title","在线魔方");
                startActivity(i);
            }else{
                // A non-VIP whose free play is used is sent to login if not logged in, and to the
                // recharge screen otherwise.
                if(!ResponseUtils.isLogin()){
                    new LoginUtils(getActivity()).authLogin();
                }else{
                    startActivity(new Intent(getActivity(), RechangeActivity.class));
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        //判断会员
        boolean hasPlayed=SPUtils.getInstance().getBoolean("HAS_PLAY",false);
        // VIP status is checked again on every resume, including when the user returns from the
        // game or the recharge screen.
        if(ResponseUtils.isVipUser()){
            playDes.setVisibility(View.GONE);
        }else{
            playDes.setVisibility(View.VISIBLE);
            // If the free play is unused, the label keeps the text set by the layout.
            if(hasPlayed){
                playDes.setText("免费体验0次");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


}
