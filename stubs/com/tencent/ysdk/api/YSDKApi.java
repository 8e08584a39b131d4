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
 * login(Guest): OnLoginNotify(flag 0, platform = ePlatform.Guest.ordinal(), open_id "guest_..." which
 * stays the same for the process); other platforms: flag 1, no open id.
 * "ysdk.antiaddict" = "login" -> onLoginLimitNotify, "time" -> onTimeLimitNotify (title "健康游戏提示"),
 * reported when the anti-addiction listener is set and after each successful login; unset: nothing.
 */
public class YSDKApi {

    private static final String GUEST_ID = "guest_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);

    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;

    public static void init() {
    }

    public static void login(final ePlatform platform) {
        final UserLoginRet ret = new UserLoginRet();
        ret.platform = platform == null ? ePlatform.None.ordinal() : platform.ordinal();
        boolean guest = platform == ePlatform.Guest;
        ret.flag = guest ? 0 : 1;
        ret.msg = guest ? "success" : "only guest login is available";
        ret.open_id = guest ? GUEST_ID : "";
        main().post(() -> {
            if (userListener != null) {
                userListener.OnLoginNotify(ret);
            }
        });
        if (guest) {
            postAntiAddict();
        }
    }

    public static void logout() {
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
    }

    public static void setAntiAddictGameEnd() {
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
        main().post(() -> {
            AntiAddictListener listener = antiAddictListener;
            if (listener == null) {
                return;
            }
            if ("login".equals(ret.type)) {
                listener.onLoginLimitNotify(ret);
            } else {
                listener.onTimeLimitNotify(ret);
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
