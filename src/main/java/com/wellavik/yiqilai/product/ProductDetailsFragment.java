/*
 * Shows one product's details: a picture banner, name, prices, sales count, the newest buyer
 * comment and the shop. All of these are filled once from the ProductDetailResponse passed in the
 * arguments under "data". Prices and the commission button depend on the current user, so
 * refreshPrice runs on load and again on each UserEvent from UserManager; the listener is removed
 * in onDestroyView. The collected flag drives the shop-collect button: it starts from the
 * response, flips after a successful collect or uncollect API call, and follows type 1
 * ShopMainEvents. The other buttons open the commission dialog, the full comment list or the
 * shop's main page.
 */
package com.wellavik.yiqilai.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.model.ProductDetail;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductDetailResponse;
import com.wellavik.yiqilai.holder.ProductImageHolder;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.shopmain.ShopMainEvent;
import com.wellavik.yiqilai.product.dialog.CommissionDialogFragment;
import com.wellavik.yiqilai.utils.SpanUtils;

import unnamed.ApiService;
import unnamed.EventCallback;
import unnamed.EventListener;
import unnamed.EventSource;
import unnamed.ImageLoader;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewHolderCreator;

/**
 * 商品详情
 */
public class ProductDetailsFragment extends BaseFragment {
    //详情轮播图片
    @BindView(R.id.pro_details_banner)
    ConvenientBanner<ProductDetail.ImagesBean> mBanner;
    //卖家让利
    @BindView(R.id.pro_details_check_commission_proportion)
    View commissionBtn;
    //查看全部评价
    @BindView(R.id.pro_details_check_more_appraise)
    TextView allAppraiseBtn;
    //收藏
    @BindView(R.id.pro_details_collect)
    TextView collectText;
    //商品名称
    @BindView(R.id.pro_details_title)
    TextView title;
    //销量
    @BindView(R.id.pro_details_sellnum)
    TextView sellNum;
    //最新评价标题内容
    @BindView(R.id.pro_details_appraise_title)
    TextView appraiseTitle;
    //最新评价人头像
    @BindView(R.id.pro_details_user_header)
    SimpleDraweeView userHeadImage;
    //最新评价人昵称
    @BindView(R.id.pro_details_user_name)
    TextView userName;
    //最新评价内容
    @BindView(R.id.pro_details_user_appraise_content)
    TextView userAppraiseContent;
    //评价时间
    @BindView(R.id.pro_details_user_appraise_data)
    TextView userAppraiseData;
    //店铺
    @BindView(R.id.pro_details_shop_header)
    SimpleDraweeView shopLogo;
    @BindView(R.id.pro_details_shop_name)
    TextView shopName;
    @BindView(R.id.pro_details_money)
    TextView nowPrice;
    @BindView(R.id.pro_details_old_money)
    TextView oldPrice;
    /**
     * Whether the current user has collected this shop. collectShop picks its request from this
     * flag, and every place that sets it also sets the label to match.
     */
    private boolean collected = false;
    private ProductDetailResponse response;
    private ProductDetail productDetail;
    /**
     * Commission figures shown in the commission dialog; both come straight from the response.
     */
    private Double vCommission;
    private Double dCommission;
    /**
     * Ids copied from the response detail for the collect, comment-list and shop navigation calls.
     */
    private Long mallId;
    private Long goodsId;
    private Long stationId;
    private Long centerId;
    private Double salePrice;
    private Double marketPrice;
    private ImageLoader imageLoader;

    /**
     * Recomputes the price display on every UserEvent, whatever its kind, so prices follow the
     * user's current state.
     */
    private EventListener<UserEvent> userEventListener = new EventListener<UserEvent>() {
        @Override
        public void onEvent(EventSource source, UserEvent event) {
            refreshPrice();
        }
    };

    /**
     * Callers must put a ProductDetailResponse parcelable under "data", because loadProductDetail
     * reads it from there.
     */
    public static ProductDetailsFragment newInstance(Bundle bundle) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_product_details;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Sends a ProductEvent of type 0 before the views are filled from the arguments.
        getEventBus().post(ProductEvent.create().setType(0));
        // Views are bound by this point, so loadProductDetail can fill them directly.
        loadProductDetail();

        // Registered after the first fill, so refreshPrice only runs once prices are set. It is
        // removed again in onDestroyView.
        UserManager.getInstance().addListener(userEventListener);

        //监听收藏事件
        subscribeEvent(ShopMainEvent.class, new EventCallback<ShopMainEvent>() {
            @Override
            public void call(ShopMainEvent event) {
                // Only type 1 events carry the "isCollect" flag (true: not collected). Other types
                // are ignored. The label and the collected field that collectShop branches on
                // change together.
                if (event.getType() == 1) {
                    boolean uncollected = event.getBundle().getBoolean("isCollect");
                    collected = !uncollected;
                    if (uncollected) {
                        collectText.setText("+收藏");
                    } else {
                        collectText.setText("+取消");
                    }
                }
            }
        });
    }

    /**
     * Reads the response, copies its ids and prices into fields, then fills the views. salePrice
     * and marketPrice must be set before refreshPrice, and productDetail must be set before
     * initBanner, which is why those two calls come where they do.
     */
    private void loadProductDetail() {
        response = getArguments().getParcelable("data");
        productDetail = response.getDetail();
        vCommission = response.getvCommissionShow();
        dCommission = response.getdCommissionShow();
        mallId = response.getDetail().getMallId();
        goodsId = response.getDetail().getGoodsId();
        stationId= response.getDetail().getStationId();
        centerId = response.getDetail().getCenterId();
        collected = response.isMallCollected();
        // The label shows the action the next tap would take: a collected shop shows the cancel
        // label, otherwise the collect label.
        if (collected) {
            collectText.setText("+取消");
        } else {
            collectText.setText("+收藏");
        }
        title.setText(response.getDetail().getMallGoodsName());
        salePrice = response.getDetail().getSalePrice();
        marketPrice = response.getDetail().getMarketPrice();
        refreshPrice();
        // Counts are concatenated as they come. For example, a sales count of 12 reads 销量12, and a
        // comment count of 3 reads 全部评价(共3条).
        sellNum.setText("销量" + response.getDetail().getSalesCount());
        appraiseTitle.setText("全部评价(共" + response.getDetail().getCommentCount() + "条)");
        shopName.setText(response.getDetail().getMallName());
        // Only the first comment is shown. With no comments, the comment views and the
        // all-comments button are hidden instead of being left empty.
        if (response.getGoodsCommentsList().size() != 0) {
            getImageLoader().display(userHeadImage, response.getGoodsCommentsList().get(0).getHeadPic(), null);
            userName.setText(response.getGoodsCommentsList().get(0).getNickname());
            // Empty or null comment text falls back to a fixed no-comment message.
            if (!TextUtils.isEmpty(response.getGoodsCommentsList().get(0).getContent())) {
                userAppraiseContent.setText(response.getGoodsCommentsList().get(0).getContent());
            } else {
                userAppraiseContent.setText("买家无评论 。");
            }
            userAppraiseData.setText(response.getGoodsCommentsList().get(0).getCommentsTime());
        } else {
            userHeadImage.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);
            userAppraiseContent.setVisibility(View.GONE);
            userAppraiseData.setVisibility(View.GONE);
            allAppraiseBtn.setVisibility(View.GONE);
        }
        getImageLoader().display(shopLogo, response.getDetail().getMallLogo(), null);
        initBanner();
    }

    /**
     * Guests and users whose type id is "5" see only the market price. Other users see the sale
     * price, with the market price struck through beside it. For example, salePrice 8.5 and
     * marketPrice 10.0 give ￥8.5 and a struck-through ￥10.0 for a logged-in type "2" user, but
     * ￥10.0 and an empty second line for a guest.
     */
    private void refreshPrice() {
        if (UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_UNLOGIN ||
                TextUtils.equals(UserManager.getInstance().getUserDetail().getUsertypeId(), "5")) {
            nowPrice.setText("￥" + marketPrice);
            oldPrice.setText("");
        } else {
            nowPrice.setText("￥" + salePrice);
            oldPrice.setText(SpanUtils.strikethrough("￥" + marketPrice));
        }
        // The commission button is hidden for guests and for type ids "5" and "1", so a type "1"
        // user sees the sale price but no commission button. The login check comes first in each
        // condition, so getUserDetail is only called for a logged-in user.
        if (UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_UNLOGIN ||
                TextUtils.equals(UserManager.getInstance().getUserDetail().getUsertypeId(), "5") ||
                TextUtils.equals(UserManager.getInstance().getUserDetail().getUsertypeId(), "1")) {
            commissionBtn.setVisibility(View.GONE);
        } else {
            commissionBtn.setVisibility(View.VISIBLE);
        }
    }

    //创建轮播图
    private void initBanner() {
        // Kept in a field because the anonymous holder creator reads it each time the banner asks
        // for a new page holder.
        imageLoader = getImageLoader();
        // Each banner page gets its own ProductImageHolder, and all of them share one ImageLoader.
        // The pages are the detail's images, in list order.
        mBanner.setPages(new ViewHolderCreator() {
            public ProductImageHolder newHolder() {
                return new ProductImageHolder(imageLoader);
            }

            @Override
            public Object createHolder() {
                return newHolder();
            }
        }, productDetail.getImages());//设置图片加载的类
        mBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, //非选中的小点
                        R.drawable.ic_page_indicator_focused});//选中的小点
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


    }

    //查看卖家让利
    @OnClick(R.id.pro_details_check_commission_proportion)
    void checkCommissionProportion() {
        // The order matters: dCommission goes first and vCommission second, as the array is handed
        // to the dialog.
        Double[] prices = {dCommission, vCommission};
        CommissionDialogFragment fragment = new CommissionDialogFragment();
        fragment.showWithPrices(getFragmentManager(), "CommissionDialog", prices);
    }

    //查看全部评论
    @OnClick(R.id.pro_details_check_more_appraise)
    void checkMoreAppraise() {
        Bundle args = new Bundle();
        // putLong unboxes the Long ids, so goodsId and mallId must already have been set by
        // loadProductDetail.
        args.putLong("goodsId", goodsId);
        args.putLong("mallId", mallId);
        showFragment(BuyerAppraiseFragment.newInstance(args), "buyerAppraiseFragment", true);
    }

    //收藏店铺
    @OnClick(R.id.pro_details_collect)
    void collectShop() {
        // checkLogin gates the action. If it returns false, nothing changes and the button stays
        // clickable.
        if (UserManager.getInstance().checkLogin(getActivity())) {
            // The button is disabled until the request answers, so a second tap cannot send a
            // second request. Both callbacks below make it clickable again.
            collectText.setClickable(false);
            if (collected) {
                cancelCollect();
            } else {
                addCollect();
            }
        }
    }

    private void addCollect() {
        // collectMall takes (mallId, centerId), while uncollectMall below takes (centerId,
        // mallId); keep each order as written.
        getApiService().collectMall(mallId, centerId, new ApiService.Callback2<Status>() {

            @Override
            public void onSuccess(Status data) {
                onCollectSuccess(data);
            }

            // Updates the label and the flag together, so the next tap sends an uncollect request.
            public void onCollectSuccess(Status status) {
                getToastHelper().show("收藏店铺成功");
                collectText.setText("+取消");
                collected = true;
                collectText.setClickable(true);
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
                collectText.setClickable(true);

            }
        });

    }

    private void cancelCollect() {
        getApiService().uncollectMall(centerId, mallId, new ApiService.Callback2<Status>() {

            @Override
            public void onSuccess(Status data) {
                onCancelSuccess(data);
            }

            // Mirrors the collect success path: label and flag change together, so the next tap
            // sends a collect request.
            public void onCancelSuccess(Status status) {
                getToastHelper().show("已取消店铺收藏");
                collectText.setText("+收藏");
                collected = false;
                collectText.setClickable(true);
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
                collectText.setClickable(true);

            }
        });
    }

    //跳转到店铺首页
    @OnClick(R.id.pro_details_goto_shop)
    void gotoShop() {
        ShopMainActivity.start(mallId, centerId, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in initView, so later user events do not call refreshPrice on
        // views that are gone.
        UserManager.getInstance().removeListener(userEventListener);
    }
}
