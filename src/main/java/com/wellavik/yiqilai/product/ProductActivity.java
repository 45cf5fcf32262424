/*
 * Product detail screen that hosts ProductAllContentFragment and runs the bottom bar actions:
 * shop, collect, buy and share. goodsId, stationId and centerId come from the intent extras
 * written by start, in onCreate or onNewIntent, and are saved across recreation. The fragment
 * loads the product and posts ProductEvents. onEvent copies them into dataTransfer, shareTransfer,
 * isCollected and isInShelve, and the click handlers check these before acting. Collecting is
 * toggled by one of two API calls, and the collect button stays unclickable until the reply
 * arrives.
 */
package com.wellavik.yiqilai.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.ProductDetail;
import com.wellavik.yiqilai.data.source.remote.request.DataShareTransfer;
import com.wellavik.yiqilai.data.source.remote.request.DelCollectParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.product.adapter.model.DataTransfer;
import com.wellavik.yiqilai.product.dialog.BuyDialogFragment;
import com.wellavik.yiqilai.product.dialog.ShareDialogFragment;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UserManager;

/**
 * 商品详情界面Activity
 */
public class ProductActivity extends BaseActivity {


    /**
     * Created when a "ProductAllContentFragment" tag arrives and replaced by a new instance on
     * each such intent; on a recreation, the one the fragment manager brought back.
     */
    private ProductAllContentFragment allContentFragment;

    /**
     * The three views below are assigned by the view binder, which also routes the four click
     * handlers.
     */
    @BindView(R.id.pro_details_collect_text)
    AutofitTextView collectText;
    @BindView(R.id.pro_details_collect_btn)
    LinearLayout collectBtn;
    @BindView(R.id.pro_details_collect_image)
    ImageView collectProductImage;
    private ShareDialogFragment shareDialog;
    private BuyDialogFragment buyDialog;

    /**
     * Filled from a bundle with getLong, which gives 0 for a missing key. They stay null only if
     * no bundle with the matching TAG was loaded, and onSaveInstanceState unboxes them.
     */
    private Long goodsId;
    private Long centerId;
    private Long stationId;

    /**
     * Starts empty, so getProduct is null until a type 2 event arrives. That null is what the
     * "等待页面加载完成" checks test.
     */
    private DataTransfer dataTransfer = new DataTransfer();
    private DataShareTransfer shareTransfer;

    /**
     * Mirrors the server's collected state. It is set by type 6 events and by successful collect
     * or uncollect replies, and it picks which request collectGoodBtn sends.
     */
    private boolean isCollected = false;

    /**
     * Starts true, so actions are allowed until a type 7 event reports otherwise.
     */
    private boolean isInShelve = true;  //商品是否上架
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // On a recreation the fragment manager has brought back the content fragment; only the
        // activity's ids are read back from the saved state.
        if (savedInstanceState != null) {
            //不用变,我们只用传递就行
            allContentFragment = (ProductAllContentFragment) getSupportFragmentManager().findFragmentByTag("ProductAllContentFragment");
            goodsId = savedInstanceState.getLong("goodsId");
            stationId = savedInstanceState.getLong("stationId");
            centerId = savedInstanceState.getLong("centerId");
        } else {
            // On a first launch the extras decide which fragment is shown. Without extras,
            // loadArguments returns and nothing is shown.
            loadArguments(getIntent().getExtras());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without extras leaves the current fragment and ids in place.
        if (intent.getExtras() == null) return;
        loadArguments(intent.getExtras());

    }

    private void loadArguments(Bundle bundle) {
        if (bundle == null) return;
        // Only the "ProductAllContentFragment" tag does anything. Any other tag falls through the
        // switch and changes nothing.
        String fragmentTag = bundle.getString("TAG");
        switch (fragmentTag) {
            case "ProductAllContentFragment":
                bindArguments(bundle);
                break;
        }
    }

    private void bindArguments(Bundle bundle) {

        // The same bundle is handed to the fragment, which reads these ids again through
        // getArguments to load the product.
        goodsId = bundle.getLong("goodsId");
        stationId = bundle.getLong("stationId");
        centerId = bundle.getLong("centerId");

        allContentFragment = ProductAllContentFragment.newInstance(bundle);

        // The tag must match the one onCreate looks up, so the fragment can be found again after
        // recreation.
        showFragment(allContentFragment, "ProductAllContentFragment",false);
    }


    // 商店
    @OnClick(R.id.pro_details_shop_btn)
    void shopBtn() {
        // The shop action checks shelf state and product load only. Unlike the other actions, it
        // needs no login.
        if (!isInShelve) {
            getToastHelper().show("该商品已下架");
            return;
        }

        if (dataTransfer.getProduct() == null) {
            getToastHelper().show("等待页面加载完成");
            return;
        }

        // 跳入店家首页
        ShopMainActivity.start(dataTransfer.getProduct().getMallId(), centerId, this);

    }

    // 收藏
    @OnClick(R.id.pro_details_collect_btn)
    void collectGoodBtn() {
        // Checks run in this order: shelf state, then login, then product loaded. The first
        // failing check ends the click.
        if (!isInShelve) {
            getToastHelper().show("该商品已下架");
            return;
        }


        if (!UserManager.getInstance().checkLogin(this)) {
            return;
        }

        if (dataTransfer.getProduct() == null) {
            getToastHelper().show("等待页面加载完成");
            return;
        }

        //网络请求中，设置不可点击
        collectBtn.setClickable(false);


        // From here the button stays unclickable until onSuccess or onStatus makes it clickable
        // again.
        if (isCollected) removeCollect();
        else addCollect();
    }

    //添加收藏的接口请求
    private void addCollect() {
        // The mall id comes from the loaded product, which is why collectGoodBtn checks getProduct
        // for null before calling here.
        RequestHandle handle = getApiService().collectGoods(goodsId, dataTransfer.getProduct().getMallId(), centerId, stationId, new ApiService.Callback2<Status>() {
            @Override
            public void onSuccess(Status data) {
                handleCollectSuccess(data);
            }

            public void handleCollectSuccess(Status data) {
                // Local state and the icon change only for code "0000". Any other code leaves them
                // as they are and is answered like a status reply.
                if (TextUtils.equals(data.getCode(), "0000")) {
                    // Posts a type 8 ProductEvent. onEvent in this class has no case for type 8.
                    getEventBus().post(ProductEvent.create().setType(8));
                    getToastHelper().show("收藏商品成功");
                    isCollected = true;
                    collectText.setText("取消");
                    collectBtn.setClickable(true);
                    collectProductImage.setImageResource(R.mipmap.collection_already);
                } else {
                    onStatus(data);
                }
            }

            @Override
            public void onStatus(Status data) {
                ToastUtils.show(data.getMsg());
                collectBtn.setClickable(true);
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    //删除收藏的接口请求
    private void removeCollect() {

        // The uncollect call takes its parameters as a map built from DelCollectParam, while
        // collectGoods takes them as separate arguments.
        DelCollectParam param = new DelCollectParam();
        param.setCenterId(centerId);
        param.setGoodsId(goodsId);
        param.setMallId(dataTransfer.getProduct().getMallId());
        param.setStationId(stationId);
        RequestHandle handle = getApiService().uncollectGoods(UiUtils.toMap(param), new ApiService.Callback2<Status>() {
            @Override
            public void onSuccess(Status status) {
                handleCancelSuccess(status);

            }

            public void handleCancelSuccess(Status data) {
                // Same rule as in addCollect: only code "0000" flips the state, the label and the
                // icon.
                if (TextUtils.equals(data.getCode(), "0000")) {
                    getEventBus().post(ProductEvent.create().setType(8));
                    getToastHelper().show("已取消商品收藏");
                    isCollected = false;
                    collectText.setText("收藏");  //此处的点击可切换
                    collectBtn.setClickable(true);
                    collectProductImage.setImageResource(R.mipmap.collection);
                } else {
                    onStatus(data);
                }
            }

            @Override
            public void onStatus(Status status) {
                // On failure the label, the icon and isCollected keep their old values, and only
                // the button's clickability is restored.
                ToastUtils.show(status.getMsg());
                collectBtn.setClickable(true);
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }


    //立即购买
    @OnClick(R.id.pro_details_buy)
    void  buyBtn(){
        if (!isInShelve) {
            getToastHelper().show("该商品已下架");
            return;
        }

        if (!UserManager.getInstance().checkLogin(this)) {
            return;
        }


        // The dialog is created once and reused. Each time it is shown with the current
        // dataTransfer, so specs and quantity from type 3 and 4 events are included.
        if (dataTransfer.getProduct() != null) {
            if (buyDialog == null) {
                buyDialog = new BuyDialogFragment();
            }
            buyDialog.showWithData(getSupportFragmentManager(), "buydialog", dataTransfer);

        } else {
            getToastHelper().show("等待页面加载完成");
        }


    }

    //分享
    @OnClick(R.id.pro_details_share)
    void shareBtn() {
        if (!isInShelve) {
            getToastHelper().show("该商品已下架");
            return;
        }

        if (!UserManager.getInstance().checkLogin(this)) {
            return;
        }

        // Sharing waits for shareTransfer from a type 5 event, not for the product itself.
        if (shareTransfer != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialogFragment();
            }
            shareDialog.showWithData(getSupportFragmentManager(), "ShareDialog", shareTransfer, "goods");

        } else {
            getToastHelper().show("等待页面加载完成");
        }


    }


    @Override
    public void onEvent(BaseEvent event) {
        // These types match the ProductEvent events posted by ProductAllContentFragment: 2
        // product, 3 specs, 4 quantity, 5 share data, 6 collected flag, 7 shelf flag.
        switch (event.getType()) {
            case 2:
                // The value under "productDetailResponse" is the ProductDetail that the fragment
                // takes from getDetail.
                dataTransfer.setProduct((ProductDetail) event.getBundle().getParcelable("productDetailResponse"));

                break;
            case 3:
                ArrayList spec = event.getBundle().getParcelableArrayList("SPEC");
                dataTransfer.setItems(spec);
                break;

            case 4:
                int buyNums = event.getBundle().getInt("BuyNums");
                dataTransfer.setQuantity(buyNums);
                break;

            case 5:
                shareTransfer = (DataShareTransfer) event.getBundle().getParcelable("dataShareTransfer");
                break;

            case 6:
                // The label and icon are set the same way as in the collect and uncollect success
                // handlers.
                isCollected = event.getBundle().getBoolean("isCollected");
                if (isCollected) {
                    collectText.setText("取消");
                    collectProductImage.setImageResource(R.mipmap.collection_already);
                } else {
                    collectText.setText("收藏");
                    collectProductImage.setImageResource(R.mipmap.collection);
                }
                break;

            case 7:
                // Because the default is false, a type 7 bundle without the key blocks all four
                // actions.
                isInShelve = event.getBundle().getBoolean("isInShelve", false);
                break;
        }
    }


    /**
     * The argument order is goodsId, stationId, centerId. The "TAG" extra is what loadArguments
     * switches on, and without it no fragment is shown.
     */
    public static void start(Long goodsId, Long stationId, Long centerId, Context context) {

        Intent intent = new Intent();

        intent.setClass(context, ProductActivity.class);

        intent.putExtra("goodsId", goodsId);
        intent.putExtra("stationId", stationId);
        intent.putExtra("centerId", centerId);
        intent.putExtra("TAG", "ProductAllContentFragment");


        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //启动，intent里的数据是bundle里面数据
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // What onCreate reads back when the activity is recreated.
        outState.putLong("goodsId", goodsId);
        // The save order does not matter, because onCreate reads each value back by key.
        outState.putLong("stationId", stationId);
        outState.putLong("centerId", centerId);
    }
}
