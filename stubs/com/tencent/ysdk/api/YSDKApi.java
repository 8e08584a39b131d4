/** Stand-in for Tencent YSDK (not the real SDK): guest login only, anti-addiction notice driven by System property "ysdk.antiaddict". */
package com.tencent.ysdk.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

/**
 * All callbacks are posted on the main looper and go to the listener set at that moment.
 * login(Guest): OnLoginNotify(flag 0, msg "success", platform = ePlatform.Guest.ordinal(),
 * open_id "guest_..." which stays the same for the process); other platforms: flag 1, no open id.
 * "ysdk.antiaddict" = "login" -> onLoginLimitNotify, "time" -> onTimeLimitNotify (title "健康游戏提示"),
 * reported when the anti-addiction listener is set and after each successful login; unset: nothing.
 */
public class YSDKApi {

    private static final String GUEST_ID = "guest_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    private static boolean inited;
    private static UserLoginRet loginRet;
    private static AntiAddictRet lastExecuted;
    private static boolean gameEnded;

    public static void init() {
        inited = true;
    }

    public static void login(final ePlatform platform) {
        final UserLoginRet ret = new UserLoginRet();
        ret.platform = platform == null ? ePlatform.None.ordinal() : platform.ordinal();
        if (platform == ePlatform.Guest) {
            ret.flag = 0;
            ret.msg = "success";
            ret.open_id = GUEST_ID;
            loginRet = ret;
            gameEnded = false;
        } else {
            ret.flag = 1;
            ret.msg = "only guest login is available";
            ret.open_id = "";
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (userListener != null) {
                    userListener.OnLoginNotify(ret);
                }
            }
        });
        if (ret.flag == 0) {
            postAntiAddict();
        }
    }

    public static void logout() {
        loginRet = null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
        if (listener != null) {
            postAntiAddict();
        }
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        lastExecuted = ret;
    }

    public static void setAntiAddictGameEnd() {
        gameEnded = true;
    }

    public static boolean isInited() {
        return inited;
    }

    /** The current login (flag 0), or null when logged out. */
    public static UserLoginRet getLoginRet() {
        return loginRet;
    }

    public static boolean isLoggedIn() {
        return loginRet != null;
    }

    public static AntiAddictRet getLastExecuted() {
        return lastExecuted;
    }

    public static boolean isGameEnded() {
        return gameEnded;
    }

    /** For tests: forget listeners and state (the guest open id stays). */
    public static void reset() {
        userListener = null;
        antiAddictListener = null;
        inited = false;
        loginRet = null;
        lastExecuted = null;
        gameEnded = false;
    }

    private static void postAntiAddict() {
        final String mode = System.getProperty("ysdk.antiaddict");
        if (!"login".equals(mode) && !"time".equals(mode)) {
            return;
        }
        final AntiAddictRet ret = new AntiAddictRet();
        ret.type = mode;
        ret.title = "健康游戏提示";
        ret.content = "login".equals(mode)
                ? "根据国家防沉迷规定，当前时段无法进行游戏，请合理安排时间。"
                : "您今日的游戏时间已达上限，请注意休息。";
        main().post(new Runnable() {
            @Override
            public void run() {
                AntiAddictListener listener = antiAddictListener;
                if (listener == null) {
                    return;
                }
                if ("login".equals(ret.type)) {
                    listener.onLoginLimitNotify(ret);
                } else {
                    listener.onTimeLimitNotify(ret);
                }
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
