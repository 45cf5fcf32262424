package unnamed;

/**
 * 第三方分享平台。
 */
public interface PlatformShare {
}
