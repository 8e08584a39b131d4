/*
 * Sends this device's id, channel, brand and model to the backend's device registration; the reply
 * and any error are only logged.
 */
package com.braletro.rubikscube.base;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;
import com.zsxf.framework.request.RequestDevice;

import okhttp3.Call;

/**
 * Registers this device with the backend.
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    public static void addDevice(Activity activity) {
        ReqDevice reqDevice = new ReqDevice();
        reqDevice.setAppId("rubikscube");
        // The stable UUID from DeviceUuidFactory, used when no "app_aoid" value is stored.
        String androidId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
        String aoId = SPUtils.getInstance().getString("app_aoid", "");
        // A stored "app_aoid" value takes precedence over the UUID.
        reqDevice.setDeviceNo(StringUtils.isEmpty(aoId) ? androidId : aoId);
        // Falls back to a fixed default channel when none is stored.
        reqDevice.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        reqDevice.setBrand(Build.BRAND);
        reqDevice.setModel(Build.MODEL);
        RequestDevice.addDevice(reqDevice, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "addDevice error: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "addDevice: " + response);
            }
        });
    }
}
