/*
 * Checks that MainActivity's bottom tabs stay in step with its ViewPager, that Back asks for
 * confirmation before leaving, and that the game switch decides whether the Play tab exists.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.base.BottomTabView;

import org.junit.Test;

/**
 * The tabs turn the pages and are marked; Back asks before leaving.
 */
public class MainTabsTest extends AppTestBase {

    /**
     * With the game switch set to "0", there are four pages and four tabs, the third being the
     * game. Tapping a tab turns the pager, and turning the pager moves the mark, so the two stay
     * in step both ways. The negative button of the Back dialog keeps the app open; the positive
     * one finishes it.
     */
    @Test
    public void tabsTurnPagesAndBackAsksBeforeLeaving() {
        SPUtils.getInstance().put("app.game.switch", "0");
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomTabView tabs = main.findViewById(R.id.bottomTabView);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getChildCount());
        assertEquals("游戏", texts(tabs.getChildAt(2)).get(0));

        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(3).isSelected());

        main.onBackPressed();
        press(dialogWith("您确定退出应用吗？"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        press(dialogWith("您确定退出应用吗？"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    /**
     * Without the game switch set, only three pages exist, so tab 2 is the My tab.
     */
    @Test
    public void playTabHidesUnlessTheGameSwitchIsZero() {
        MainActivity main = launch(MainActivity.class);
        BottomTabView tabs = main.findViewById(R.id.bottomTabView);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("我的", ((TextView) ((BottomTabView.TabItemView) tabs.getChildAt(2)).getChildAt(1)).getText().toString());
    }
}
