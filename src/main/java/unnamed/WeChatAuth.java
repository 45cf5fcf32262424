package unnamed;

import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;

/**
 * 微信授权
 */
public interface WeChatAuth {

    /**
     * 微信授权
     */
    void authorizeWeChat(WeChatHandle.WeChatCallback callback);
}
