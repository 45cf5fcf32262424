/*
 * Shows the user's QR code. initView sets the title bar text, makes the back area finish the host
 * activity, shows a loading indicator and asks the API service for the share QR code. On success,
 * the base64 string in the response is decoded into a bitmap for the image view; on an error
 * status, the message is toasted. Both paths hide the loading indicator.
 */
package com.wellavik.yiqilai.qrCode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareQrCodeResponse;
import com.wellavik.yiqilai.utils.BitmapUtils;

import unnamed.ApiService;

public class QcoderFragment extends BaseFragment {

    @BindView(R.id.qcoder_img)
    ImageView qCoderImg;

    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;

    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;


    @Override
    protected Integer getLayoutId() {
        return R.layout.qcoder_fragment;
    }

    public static QcoderFragment newInstance() {
        return new QcoderFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        my_title_bar_title.setText("个人二维码");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // 添加progressDialog
        showLoading();

        getApiService().loadShareQrCode(null,new ApiService.Callback2<ShareQrCodeResponse>() {
            @Override
            public void onSuccess(ShareQrCodeResponse shareQrCodeResponse) {
                // A null qrcode leaves the image view empty but still ends the loading state
                // below.
                if(shareQrCodeResponse.getQrcode()!=null){

                    // BitmapUtils.decodeBase64 turns the server's text-encoded image into a Bitmap
                    // for display.
                    Bitmap bitmap = BitmapUtils.decodeBase64(shareQrCodeResponse.getQrcode());
                    qCoderImg.setImageBitmap(bitmap);
                }
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }
}
