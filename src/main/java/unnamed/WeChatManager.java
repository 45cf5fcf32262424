/*
 * Holds one lazily created, process-wide set of WeChat helpers and hands out the login and share
 * handlers.
 */
package unnamed;

/**
 * 微信管理
 */
public class WeChatManager {
    private static volatile WeChatManager instance;
    private final WeChatAuth weChatAuth;
    private final PlatformShare platformShare;
    private final WeChatShare weChatShare;

    public WeChatManager() {
        this.weChatAuth=new WeChatAuthHandler();
        this.platformShare = new NoOpPlatformShare();
        this.weChatShare = new WeChatShareHandler();
    }

    /**
     * Double-checked locking: the volatile field and the recheck inside the lock make concurrent
     * first calls create one instance. The local copy avoids a second volatile read on the fast
     * path.
     */
    public static WeChatManager getInstance() {
        WeChatManager in=instance;
        if(in==null){
            synchronized (WeChatManager.class) {
                in=instance;
                if (instance == null) {
                    in=new WeChatManager();
                    instance = in;
                }
            }
        }
        return in;
    }

    public WeChatAuth getWeChatAuth() {
        return weChatAuth;
    }

    public WeChatShare getWeChatShare() {
        return weChatShare;
    }
}
