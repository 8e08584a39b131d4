package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.ClassDetailActivity;
import com.braletro.rubikscube.activity.FormulaWordActivity;
import com.braletro.rubikscube.activity.HelpActivity;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.activity.ManualDetailActivity;
import com.braletro.rubikscube.activity.RechangeActivity;
import com.braletro.rubikscube.activity.StepActivity;
import com.braletro.rubikscube.activity.TimerActivity;
import com.braletro.rubikscube.fragment.IndexFrament;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J4 Index tab and J8 manual detail, started from the Index tab of MainActivity. */
public class IndexTabTest extends AppTestBase {

    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Scrolls to row i of a list once the backend has filled it, and taps it. */
    static void tapRow(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private View indexTab(MainActivity main) {
        return fragment(main, IndexFrament.class).getView();
    }

    @Test
    public void indexTabOpensItsEntriesAndLists() {
        MainActivity main = launch(MainActivity.class);
        View index = indexTab(main);
        int[] entries = {R.id.index_step, R.id.index_formula, R.id.index_timer, R.id.index_help};
        Class<?>[] screens = {StepActivity.class, FormulaWordActivity.class, TimerActivity.class, HelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            index.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        tapRow(index, R.id.index_free_view, 1);
        Intent free = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("3541", free.getStringExtra("sourceItemId"));
        assertEquals(1, free.getIntExtra("position", -1));
        tapRow(index, R.id.index_list_view, 0);
        assertEquals(RechangeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tapRow(index, R.id.index_manual_view, 2);
        ManualDetailActivity manual = follow(main, ManualDetailActivity.class);
        assertTrue(texts(manual.getWindow().getDecorView()).contains("魔方公式手册：F2L图解"));
        assertEquals(server.url() + "/images/manual_3.png", manual.getIntent().getStringExtra("coverImage"));
        assertTrue(texts(index).contains("新手买第一个魔方该怎么选"));
    }

    @Test
    public void manualFromIndexShowsAdsAndImageViewer() {
        SPUtils.getInstance().put("app.ad.switch", "0");
        MainActivity main = launch(MainActivity.class);
        tapRow(indexTab(main), R.id.index_manual_view, 3);
        ManualDetailActivity manual = follow(main, ManualDetailActivity.class);
        View screen = manual.getWindow().getDecorView();
        waitFor(() -> texts(screen.findViewById(R.id.express_container)).contains("广告"));
        waitFor(() -> latestDialog() != null
                && ((ContextWrapper) latestDialog().getContext()).getBaseContext() == manual);
        assertEquals("广告", dialogMessage(latestDialog()));
        latestDialog().dismiss();
        screen.findViewById(R.id.manual_detail_btn).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertFalse(viewer instanceof android.app.AlertDialog);
    }

    @Test
    public void manualInterstitialOnlyWithAdFlagOneAndAdsOn() {
        SPUtils.getInstance().put("app.ad.switch", "0");
        Activity manual = launch(ManualDetailActivity.class, manualIntent("0"));
        waitFor(() -> texts(manual.findViewById(R.id.express_container)).contains("广告"));
        assertEquals(1, server.requestCount("/ad"));
        SPUtils.getInstance().put("app.ad.switch", "1");
        launch(ManualDetailActivity.class, manualIntent("1"));
        assertEquals(1, server.requestCount("/ad"));
    }

    private static Intent manualIntent(String adFlag) {
        return new Intent(RuntimeEnvironment.getApplication(), ManualDetailActivity.class)
                .putExtra("sourceTitle", "魔方公式手册：二阶魔方").putExtra("adFlag", adFlag);
    }
}
