/*
 * Tests the Index tab's entries and lists, the article pages and the manual detail screen, and
 * provides helpers that the other tab tests share. tab finds a MainActivity fragment by type,
 * tapRow waits for a list to fill and then taps a row, started names the next started activity,
 * and assertCourse checks a ClassDetailActivity intent. Article tests page through the list by
 * scrolling to its end, and read the HTML that the detail screen loads into its RichEditor.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.activity.*;
import com.braletro.rubikscube.fragment.IndexFrament;
import com.braletro.rubikscube.view.RichEditor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Index tab, articles and manual detail, from the Index tab of MainActivity. */
public class IndexTabTest extends AppTestBase {

    /** The view of MainActivity's tab fragment of the given type. */
    static View tab(MainActivity main, Class<? extends Fragment> type) {
        // get() throws when no fragment of that type has been added, so a missing tab fails at
        // once.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Scrolls to row i of a list once the backend has filled it, and taps it. */
    static void tapRow(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        // The count is checked first because the rows arrive from the backend.
        waitFor(() -> list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        // Scrolling does not bind the row at once, so the test waits for the holder before
        // clicking.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static String started(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    static void assertCourse(String itemId, boolean collection, Intent intent) {
        assertEquals(ClassDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(itemId, intent.getStringExtra("sourceItemId"));
        // The default is the opposite of the expected value, so a missing extra fails whatever is
        // expected.
        assertEquals(collection, intent.getBooleanExtra("collection", !collection));
    }

    private static String shownHtml(Activity detail) {
        var page = shadowOf((RichEditor) detail.findViewById(R.id.rich_Editor)).getLastLoadDataWithBaseURL();
        // null means the editor has had no loadDataWithBaseURL call yet.
        return page == null ? null : page.data;
    }

    /** Flings the articles to their end; returns how many they hold then. */
    private static int scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // After the scroll stops, settle lets any page request the scroll started finish, so the
        // count includes it.
        settle();
        return list.getAdapter().getItemCount();
    }

    private static RecyclerView articles(View index) {
        RecyclerView list = index.findViewById(R.id.article_rec_view);
        // The first page holds ten articles.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /**
     * Each of the four entries starts its own screen. Free row 1 opens course 3541 as a single
     * course, and list row 0 sends a guest to recharge. Manual row 2 shows its title and passes
     * cover manual_3, so the cover numbers count from 1.
     */
    @Test
    public void indexTabOpensItsEntriesAndLists() {
        MainActivity main = launch(MainActivity.class);
        View index = tab(main, IndexFrament.class);
        int[] entries = {R.id.index_step, R.id.index_formula, R.id.index_timer, R.id.index_help};
        Class<?>[] screens = {StepActivity.class, FormulaWordActivity.class, TimerActivity.class, HelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            index.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        tapRow(index, R.id.index_free_view, 1);
        assertCourse("3541", false, nextStarted(main));
        tapRow(index, R.id.index_list_view, 0);
        assertEquals(RechangeActivity.class.getName(), started(main));
        tapRow(index, R.id.index_manual_view, 2);
        ManualDetailActivity manual = follow(main, ManualDetailActivity.class);
        assertTrue(texts(manual.getWindow().getDecorView()).contains("魔方公式手册：F2L图解"));
        assertEquals(server.url() + "/images/manual_3.png", manual.getIntent().getStringExtra("coverImage"));
    }

    /**
     * Scrolling to the end loads a second page of ten, for 20 in all. Article row 3 is the fourth,
     * so its page mentions article 4. The HTML is wrapped in the article_detail div, its links get
     * a dead href, the line offering more tips is removed, and the image src is made absolute.
     */
    @Test
    public void articleListPagesAndOpensTheFetchedPage() {
        MainActivity main = launch(MainActivity.class);
        View index = tab(main, IndexFrament.class);
        assertEquals(20, scrollToEnd(articles(index)));
        tapRow(index, R.id.article_rec_view, 3);
        Activity detail = follow(main, ArticleDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("魔方润滑油怎么用"));
        waitFor(() -> shownHtml(detail) != null);
        String html = shownHtml(detail);
        assertTrue(html, html.startsWith("<div class=\"article_detail\">") && html.contains("魔方小知识第4篇"));
        assertTrue(html, html.contains("href=\"javascript(0);\"") && !html.contains("查看更多魔方技巧"));
        assertTrue(html, html.contains("src=\"https://www.chazidian.com/images/4.png\""));
    }

    /**
     * With the ad switch set to "0", opening manual row 3 from the Index tab shows an express ad
     * and an ad dialog on that screen. The detail button then opens an image viewer that is a
     * plain Dialog, not an AlertDialog.
     */
    @Test
    public void manualShowsAdsAndImageViewer() {
        SPUtils.getInstance().put("app.ad.switch", "0");
        MainActivity main = launch(MainActivity.class);
        tapRow(tab(main, IndexFrament.class), R.id.index_manual_view, 3);
        ManualDetailActivity manual = follow(main, ManualDetailActivity.class);
        waitFor(() -> texts(manual.findViewById(R.id.express_container)).contains("广告"));
        // The wait checks that the dialog belongs to this manual screen, since an older dialog may
        // still be the latest.
        waitFor(() -> ((ContextWrapper) latestDialog().getContext()).getBaseContext() == manual);
        assertEquals("广告", dialogMessage(latestDialog()));
        latestDialog().dismiss();
        manual.findViewById(R.id.manual_detail_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /**
     * Pages arrive as 10, then 20, then 25, so the last page holds five. Scrolling again at 25
     * must add no rows and send no further /video/list request.
     */
    @Test
    public void articlePagingStopsAtTheLastPage() {
        RecyclerView list = articles(tab(launch(MainActivity.class), IndexFrament.class));
        scrollToEnd(list);
        assertEquals(25, scrollToEnd(list));
        int asked = server.requestCount("/video/list");
        assertEquals(25, scrollToEnd(list));
        assertEquals(asked, server.requestCount("/video/list"));
    }

    /**
     * With no pageUrl, the editor shows the load-failure text. A page that is fetched once but has
     * no article part leaves nothing loaded in the editor.
     */
    @Test
    public void articleWithoutUrlOrArticlePart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        assertEquals("内容加载失败", shownHtml(launch(ArticleDetailActivity.class, intent)));
        Activity page = launch(ArticleDetailActivity.class, intent.putExtra("pageUrl", server.url() + "/page/faq"));
        waitFor(() -> server.requestCount("/page/faq") == 1);
        // settle lets the reply be handled before the null check, so null means nothing was shown,
        // not that the reply had yet to arrive.
        settle();
        assertNull(shownHtml(page));
    }

    /**
     * Ad switch "0" with adFlag "0" loads only the express ad, which makes one /ad request. Switch
     * "1" with adFlag "1" makes no further request, so the switch value "1" stops the ad request
     * even when adFlag is "1".
     */
    @Test
    public void manualInterstitialOnlyWithAdFlagOneAndAdsOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualDetailActivity.class);
        SPUtils.getInstance().put("app.ad.switch", "0");
        ManualDetailActivity manual = launch(ManualDetailActivity.class, intent.putExtra("adFlag", "0"));
        waitFor(() -> texts(manual.findViewById(R.id.express_container)).contains("广告"));
        assertEquals(1, server.requestCount("/ad"));
        SPUtils.getInstance().put("app.ad.switch", "1");
        launch(ManualDetailActivity.class, intent.putExtra("adFlag", "1"));
        assertEquals(1, server.requestCount("/ad"));
    }
}
