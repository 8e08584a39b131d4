/*
 * Drives the Class tab and the course player against the test backend, checking which screen each
 * tap starts for guests, logged-in users and VIPs. classTab switches the bottom bar to its second
 * tab and returns that fragment's view. tap clicks a level and waits for a started activity before
 * reading it, because the screen chosen depends on a backend reply. Tests that need VIP status
 * first mark the user as VIP on the server, refresh the user info and wait until ResponseUtils
 * reports VIP, so later taps see the new state.
 */
package com.braletro.rubikscube;

import static com.braletro.rubikscube.IndexTabTest.assertCourse;
import static com.braletro.rubikscube.IndexTabTest.started;
import static com.braletro.rubikscube.IndexTabTest.tapRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.*;
import com.braletro.rubikscube.adapter.HotClassBaseAdapter;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.fragment.ClassFrament;
import com.braletro.rubikscube.util.LoginUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/** Class tab and course player, from the Class tab of MainActivity. */
public class ClassTabTest extends AppTestBase {

    /**
     * Child 1 of the bottom bar is the Class tab; the lookup then takes the first ClassFrament
     * among MainActivity's fragments.
     */
    private static View classTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomTabView)).getChildAt(1).performClick();
        return IndexTabTest.tab(main, ClassFrament.class);
    }

    /** Taps a level; returns what the app starts once the backend has answered. */
    private static Intent tap(MainActivity main, View tab, int level) {
        tab.findViewById(level).performClick();
        // The start happens only after the backend replies, so without this wait nextStarted could
        // find nothing yet.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return nextStarted(main);
    }

    /**
     * A guest's first tap leads to sign-in. Once signed in without VIP, the same level leads to
     * recharge. After the server grants VIP, each level opens its course: 333 as a single course,
     * 444 and 555 as collections. Hot row 1 opens collection 353902.
     */
    @Test
    public void classTabLogsInThenStartsItsCourses() {
        MainActivity main = launch(MainActivity.class);
        View tab = classTab(main);
        // This tap while logged out is expected to bring up the sign-in that signIn then
        // completes.
        tab.findViewById(R.id.three_level).performClick();
        signIn(main, "cuber");
        assertEquals(RechangeActivity.class.getName(), tap(main, tab, R.id.three_level).getComponent().getClassName());
        server.makeVip("cuber", "2099-12-31");
        LoginUtils.getUserInfo();
        waitFor(ResponseUtils::isVipUser);
        assertCourse("333", false, tap(main, tab, R.id.three_level));
        assertCourse("444", true, tap(main, tab, R.id.four_level));
        assertCourse("555", true, tap(main, tab, R.id.five_level));
        tapRow(tab, R.id.rv_class_list, 1);
        assertCourse("353902", true, nextStarted(main));
    }

    /**
     * With the server stopped, each level request fails; the loading popup must close and the
     * network-error toast must appear, for the three and four levels alike.
     */
    @Test
    public void aFailedCourseRequestClosesItsLoadingPopup() {
        loginAs(login("offline"));
        View tab = classTab(launch(MainActivity.class));
        server.stop();
        for (int level : new int[]{R.id.three_level, R.id.four_level}) {
            tab.findViewById(level).performClick();
            // The dialog is captured right after the click, so the wait watches this popup and not
            // one shown later.
            AlertDialog loading = latestDialog();
            waitFor(() -> !loading.isShowing());
            assertEquals("网络异常，请稍后再试", latestToast());
        }
    }

    /**
     * Reversing five rows moves the last row, which has two tags, into position 0, whose view
     * holder showed three tags before. The tag container must then hold only the two new tags, so
     * tag views left over from the earlier binding make this fail.
     */
    @Test
    public void aReusedHotRowShowsOnlyItsOwnTags() {
        RecyclerView list = classTab(launch(MainActivity.class)).findViewById(R.id.rv_class_list);
        HotClassBaseAdapter adapter = (HotClassBaseAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 5 && list.findViewHolderForAdapterPosition(0) != null);
        // The reversal works on a copy, so the list the adapter holds is untouched until
        // setNewData replaces it.
        List<VideoInfoBean> rows = new ArrayList<>(adapter.getData());
        Collections.reverse(rows); // row 0 goes from three tags to two
        adapter.setNewData(rows);
        settle();
        assertEquals(List.of("盲拧", "记忆"), texts(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_tags)));
    }

    /**
     * A VIP tapping hot row 0 gets a player that starts on its first episode at once and lists six
     * episodes. Tapping row 2 plays the file with suffix _3, so each row plays the episode
     * numbered one higher.
     */
    @Test
    public void playerListsEpisodesAndPlaysTheChosenOne() {
        loginAs(login("speedy"));
        server.makeVip("speedy", "2099-12-31");
        MainActivity main = launch(MainActivity.class);
        waitFor(ResponseUtils::isVipUser);
        tapRow(classTab(main), R.id.rv_class_list, 0);
        ClassDetailActivity player = follow(main, ClassDetailActivity.class);
        View screen = player.getWindow().getDecorView();
        VideoView video = player.findViewById(R.id.dk_player);
        waitFor(() -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertTrue(texts(screen).contains("共：6集"));
        assertEquals(server.url() + "/media/BV1Gt411x7Ye.mp4", video.getUrl());
        tapRow(screen, R.id.detail_other_view, 2);
        assertEquals(server.url() + "/media/353901_3.mp4", video.getUrl());
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        RecyclerView episodes = player.findViewById(R.id.detail_other_view);
        // Each row is scrolled into view first because rows off screen have no view holder; only
        // row 2 may be selected.
        for (int i = 0; i < 6; i++) {
            int row = i;
            episodes.scrollToPosition(row);
            waitFor(() -> episodes.findViewHolderForAdapterPosition(row) != null);
            assertEquals(row == 2, episodes.findViewHolderForAdapterPosition(row).itemView.isSelected());
        }
    }

    /**
     * Position 6 is past the last of six episodes (rows 0 to 5), so nothing plays and the player
     * stays idle. A guest tapping row 1 is sent to recharge; with the pay switch set to "0", the
     * same tap plays 333_2 instead.
     */
    @Test
    public void outOfRangeEpisodeIgnoredAndPayGateForNonVip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class)
                .putExtra("sourceItemId", "333").putExtra("position", 6);
        ClassDetailActivity player = launch(ClassDetailActivity.class, intent);
        View screen = player.getWindow().getDecorView();
        VideoView video = player.findViewById(R.id.dk_player);
        waitFor(() -> texts(screen).contains("共：6集"));
        assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
        tapRow(screen, R.id.detail_other_view, 1);
        assertEquals(RechangeActivity.class.getName(), started(player));
        SPUtils.getInstance().put("app.pay.switch", "0");
        tapRow(screen, R.id.detail_other_view, 1);
        assertEquals(server.url() + "/media/333_2.mp4", video.getUrl());
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
    }
}
