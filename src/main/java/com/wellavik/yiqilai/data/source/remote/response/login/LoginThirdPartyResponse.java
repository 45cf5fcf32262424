/*
 * Carries the UserDetail returned by a third-party login; the accessors are named User while the
 * field is mUser.
 */
package com.wellavik.yiqilai.data.source.remote.response.login;

import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.data.source.remote.response.Status;

public class LoginThirdPartyResponse extends Status {

    private UserDetail mUser;

    public UserDetail getUser() {
        return mUser;
    }

    public void setUser(UserDetail user) {
        this.mUser = user;
    }

}
