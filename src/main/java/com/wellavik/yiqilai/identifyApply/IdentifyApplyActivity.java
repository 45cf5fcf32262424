/*
 * Hosts the identity-application flow: it loads a starting fragment chosen from the intent extras
 * and updates its toolbar title or save button when fragments post an IdentifyEvent. A user who is
 * not logged in is turned away by finishing the activity at once. The save button only posts step
 * 4 on the event bus and leaves the work to other subscribers.
 */
package com.wellavik.yiqilai.identifyApply;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;

import unnamed.UserManager;

public class IdentifyApplyActivity extends BaseActivity {
    @BindView(R.id.save_btn)
    TextView mButtonPostIDCardInfo;

    private TelephonyManager telephonyManager;
    private String userTypeId;
    private String manufacturer = "", source = "";
    private String inviteCode;
    private String currentUserTypeId;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_identify_apply;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.certification_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.getInstance().getUserStatus() != UserEvent.UserStatus.USER_STATUS_LOGINED) {
            finish();
        } else {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            //获取设备厂商
            manufacturer = android.os.Build.MANUFACTURER;
            userTypeId = UserManager.getInstance().getUserDetail().getUsertypeId();
            Intent i = getIntent();

            source= i.getStringExtra("qcoder");
            //邀请码
            inviteCode = i.getStringExtra("codeValue");
            //当前用户
            currentUserTypeId = UserManager.getInstance().getUserDetail().getUsertypeId();

            // The "qcoder" extra picks the start. "PostIDCardPhotoFragment" opens
            // IdentifyApplyFragment with a device id or an empty string, "inviteCoder" opens it
            // with the invite code, and any other value shows no fragment.
            if (source.equals("PostIDCardPhotoFragment")) {
                // On "VVETIME" devices the telephony device id is passed, and no fragment is shown
                // when that id is null or empty. Devices from other makers get an empty string.
                if (manufacturer.equals("VVETIME")) {
                    if (telephonyManager.getDeviceId() != null && !"".equals(telephonyManager.getDeviceId())) {
                        showFragment(IdentifyApplyFragment.newInstance(telephonyManager.getDeviceId()), "cAFragment", false);
                    }
                } else {
                    showFragment(IdentifyApplyFragment.newInstance(""), "cAFragment", false);
                }
            }
            //有推荐码，进入身份认证流程
            if (source.equals("inviteCoder")) {
                // Same fragment class as the branch above, added under a different tag.
                showFragment(IdentifyApplyFragment.newInstance(inviteCode), "InventCodeFragment", false);
            }
        }
    }

    @OnClick(R.id.save_btn)
    void postIdCardInfo() {
        // Step 4 goes to the subscribers. This activity's own onEvent does not handle it.
        getEventBus().post(IdentifyEvent.create().withStep(4));
    }

    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof IdentifyEvent) {
            IdentifyEvent identifyEvent = (IdentifyEvent) event;
            switch (identifyEvent.getType()) {
                case 1:
                    Bundle b0 = identifyEvent.getBundle();
                    // A missing "title" key gives an empty toolbar title.
                    String title = b0.getString("title", "");
                    setToolbarTitle(title);
                    break;
                case 3:
                    Bundle b = identifyEvent.getBundle();
                    // A missing or false "showButton" hides the button with GONE, so it takes no
                    // layout space.
                    boolean showButton = b.getBoolean("showButton", false);
                    if (showButton) {
                        mButtonPostIDCardInfo.setVisibility(View.VISIBLE);
                    } else {
                        mButtonPostIDCardInfo.setVisibility(View.GONE);
                    }
                    break;
                // Other types, such as 2 and 4, are ignored here.
                default:
                    break;
            }
        }
    }
}
