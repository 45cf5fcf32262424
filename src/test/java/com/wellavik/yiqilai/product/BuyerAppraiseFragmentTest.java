/*
 * Exercises the goods comments list reached from a product page and the image viewer it starts.
 * The list pages in from the stub server ten comments at a time and loads the next page when
 * scrolled to its footer. One test stops the server to make that load fail, then retries from the
 * footer after restarting the server on the same port. Tapping a comment image starts
 * ShowImageActivity with the comment's image paths and the tapped index; the viewer drops empty
 * paths and keeps the tapped image current. setUp only points the app at the server, so these
 * tests run without a login.
 */
package com.wellavik.yiqilai.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.showImage.ShowImageActivity;
import com.wellavik.yiqilai.start.Host;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BuyerAppraiseFragmentTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
    }

    /** The comments list of the goods, opened from its detail page. */
    private static RecyclerView openComments(Activity product) {
        product.findViewById(R.id.pro_details_check_more_appraise).performClick();
        // The comments list lives in a fragment shown after the tap, so it is waited for before it
        // is read.
        assertTrue(Host.waitFor(() -> product.findViewById(R.id.buyer_appraise_recycle) != null));
        RecyclerView list = product.findViewById(R.id.buyer_appraise_recycle);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0));
        return list;
    }

    /** Taps the image with the given id in row position and returns the viewer it starts. */
    private static Activity tapImage(Activity product, RecyclerView list, int position, int imageId) {
        // Scrolling first makes the row's holder exist, and the short wait lets layout settle
        // before the holder is looked up.
        list.scrollToPosition(position);
        Host.waitFor(() -> false, 100);
        TestSession.tap(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(imageId));
        Intent viewer = shadowOf(product).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), viewer.getComponent().getClassName());
        return Robolectric.buildActivity(ShowImageActivity.class, viewer).setup().get();
    }

    @Test
    public void commentsPageOnAndAnImageOpensTheViewerAtIt() {
        Activity product = ProductActivityTest.open(8L);
        RecyclerView list = openComments(product);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first page holds ten comments.
        assertEquals(10, adapter.getData().size());
        // Position 10 is the load-more footer after the ten rows. Reaching it asks for the next
        // page, which adds one comment for eleven.
        list.scrollToPosition(10);
        assertTrue(Host.waitFor(() -> adapter.getData().size() == 11));
        // The loading footer must also go, so the next step does not race the page load.
        assertTrue(Host.waitFor(() -> !Host.visibleText(product).contains("正在加载")));

        Activity viewer = tapImage(product, list, 0, R.id.item_ba_user_appraise_image2);
        assertEquals(Arrays.asList("images/comment-8-a.png", "images/comment-8-b.png", "images/comment-8-c.png"),
                viewer.getIntent().getStringArrayListExtra("list"));
        ViewPager pager = viewer.findViewById(R.id.show_image_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The comment's second image was tapped, so the viewer opens at index 1 of 3.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        Host.waitFor(() -> false, 100);
        ((unnamed.FragmentListPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.show_image).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aPageOfCommentsThatFailedLoadsWhenItsFooterIsTapped() throws IOException {
        Activity product = ProductActivityTest.open(8L);
        RecyclerView list = openComments(product);
        int port = ShopServer.getPort();
        // The shared server is stopped so that the next page request fails; its port is kept so it
        // can restart on the same one.
        ShopServer.stop();
        try {
            list.scrollToPosition(10);
            assertTrue(Host.waitFor(() -> Host.visibleText(product).contains("加载失败，点击重试")));
        } finally {
            // The server is restarted in finally so later tests find it even if the wait failed.
            ShopServer.start(port);
        }
        // The footer at position 10 now shows the retry text, and tapping it loads the page again
        // now that the server is back.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        assertTrue(Host.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 11));
    }

    @Test
    public void aCommentWithOneImageOpensAViewerOfOnePage() {
        Activity product = ProductActivityTest.open(1L);
        RecyclerView list = openComments(product);
        // The commenter's name, the time and the text appear in that order, one per line.
        assertTrue(Host.visibleText(product).contains("小林\n2026-11-02 10:20:00\n很甜，个头均匀。"));
        Activity viewer = tapImage(product, list, 1, R.id.item_ba_user_appraise_image1);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.show_image_viewpager)).getAdapter().getCount());
    }

    @Test
    public void theViewerOpensAtTheTappedImageWhenAnEarlierOneIsMissing() {
        // An empty first path with current 1 points at the second image. The viewer drops the
        // empty entry, leaving two pages, and moves the current index down by one to 0.
        ArrayList<String> images = new ArrayList<>(Arrays.asList("", "images/comment-8-b.png", "images/comment-8-c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putStringArrayListExtra("list", images).putExtra("current", 1);
        ViewPager pager = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get().findViewById(R.id.show_image_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
