/*
 * Shows one image, whose URL comes from the fragment arguments, and leaves the screen when tapped.
 * newInstance stores the URL in the arguments. initView reads it back, hands it to the image
 * loader for the bound view, and makes a tap act like the back button.
 */
package com.wellavik.yiqilai.showImage;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;

public class ShowImageFragment extends BaseFragment {

    @BindView(R.id.show_image) SimpleDraweeView image;
    private String url;

    public static ShowImageFragment newInstance(String url) {
        ShowImageFragment fragment = new ShowImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected Integer getLayoutId() {
        return R.layout.fragment_show_image;
    }

    @Override protected void initView(View view, Bundle savedInstanceState) {
        // The system restores arguments when it recreates the fragment, so the URL survives
        // recreation.
        url = getArguments().getString("url");
        getImageLoader().display(image, url, null);
        image.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
