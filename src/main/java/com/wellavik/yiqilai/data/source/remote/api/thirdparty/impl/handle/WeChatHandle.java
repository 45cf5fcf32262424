/*
 * Receives response events from the WeChat SDK and turns login, payment and share results into
 * calls on one registered WeChatCallback. onResp hands every response to the three handlers in
 * turn. Each handler acts only when the response is an instance of its own type, builds a status
 * object, and calls onSuccess for error code 0 or onFailure otherwise. The callback is held on a
 * shared singleton and cleared after every response, so a caller must call setCallback before each
 * request whose result it wants.
 */
package com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;
import com.wellavik.yiqilai.data.source.remote.response.login.WeChatOauthResponse;

/**
 * 需单独处理微信登录，分享响应，回调
 */
public class WeChatHandle implements IWXAPIEventHandler {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WeChatHandle instance;

    public static WeChatHandle getInstance() {
        if (instance == null) {
            synchronized (WeChatHandle.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first one to enter creates the instance.
                if (instance == null) {
                    instance = new WeChatHandle();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        handleAuthResp(baseResp);
        handlePayResp(baseResp);
        handleShareResp(baseResp);
        // Cleared after every response, recognised or not, so one callback serves one result and a
        // later response cannot reach an old listener.
        callback = null;
    }

    private void handleShareResp(BaseResp baseResp) {
        if(baseResp instanceof SendMessageToWX.Resp){
            SendMessageToWX.Resp resp = (SendMessageToWX.Resp) baseResp;
            WeChatStatus weChatStatus = new WeChatStatus();
            weChatStatus.setErrcode(String.valueOf(resp.errCode));
            weChatStatus.setErrmsg(resp.errStr);
            // Zero is success; any other code goes to onFailure as a string, so -2 becomes "-2",
            // with errStr as the message.
            if (resp.errCode == 0) {
                callback.onSuccess(weChatStatus);
            } else {
                callback.onFailure(weChatStatus);
            }
        }
    }

    private void handlePayResp(BaseResp baseResp) {
        if(baseResp instanceof PayResp){
            PayResp resp = (PayResp) baseResp;
            WeChatStatus weChatStatus = new WeChatStatus();
            weChatStatus.setErrcode(String.valueOf(resp.errCode));
            weChatStatus.setErrmsg(resp.errStr);
            if (resp.errCode == 0) {
                callback.onSuccess(weChatStatus);
            } else {
                callback.onFailure(weChatStatus);
            }
        }
    }

    private void handleAuthResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // Sent to the same callback methods as a WeChatStatus; the code, state, country and
            // language are filled in only on success.
            WeChatOauthResponse weChatStatus = new WeChatOauthResponse();
            if (resp.errCode == 0) {
                weChatStatus.setCode(resp.code);
                weChatStatus.setState(resp.state);
                weChatStatus.setCountry(resp.country);
                weChatStatus.setLang(resp.lang);
                callback.onSuccess(weChatStatus);
            } else {
                // On failure the object stays empty: no error code or message is copied from the
                // response.
                callback.onFailure(weChatStatus);
            }
        }
    }

    /**
     * The shared instance holds one listener, and each setCallback replaces the previous one.
     */
    private WeChatCallback callback;

    public void setCallback(WeChatCallback callback) {
        this.callback = callback;
    }

    public interface WeChatCallback {
        void onSuccess(WeChatStatus status);

        void onFailure(WeChatStatus status);
    }
}
