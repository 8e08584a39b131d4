/*
 * Covers the Steps, Timer, Formulas and Help screens reached from the Index tab, and the Play tab.
 * open clicks an Index entry and returns the activity it starts. solve times one run by clicking
 * start, advancing the main looper's clock and clicking again, and shown reads the timer screen
 * into one list. Timer values follow exactly from the milliseconds passed, because the clock is
 * advanced by hand. Step and Play checks switch between guest and VIP by granting VIP on the
 * server and waiting for ResponseUtils to report it.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.*;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Steps, Timer, Formulas and Help from the Index tab; the Play tab. */
public class IndexAndPlayTest extends AppTestBase {

    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        return follow(main, type);
    }

    /** Lock icon of step row k; the rows follow the top bar and the title. */
    private static View lock(Activity step, int k) {
        // The top bar's parent holds the top bar at index 0 and the title at index 1, so step row
        // k sits at k + 2; child 1 of a row is its lock.
        return ((ViewGroup) ((ViewGroup) step.findViewById(R.id.my_topbar).getParent()).getChildAt(k + 2)).getChildAt(1);
    }

    /**
     * A guest sees locks, and row 3 leads to recharge. A user who stays VIP for 30 more days sees
     * no lock on any of the eight rows, and row 3 opens course 3538 at position 3.
     */
    @Test
    public void stepsSendOthersToRechargeAndPlayCourse3538ForVip() {
        StepActivity step = open(launch(MainActivity.class), R.id.index_step, StepActivity.class);
        assertEquals(View.VISIBLE, lock(step, 7).getVisibility());
        ((View) lock(step, 3).getParent()).performClick();
        follow(step, RechangeActivity.class);

        loginAs(login("stepper"));
        server.makeVip("stepper", LocalDate.now().plusDays(30).toString());
        MainActivity main = launch(MainActivity.class);
        waitFor(ResponseUtils::isVipUser);
        step = open(main, R.id.index_step, StepActivity.class);
        for (int k = 0; k < 8; k++) {
            assertEquals(View.GONE, lock(step, k).getVisibility());
        }
        ((View) lock(step, 3).getParent()).performClick();
        Intent play = follow(step, ClassDetailActivity.class).getIntent();
        assertEquals("3538", play.getStringExtra("sourceItemId"));
        assertEquals(3, play.getIntExtra("position", -1));
    }

    private static void solve(Activity timer, long millis) {
        timer.findViewById(R.id.start_timer).performClick();
        // idleFor advances Robolectric's main looper clock and runs whatever falls due, so the
        // elapsed time is exact.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        timer.findViewById(R.id.start_timer).performClick();
    }

    /** The five last times, the fastest and the average. */
    private static List<String> shown(Activity timer) {
        List<String> out = new ArrayList<>(texts(timer.findViewById(R.id.time_row)));
        out.add(((TextView) timer.findViewById(R.id.tv_fast_time)).getText().toString());
        out.add(((TextView) timer.findViewById(R.id.tv_average_time)).getText().toString());
        return out;
    }

    /**
     * A run of 1500 ms shows 00:01:50 while running, so the display reads minutes, seconds and
     * hundredths. After runs of 1.5 s and 2.5 s, the newest comes first, unused slots show "...",
     * the fastest is 1.5 s and the average is (1.5 + 2.5) / 2 = 2.0 s. Leaving and reopening must
     * show the same list, so the times are kept between visits.
     */
    @Test
    public void timerKeepsEachSolveAcrossVisits() {
        MainActivity main = launch(MainActivity.class);
        TimerActivity timer = open(main, R.id.index_timer, TimerActivity.class);
        timer.findViewById(R.id.start_timer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:01:50", ((TextView) timer.findViewById(R.id.tv_use_time)).getText().toString());
        // Stops the first run, so it counts as a solve.
        timer.findViewById(R.id.start_timer).performClick();
        solve(timer, 2500);
        List<String> expected = List.of("00:02:50", "00:01:50", "...", "...", "...", "00:01:50", "00:02:00");
        assertEquals(expected, shown(timer));
        timer.findViewById(R.id.iv_back).performClick();
        assertTrue(timer.isFinishing());
        assertEquals(expected, shown(open(main, R.id.index_timer, TimerActivity.class)));
        // A second timer is destroyed mid-run; its display must not advance after its screen has
        // gone.
        ActivityController<TimerActivity> left = Robolectric.buildActivity(TimerActivity.class).setup();
        left.get().findViewById(R.id.start_timer).performClick();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the stopwatch stops with its screen", "00:00:00", ((TextView) left.get().findViewById(R.id.tv_use_time)).getText().toString());
    }

    /**
     * Seven solves of 1 to 7 s leave the newest five, 7 down to 3. The fastest (3 s) and the
     * average ((7+6+5+4+3)/5 = 5 s) are taken over those five only, not all seven. Reset clears
     * the slots and both totals, and a freshly launched screen confirms that the cleared state was
     * stored.
     */
    @Test
    public void timerShowsNewestFiveAndResetClearsAll() {
        TimerActivity timer = launch(TimerActivity.class);
        for (long millis = 1000; millis <= 7000; millis += 1000) {
            solve(timer, millis);
        }
        assertEquals(List.of("00:07:00", "00:06:00", "00:05:00", "00:04:00", "00:03:00", "00:03:00", "00:05:00"), shown(timer));
        ArrayList<View> reset = new ArrayList<>();
        timer.getWindow().getDecorView().findViewsWithText(reset, "重置", View.FIND_VIEWS_WITH_TEXT);
        reset.get(0).performClick();
        List<String> cleared = List.of("...", "...", "...", "...", "...", "00:00:00", "00:00:00");
        assertEquals(cleared, shown(timer));
        assertEquals(cleared, shown(launch(TimerActivity.class)));
    }

    /**
     * For Formulas and for Help, the page must show its known line, and both the back icon and the
     * system Back must finish it.
     */
    @Test
    public void formulasAndHelpShowTheirPagesAndClose() {
        MainActivity main = launch(MainActivity.class);
        int[] entries = {R.id.index_formula, R.id.index_help};
        List<Class<? extends Activity>> pages = List.of(FormulaWordActivity.class, HelpActivity.class);
        String[] lines = {"常用公式：右手公式 R U R' U'；左手公式 L' U' L U。", "4. 开通VIP会员后可观看全部课程，并免除广告。"};
        for (int i = 0; i < 2; i++) {
            Activity page = open(main, entries[i], pages.get(i));
            assertTrue(texts(page.getWindow().getDecorView()).contains(lines[i]));
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
            page = open(main, entries[i], pages.get(i));
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }

    /**
     * Passes when the game screen's WebView last loaded the fixed game address.
     */
    private static void assertGameOpens(MainActivity main) {
        WebView web = follow(main, WebGameActivity.class).findViewById(R.id.web_view);
        assertEquals("https://get.cube-games.example/box/games/nicemofang/", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * With the game switch set to "0", the Play tab exists at index 2. A guest, logged with a
     * guest open_id, gets one free game. The next tap asks to sign in, a signed-in non-VIP is sent
     * to recharge, and after seven days of VIP are granted the game opens again.
     */
    @Test
    public void playTabGivesOneFreeGameThenLoginThenRechargeWhileVipsAlwaysPlay() {
        SPUtils.getInstance().put("app.game.switch", "0");
        MainActivity main = launch(MainActivity.class);
        main.getTabItemViews().get(2).performClick();
        settle();
        assertTrue(ShadowLog.getLogsForTag("PlayFrament").stream().anyMatch(l -> l.msg.contains("open_id=guest_")));
        View play = main.findViewById(R.id.iv_game_btn);
        TextView freePlays = main.findViewById(R.id.tv_play_des);
        assertEquals("免费体验1次", freePlays.getText().toString());
        play.performClick();
        assertGameOpens(main);
        assertEquals("免费体验0次", freePlays.getText().toString());

        play.performClick();
        signIn(main, "player");
        // The tap after login waits until user_type is stored, so the gate checks the signed-in
        // state.
        waitFor(() -> !SPUtils.getInstance().getString("user_type").isEmpty());
        play.performClick();
        follow(main, RechangeActivity.class);

        server.makeVip("player", LocalDate.now().plusDays(7).toString());
        LoginUtils.getUserInfo();
        waitFor(ResponseUtils::isVipUser);
        play.performClick();
        assertGameOpens(main);
    }
}
