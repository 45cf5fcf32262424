/*
 * Shows a shop's header and a paged two-column grid of its products. initView reads mallId and
 * centerId from the arguments, inflates the header, requests the mall info, sets up the adapter
 * and listeners, then loads page 1. The mall info callback fills the header and posts the phone
 * number as a type-0 event to the host activity; collect and cancel post type-1 events. The page
 * counter and listParam are shared state: sort taps and the default tab reset page to 1, load-more
 * sends the current page, and each successful product load increments page.
 */
package com.wellavik.yiqilai.shopmain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.source.remote.request.ProductListParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.search.SearchActivity;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.EventListener;
import unnamed.EventSource;
import unnamed.OnItemChildClickListener;
import unnamed.ProductAdapter;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ShopMainFragment extends BaseFragment {
    @BindView(R.id.shop_main_recycleview)
    RecyclerView recyclerView;

    /**
     * Inflated in initHeader; the views below are found inside this header, not in the fragment
     * layout.
     */
    private View headerView;
    private SimpleDraweeView logoView;
    private TextView nameText;
    private TextView typeText;
    private TextView describeText;

    private TextView collectText;
    private ImageView arrowImage;
    private TextView searchEdit;
    private RadioGroup sortGroup;
    private RadioButton defaultRadio;
    private RadioButton priceRadio;
    private RadioButton salesRadio;
    private ProductAdapter productAdapter;
    private boolean descriptionExpanded = false;
    /**
     * Each flag holds the direction last applied to its column, so the next tap on that column
     * flips it. Neither flag is reset when the other column or the default tab is chosen.
     */
    private boolean priceSortAsc;
    private boolean salesSortAsc;
    /**
     * True while a price or sales sort is set in listParam, so the default tab knows it has to
     * clear it.
     */
    private boolean sortActive;

    /**
     * Mirrors the server's collected state: set from the mall info and changed only by a
     * successful collect or cancel.
     */
    private boolean collected = false;

    /**
     * The page number sent with the next request, not the last page loaded.
     */
    private Integer page = 1;
    private Long mallId,centerId,stationId;
    private ProductListParam listParam;

    public static ShopMainFragment newInstance(Bundle bundle){
        ShopMainFragment fragment = new ShopMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_shop_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Registered here and removed in onDestroyView, so user changes redraw the grid only while
        // the view exists.
        UserManager.getInstance().addListener(userListener);
        mallId = getArguments().getLong("mallId");
        centerId = getArguments().getLong("centerId");
        stationId = getArguments().getLong("stationId");
        // Order matters: initHeader creates the views that loadMallInfo's callback fills and that
        // initProductList adds to the adapter, and bindListeners needs both the header views and
        // the adapter.
        initHeader();
        loadMallInfo();
        initProductList();
        bindListeners();

        // listParam is built after the listeners are bound; they read it only on later taps or
        // load-more callbacks.
        listParam = new ProductListParam();
        listParam.setMallId(mallId);
        listParam.setCenterId(centerId);
        listParam.setPage(page);
        // Ten rows per page.
        listParam.setRow(10);
        // With no user detail, no user type is sent with the product query.
        if(UserManager.getInstance().getUserDetail()!=null){
            listParam.setUsertypeId(Integer.valueOf(UserManager.getInstance().getUserDetail().getUsertypeId()));
        }

        loadProducts(listParam);
    }

    private EventListener<UserEvent> userListener =new EventListener<UserEvent>(){

        @Override
        public void onEvent(EventSource source, UserEvent data) {
            // After login, later product requests carry the user's type; the redraw runs for every
            // user event.
            if(UserManager.getInstance().getUserStatus()==UserEvent.UserStatus.USER_STATUS_LOGINED){
                listParam.setUsertypeId(Integer.valueOf(UserManager.getInstance().getUserDetail().getUsertypeId()));
            }
            productAdapter.notifyDataSetChanged();
        }
    };

    private void initHeader() {
        // Inflated without a parent because the adapter adds it as the grid's header view.
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_shop_main,null);
        searchEdit = (TextView) headerView.findViewById(R.id.shop_main_edit);
        logoView = (SimpleDraweeView) headerView.findViewById(R.id.shop_main_logo);
        nameText = (TextView) headerView.findViewById(R.id.shop_main_name);
        typeText = (TextView) headerView.findViewById(R.id.shop_main_type);
        describeText = (TextView) headerView.findViewById(R.id.shop_main_describe);

        collectText = (TextView) headerView.findViewById(R.id.shop_main_collect);
        arrowImage = (ImageView) headerView.findViewById(R.id.shop_main_arrow);
        sortGroup = (RadioGroup) headerView.findViewById(R.id.shop_main_radiogroup);
        defaultRadio = (RadioButton) headerView.findViewById(R.id.shop_main_radiobtn_left);
        priceRadio = (RadioButton) headerView.findViewById(R.id.shop_main_radiobtn_middle);
        salesRadio = (RadioButton) headerView.findViewById(R.id.shop_main_radiobtn_right);
        defaultRadio.setChecked(true);
        collectText.setText("+收藏");
        // Not focusable, so a tap opens SearchActivity instead of editing in place.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

    }

    private void loadMallInfo() {
        RequestHandle handle = getApiService().loadMallInfo(mallId, centerId, new ApiService.Callback2<MallInfoResponse>() {
            @Override
            public void onSuccess(MallInfoResponse response) {
                getImageLoader().display(logoView,response.getMall().getMallLogo(),null);
                nameText.setText(response.getMall().getMallName());
                // String concatenation turns the industry name into text whatever its type.
                typeText.setText(""+response.getMall().getIndustryName());
                describeText.setText(response.getMall().getMallIntro());
                collected = response.getMallCollected();
                // The label shows what a tap will do: cancel when the shop is already collected,
                // collect otherwise.
                if(collected){
                    collectText.setText("+取消");
                }else{
                    collectText.setText("+收藏");
                }

                // Hands the service phone number to the host activity for the call button
                Bundle bundle = new Bundle();
                bundle.putString("phone",response.getMall().getServicePhone());
                getEventBus().post(ShopMainEvent.create().setType(0).setBundle(bundle));
            }

            @Override
            public void onStatus(Status status) {
                // On a failure status only the message is shown; the header keeps its defaults.
                ToastUtils.show(status.getMsg());
            }
        });
        // Kept in getRequestMap() under the handle's toString.
        getRequestMap().put(handle.toString(), handle);
    }

    private void initProductList() {
        productAdapter = new ProductAdapter(R.layout.item_shop_product,new ArrayList<ProductListResponse.Record>(),getImageLoader());
        // Turns on load-more, which later calls the listener set in bindListeners.
        productAdapter.openLoadMore(10);
        productAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(productAdapter);
    }

    private void bindListeners() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ProductActivity.start(productAdapter.getItem(position).getGoodsId(),
                                        productAdapter.getItem(position).getStationId(),
                                        productAdapter.getItem(position).getCenterId(),activity);
            }
        });

        productAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page was already advanced by the previous success, so this asks for the next
                // page.
                listParam.setPage(page);
                loadProducts(listParam);
            }
        });

        arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!descriptionExpanded){
                    descriptionExpanded = true;
                    // Toggling single-line mode switches the description between one line and its
                    // full text.
                    describeText.setSingleLine(false);
                    arrowImage.setImageResource(R.mipmap.arrows_up);
                }else{
                    descriptionExpanded = false;
                    describeText.setSingleLine(true);
                    arrowImage.setImageResource(R.mipmap.arrows_down);
                }
            }
        });

        collectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a login. The collected flag chooses cancel or collect, and it flips only
                // in the success callbacks, so a failed request leaves both the label and the
                // state unchanged.
                if(UserManager.getInstance().checkLogin(getActivity())){
                    if(collected){
                        cancelCollect();
                    }else{
                        collectMall();
                    }
                }
            }
        });

        Drawable up = getResources().getDrawable(R.mipmap.order_up);
        Drawable down = getResources().getDrawable(R.mipmap.order_down);
        Drawable normal = getResources().getDrawable(R.mipmap.order);
        // setCompoundDrawables draws nothing unless bounds are set, so each icon is given its
        // minimum size.
        up.setBounds(0,0,up.getMinimumWidth(),up.getMinimumHeight());
        down.setBounds(0,0,down.getMinimumWidth(),down.getMinimumHeight());
        normal.setBounds(0,0,normal.getMinimumWidth(),normal.getMinimumHeight());
        priceRadio.setCompoundDrawables(null,null,normal,null);
        salesRadio.setCompoundDrawables(null,null,normal,null);

        defaultRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listParam keeps its own copy of the page number, so both page and listParam must
                // be reset before the request.
                page = 1;
                listParam.setPage(page);
                // With no active sort, the tap just reloads page 1 with the current parameters.
                if(sortActive){
                    listParam.setSort("");
                    listParam.setOrder("asc");
                    sortActive = false;
                    priceRadio.setCompoundDrawables(null,null,normal,null);
                    salesRadio.setCompoundDrawables(null,null,normal,null);
                }
                loadProducts(listParam);

            }
        });

        priceRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page =1;
                listParam.setPage(page);
                sortActive = true;
                // Only one column shows a direction icon at a time.
                salesRadio.setCompoundDrawables(null,null,normal,null);

                // The direction alternates with each tap, starting ascending. Example: a price tap
                // sorts price asc, a sales tap sorts sales asc, and another price tap sorts price
                // desc, because priceSortAsc stayed true.
                if(!priceSortAsc) {
                    listParam.setSort("salePrice");
                    listParam.setOrder("asc");
                    priceSortAsc = true;
                    priceRadio.setCompoundDrawables(null,null,up,null);
                }else{
                    listParam.setSort("salePrice");
                    listParam.setOrder("desc");
                    priceSortAsc = false;
                    priceRadio.setCompoundDrawables(null,null,down,null);
                }

                loadProducts(listParam);
            }
        });

        salesRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page =1;
                listParam.setPage(page);
                sortActive = true;
                priceRadio.setCompoundDrawables(null,null,normal,null);
                // Same alternation as the price column, with salesCount as the sort key.
                if(!salesSortAsc) {
                    listParam.setSort("salesCount");
                    listParam.setOrder("asc");
                    salesSortAsc = true;
                    salesRadio.setCompoundDrawables(null,null,up,null);

                }else{
                    listParam.setSort("salesCount");
                    listParam.setOrder("desc");
                    salesSortAsc = false;
                    salesRadio.setCompoundDrawables(null,null,down,null);

                }


                loadProducts(listParam);
            }
        });
    }


    private void postCollectEvent(boolean uncollected){
        Bundle bundle =new Bundle();
        // The flag is true after a cancel and false after a collect.
        bundle.putBoolean("isCollect",uncollected);
        getEventBus().post(ShopMainEvent.create().setType(1).setBundle(bundle));
    }

    private void collectMall() {
        RequestHandle handle = getApiService().collectMall(mallId, centerId, new ApiService.Callback2<Status>() {
            @Override
            public void onSuccess(Status response) {
                getToastHelper().show("收藏成功");
                collectText.setText("+取消");
                collected = true;
                postCollectEvent(false);
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    private void cancelCollect(){
        RequestHandle handle = getApiService().uncollectMall(centerId, mallId, new ApiService.Callback2<Status>() {
            @Override
            public void onSuccess(Status response) {
                        getToastHelper().show("已取消收藏");
                collectText.setText("+收藏");
                collected = false;
                postCollectEvent(true);
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());

            }
        });
        getRequestMap().put(handle.toString(), handle);
    }


    private void loadProducts(ProductListParam params) {
        RequestHandle handle = getApiService().filterProducts(UiUtils.toMap(params), new ApiService.Callback2<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse data) {
                // Compared with page below to decide when paging ends.
                Integer endIndex = data.getGoodsList().getPageindex().getEndindex();
                // Page 1 (the first load or a sort tap) replaces the rows and opens paging again.
                if(page==1){
                    productAdapter.setNewData(data.getGoodsList().getRecords());
                }else{
                    productAdapter.addData(data.getGoodsList().getRecords());
                }
                // Example: with endIndex 3, loading page 3 gives 3 >= 3 and calls loadComplete,
                // which stops further load-more; an empty page stops it too.
                if(data.getGoodsList().getRecords().isEmpty()||page>=endIndex){
                    productAdapter.loadComplete();
                }
                // Incremented after every success, page 1 included, so the first load leaves page
                // at 2 for the next load-more.
                page++;
            }

            @Override
            public void onStatus(Status status) {
                // On failure page is not advanced, so the next load-more asks for the same page
                // again.
                ToastUtils.show(status.getMsg());
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed first so that user events cannot reach the adapter that is
        // nulled on the next line.
        UserManager.getInstance().removeListener(userListener);
        productAdapter = null;
    }
}
