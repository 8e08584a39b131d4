package com.braletro.rubikscube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.braletro.rubikscube.activity.ArticleDetailActivity;
import com.braletro.rubikscube.activity.MainActivity;
import com.braletro.rubikscube.fragment.IndexFrament;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** J7 articles: the list in the Index tab pages on scroll; a tap opens the fetched page. */
public class ArticleTest extends AppTestBase {

    private static String shownHtml(Activity detail) {
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) detail.findViewById(R.id.rich_Editor)).getLastLoadDataWithBaseURL();
        return page == null ? null : page.data;
    }

    private static Activity detail(String pageUrl) {
        return launch(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("pageUrl", pageUrl));
    }

    /** Scrolls the list to its end, as a fling does, until it holds the given count. */
    private static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    @Test
    public void articleListPagesAndOpensTheFetchedPage() {
        MainActivity main = launch(MainActivity.class);
        View index = IndexTabTest.fragment(main, IndexFrament.class).getView();
        RecyclerView list = index.findViewById(R.id.article_rec_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        IndexTabTest.tapRow(index, R.id.article_rec_view, 3);
        Activity detail = follow(main, ArticleDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("魔方润滑油怎么用"));
        waitFor(() -> shownHtml(detail) != null);
        String html = shownHtml(detail);
        assertTrue(html, html.startsWith("<div class=\"article_detail\">") && html.contains("魔方小知识第4篇"));
        assertTrue(html, html.contains("href=\"javascript(0);\"") && !html.contains("查看更多魔方技巧"));
        assertTrue(html, html.contains("src=\"" + server.url() + "/article/images/4.png\""));
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = IndexTabTest.fragment(main, IndexFrament.class).getView().findViewById(R.id.article_rec_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        scrollToEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        int asked = server.requestCount("/video/list");
        scrollToEnd(list);
        assertEquals(asked, server.requestCount("/video/list"));
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void noUrlOrNoArticlePart() {
        assertEquals("内容加载失败", shownHtml(detail(null)));
        Activity noArticle = detail(server.url() + "/page/faq");
        waitFor(() -> server.requestCount("/page/faq") == 1);
        settle();
        assertNull(shownHtml(noArticle));
        assertFalse(noArticle.isFinishing());
    }
}
