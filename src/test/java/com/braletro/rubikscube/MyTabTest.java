/*
 * Tests the My tab for a logged-out user, and the Settings and Feedback screens reached from it.
 * openMyTab builds MainActivity and turns the pager straight to the last page. myTab finds the
 * MyFrament view, and tap clicks an item and waits for the next started activity, which next
 * names. assertPage checks that a web screen loaded the backend path and shows its title.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.AboutActivity;
import com.braletro.rubikscube.activity.FeedBackActivity;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.activity.SetupActivity;
import com.braletro.rubikscube.activity.WebViewActivity;
import com.braletro.rubikscube.fragment.MyFrament;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** My tab (logged out), Settings, Feedback, each started from the My tab. */
public class MyTabTest extends AppTestBase {

    /** blankj's SPUtils keeps the preferences of an earlier test's application in a static map. */
    /** MainActivity turned to its last page, the My tab. */
    static ActivityController<MainActivity> openMyTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = c.get().findViewById(R.id.viewPager);
        // false skips the smooth scroll, so the page changes at once; settle then lets the tab's
        // requests run.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle();
        return c;
    }

    static View myTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFrament) return f.getView();
        }
        // Reached only when no MyFrament has been added.
        throw new AssertionError("no My tab");
    }

    /** Clicks a view and waits until the screen starts another. */
    static void tap(Activity on, View root, int id) {
        root.findViewById(id).performClick();
        waitFor(() -> shadowOf(on).peekNextStartedActivity() != null);
    }

    static String next(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    /** The web screen loads the backend's page under the given title. */
    void assertPage(Activity web, String title, String path) {
        assertEquals(server.url() + path, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(texts(web.getWindow().getDecorView()).contains(title));
    }

    /**
     * The tab counts as filled once the contact address from the backend is shown. For a guest,
     * the head, the name, the VIP centre and customer service each lead to login. The FAQ opens in
     * the web screen, the QQ item starts an intent whose data ends with the expected value, and
     * Settings, Feedback and About open their own screens.
     */
    @Test
    public void loggedOutMyTabOffersLoginAndItsLinks() {
        MainActivity main = openMyTab().get();
        View tab = myTab(main);
        waitFor(() -> texts(tab).contains(server.url() + "/page/contact"));
        assertTrue(texts(tab).contains("请登录账号"));
        for (int id : new int[]{R.id.my_user_head, R.id.my_user_name, R.id.my_line_vipcenter, R.id.customer_ser}) {
            tap(main, tab, id);
            assertEquals(LoginBaseActivity.class.getName(), next(main));
        }
        tap(main, tab, R.id.questions);
        assertPage(follow(main, WebViewActivity.class), "常见问题", "/page/faq");
        tap(main, tab, R.id.ll_about_contact_qq);
        assertTrue(nextStarted(main).getDataString().endsWith("Qk7xR2mZpLcube"));
        tap(main, tab, R.id.my_line_setting);
        assertEquals(SetupActivity.class.getName(), next(main));
        tap(main, tab, R.id.my_line_feedback);
        assertEquals(FeedBackActivity.class.getName(), next(main));
        tap(main, tab, R.id.my_line_aboutus);
        assertEquals(AboutActivity.class.getName(), next(main));
    }

    /**
     * There is no assertion: the test passes as long as the user and QQ group replies, which
     * arrive after the activity is destroyed, throw nothing.
     */
    @Test
    public void repliesThatComeAfterTheTabHasGoneAreDropped() {
        loginAs(login("leaver"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ViewPager pager = c.get().findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false); // asks for the user
        myTab(c.get()).findViewById(R.id.ll_about_contact_qq).performClick(); // asks for the QQ group
        c.pause().stop().destroy();
        settle(); // the two replies reach a tab that has gone
    }

    /**
     * The agreement and privacy items open the web screen on their backend pages; About opens
     * AboutActivity.
     */
    @Test
    public void settingsOpenAgreementPrivacyAndAbout() {
        MainActivity main = openMyTab().get();
        tap(main, myTab(main), R.id.my_line_setting);
        SetupActivity setup = follow(main, SetupActivity.class);
        View root = setup.getWindow().getDecorView();
        tap(setup, root, R.id.setup_agreement);
        assertPage(follow(setup, WebViewActivity.class), "用户协议", "/page/protocol");
        tap(setup, root, R.id.setup_privacy);
        assertPage(follow(setup, WebViewActivity.class), "隐私政策", "/page/privacy");
        tap(setup, root, R.id.setup_about);
        follow(setup, AboutActivity.class);
    }

    /**
     * Submitting sends one /feedback request, shows the thanks toast and empties the field.
     */
    @Test
    public void feedbackIsSentToTheBackend() {
        MainActivity main = openMyTab().get();
        tap(main, myTab(main), R.id.my_line_feedback);
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        EditText content = feedback.findViewById(R.id.feedback_content);
        content.setText("希望增加四阶公式");
        feedback.findViewById(R.id.feedback_submit).performClick();
        waitFor(() -> "感谢您的反馈".equals(latestToast()));
        assertEquals("", content.getText().toString());
        assertEquals(1, server.requestCount("/feedback"));
    }
}
