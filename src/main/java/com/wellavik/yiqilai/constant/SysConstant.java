/*
 * Static access to server and platform constants. getBaseUrl reads through APP, so it works only
 * after the application's onCreate; the other values are fixed at compile time.
 */
package com.wellavik.yiqilai.constant;

import com.wellavik.yiqilai.APP;

/**
 * Server and platform constants. The server address is a setting (AppPreferences); the WeChat
 * app id and secret are deployment values: the ones here are placeholders.
 */
public class SysConstant {

    /**
     * News page path, relative to getBaseUrl(); the news id goes after it as "?newsId=".
     */
    public static final String NEWS_PATH = "news/newsDetails";

    // Placeholders: the real values come from the WeChat open platform account.
    private static final String WECHAT_APP_ID = "wx0000000000000000";
    private static final String WECHAT_SECRET = "00000000000000000000000000000000";

    /**
     * The server address setting, ending in "/".
     */
    public static String getBaseUrl() {
        // This goes through the shared ApiService, building the repository on first use. A news
        // page URL is this value plus NEWS_PATH plus the news id query, e.g. base +
        // "news/newsDetails?newsId=42".
        return APP.getInstance().getApiService().getClient().getBaseUrl();
    }

    public static String getWechatAppId() {
        return WECHAT_APP_ID;
    }

    public static String getWechatSecret() {
        return WECHAT_SECRET;
    }

    /**
     * Third-party platforms; the name is the platform string passed between the calls.
     */
    public enum PlatformType {
        /**
         * id is numeric and name is the platform string. Look a constant up by comparing
         * getName(), because the enum's own name() is "WECHAT", not "wechat".
         */
        WECHAT(1, "wechat");

        private final int id;
        private final String name;

        PlatformType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public enum UploadImageType {
        IMG_UPLOAD_FUN_TYPE_V_AUTH, IMG_UPLOAD_FUN_TYPE_COMMENTS
    }

    public enum SMSType {
        REG_NEW_USER
    }
}
