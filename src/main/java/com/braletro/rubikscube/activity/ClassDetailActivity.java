/*
 * Plays a course made of episodes: the top VideoView plays the selected episode, and a one-column
 * RecyclerView lists all of them. onCreate reads the course fields from the intent into paramsBean
 * and binds the views. initData then sets up the player and the adapter and starts getVideoList,
 * whose callback fills videoInfoList and jumps to the episode given by the position extra. Tapping
 * a row goes through a VIP/pay check and then updateVideoInfo, which rebuilds the controller and
 * either plays the episode link directly or, for Bilibili episodes, first resolves a play URL
 * through UpDateUrl. The lifecycle callbacks pause and release the shared player.
 */
package com.braletro.rubikscube.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.ClassDetailAdapter;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.callback.VideoGetCallBack;
import com.braletro.rubikscube.config.InitAdConfig;
import com.braletro.rubikscube.util.EmptyUtils;
import com.braletro.rubikscube.util.VideoListUtil;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/***
 * 课程详情介绍
 */
public class ClassDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "ClassDetailActivity";

    private Activity activity;

    private Context context;

    private VideoView dkPlayer;//播放器

    /**
     * Starts empty and is replaced by the list the fetch callback delivers; updateVideoInfo
     * indexes into it, so positions must match the order the adapter was given.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    private IntentParamsBean paramsBean = new IntentParamsBean();

    private ImageView ivBack;//返回图标

    private ClassDetailAdapter classAdapter;//课程分集适配器

    private GridLayoutManager gridLayoutManager;

    private RecyclerView classRecView;//课程列表

    private TextView currVideoTitle;//当前播放视频标题

    private TextView currVideoViews;//当前播放视频总分集

    private StandardVideoController controller;

    private View mybar;

    private int currentPosition = -1; //列表位置


    private int pageIndex = 1;
    private int pageSize = 150;


    private PromptDialog promptDialog;

    /**
     * Episode index to start from, read from the position extra with 0 as the default;
     * getVideoList plays it once the list arrives.
     */
    private int Progress = 0;

    private int collect_pos = 0;

    private boolean isCollect = false;

    private ImageView collect_img;
    private TextView collect_title;

    /**
     * Chooses the fetch path: true uses VideoListUtil.getVideoExtForCall, false uses
     * getVideoListForCall.
     */
    private Boolean collection = false;
    private String new_url;

    /**
     * When true, any episode plays without the VIP/pay check in the item listener.
     */
    Boolean free = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);

        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        promptDialog = new PromptDialog(this);

        context = this;
        activity = this;
        // initParams must run before initData, since initData reads the course title and item id
        // from paramsBean.
        initParams();
        //初始化控件
        initView();
        //初始化数据
        initData();

        free = getIntent().getBooleanExtra("free",false);
    }

    //初始化参数
    private void initParams() {
        String fromType = getIntent().getStringExtra("fromType");
        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String sourceItemDesc = getIntent().getStringExtra("sourceId");//课程id
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceViews = getIntent().getStringExtra("sourceViews");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceItemName = getIntent().getStringExtra("sourceItemName");
        String sourceItemId = getIntent().getStringExtra("sourceItemId");//课程id
        collection = getIntent().getBooleanExtra("collection",false);

        Progress = getIntent().getIntExtra("position", 0);


        paramsBean.setFromType(fromType);
        paramsBean.setSourceUrl(sourceUrl);
        paramsBean.setSourceItemDesc(sourceItemDesc);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setSourceItemName(sourceItemName);
        paramsBean.setSourceItemId(sourceItemId);

    }

    //初始化控件
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        mybar = findViewById(R.id.my_topbar);
        dkPlayer = findViewById(R.id.dk_player);
        currVideoTitle = findViewById(R.id.curr_video_title);
        currVideoViews = findViewById(R.id.curr_video_views);
        classRecView = findViewById(R.id.detail_other_view);

    }

    //初始化数据
    private void initData() {

        controller = new StandardVideoController(this);

        ivBack.setOnClickListener(this);

        StatusBarUtil.setMyBarHeight(mybar,this);

        dkPlayer.setEnableAudioFocus(false);
        // Until an episode is chosen, the player's controller carries the course title;
        // updateVideoInfo swaps in one titled with the episode.
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(paramsBean.getSourceTitle(),false);
        dkPlayer.setVideoController(controller);

        gridLayoutManager = new GridLayoutManager(this, 1);

        // The list callback calls classAdapter.addData, so the adapter assigned just below must be
        // set before the result is delivered.
        getVideoList(paramsBean.getSourceItemId());

        //课程分集列表
        classAdapter = new ClassDetailAdapter(videoInfoList);
        classRecView.setLayoutManager(gridLayoutManager);

        classRecView.setAdapter(classAdapter);

        // Focus and nested scrolling are turned off so the list does not take focus and scrolls
        // with its parent container rather than on its own.
        classRecView.setFocusable(false);

        classRecView.setNestedScrollingEnabled(false);

        //条目监听
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A free course or a VIP user plays at once; otherwise, with
                // InitAdConfig.isOpenPayFlag() on, a non-VIP user is sent to RechangeActivity, and
                // with the flag off everyone plays.
                if (free || ResponseUtils.isVipUser()){
                    updateVideoInfo(position);
                }else{
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            updateVideoInfo(position);
                        } else {
                            startActivity(new Intent(activity, RechangeActivity.class));
                        }
                    } else {
                        updateVideoInfo(position);
                    }
                }
            }
        });
    }

    /**
     * 切换视频播放
     *
     * @param position 分集位置
     */
    public void updateVideoInfo(int position) {
        try {
            // Out-of-range positions are ignored: with 3 episodes, size()-1 is 2, so positions 0
            // to 2 play and 3 or -1 do nothing.
            if (position >= 0) {
                if ((videoInfoList != null) && (videoInfoList.size() - 1 >= position)) {
                    classAdapter.uploadPos(position);
                    currentPosition = position;
                    VideoInfoBean videoInfoDTO = videoInfoList.get(position);
                    currVideoTitle.setText(videoInfoDTO.getTitle());
                    // The old source is released and a fresh controller titled with the episode is
                    // set each time, so switching episodes keeps neither the previous stream nor
                    // its title.
                    dkPlayer.release();
                    StandardVideoController controller = new StandardVideoController(this);
                    controller.addDefaultControlComponent(videoInfoDTO.getTitle(), false);
                    dkPlayer.setVideoController(controller);
                    // Only entries whose author is exactly "bilibili" and that carry a non-empty
                    // sourceLink need their play URL looked up; all others play getLink() as it
                    // is.
                    if ("bilibili".equals(videoInfoDTO.getAuthor()) && !EmptyUtils.isEmpty(videoInfoDTO.getSourceLink())) {
                        UpDateUrl(videoInfoDTO.getSourceLink());
                        Log.e(TAG, "updateVideoInfo: " + videoInfoDTO.getSourceLink());
                    } else {
                        dkPlayer.setUrl(videoInfoDTO.getLink());
                        dkPlayer.start();
                    }

                    // Scrolling keeps the chosen row in view, which matters when playback was
                    // started from the position extra rather than by a tap.
                    classRecView.smoothScrollToPosition(position);
                    collect_pos = position;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取分集列表
    public void getVideoList(String vodId) {

        try {
            if (collection) {
                VideoListUtil.getVideoExtForCall(vodId, new VideoGetCallBack() {
                    @Override
                    public void onSuccess(List<VideoInfoBean> bean) {
                        videoInfoList = bean;
                        // The count label uses the list size, e.g. 12 entries give "共：12集".
                        currVideoViews.setText("共：" + videoInfoList.size() + "集");
                        classAdapter.addData(videoInfoList);
                        // A negative position extra skips the automatic start; any other value
                        // goes through the same bounds check in updateVideoInfo.
                        if (Progress >= 0) {
                            updateVideoInfo(Progress);
                        }
                    }
                });
            } else {
                VideoListUtil.getVideoListForCall(vodId, new VideoGetCallBack() {
                    @Override
                    public void onSuccess(List<VideoInfoBean> bean) {
                        videoInfoList = bean;
                        currVideoViews.setText("共：" + videoInfoList.size() + "集");
                        classAdapter.addData(videoInfoList);
                        if (Progress >= 0) {
                            updateVideoInfo(Progress);
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Only exceptions thrown while starting the request are caught here; results come back
            // later through the callbacks.
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Asks RequestBilibili for a playable URL for the given id; when the response code is "0", its
     * data becomes the player source and playback starts. Any other code, or a failure, is only
     * logged, so the player stays released and silent.
     */
    private String UpDateUrl(String Bvid){
        RequestBilibili.getPlayUrl(Bvid, new BilibiliCallBackListener() {
            @Override
            public void success(String response) {
                Log.d(TAG, "更新success: " + response);
                RespLoginBean respLoginBean = new Gson().fromJson(response,RespLoginBean.class);
                if ("0".equals(respLoginBean.getCode())) {
                    dkPlayer.setUrl(respLoginBean.getData());
                    // start() acts on the view, so it is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dkPlayer.start();
                        }
                    });
                }
            }

            @Override
            public void fail(String fail) {
                Log.d(TAG, "fail: " + fail);
            }
        });
        return new_url;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            supportFinishAfterTransition();
        }
    }


    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the page is covered or the app goes to the
        // background.
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Resuming also pauses, so playback stays stopped until the user starts it again from the
        // controller.
        dkPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Releases the player's resources when the page is destroyed.
        dkPlayer.release();
    }
}
