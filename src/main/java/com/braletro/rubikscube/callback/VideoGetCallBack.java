package com.braletro.rubikscube.callback;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Receives a video list once the request has succeeded, or hears that it failed.
 */
public interface VideoGetCallBack {
    void onSuccess(List<VideoInfoBean> videoInfoBeans);

    default void onFail() {
    }
}
