/*
 * Tests sign-in from the My tab, the About screen's actions, and log-out compared with log-off.
 * They check what the tab shows and what stays in preferences. login taps the avatar, fills
 * LoginBaseActivity's form and hands its result back to MainActivity; openAbout follows the About
 * row; desc reads the membership line; confirm taps a row and accepts its dialog. VIP state is set
 * on the server with makeVip, using dates relative to today, so the "days left" text can be
 * compared exactly.
 */
package com.braletro.rubikscube;

import static com.braletro.rubikscube.MyTabTest.myTab;
import static com.braletro.rubikscube.MyTabTest.next;
import static com.braletro.rubikscube.MyTabTest.openMyTab;
import static com.braletro.rubikscube.MyTabTest.press;
import static com.braletro.rubikscube.MyTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.AboutActivity;
import com.braletro.rubikscube.activity.FeedBackActivity;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.activity.RechangeActivity;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** Login, About, and the session rules behind the My tab. */
public class AccountTest extends AppTestBase {

    /** Taps the avatar, signs in on LoginBaseActivity, returns to MainActivity as the system would. */
    private static void login(ActivityController<MainActivity> c, String name, String refused) {
        MainActivity main = c.get();
        myTab(main).findViewById(R.id.my_user_head).performClick();
        // The avatar tap must start LoginBaseActivity, or the assertion fails.
        Intent request = nextStarted(main);
        assertEquals(LoginBaseActivity.class.getName(), request.getComponent().getClassName());
        // MainActivity is paused while the sign-in screen is up and resumed once the result
        // arrives, following the lifecycle the system would give it.
        c.pause();
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, request).setup().get();
        // The form is the first child of the content view. Child 0 must be the name field and
        // child 1 the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        // With a refused id, the test first signs in with it and expects a toast containing 封禁
        // before retrying with the real name.
        if (refused != null) {
            ((EditText) form.getChildAt(0)).setText(refused);
            form.getChildAt(1).performClick();
            waitFor(() -> latestToast() != null);
            assertTrue(latestToast().contains("封禁"));
        }
        ((EditText) form.getChildAt(0)).setText(name);
        form.getChildAt(1).performClick();
        waitFor(login::isFinishing);
        // Hands the finished screen's result code and intent back to MainActivity for the request
        // it made.
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        c.resume();
        // Done once the tab shows the name; settle then lets any remaining replies land.
        waitFor(() -> texts(myTab(main)).contains(name));
        settle();
    }

    private static AboutActivity openAbout(MainActivity main) {
        tap(main, myTab(main), R.id.my_line_aboutus);
        // follow fails unless the About row started AboutActivity.
        return follow(main, AboutActivity.class);
    }

    private static String desc(ActivityController<MainActivity> c) {
        return ((TextView) myTab(c.get()).findViewById(R.id.my_user_desc)).getText().toString();
    }

    private static void confirm(AboutActivity about, int row) {
        about.findViewById(row).performClick();
        // Each of these rows asks for confirmation first, and the positive button carries the
        // action out.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void loginFromMyTabShowsTheUserAndVipDaysLeft() {
        // Membership ends 30 days from today, so the tab must read exactly 30 days left.
        server.makeVip("alice", LocalDate.now().plusDays(30).toString());
        ActivityController<MainActivity> c = openMyTab();
        // banned_openid_001 is tried first and must be refused before alice signs in.
        login(c, "alice", "banned_openid_001");
        assertEquals("会员时间还剩30天", desc(c));
        assertEquals(View.VISIBLE, myTab(c.get()).findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void aboutShowsVersionClearsCacheChecksUpdateAndAsksForRating() {
        AboutActivity about = openAbout(openMyTab().get());
        assertTrue(texts(about.getWindow().getDecorView()).contains("1.0.6"));
        about.findViewById(R.id.my_line_clear).performClick();
        waitFor(() -> "清理成功".equals(latestToast()));
        // Keeps the dialog showing now, so the wait below ends only when the update check opens a
        // new one.
        AlertDialog startupOffer = latestDialog();
        about.findViewById(R.id.my_line_update).performClick();
        waitFor(() -> latestDialog() != startupOffer);
        assertEquals("发现新版本 1.0.7", String.valueOf(shadowOf(latestDialog()).getTitle()));
        about.findViewById(R.id.my_line_grade).performClick();
        assertEquals("动动手给应用打个分吧！", dialogMessage(latestDialog()));
        // Accepting the rating prompt leads to a second dialog titled 给个好评; declining it below
        // opens FeedBackActivity.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("给个好评", String.valueOf(shadowOf(latestDialog()).getTitle()));
        about.findViewById(R.id.my_line_grade).performClick();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        follow(about, FeedBackActivity.class);
    }

    @Test
    public void logOutKeepsTheAccountAndLogOffDropsIt() {
        server.makeVip("bob", LocalDate.now().plusDays(30).toString());
        ActivityController<MainActivity> c = openMyTab();
        login(c, "bob", null);
        AboutActivity about = openAbout(c.get());
        c.pause();
        // Log-out hides its own row and removes all five session keys from preferences.
        confirm(about, R.id.my_line_loginout);
        assertEquals(View.GONE, about.findViewById(R.id.my_line_loginout).getVisibility());
        SPUtils sp = SPUtils.getInstance();
        for (String key : new String[]{"login_token", "user_name", "user_avatar", "user_type", "expires_date"}) {
            assertFalse(key, sp.contains(key));
        }
        c.resume();
        settle();
        assertTrue(texts(myTab(c.get())).contains("请登录账号"));
        // The account stays on the server after log-out, so signing in again brings back the same
        // 30 days.
        login(c, "bob", null);
        assertEquals("会员时间还剩30天", desc(c));
        about = openAbout(c.get());
        c.pause();
        confirm(about, R.id.my_line_logoff);
        // Log-off waits on the backend's reply, and exactly one /user/logoff request must reach
        // the server.
        waitFor(() -> !ResponseUtils.isLogin());
        assertEquals(View.GONE, about.findViewById(R.id.my_line_logoff).getVisibility());
        assertEquals(1, server.requestCount("/user/logoff"));
        c.resume();
        login(c, "bob", null); // the backend dropped bob and his VIP grant
        assertEquals("暂未开通会员", desc(c));
        about = openAbout(c.get());
        // With the server stopped, log-off must fail with a toast and leave the session in place.
        server.stop();
        confirm(about, R.id.my_line_logoff);
        waitFor(() -> "注销失败，请稍后再试".equals(latestToast()));
        assertTrue("a failed log-off keeps the session", ResponseUtils.isLogin());
    }

    @Test
    public void loggedInVipCentreAndCustomerServiceFollowTheVipState() {
        ActivityController<MainActivity> c = openMyTab();
        login(c, "dave", null);
        MainActivity main = c.get();
        View tab = myTab(main);
        // Without VIP, both customer service and the VIP centre open RechangeActivity.
        tap(main, tab, R.id.customer_ser);
        assertEquals(RechangeActivity.class.getName(), next(main));
        tap(main, tab, R.id.my_line_vipcenter);
        assertEquals(RechangeActivity.class.getName(), next(main));
        server.makeVip("dave", LocalDate.now().plusDays(7).toString());
        // Pausing and resuming makes the tab read the new VIP state, which then shows 7 days left.
        c.pause().resume();
        waitFor(() -> "会员时间还剩7天".equals(desc(c)));
        tap(main, tab, R.id.customer_ser);
        Intent service = nextStarted(main);
        // As a VIP, customer service instead opens the server's /page/wx address through
        // ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals(server.url() + "/page/wx", service.getDataString());
    }

    /** A stored VIP session that ended yesterday, with a token the backend no longer knows. */
    @Test
    public void anExpiredVipIsNoVip() {
        loginAs("tk-stale");
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate(LocalDate.now().minusDays(1).toString());
        ActivityController<MainActivity> c = openMyTab();
        View tab = myTab(c.get());
        // Even though the user type is 1, the past expiry date means no member text, a hidden VIP
        // icon, and customer service leading to recharge.
        assertEquals("暂未开通会员", desc(c));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_vip).getVisibility());
        tap(c.get(), tab, R.id.customer_ser);
        assertEquals(RechangeActivity.class.getName(), next(c.get()));
    }
}
