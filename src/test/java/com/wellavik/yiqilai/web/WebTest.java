package com.wellavik.yiqilai.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import java.util.Map;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void newsPageIsLoadedWithTheSignedHeaders() {
        TestSession.loginSeededUser();
        String url = SysConstant.getBaseUrl() + SysConstant.NEWS_HOST + "?newsId=1";
        ShadowWebView web = open("url", url);
        assertEquals(url, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        String token = UserManager.getInstance().getUserDetail().getToken();
        assertEquals(token, headers.get("token"));
        assertEquals(Md5Utils.Md5Hex.md5Hex(headers.get("key") + "YOUR_APP_SECRET" + headers.get("time") + token), headers.get("sign"));
    }

    @Test
    public void pageTextIsLoadedAsData() {
        Host.pointAtServer();
        ShadowWebView web = open("data", "<p>说明</p>");
        assertNull(web.getLastLoadedUrl());
        assertEquals("<p>说明</p>", web.getLastLoadDataWithBaseURL().data);
    }

    private static ShadowWebView open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra(key, value);
        intent.putExtra("title", "资讯");
        Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        Host.waitFor(() -> true);
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }
}
