/*
 * Shows a square dialog holding a QR code image fetched from the server, for either a product or a
 * shop. showWithData supplies a DataShareTransfer and a share type, and onSaveInstanceState keeps
 * both across recreation. bindViews picks the request by type: "goods" sends goods, station and
 * center ids, "mall" sends the mall id, and any other value loads nothing. Each success callback
 * decodes the Base64 qrcode text in the response into a bitmap for the image view. onResume sizes
 * the window as a square.
 */
package com.wellavik.yiqilai.product.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.request.DataShareTransfer;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareQrCodeResponse;
import com.wellavik.yiqilai.utils.BitmapUtils;

import unnamed.ApiService;
import unnamed.ToastUtils;

public class QrCodeDialogFragment extends DialogFragment {
    private View view;
    private DataShareTransfer shareData;
    private BaseActivity activity;
    private String shareType;
    private ImageView qrImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation, what showWithData gave is read back from onSaveInstanceState.
        if (savedInstanceState != null) {
            shareData = savedInstanceState.getParcelable("shareData");
            shareType = savedInstanceState.getString("shareType");
        }
        view = inflater.inflate(R.layout.fragment_dialog_show_qrcode, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        qrImage = (ImageView) view.findViewById(R.id.show_qr_image);
        // Requests go out only when the host is a BaseActivity, whose ApiService sends them;
        // either branch needs shareData to be non-null.
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
            if (TextUtils.equals(shareType, "goods")) {
                loadGoodsQrCode();
            } else if (TextUtils.equals(shareType, "mall")) {
                loadMallQrCode();
            }
        }
    }

    private void loadGoodsQrCode() {
        // The ids are sent as strings through String.valueOf; for example a goods id of 42 becomes
        // "42".
        activity.getApiService().createShareQrCode(String.valueOf(shareData.getGoodsId()), String.valueOf(shareData.getStationId()),
                String.valueOf(shareData.getCenterId()), new ApiService.Callback2<ShareQrCodeResponse>() {
                    @Override
                    public void onSuccess(ShareQrCodeResponse shareQrCodeResponse) {
                        qrImage.setImageBitmap(BitmapUtils.decodeBase64(shareQrCodeResponse.getQrcode()));
                    }

                    @Override
                    public void onStatus(Status status) {
                        // A failure is only logged, so the image stays empty and the user sees no
                        // message.
                        ToastUtils.log(status.getMsg());
                    }
                });
    }

    private void loadMallQrCode() {
        activity.getApiService().loadShareQrCode(String.valueOf(shareData.getMallId()), new ApiService.Callback2<ShareQrCodeResponse>() {
            @Override
            public void onSuccess(ShareQrCodeResponse shareQrCodeResponse) {
                qrImage.setImageBitmap(BitmapUtils.decodeBase64(shareQrCodeResponse.getQrcode()));
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.log(status.getMsg());
            }
        });
    }

    /**
     * show() commits later, so these fields are set by the time onCreateView reads them.
     */
    public void showWithData(FragmentManager fragmentManager, String tag, DataShareTransfer shareData, String shareType) {
        this.show(fragmentManager, tag);
        this.shareData = shareData;
        this.shareType = shareType;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved even when null; a null Parcelable or String comes back as null on
        // restore.
        outState.putParcelable("shareData", shareData);
        outState.putString("shareType", shareType);
    }

    /**
     * 重写此方法，使DialogFragment为边长比屏幕宽度小200像素的正方形
     */
    @Override
    public void onResume() {
        super.onResume();
        // 获取屏幕的宽度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Example: on a screen 1080 pixels wide the dialog becomes 880 by 880 pixels.
        int side = width - 200;
        getDialog().getWindow().setLayout(side, side);
    }
}
