package unnamed;

import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;

/**
 * 微信分享
 */
public interface WeChatShare {

    /**
     * 分享到朋友圈
     *
     * @param url   目标链接
     * @param title 微信分享标题
     * @param desc  微信分享描述
     * @param imgUrl  分享图片链接
     */
    void shareToTimeline(String url, String title, String desc, String imgUrl, WeChatHandle.WeChatCallback callback);

    /**
     * 分享到朋友
     *
     * @param url   目标链接
     * @param title 微信分享标题
     * @param desc  微信分享描述
     * @param imgUrl  分享图片链接
     */
    void shareToSession(String url, String title, String desc, String imgUrl, WeChatHandle.WeChatCallback callback);
}
