/*
 * Exercises SearchActivity against the test server through its views. open builds the screen with
 * an optional int "key" extra, which is left out when negative: with 1 the bar starts on malls,
 * without it on products, and with 0 the filter drawer starts open. submit types into the first
 * EditText under the floating search view and fires the search action. findText walks the view
 * tree for shown text views, so every check runs on what the user would actually see.
 */
package com.wellavik.yiqilai.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;
import com.wellavik.yiqilai.start.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Set by open or by the recreation test; every helper reads the screen from here.
     */
    private SearchActivity search;

    @Before
    public void setUp() {
        Host.pointAtServer();
    }

    @Test
    public void hotKeySearchesProducts() {
        open(0);
        ViewGroup hotKeys = search.findViewById(R.id.list_hot_search);
        // Also waits for layout to settle, because the height check reads measured positions.
        assertTrue(Host.waitFor(() -> findText(hotKeys, "耳机") != null && !hotKeys.isLayoutRequested()));
        // The keys' rows, each with the gap above it, make the height.
        assertEquals(hotKeys.getChildAt(hotKeys.getChildCount() - 1).getBottom(), hotKeys.getHeight());
        // The hot key's tap runs a product search, and its results must hold a match while leaving
        // out an unrelated product.
        findText(hotKeys, "耳机").performClick();
        assertTrue(Host.waitFor(() -> Host.visibleText(search).contains("蓝牙耳机")));
        assertFalse(Host.visibleText(search).contains("烟台红富士苹果"));
    }

    @Test
    public void searchBarSwitchedToMallsSearchesMallsAndANewNameReplacesTheRows() {
        open(-1);
        TextView type = findText(search.findViewById(R.id.floating_search_view), "商品");
        // Tapping the type label toggles the search type, and its text switches to the mall label.
        type.performClick();
        assertEquals("商家", type.getText().toString());
        submit("居家");
        assertTrue(Host.waitFor(() -> Host.visibleText(search).contains("居家良品")));
        // The second search must replace the rows, not add to them, so the first result has to
        // disappear.
        submit("鲜果");
        assertTrue(Host.waitFor(() -> Host.visibleText(search).contains("鲜果小铺")));
        assertFalse(Host.visibleText(search).contains("居家良品"));
    }

    @Test
    public void theMallEntrySwitchedToProductsSearchesProducts() {
        open(1);
        findText(search.findViewById(R.id.floating_search_view), "商家").performClick();
        submit("苹果");
        // The product list is first shown by this search: every list it is given holds the answer.
        BaseQuickAdapter<ProductListResponse.Record, ?> products =
                (BaseQuickAdapter<ProductListResponse.Record, ?>) ((RecyclerView) search.findViewById(R.id.product_recycleview)).getAdapter();
        List<String> shown = new ArrayList<>();
        // Records the names of every list the adapter reports as changed, so a stale answer
        // applied after the visible one would be caught.
        products.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (ProductListResponse.Record record : products.getData()) {
                    shown.add(record.getMallGoodsName());
                }
            }
        });
        assertTrue(Host.waitFor(() -> Host.visibleText(search).contains("烟台红富士苹果")));
        // Reaches the OkHttp dispatcher behind the app's Retrofit client to tell when no request
        // is still in flight.
        Dispatcher calls = ((OkHttpClient) ApiClient.getInstance(APP.getInstance().getApiService().getClient())
                .getRetrofit().callFactory()).dispatcher();
        assertTrue(Host.waitFor(() -> calls.runningCallsCount() == 0));
        // Runs the answers posted before the last call ended.
        Host.waitFor(() -> true);
        for (String name : shown) {
            // Each recorded name must contain the query; the name is the assertion message, so a
            // failure shows which row broke it.
            assertTrue(name, name.contains("苹果"));
        }
    }

    @Test
    public void theMallEntryStaysOnMallsWhenRecreated() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("key", 1)).setup();
        // Recreated with key 1, the screen stays on the mall type and keeps the drawer closed.
        controller.recreate();
        search = controller.get();
        assertFalse(((DrawerLayout) search.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.END));
        assertTrue(findText(search.findViewById(R.id.floating_search_view), "商家") != null);
    }

    @Test
    public void drawerFilterNarrowsProductsToCategory() {
        open(0);
        DrawerLayout drawer = search.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // The filter drawer's fragment is tagged "filtrate".
        View filter = search.getSupportFragmentManager().findFragmentByTag("filtrate").getView();
        assertTrue(Host.waitFor(() -> findText(filter, "数码电器") != null));
        findText(filter, "数码电器").performClick();
        ((EditText) filter.findViewById(R.id.max_price)).setText("100");
        filter.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Host.waitFor(() -> Host.visibleText(search).contains("快充数据线")));
        String shown = Host.visibleText(search);
        assertFalse(shown.contains("蓝牙耳机"));
        assertFalse(shown.contains("烟台红富士苹果"));
    }

    @Test
    public void emptyQueryListsAllProductsAndUnmatchedQueryListsNone() {
        open(-1);
        // An empty query lists every product, and an unmatched query must leave no price sign on
        // screen.
        submit("");
        assertTrue(Host.waitFor(() -> Host.visibleText(search).contains("烟台红富士苹果")
                && Host.visibleText(search).contains("赣南脐橙")));
        submit("没有这种商品");
        assertTrue(Host.waitFor(() -> !Host.visibleText(search).contains("￥")));
    }

    private void open(int key) {
        Intent intent = new Intent();
        // A negative key adds no extra, so the activity falls back to its default type.
        if (key >= 0) {
            intent.putExtra("key", key);
        }
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private void submit(String query) {
        // Passing null makes findText return the first shown EditText under the search view.
        EditText box = (EditText) findText(search.findViewById(R.id.floating_search_view), null);
        box.requestFocus();
        box.setText(query);
        // Calling onEditorAction directly triggers the search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The first shown TextView under root with that text; with null, the first EditText. */
    static TextView findText(View root, String text) {
        // Hidden views never match, the search is depth-first in child order with the first hit
        // winning, and null comes back when nothing matches.
        if (root instanceof TextView && root.isShown() && (text == null ? root instanceof EditText
                : text.equals(((TextView) root).getText().toString()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
