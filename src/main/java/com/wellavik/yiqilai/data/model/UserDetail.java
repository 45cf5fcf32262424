/*
 * Holds the signed-in user's fields, filled either from a full login result or, for a WeChat
 * account with no bound phone, from the WeChat identity alone. getUserType turns the stored type
 * id into a User.UserType.
 */
package com.wellavik.yiqilai.data.model;

/**
 * The signed-in user, as the server sends it and as AppPreferences stores it (Gson JSON).
 * A WeChat user that has not bound a phone yet carries only unionid, head picture, nickname
 * and the WeChat user JSON.
 */
public class UserDetail {

    private String token;
    private Long userId;
    private String userName;
    private String headPic;
    private String usertypeId;
    private String nickname;
    private String mobile;
    /**
     * Neither constructor sets realName or regionName, so they stay null unless JSON reading fills
     * them.
     */
    private String realName;
    private String regionName;
    private String unionid;
    private String weChatJson;

    /**
     * Full form from a login result. It leaves unionid and weChatJson null.
     */
    public UserDetail(String token, Long userId, String userName, String headPic, String usertypeId, String nickname, String mobile) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.headPic = headPic;
        this.usertypeId = usertypeId;
        this.nickname = nickname;
        this.mobile = mobile;
    }

    /**
     * WeChat-only form. token, userId, mobile and usertypeId stay null, so getUserType returns
     * VISITOR for such a user.
     */
    public UserDetail(String unionid, String headPic, String nickname, String weChatJson) {
        this.unionid = unionid;
        this.headPic = headPic;
        this.nickname = nickname;
        this.weChatJson = weChatJson;
    }

    public String getToken() {
        return token;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getUsertypeId() {
        return usertypeId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getWeChatJson() {
        return weChatJson;
    }

    /**
     * The type named by usertypeId; VISITOR when the id is missing or unknown.
     */
    public User.UserType getUserType() {
        // Exact string equality, so a value with extra spaces or a different case matches no
        // constant and falls through to VISITOR.
        for (User.UserType type : User.UserType.values()) {
            if (type.getId().equals(usertypeId)) {
                return type;
            }
        }
        return User.UserType.VISITOR;
    }
}
