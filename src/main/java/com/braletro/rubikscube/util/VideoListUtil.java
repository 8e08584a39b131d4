/*
 * Fetches video lists from RequestGetVideo and opens playback. getVideoListForCall loads a
 * category and getVideoExtForCall loads a collection for one video; both unwrap the reply, parse
 * it with Gson and report through VideoGetCallBack. toPlay and toPlayCollection send a signed-out
 * user to LoginUtils.authLogin. Otherwise they show a loading popup, fetch the list and pass its
 * first video to StartPlay. StartPlay and StartPlayExt open ClassDetailActivity for free content
 * or VIP users and RechangeActivity for everyone else.
 */
package com.braletro.rubikscube.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.braletro.rubikscube.activity.ClassDetailActivity;
import com.braletro.rubikscube.activity.RechangeActivity;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.callback.VideoGetCallBack;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.req.ReqVideoExtBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.List;

import okhttp3.Call;

public class VideoListUtil {
    private static final String TAG = "VideoListUtil";

    /**
     * Asks for up to 30 videos of the category. callBack's onSuccess runs when the code is "0";
     * network errors and other codes call its onFail.
     */
    public static  void getVideoListForCall(String categoryId, VideoGetCallBack callBack)
    {
        // Exceptions while building or sending the request are only printed, and neither callback
        // is called.
        try {
            //获取课程列表
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setAppId("rubikscube");
            reqVideoBean.setCategoryId(categoryId);
            // The order "1" and the page size "30" are sent as strings, while the collection
            // request below takes an int order of 0.
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageSize("30");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Logs the message and reports failure so the caller can close its loading
                    // popup.
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    callBack.onFail();
                }

                @Override
                public void onResponse(String response, int id) {
                    String jsonResult = ResponseBaseUtils.getRealResponse(response);
                    RespVideoBean videoBeans = new Gson().fromJson(jsonResult, RespVideoBean.class);
                    if (videoBeans != null) {
                        // Only a code of exactly "0" counts as success, and the parsed rows are
                        // passed on without further checks.
                        if("0".equals(videoBeans.getCode())){
                            callBack.onSuccess(videoBeans.getRows());
                        } else {
                            callBack.onFail();
                        }
                    }

                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void toPlay(String categoryId,Activity context)
    {
        // A signed-out user only gets the login screen. No fetch or loading popup happens, and
        // nothing resumes after signing in.
        if(!ResponseUtils.isLogin())
        {
            LoginUtils loginUtils = new LoginUtils(context);
            loginUtils.authLogin();
            return;
        }

        // The popup is dismissed in both callbacks, so it closes on success and on failure alike.
        LoadingPopupView loadingPopupView = new XPopup.Builder(context).asLoading();
        loadingPopupView.show();
        getVideoListForCall(categoryId, new VideoGetCallBack() {
            @Override
            public void onSuccess(List<VideoInfoBean> videoInfoBeans) {
                loadingPopupView.dismiss();
                Boolean free = false; //是否免费播放
                // Always starts at index 0 as paid content with collection false, because free is
                // false and is passed for both flags. An empty list makes StartPlay do nothing
                // after the popup closes.
                StartPlay(0,videoInfoBeans,free,context,free);
            }

            @Override
            public void onFail() {
                loadingPopupView.dismiss();
                Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public static void toPlayCollection(String videoId,Activity activity)
    {
        if(!ResponseUtils.isLogin()){
            LoginUtils authUtils = new LoginUtils(activity);
            authUtils.authLogin();
            return;
        }
        LoadingPopupView loadingPopupView = new XPopup.Builder(activity).asLoading();
        loadingPopupView.show();
        getVideoExtForCall(videoId, new VideoGetCallBack() {
            @Override
            public void onSuccess(List<VideoInfoBean> videoInfoBeans) {
                loadingPopupView.dismiss();
                Boolean free = false;
                // Same as toPlay, except that the collection flag is true and ClassDetailActivity
                // receives it as the "collection" extra.
                StartPlay(0, videoInfoBeans,free,activity,true);
            }

            @Override
            public void onFail() {
                loadingPopupView.dismiss();
                Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public  static  void StartPlayExt(int index,VideoInfoBean videoInfoBean,
                                            boolean isFree,Activity context)
    {
        try {
            // Plays one given video rather than an entry from a list. Here sourceItemId is the
            // video id, whereas StartPlay sends the category id, and collection is always true.
            if (isFree || ResponseUtils.isVipUser()) {
                Intent newIntent = new Intent(context, ClassDetailActivity.class);
                newIntent.putExtra("sourceUrl", videoInfoBean.getLink());
                newIntent.putExtra("sourceItemId", videoInfoBean.getVideoId());
                newIntent.putExtra("coverImage", videoInfoBean.getCoverImage());
                newIntent.putExtra("sourceTitle", videoInfoBean.getTitle());
                newIntent.putExtra("sourceViews", videoInfoBean.getUpVote());
                newIntent.putExtra("sourceDuration", videoInfoBean.getDuration());
                newIntent.putExtra("position", index);
                newIntent.putExtra("collection", true);
                newIntent.putExtra("free", isFree);
                // ActivityUtils starts the Intent itself, so context only names the target class.
                ActivityUtils.startActivity(newIntent);
            }else
            {
                Intent newIntent = new Intent(context, RechangeActivity.class);
                ActivityUtils.startActivity(newIntent);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static  void getVideoExtForCall(String videoId, VideoGetCallBack callBack)
    {
        try {
            //获取合集视频列表
            ReqVideoExtBean reqVideoBean = new ReqVideoExtBean();
            reqVideoBean.setAppId("rubikscube");
            reqVideoBean.setVideoId(videoId);
            reqVideoBean.setOrderBy(0);
            // Uses the same unwrapping, parsing and "0" code check as getVideoListForCall, so the
            // same rule decides between onSuccess and onFail.
            RequestGetVideo.geVideoExt(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    callBack.onFail();
                }

                @Override
                public void onResponse(String response, int id) {
                    String jsonResult = ResponseBaseUtils.getRealResponse(response);
                    RespVideoBean videoBeans = new Gson().fromJson(jsonResult, RespVideoBean.class);
                    if (videoBeans != null) {
                        if("0".equals(videoBeans.getCode())){
                            callBack.onSuccess(videoBeans.getRows());
                        } else {
                            callBack.onFail();
                        }
                    }

                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void StartPlay(int index, List<VideoInfoBean> videos, Boolean free, Context context,Boolean collection)
    {
        try {
            // Indexes outside the list, including 0 on an empty list, fall through with nothing
            // launched and no message.
            if (index >= 0 && index < videos.size()) {
                // When free is false, a VIP user still plays: index 2 of five videos opens
                // ClassDetailActivity with position 2, while a non-VIP user goes to
                // RechangeActivity instead. A null free throws while unboxing, and the catch only
                // prints it.
                if (free || ResponseUtils.isVipUser()) {
                    VideoInfoBean videoInfoBean = videos.get(index);
                    Intent newIntent = new Intent(context, ClassDetailActivity.class);
                    newIntent.putExtra("sourceUrl", videoInfoBean.getLink());
                    newIntent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                    newIntent.putExtra("coverImage", videoInfoBean.getCoverImage());
                    newIntent.putExtra("sourceTitle", videoInfoBean.getTitle());
                    newIntent.putExtra("sourceViews", videoInfoBean.getUpVote());
                    newIntent.putExtra("sourceDuration", videoInfoBean.getDuration());
                    newIntent.putExtra("position", index);
                    newIntent.putExtra("collection",collection);
                    newIntent.putExtra("free", free);
                    ActivityUtils.startActivity(newIntent);
                } else if (index >= 0 && index < videos.size() && !ResponseUtils.isVipUser()) {
                    Intent newIntent = new Intent(context, RechangeActivity.class);
                    ActivityUtils.startActivity(newIntent);
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
