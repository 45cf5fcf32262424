/*
 * Loads the product detail for the ids in its arguments and shares the result with the host
 * activity through ProductEvents. It also shows three pages (details, web description, parameters)
 * in a pager switched by radio buttons. initView wires the radios, subscribes to type 11
 * OrderEvents to reload, and starts the first load. The first successful reply posts share,
 * detail, collect, shelf and spec events and builds the pager. Later replies repost only the
 * specs. A failed reply clears productDetail and posts an off-shelf state.
 */
package com.wellavik.yiqilai.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.request.DataShareTransfer;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductDetailResponse;
import com.wellavik.yiqilai.order.OrderEvent;
import com.wellavik.yiqilai.view.search.util.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.FragmentListPagerAdapter;
import unnamed.RequestHandle;
import unnamed.EventCallback;
import unnamed.ToastUtils;

/**
 * 商品详情三合一
 */

public class ProductAllContentFragment extends BaseFragment {

    /**
     * Set only in setupPager.
     */
    private ProductDetailsFragment detailsFragment;

    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;



    @BindView(R.id.product_all_radiogroup)
    RadioGroup radioGroup;

    private String description;

    @BindView(R.id.product_all_btn1)
    RadioButton radioButton1;

    @BindView(R.id.product_all_viewpager)
    MyViewPager viewPager;

    /**
     * Controls both the loading indicator and the full setup. It is cleared only after a
     * successful reply, so a failed first load leaves the next load treated as first.
     */
    private boolean firstLoad = true;

    private ProductDetailResponse productDetail;

    public ProductAllContentFragment() {
    }

    public static ProductAllContentFragment newInstance(Bundle bundle) {

        ProductAllContentFragment fragment = new ProductAllContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_product_all_content;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Radio ids map to pager positions 0, 1 and 2. Passing false to setCurrentItem switches
        // pages without a smooth scroll.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.product_all_btn1:

                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.product_all_btn2:

                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.product_all_btn3:

                        viewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });

        //默认先选中
        radioButton1.setChecked(true);

        // A type 11 OrderEvent triggers a reload. After the first load, that reload reposts only
        // the specs.
        subscribeEvent(OrderEvent.class, new EventCallback<OrderEvent>() {
            @Override
            public void call(OrderEvent orderEvent) {

                switch (orderEvent.getType()) {
                    case 11:

                        loadProductDetail();
                        break;
                }


            }
        });

        loadProductDetail();

    }

    /**
     * Reads productDetail, so it may only run after showProductDetail has set it.
     */
    private void sendShareTransfer() {
        Bundle bundle = new Bundle();

        DataShareTransfer shareTransfer = new DataShareTransfer();
        shareTransfer.setGoodsId(productDetail.getDetail().getGoodsId());
        shareTransfer.setMallId(productDetail.getDetail().getMallId());
        shareTransfer.setStationId(productDetail.getDetail().getStationId());
        shareTransfer.setCenterId(productDetail.getDetail().getCenterId());

        //传递商品详情分享需要的数据
        shareTransfer.setvCommissionShow(productDetail.getvCommissionShow());
        shareTransfer.setdCommissionShow(productDetail.getdCommissionShow());
        shareTransfer.setAppId(SysConstant.getWechatAppId());
        shareTransfer.setShareType("goodsShare");

        bundle.putParcelable("dataShareTransfer", shareTransfer);

        getEventBus().post(ProductEvent.create().setType(5).setBundle(bundle));

    }


    //加载商品详情信息

    private void loadProductDetail() {
        // getLong gives 0 for a missing key, so the request then goes out with 0 ids.
        Long goodsId = getArguments().getLong("goodsId");
        Long centerId = getArguments().getLong("centerId");
        Long stationId = getArguments().getLong("stationId");

        if (firstLoad) showLoading();

        RequestHandle handle = getApiService().loadProductDetail(goodsId, stationId, centerId, new ApiService.Callback2<ProductDetailResponse>() {
            @Override
            public void onSuccess(ProductDetailResponse data) {

                showProductDetail(data);
                hideLoading();
            }

            @Override
            public void onStatus(Status data) {
                ToastUtils.show(data.getMsg());
                getToastHelper().show(data.getMsg());
                //下架
                productDetail = null;
                // With productDetail now null, this posts isInShelve false, and the activity then
                // blocks shop, collect, buy and share.
                updateShelfState();
                hideLoading();
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    private void showProductDetail(ProductDetailResponse data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);

        description = data.getDetail().getDescription();

        productDetail = data;

        // On the first load, the detail event (type 2) must reach the activity for its actions to
        // stop showing the "wait for loading" message.
        if (firstLoad) {
            //分享数据
            sendShareTransfer();
            //商品详情数据
            updateDetailState();
            //收藏状态
            updateCollectState();
            //上架状态
            updateShelfState();
            //规格参数
            updateSpecState();

            // The pager is built only once, on the first successful reply. Later replies reuse the
            // existing pages.
            setupPager(bundle, data.getDetail().getGoodsId());

            firstLoad = false;
        } else {
            //非首次加载，只更新规格参数
            updateSpecState();
        }
    }

    /**
     * The page order matches the radio mapping: 0 details, 1 web, 2 parameters. The details and
     * parameter pages receive the same bundle under key "data".
     */
    private void setupPager(Bundle bundle, Long goodsId) {
        fragments = new ArrayList<>();
        detailsFragment = ProductDetailsFragment.newInstance(bundle);

        ProductWebFragment webFragment = ProductWebFragment.newInstance(goodsId);
        ProductParameterFragment parameterFragment = ProductParameterFragment.newInstance(bundle);

        fragments.add(detailsFragment);
        fragments.add(webFragment);
        fragments.add(parameterFragment);

        // Pages are added through the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
    }

    private void updateShelfState() {

        //刷新是否上架
        Bundle shelfBundle = new Bundle();
        // Shelf state depends only on whether a detail reply is held.
        shelfBundle.putBoolean("isInShelve", productDetail != null);
        getEventBus().post(ProductEvent.create().setType(7).setBundle(shelfBundle));

    }

    private void updateCollectState() {
        //更新收藏信息
        Bundle collectBundle = new Bundle();
        // Type 6 makes the activity update isCollected together with the collect label and icon.
        collectBundle.putBoolean("isCollected", productDetail.isCollected());
        getEventBus().post(ProductEvent.create().setType(6).setBundle(collectBundle));
    }

    private void updateDetailState() {
        Bundle detailBundle = new Bundle();

        detailBundle.putParcelable("productDetailResponse", productDetail.getDetail());

        getEventBus().post(ProductEvent.create().setType(2).setBundle(detailBundle));
    }

    private void updateSpecState() {
        //更新规格参数数据
        Bundle specBundle = new Bundle();

        // Type 3 updates the spec items that the buy dialog receives through dataTransfer.
        specBundle.putParcelableArrayList("SPEC", (ArrayList) productDetail.getDetail().getItems());

        getEventBus().post(ProductEvent.create().setType(3).setBundle(specBundle));
    }


    @OnClick(R.id.product_all_back_btn)
    void back() {
        // Back is handed to the activity, which decides how to close the screen.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagerAdapter = null;
        // Hides any loading indicator still showing when the view is torn down.
        hideLoading();
    }

}
