/*
 * Shows a product's server-side detail page in a WebView. newInstance stores the goods id,
 * initView reads it back, and loadPage builds the page URL from the base URL and loads it with
 * headers from buildSignedHeaders. Those headers carry the app key, the time, the user's token and
 * a sign. The sign is the MD5 hex of the key, secret, time and token values, joined in key-name
 * order.
 */
package com.wellavik.yiqilai.product;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.utils.Md5Utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import com.wellavik.yiqilai.data.model.UserDetail;
import unnamed.UserManager;

public class ProductWebFragment extends BaseFragment {
    @BindView(R.id.product_all_webview)
    WebView webView;

    public static ProductWebFragment newInstance(Long goodsId) {
        ProductWebFragment fragment = new ProductWebFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_product_web;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Bundle.getLong returns 0 when the argument is absent, so a fragment not made by
        // newInstance requests goodsId=0.
        Long goodsId = getArguments().getLong("goodsId");
        loadPage(goodsId);
    }

    private void loadPage(Long goodsId) {
        String url = SysConstant.getBaseUrl() + "goods/productDetails?goodsId=" + goodsId;
        // The headers apply to this first request only; the settings below are applied after the
        // call.
        webView.loadUrl(url, buildSignedHeaders());
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        // 适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Links clicked inside the page load in this same WebView through loadUrl(url), without
        // the signed headers. Returning true tells the WebView the link was handled. On an SSL
        // error, the handler cancels the load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * Example: with time "1000" and token "abc", the sorted keys are key, secret, time, token. The
     * MD5 input is then the key value, followed by the secret value, followed by 1000abc. The
     * secret goes into the sign only and is not sent as a header.
     */
    private Map<String, String> buildSignedHeaders() {
        Map<String, String> headers = new HashMap<>();
        String time = String.valueOf(System.currentTimeMillis());
        // A guest has no user detail, and so sends an empty token.
        UserDetail user = UserManager.getInstance().getUserDetail();
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_APP_KEY");
        map.put("secret", "YOUR_APP_SECRET");
        map.put("time", time);
        map.put("token", (user == null ? "" : user.getToken()));
        // The comparator is plain String.compareTo, which gives the same order as a TreeMap with
        // no comparator.
        Map<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String name, String o2) {
                return name.compareTo(o2);
            }
        });
        treeMap.putAll(map);
        Set<Map.Entry<String, String>> set = treeMap.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        String joinedValues = "";
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            joinedValues += entry.getValue();
        }
        String md5 = Md5Utils.Md5Hex.md5Hex(joinedValues);
        headers.put("sign", md5);
        headers.put("token", (user == null ? "" : user.getToken()));
        headers.put("key", "YOUR_APP_KEY");
        // The time header reuses the same string that went into the sign, so the two always match.
        headers.put("time", time);
        return headers;
    }
}
