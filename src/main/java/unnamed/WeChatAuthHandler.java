/*
 * Starts a WeChat login. It parks the caller's callback on the shared WeChatHandle, builds an SDK
 * client for the configured app id and sends a user-info scope authorization request. If WeChat is
 * not installed, it fails the callback at once instead.
 */
package unnamed;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.constant.ErrorCodeEnum;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;
import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;

/**
 * 微信授权
 */
public class WeChatAuthHandler implements WeChatAuth {
    /**
     * Rebuilt on every authorization, so it holds only the latest client.
     */
    private IWXAPI wxApi;

    public WeChatAuthHandler() {
    }

    @Override
    public void authorizeWeChat(final WeChatHandle.WeChatCallback callback) {
        // sendReq takes no callback, so the callback is handed over here, before the request is
        // sent.
        WeChatHandle.getInstance().setCallback(callback);
        wxApi = WXAPIFactory.createWXAPI(APP.getInstance(), SysConstant.getWechatAppId(), true);
        wxApi.registerApp(SysConstant.getWechatAppId());
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (wxApi.isWXAppInstalled()) {
            wxApi.sendReq(req);
        } else {
            WeChatStatus errorMsg = new WeChatStatus();
            errorMsg.setErrmsg("请检查微信是否安装");
            errorMsg.setErrcode(ErrorCodeEnum.SYS_ERROR.getErrorCode());
            callback.onFailure(errorMsg);
        }
    }
}
