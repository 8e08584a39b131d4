/*
 * Launches MainActivity with prepared SPUtils and login state and checks the dialogs it shows,
 * read by title from Robolectric's list of shown dialogs. A logged-in user with the ad switch "0"
 * and ysdk.antiaddict set to "time" gets a "健康游戏提示" notice, the "广告" interstitial and the update
 * dialog. Exactly one /device request reaches the server. A user set up through ResponseUtils with
 * user type "1" and a far expiry date gets the update dialog but no interstitial.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.bean.ResponseUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What MainActivity does as it opens.
 */
public class StartupTasksTest extends AppTestBase {

    /**
     * System properties are process-wide, so this one is cleared after each test to keep it from
     * reaching later tests.
     */
    @After
    public void clearAntiAddict() {
        System.clearProperty("ysdk.antiaddict");
    }

    private static List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        // Only AlertDialogs have a title read here and other dialogs are skipped; a null title
        // becomes the text "null" through String.valueOf.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
            }
        }
        return titles;
    }

    @Test
    public void mainChecksUpdateRegistersRefreshesUserShowsAdAndNotices() {
        loginAs(login("小明"));
        SPUtils.getInstance().put("app.ad.switch", "0");
        System.setProperty("ysdk.antiaddict", "time");

        launch(MainActivity.class);
        // Waiting until user_type becomes "0" ensures the user refresh has finished before the
        // request count and dialogs are checked.
        waitFor(() -> "0".equals(SPUtils.getInstance().getString("user_type")));
        assertEquals(1, server.requestCount("/device"));
        waitFor(() -> shownTitles().contains("健康游戏提示") && shownTitles().contains("广告"));
        assertTrue(shownTitles().contains("发现新版本 1.0.7"));
    }

    @Test
    public void aVipSeesNoInterstitial() {
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-12-31");
        SPUtils.getInstance().put("app.ad.switch", "0");
        launch(MainActivity.class);
        waitFor(() -> shownTitles().contains("发现新版本 1.0.7"));
        assertFalse(shownTitles().contains("广告"));
    }
}
