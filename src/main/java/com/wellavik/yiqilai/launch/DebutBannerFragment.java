/*
 * Shows a non-looping page banner of image URLs that arrive through the fragment arguments, with a
 * skip button. The skip button and each page holder's start listener both lead to onSkipClick,
 * which opens the main activity and finishes the host activity. newInstance must be used so that
 * initView can read the URL list back from the arguments bundle under the key it writes.
 */
package com.wellavik.yiqilai.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.holder.StartBannerHolder;
import com.wellavik.yiqilai.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.ViewHolderCreator;
import unnamed.ImageLoader;

public class DebutBannerFragment extends BaseFragment {


        @BindView(R.id.debutBanner)
        ConvenientBanner<String> mBanner;//广告栏
        @BindView(R.id.skip)
        Button skip;//跳过
        //加载图片
        private ImageLoader imageLoader;
        private List<String> bannerUrls;

        /**
         * The list is stored under "bannerInfoList", the key initView reads back.
         */
        public static DebutBannerFragment newInstance(ArrayList<String> bannerInfoList) {
                Bundle args = new Bundle();
                args.putStringArrayList("bannerInfoList", bannerInfoList);
                DebutBannerFragment fragment = new DebutBannerFragment();
                fragment.setArguments(args);
                return fragment;
        }

        @Override
        protected Integer getLayoutId() {
                return R.layout.fragment_debut_banner;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
                imageLoader = getImageLoader();
                if (getArguments() != null) {
                        //初始化参数
                        bannerUrls = getArguments().getStringArrayList("bannerInfoList");
                } else {
                        ToastUtils.show("初始化参数为空");
                }
                // 初始化广告栏
                mBanner.setPages(new ViewHolderCreator() {
                        @Override
                        public StartBannerHolder createHolder() {
                                final StartBannerHolder holder = new StartBannerHolder(imageLoader, bannerUrls.size());
                                holder.setListener(new StartBannerHolder.OnStartClickListener() {
                                        @Override
                                        public void onStartClick() {
                                                onSkipClick();
                                        }
                                });
                                return holder;
                        }
                }, bannerUrls);
                // Looping is off, so the banner stops at its final page instead of wrapping back
                // to the first.
                mBanner.setCanLoop(false);
                // The two drawables are the indicator for unselected and selected pages, centered
                // horizontally under the banner.
                mBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        @OnClick(R.id.skip)
        void onSkipClick(){
        //转主界面
        startActivity(new Intent(activity, MainActivity.class));
        // Finishing the host activity drops the launch screens, so pressing back from the main
        // screen does not return here.
        activity.finish();
        }

}
