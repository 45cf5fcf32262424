/*
 * Wraps one SharedPreferences with typed getters and setters, one key per setting. Strings come
 * back as null or a fixed default when never stored. Long ids go through getLong and putLong,
 * which keep an absent value apart from zero. The signed-in user is stored as Gson JSON and read
 * back whole each time getToken is called, and ApiClient's interceptor calls it on every request.
 * Every write uses apply, so the in-memory value changes at once and the disk write happens later.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellavik.yiqilai.data.model.UserDetail;

/**
 * The app's stored settings and state over one SharedPreferences: the signed-in user, the
 * located and the chosen place, the server address and image host, and launch and update state.
 * A Long that was never stored reads as null.
 */
public class AppPreferences {

    private static final String KEY_USER_DETAIL = "user_detail";
    private static final String KEY_CITY_NAME = "city_name";
    private static final String KEY_DISTRICT_NAME = "district_name";
    private static final String KEY_CENTER_NAME = "center_name";
    private static final String KEY_CENTER_ID = "center_id";
    private static final String KEY_SELECT_CITY_NAME = "select_city_name";
    private static final String KEY_SELECT_DISTRICT_NAME = "select_district_name";
    private static final String KEY_SELECT_CENTER_NAME = "select_center_name";
    private static final String KEY_SELECT_CENTER_ID = "select_center_id";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_APK_NAME = "apk_name";
    private static final String KEY_RECOM_USER_ID = "recom_user_id";
    private static final String KEY_RECOM_TIME = "recom_time";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_IMAGE_HOST = "image_host";

    /**
     * Placeholders that name no real host; the deployment or the tests set the real ones.
     */
    private static final String DEFAULT_BASE_URL = "http://server.example/";
    private static final String DEFAULT_IMAGE_HOST = "http://images.example/";

    private final SharedPreferences preferences;
    /**
     * One Gson reused to write and read the user JSON.
     */
    private final Gson gson = new Gson();

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveUserDetail(UserDetail userDetail) {
        // The whole UserDetail is serialized and replaces any earlier user; getToken sees the new
        // token on its next read.
        preferences.edit().putString(KEY_USER_DETAIL, gson.toJson(userDetail)).apply();
    }

    private UserDetail getUserDetail() {
        String json = preferences.getString(KEY_USER_DETAIL, null);
        // A missing key means no user is signed in, so null is returned without parsing.
        return json == null ? null : gson.fromJson(json, UserDetail.class);
    }

    public void clearUserDetail() {
        // With the JSON gone, getToken returns null, so later requests carry no token header.
        preferences.edit().remove(KEY_USER_DETAIL).apply();
    }

    /**
     * The stored user's token, or null when no user is stored.
     */
    public String getToken() {
        UserDetail userDetail = getUserDetail();
        return userDetail == null ? null : userDetail.getToken();
    }

    public String getCityName() {
        return preferences.getString(KEY_CITY_NAME, null);
    }

    public void setCityName(String cityName) {
        preferences.edit().putString(KEY_CITY_NAME, cityName).apply();
    }

    public String getDistrictName() {
        return preferences.getString(KEY_DISTRICT_NAME, null);
    }

    public void setDistrictName(String districtName) {
        preferences.edit().putString(KEY_DISTRICT_NAME, districtName).apply();
    }

    public String getCenterName() {
        return preferences.getString(KEY_CENTER_NAME, null);
    }

    public void setCenterName(String centerName) {
        preferences.edit().putString(KEY_CENTER_NAME, centerName).apply();
    }

    public Long getCenterId() {
        return getLong(KEY_CENTER_ID);
    }

    public void setCenterId(Long centerId) {
        // Passing null removes the key instead of storing a number, so getCenterId reads null
        // again.
        putLong(KEY_CENTER_ID, centerId);
    }

    public String getSelectCityName() {
        return preferences.getString(KEY_SELECT_CITY_NAME, null);
    }

    public void setSelectCityName(String cityName) {
        preferences.edit().putString(KEY_SELECT_CITY_NAME, cityName).apply();
    }

    public String getSelectDistrictName() {
        return preferences.getString(KEY_SELECT_DISTRICT_NAME, null);
    }

    public void setSelectDistrictName(String districtName) {
        preferences.edit().putString(KEY_SELECT_DISTRICT_NAME, districtName).apply();
    }

    public void setSelectCenterName(String centerName) {
        preferences.edit().putString(KEY_SELECT_CENTER_NAME, centerName).apply();
    }

    /**
     * The operating centre chosen on the location screen; until one is chosen, the located one.
     */
    public Long getSelectCenterId() {
        // Example: with no selection stored and a located centre of 42 this gives 42; after
        // setSelectCenterId(7) it gives 7; with neither stored it gives null.
        Long selected = getLong(KEY_SELECT_CENTER_ID);
        return selected != null ? selected : getCenterId();
    }

    public void setSelectCenterId(Long centerId) {
        putLong(KEY_SELECT_CENTER_ID, centerId);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until false is stored.
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public String getApkName() {
        return preferences.getString(KEY_APK_NAME, "");
    }

    public void setApkName(String apkName) {
        preferences.edit().putString(KEY_APK_NAME, apkName).apply();
    }

    /**
     * Keeps the referee read from a scanned share code, for the registration form.
     */
    public void saveRefereeScan(Long userId, String time) {
        // A null userId removes the stored referee id, while the time is still written.
        putLong(KEY_RECOM_USER_ID, userId);
        preferences.edit().putString(KEY_RECOM_TIME, time).apply();
    }

    public String getRecomTime() {
        return preferences.getString(KEY_RECOM_TIME, "");
    }

    public Long getRecomUserId() {
        // Reads the key directly, not through getLong, so a missing referee id comes back as -1
        // rather than null.
        return preferences.getLong(KEY_RECOM_USER_ID, -1L);
    }

    /**
     * The server address, ending in "/".
     */
    public String getBaseUrl() {
        // Retrofit rejects a base URL whose path does not end in /, and ApiClient reads this value
        // only once, when it first builds its Retrofit.
        return preferences.getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public void setBaseUrl(String baseUrl) {
        // Reaches ApiClient only if called before its first request.
        preferences.edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    /**
     * The host put before relative image paths, ending in "/".
     */
    public String getImageHost() {
        return preferences.getString(KEY_IMAGE_HOST, DEFAULT_IMAGE_HOST);
    }

    public void setImageHost(String imageHost) {
        preferences.edit().putString(KEY_IMAGE_HOST, imageHost).apply();
    }

    private Long getLong(String key) {
        // contains is checked first because SharedPreferences.getLong cannot return null; the 0L
        // default is never used, since the key is known to exist.
        return preferences.contains(key) ? preferences.getLong(key, 0L) : null;
    }

    private void putLong(String key, Long value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
