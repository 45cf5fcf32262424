/*
 * Shares a web page link to WeChat, either to the timeline or to a single chat. It first loads the
 * thumbnail image asynchronously through the app's image loader. Only when that bitmap arrives
 * does it build the SDK client, the webpage message and the send request. An image failure or a
 * missing WeChat app both end in callback.onFailure with a SYS_ERROR code, and nothing is shared.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.constant.ErrorCodeEnum;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;
import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;

import java.io.ByteArrayOutputStream;

public class WeChatShareHandler implements WeChatShare {
    private IWXAPI wxApi;

    public WeChatShareHandler() {
    }

    /**
     * Tags the request with the type plus the current milliseconds, so type "webpage" at 1234 ms
     * gives "webpage1234", and a null type gives just "1234". Two calls in the same millisecond
     * get the same tag.
     */
    private String createTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void shareToTimeline(String url, String title, String desc, String imgUrl, final WeChatHandle.WeChatCallback callback) {
        shareWebpage(true, url, title, desc, imgUrl, callback);
    }

    @Override
    public void shareToSession(String url, String title, String desc, String imgUrl, final WeChatHandle.WeChatCallback callback) {
        shareWebpage(false, url, title, desc, imgUrl, callback);
    }

    /**
     * Returns before anything is sent; the outcome arrives later through the bitmap listener, so a
     * return does not mean success.
     */
    public void shareWebpage(final boolean timeline, final String url, final String title, final String desc, final String imgUrl, final WeChatHandle.WeChatCallback callback) {
        DisplayOptions displayOptions = DisplayOptions.builder(APP.getInstance())
                .setBitmapListener(new DisplayOptions.BitmapLoadListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // Registered only on this path; the failure branches call the callback
                        // directly.
                        WeChatHandle.getInstance().setCallback(callback);
                        wxApi = WXAPIFactory.createWXAPI(APP.getInstance(), SysConstant.getWechatAppId(), true);
                        wxApi.registerApp(SysConstant.getWechatAppId());
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = title;
                        msg.description = desc;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes the loaded image as JPEG at quality 1 on Android's 0–100
                        // scale and uses those bytes as the message thumbnail.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
                        msg.thumbData = baos.toByteArray();
                        final SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = createTransaction("webpage");
                        req.message = msg;
                        // true (from shareToTimeline) targets the timeline scene, and false (from
                        // shareToSession) targets a one-to-one chat.
                        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        if (wxApi.isWXAppInstalled()) {
                            wxApi.sendReq(req);
                        } else {
                            WeChatStatus errorMsg = new WeChatStatus();
                            errorMsg.setErrmsg("请检查微信是否安装");
                            errorMsg.setErrcode(ErrorCodeEnum.SYS_ERROR.getErrorCode());
                            callback.onFailure(errorMsg);
                        }
                    }

                    @Override
                    public void onFailure() {
                        WeChatStatus errorMsg = new WeChatStatus();
                        errorMsg.setErrmsg("分享图片异常");
                        errorMsg.setErrcode(ErrorCodeEnum.SYS_ERROR.getErrorCode());
                        callback.onFailure(errorMsg);
                    }
                }).build();
        // The listener above runs once the loader finishes with imgUrl.
        APP.getInstance().getImageLoader().loadBitmap(imgUrl,displayOptions);
    }


}
