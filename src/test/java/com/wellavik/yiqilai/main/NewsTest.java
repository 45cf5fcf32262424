/*
 * Tests MainActivity's news tab, opened with extra value 1. Each news category lives in a child
 * fragment of the fragment tagged "dynamic". list finds the RecyclerView of the child whose
 * "newsCategoryId" argument matches, or returns null. setUp waits until category 2's list exists
 * and holds more than two items. The tests then check the tab titles, that an item opens
 * WebActivity with its detail url and title, and that scrolling to the end loads exactly one more
 * page.
 */
package com.wellavik.yiqilai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.model.News;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Host.pointAtServer();
        Intent news = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", 1);
        main = Robolectric.buildActivity(MainActivity.class, news).setup().get();
        // list(2) stays null until that child fragment has a view, so the null test must come
        // before the adapter call.
        assertTrue(Host.waitFor(() -> list(2) != null && list(2).getAdapter().getItemCount() > 2));
    }

    @Test
    public void newsTabShowsATabPerCategoryAndAnItemOpensItsPage() {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("平台公告", tabs.getTabAt(0).getText().toString());
        assertEquals("行业资讯", tabs.getTabAt(1).getText().toString());
        // The first tab holds category 1.
        RecyclerView list = list(1);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        TestSession.tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_item));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The url is the stub server's base url plus the detail path carrying the item's news id.
        assertEquals(ShopServer.getBaseUrl() + "news/newsDetails?newsId=2", page.getStringExtra("url"));
        assertEquals("年末售后服务安排", page.getStringExtra("title"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() {
        // Tab index 1 shows category 2; the short pause lets the selection take effect before its
        // list is used.
        tabLayoutSelect(1);
        RecyclerView list = list(2);
        // shown is the adapter's live data list, so the waits below see the items that paging
        // appends.
        List<?> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(10, shown.size());
        // Scrolling to the last item triggers the next page; the first page holds 10, and the wait
        // ends once more arrive.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Host.waitFor(() -> shown.size() > 10));
        // A second scroll to the end, followed by a 500 pause, must not load again. The list stays
        // at 11, and 11 distinct ids show that no item was added twice.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.waitFor(() -> false, 500);
        Set<Long> ids = new HashSet<>();
        for (Object item : shown) {
            ids.add(((News) item).getNewsId());
        }
        assertEquals(11, shown.size());
        assertEquals(11, ids.size());
    }

    private void tabLayoutSelect(int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        Host.waitFor(() -> false, 200);
    }

    private RecyclerView list(int categoryId) {
        Fragment dynamic = main.getSupportFragmentManager().findFragmentByTag("dynamic");
        // Both the "dynamic" fragment and its child list are checked for null before iterating.
        if (dynamic == null || dynamic.getChildFragmentManager().getFragments() == null) {
            return null;
        }
        for (Fragment news : dynamic.getChildFragmentManager().getFragments()) {
            // Children that are null or have no view yet are skipped.
            if (news != null && news.getView() != null && news.getArguments().getInt("newsCategoryId") == categoryId) {
                return (RecyclerView) news.getView().findViewById(R.id.rv_news);
            }
        }
        return null;
    }
}
