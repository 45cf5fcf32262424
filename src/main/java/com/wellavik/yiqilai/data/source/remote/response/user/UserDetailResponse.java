/*
 * Profile reply pairing the user, read into the same UserDetail model the app stores, with the
 * service centre the user belongs to. Either can be null if the server leaves it out.
 */
package com.wellavik.yiqilai.data.source.remote.response.user;

import com.wellavik.yiqilai.data.model.ServiceCenter;
import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 用户详情及所属服务中心。
 */
public class UserDetailResponse extends Status {

    private UserDetail user;
    private ServiceCenter serviceCenter;

    public UserDetail getUser() {
        return user;
    }

    public void setUser(UserDetail user) {
        this.user = user;
    }

    public ServiceCenter getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(ServiceCenter serviceCenter) {
        this.serviceCenter = serviceCenter;
    }
}
