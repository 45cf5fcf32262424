/*
 * Receives WeChat callbacks for this app, passes each intent to the shared WeChatHandle, and then
 * finishes at once, so the activity only forwards. onNewIntent reuses the IWXAPI made in onCreate
 * and stores the new intent first.
 */
package com.wellavik.yiqilai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;

public class WXEntryActivity extends Activity {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentryactivity);
        wxApi = WXAPIFactory.createWXAPI(APP.getInstance(), SysConstant.getWechatAppId(), true);
        wxApi.handleIntent(getIntent(), WeChatHandle.getInstance());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns this intent from now on.
        setIntent(intent);
        wxApi.handleIntent(intent, WeChatHandle.getInstance());
        finish();
    }
}
