/*
 * Checks how WebActivity loads its page. open builds the screen with either a "url" or a "data"
 * extra and returns its WebView, whose shadow reports what was loaded. A URL load must carry the
 * user's token plus key, time and sign headers, with mixed content blocked. Page text goes through
 * loadDataWithBaseURL instead of a URL load, and recreation keeps a single page fragment.
 */
package com.wellavik.yiqilai.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.utils.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void newsPageIsLoadedWithTheSignedHeaders() {
        TestSession.loginSeededUser();
        String url = SysConstant.getBaseUrl() + SysConstant.NEWS_PATH + "?newsId=1";
        WebView view = open("url", url);
        ShadowWebView web = shadowOf(view);
        assertEquals(url, web.getLastLoadedUrl());
        // The page carries the user's token: it takes no script or other content over plain HTTP.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        String token = UserManager.getInstance().getUserDetail().getToken();
        assertEquals(token, headers.get("token"));
        // Recomputes the sign from the key and time that were actually sent, so the test holds
        // whatever values the app picks for them.
        assertEquals(Md5Utils.Md5Hex.md5Hex(headers.get("key") + "YOUR_APP_SECRET" + headers.get("time") + token), headers.get("sign"));
    }

    @Test
    public void pageTextIsLoadedAsData() {
        Host.pointAtServer();
        ShadowWebView web = shadowOf(open("data", "<p>说明</p>"));
        // With a data extra no URL load happens at all.
        assertNull(web.getLastLoadedUrl());
        assertEquals("<p>说明</p>", web.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aRecreatedScreenShowsItsPageOnce() {
        Host.pointAtServer();
        String url = SysConstant.getBaseUrl() + SysConstant.NEWS_PATH + "?newsId=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        // Recreated right after setup: the restored fragment must not sit beside a new one, and
        // its WebView loads the same URL.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().recreate().get();
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        assertEquals(1, pages.size());
        assertEquals(url, shadowOf((WebView) pages.get(0).getView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static WebView open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra(key, value);
        intent.putExtra("title", "资讯");
        Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The condition holds at once; it only gives pending work a turn before the view is read.
        Host.waitFor(() -> true);
        return activity.findViewById(R.id.web_view);
    }
}
