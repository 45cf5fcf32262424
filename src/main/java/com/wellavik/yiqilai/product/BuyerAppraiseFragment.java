/*
 * Shows a paged list of comments for one product, and a tap on a comment image opens an image
 * viewer. The goods and mall ids come from the fragment arguments. loadComments requests page
 * pageNo of pageSize rows, appends them to the adapter and advances pageNo, and the adapter's
 * load-more callback calls it again for each further page. initView posts a ProductEvent, builds
 * the list, starts the first load and wires the toolbar's back arrow. imageUrls is shared between
 * the click handler, which fills it, and onResume, which empties it.
 */
package com.wellavik.yiqilai.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.GoodsComment;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductCommentsResponse;
import com.wellavik.yiqilai.showImage.ShowImageActivity;

import java.util.ArrayList;

import unnamed.ApiService;
import android.support.v7.widget.DividerItemDecoration;
import unnamed.GoodsCommentAdapter;
import unnamed.ItemChildClickListener;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class BuyerAppraiseFragment extends BaseFragment {
    @BindView(R.id.buyer_appraise_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Next page to request, starting at 1. It is incremented only after a successful load, and
     * page 1 is the only page that shows the loading indicator.
     */
    private int pageNo = 1;
    /**
     * Rows per page; it is also passed to openLoadMore and used to work out the page count.
     */
    private int pageSize = 10;

    private GoodsCommentAdapter adapter;
    /**
     * URLs handed to the image viewer; filled on a tap and cleared in onResume.
     */
    private ArrayList<String> imageUrls;

    /**
     * The args bundle should carry long values under "goodsId" and "mallId", which loadComments
     * reads; Bundle.getLong gives 0 for a missing key.
     */
    public static BuyerAppraiseFragment newInstance(Bundle args) {
        BuyerAppraiseFragment fragment = new BuyerAppraiseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_buyer_appraise;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Publishes a ProductEvent with tab index 1 to the event source before the list is
        // built.
        getEventBus().post(ProductEvent.create().setType(1));
        // initRecycler must run before loadComments, because the load callback appends to the
        // adapter that initRecycler creates.
        initRecycler();
        loadComments();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow defers to the activity's back handling.
                activity.onBackPressed();
            }
        });
    }

    private void initRecycler() {
        imageUrls = new ArrayList<>();
        adapter = new GoodsCommentAdapter(R.layout.item_buyer_appraise, new ArrayList<GoodsComment>(),getImageLoader());
        // Turns on load-more with the page size, so the list asks for further pages through the
        // listener set in initListeners.
        adapter.openLoadMore(pageSize);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        initListeners();
    }

    private void initListeners() {
        // Listens for taps on child views inside list rows; position indexes the adapter's data.
        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Collect all three comment images so the viewer can page between them
                imageUrls.add(((GoodsComment) BuyerAppraiseFragment.this.adapter.getItem(position)).getImage1());
                imageUrls.add(((GoodsComment) BuyerAppraiseFragment.this.adapter.getItem(position)).getImage2());
                imageUrls.add(((GoodsComment) BuyerAppraiseFragment.this.adapter.getItem(position)).getImage3());
                // The tapped child picks the viewer's start index: image1 opens at 0, image2 at 1
                // and image3 at 2; any other child id starts no viewer.
                switch (view.getId()) {
                    case R.id.item_ba_user_appraise_image1:
                        ShowImageActivity.start(getActivity(), imageUrls, 0);
                        break;
                    case R.id.item_ba_user_appraise_image2:
                        ShowImageActivity.start(getActivity(), imageUrls, 1);
                        break;
                    case R.id.item_ba_user_appraise_image3:
                        ShowImageActivity.start(getActivity(), imageUrls, 2);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadComments();
            }
        });
    }

    private void loadComments() {
        // Read on every call, so every page is requested with the same ids from the arguments.
        Long goodsId = getArguments().getLong("goodsId");
        Long mallId = getArguments().getLong("mallId");
        if (pageNo == 1) {
            showLoading();
        }
        RequestHandle handle = getApiService().loadProductComments(goodsId, mallId,
                pageNo, pageSize, new ApiService.Callback2<ProductCommentsResponse>() {
                    @Override
                    public void onSuccess(ProductCommentsResponse productCommentsResponse) {
                        // The page count is the total rounded up: a total of 25 with pageSize 10
                        // gives 25/10 + 1 = 3 pages, and a total of 20 gives exactly 2.
                        Integer pages = 0;
                        if (productCommentsResponse.getGoodsCommentsList().getTotal() % pageSize == 0) {
                            pages = productCommentsResponse.getGoodsCommentsList().getTotal() / pageSize;
                        } else {
                            pages = productCommentsResponse.getGoodsCommentsList().getTotal() / pageSize + 1;
                        }

                        adapter.addData(productCommentsResponse.getGoodsCommentsList().getRows());
                        // Loading stops when the page came back empty or the page just loaded is
                        // the last one. For example, with 3 pages, pageNo 3 ends it, and a total
                        // of 0 gives 0 pages, so page 1 already ends it. pageNo is compared before
                        // the increment below.
                        if (productCommentsResponse.getGoodsCommentsList().getRows().isEmpty() || pageNo >= pages) {
                            adapter.loadComplete();
                        }

                        hideLoading();
                        // Advanced last, after the last-page check has used the number of the page
                        // just loaded.
                        pageNo++;
                    }

                    @Override
                    public void onStatus(Status status) {
                        ToastUtils.show(status.getMsg());
                        // pageNo is left unchanged, so the next load (a tap on the footer) repeats
                        // the same page.
                        hideLoading();
                        adapter.showLoadMoreFailedView();
                    }
                });
        // The request handle is registered in getRequestMap() under its toString() key.
        getRequestMap().put(handle.toString(), handle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drop the images collected for the last viewer launch
        if (imageUrls != null) {
            imageUrls.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter along with the destroyed view; only initRecycler assigns a new one.
        adapter = null;
    }
}
