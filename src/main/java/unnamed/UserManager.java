/*
 * Holds the current user's login status and detail and publishes a UserEvent to its listeners on
 * each change. login, setWechatUser and logout update the detail and preferences, then call
 * setUserStatus, which stores the status and notifies listeners with the current detail.
 * updateUser notifies with an update event and leaves the status as it was. checkLogin opens a
 * login or registration screen when the user is not fully signed in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.login.LoginActivity;
import com.wellavik.yiqilai.register.RegisterActvity;

public class UserManager extends EventPublisher<UserEvent>{

    private  static  UserManager instance;
    private UserEvent.UserStatus userStatus = UserEvent.UserStatus.USER_STATUS_UNLOGIN;
    private UserDetail userDetail;
    private AppPreferences prefs;

    private  UserManager(){
        // The preferences are built on the default SharedPreferences of APP.getInstance, so the
        // application instance must exist before the first getInstance call.
        prefs = new AppPreferences( PreferenceManager.getDefaultSharedPreferences( APP.getInstance() ));
    }

    public static UserManager getInstance(){
        if(instance == null){
            synchronized(UserManager.class){
                if(instance == null){
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    public UserEvent.UserStatus getUserStatus() {
        return userStatus;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Order matters here: the stored detail is cleared and replaced before setUserStatus fires.
     * Listeners that read getUserDetail or the preferences during the event therefore see the new
     * user.
     */
    public void login( UserDetail user ){
        prefs.clearUserDetail();
        this.userDetail = user;
        prefs.saveUserDetail( userDetail );

        this.setUserStatus(UserEvent.UserStatus.USER_STATUS_LOGINED);
    }


    /**
     * A user set through this method is kept only in memory: the stored detail is cleared and the
     * new one is not saved. checkLogin then sends this user to registration.
     */
    public void setWechatUser(UserDetail user){
        prefs.clearUserDetail();
        this.userDetail = user;

        this.setUserStatus(UserEvent.UserStatus.USER_STATUS_WECHATLOGIN);
    }


    public void logout(){
        userDetail = null;
        prefs.clearUserDetail();

        this.setUserStatus(UserEvent.UserStatus.USER_STATUS_UNLOGIN);
    }

    public void updateUser(UserDetail user){
        this.userDetail = user;
        prefs.saveUserDetail( user );

        this.notifyListeners(new UserEvent(UserEvent.UserStatus.USER_STATUS_UPDATEUSER, user));
    }

    public void setUserStatus(UserEvent.UserStatus status){
        this.userStatus = status;
        this.notifyListeners(new UserEvent(status, this.userDetail));
    }

    public boolean checkLogin(Context context){
        if(userStatus == UserEvent.UserStatus.USER_STATUS_UNLOGIN){
            Intent i = new Intent(context, LoginActivity.class);
            i.putExtra("TAG", "LoginFragment");
            context.startActivity(i);
            return false;
        }else if(userStatus == UserEvent.UserStatus.USER_STATUS_WECHATLOGIN){
            RegisterActvity.start(context);
            return false;
        }

        return true;
    }

    public void clearListeners(){
        listeners.clear();
        ToastUtils.show("UserManage clear");
    }

    public int listenerCount(){
        return listeners.size();
    }





}
