/*
 * Shows web content in a WebView: either the url from its arguments, loaded with signed request
 * headers, or, when no url is given, the html in the data argument. The arguments are copied into
 * the saved state, so a recreated fragment reloads the same content. Loading also applies
 * page-fitting, cache and mixed-content settings, and sets a WebViewClient that keeps navigation
 * inside this view and cancels on SSL errors.
 */
package com.wellavik.yiqilai.web;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.utils.Md5Utils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import com.wellavik.yiqilai.data.model.UserDetail;
import unnamed.UserManager;

public class WebFragment extends BaseFragment {
    @BindView(R.id.web_view)
    WebView webView;

    public WebFragment() {
    }

    public static WebFragment newInstance(Bundle bundle) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Saved state wins when present; it holds the same data and url keys that
        // onSaveInstanceState copied from the arguments.
        if (savedInstanceState != null) {
            loadFromBundle(savedInstanceState);
        } else {
            loadFromBundle(getArguments());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The page's data and url, which initView reads back when the fragment is recreated.
        if (getArguments() != null) {
            outState.putAll(getArguments());
        }
    }

    private void loadFromBundle(Bundle bundle) {
        if (bundle != null) {
            String data = bundle.getString("data");
            String url = bundle.getString("url");
            loadContent(data, url);
        }
    }

    private void loadContent(String data, String url) {
        // An empty or null url selects the html path, which is rendered as UTF-8 text/html.
        if (TextUtils.isEmpty(url)) {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url, buildSignedParams());
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, an https page may not load http resources; older versions keep the
            // platform default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Cached copies are used even if expired, and the network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this WebView instead of another app, and these later loads carry
                // no signed headers.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of going on.
                handler.cancel();
            }
        });
    }

    /**
     * Builds the headers sent with the url: key, time, token and a sign made with MD5. The sign
     * also covers the secret, which is itself never sent.
     */
    private Map<String, String> buildSignedParams() {
        Map<String, String> params = new HashMap<>();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // A guest has no user detail, and so sends an empty token.
        UserDetail user = UserManager.getInstance().getUserDetail();
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_APP_KEY");
        map.put("secret", "YOUR_APP_SECRET");
        map.put("time", timeStamp);
        map.put("token", (user == null ? "" : user.getToken()));
        // Same order as TreeMap's natural order: key, secret, time, token.
        Map<String, String> content = new TreeMap<>(new Comparator<String>() {
            public int compare(String key, String targetKey) {
                return key.compareTo(targetKey);
            }
        });
        content.putAll(map);
        // The sign is built from the parameter values, ordered by key
        Iterator it = content.entrySet().iterator();
        // For a guest at time 1000, the string is the key value, then the secret value, then
        // "1000", then nothing for the empty token.
        String str = "";
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            str += entry.getValue();
        }
        String sign = Md5Utils.Md5Hex.md5Hex(str);
        params.put("sign", sign);
        params.put("token", (user == null ? "" : user.getToken()));
        params.put("key", "YOUR_APP_KEY");
        params.put("time", timeStamp);
        return params;
    }
}
