package com.braletro.rubikscube.bean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.braletro.rubikscube.constants.Constants;
import com.braletro.rubikscube.util.LoginUtils;
import com.google.gson.Gson;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.req.ReqLoginBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Reads backend replies and keeps the signed-in user's session in preferences, under the keys of
 * Constants.
 */
public class ResponseUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * A reply succeeds when its code is "0". Anything unreadable is a failure.
     */
    public static boolean isSuccess(String json) {
        try {
            RespCommon respCommon = new Gson().fromJson(json, RespCommon.class);
            return respCommon != null && "0".equals(respCommon.getCode());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getUserToken());
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(Constants.LOGIN_TOKEN, token);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(Constants.LOGIN_TOKEN, "");
    }

    /**
     * Drops the session: token, name, avatar, user type and expiry date.
     */
    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(Constants.LOGIN_TOKEN);
        sp.remove(Constants.USER_NAME);
        sp.remove(Constants.USER_AVATAR);
        sp.remove(Constants.USER_TYPE);
        sp.remove(Constants.EXPIRES_DATE);
    }

    /**
     * Refreshes the stored user type and expiry date from the backend.
     */
    public static void updateLogin() {
        LoginUtils.getUserInfo();
    }

    /**
     * VIP means user type "1" and an expiry date that is today or later.
     */
    public static boolean isVipUser() {
        if (!"1".equals(SPUtils.getInstance().getString(Constants.USER_TYPE, ""))) {
            return false;
        }
        Date expires = parseExpiresDate();
        return expires != null && expires.getTime() >= startOfToday();
    }

    /**
     * Whole days from today until the expiry date, "0" when it is today, past or unknown.
     */
    public static String getExpiresDateDays() {
        Date expires = parseExpiresDate();
        if (expires == null) {
            return "0";
        }
        return String.valueOf(Math.max(0, (expires.getTime() - startOfToday()) / DAY_MILLIS));
    }

    private static Date parseExpiresDate() {
        String date = SPUtils.getInstance().getString(Constants.EXPIRES_DATE, "");
        if (StringUtils.isEmpty(date) || date.length() < 10) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put(Constants.USER_NAME, userName);
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(Constants.USER_AVATAR, avatar);
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put(Constants.USER_TYPE, userType);
    }

    public static void setExpiresDate(String expiresDate) {
        SPUtils.getInstance().put(Constants.EXPIRES_DATE, expiresDate);
    }

    /**
     * "1" tells the My tab to reload the user the next time it shows.
     */
    public static void setUserDataUpdate(String flag) {
        SPUtils.getInstance().put(Constants.USER_DATA_UPDATE, flag);
    }

    public static boolean isUserDataUpdate() {
        return "1".equals(SPUtils.getInstance().getString(Constants.USER_DATA_UPDATE, ""));
    }

    public static void clearUserDataUpdate() {
        SPUtils.getInstance().remove(Constants.USER_DATA_UPDATE);
    }

    /**
     * Turns a third-party authorization into a login request: "3" for QQ, "2" for WeChat.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> authData, String type) {
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        reqLoginBean.setAppId("rubikscube");
        reqLoginBean.setLoginType(type);
        reqLoginBean.setOpenId(authData.get("uid"));
        reqLoginBean.setNickName(authData.get("name"));
        reqLoginBean.setAvatar(authData.get("iconurl"));
        return reqLoginBean;
    }
}
