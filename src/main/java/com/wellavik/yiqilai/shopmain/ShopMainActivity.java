/*
 * Hosts the shop page. start packs the mall and center ids into a "transfer" bundle; onCreate
 * passes that bundle to ShopMainFragment and builds the share payload from it. The fragment
 * reports the shop's phone number through an event. The contact button places the call through
 * CallPhonePermission, and the share button opens a reused share dialog after a login check.
 */
package com.wellavik.yiqilai.shopmain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.request.DataShareTransfer;
import com.wellavik.yiqilai.product.dialog.ShareDialogFragment;

import unnamed.PermissionRequest;
import unnamed.UserManager;

public class ShopMainActivity extends BaseActivity {
    public static void start(Long mallId, Long centerId, Context context){
        Intent intent = new Intent(context,ShopMainActivity.class);

        Bundle bundle = new Bundle();
        bundle.putLong("mallId",mallId);
        bundle.putLong("centerId",centerId);
        intent.putExtra("transfer",bundle);
        context.startActivity(intent);
    }

    private String phone;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_shop_main;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same transfer bundle becomes the fragment's arguments, so the fragment reads the
        // keys that start wrote.
        showFragment(ShopMainFragment.newInstance(getIntent().getBundleExtra("transfer")),"shopmain",false);

        // The share payload is built once per creation and reused by every share tap.
        shareTransfer = new DataShareTransfer();
        shareTransfer.setMallId(getIntent().getBundleExtra("transfer").getLong("mallId"));
        shareTransfer.setStationId(getIntent().getBundleExtra("transfer").getLong("stationId"));
        shareTransfer.setCenterId(getIntent().getBundleExtra("transfer").getLong("centerId"));
        shareTransfer.setAppId(SysConstant.getWechatAppId());
        shareTransfer.setShareType("mallShare");
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Holds the number from the latest type-0 (mall info) event and stays null until the mall
        // info has loaded; the type-1 collect events carry no phone.
        if (event.getType() == 0) phone = event.getBundle().getString("phone");
    }

    @OnClick(R.id.shop_main_relation_btn)
    void contactShop(){
        CallPhonePermission.requestCallPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so CallPhonePermission can match request code 7 and then either call or report
        // the denial.
        CallPhonePermission.onPermissionResult(this,requestCode,grantResults);

    }

    /**
     * Reached only after CALL_PHONE is granted, which ACTION_CALL needs. While phone is empty or
     * null (mall info not loaded, or no number set) it shows a toast instead of calling.
     */
    void callShop() {
        if(!TextUtils.isEmpty(phone)){
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
            startActivity(callIntent);
        }else{
            getToastHelper().show("商家未设置电话");
        }

    }

    /**
     * Goes straight on to the system request without showing any explanation first.
     */
    void showRationale(PermissionRequest request){
        request.proceed();
    }

    void showPermissionDenied() {
        getToastHelper().show("用户拒绝了权限");
    }

    private DataShareTransfer shareTransfer;
    private ShareDialogFragment shareDialog;

    @OnClick(R.id.shop_main_share_btn)
    void share(){
        // The dialog is shown only when checkLogin returns true.
        if(UserManager.getInstance().checkLogin(this)){
            // Created lazily on the first tap and shown again on later taps.
            if(shareDialog==null){
                shareDialog = new ShareDialogFragment();
            }
            shareDialog.showWithData(getSupportFragmentManager(), "ShareDialogMall",shareTransfer,"mall");
        }
    }
}
