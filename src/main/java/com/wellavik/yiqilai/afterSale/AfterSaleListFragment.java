/*
 * Shows the after-sale records as a paged list. loadList fetches page pageNum of pageSize rows,
 * appends them to the adapter and advances the page. Further loads come from the adapter's
 * load-more callback, refresh, the type-1 event and a successful cancel. Child buttons on a row
 * either confirm and send a cancel request or open the refund-amount editor; tapping the row
 * itself opens the detail fragment for its id.
 */
package com.wellavik.yiqilai.afterSale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.AfterSaleRecord;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSalesListResponse;
import com.wellavik.yiqilai.view.NoDataView;

import unnamed.ApiService;
import unnamed.AfterSaleListAdapter;
import unnamed.EventCallback;
import unnamed.ItemChildClickListener;
import unnamed.OnItemChildClickListener;
import unnamed.RequestHandle;

public class AfterSaleListFragment extends BaseFragment {
    private AfterSaleListAdapter adapter;
    /**
     * Advanced only after a successful page. It is reset to 1 by refresh, by the type-1 event and
     * by a successful cancel.
     */
    private int pageNum = 1;
    /**
     * Rows per request; the same value is passed to openLoadMore.
     */
    private int pageSize = 10;
    @BindView(R.id.my_title_bar_title)
    TextView titleText;
    @BindView(R.id.title_back_lay)
    LinearLayout titleBackLay;
    @BindView(R.id.bakc_monery_recycleview)
    RecyclerView recyclerView;

    /**
     * Id of the row whose child button was tapped last; the cancel dialog's confirm handler reads
     * it later.
     */
    private Long selectedId;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_after_sale_list;
    }

    public static AfterSaleListFragment newInstance() {
        AfterSaleListFragment afterSaleFragment = new AfterSaleListFragment();
        return afterSaleFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleText.setText("售后列表");

        titleBackLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // The adapter must exist before loadList, because loadList's success callback writes into
        // it.
        setupRecyclerView();
        loadList();

        //收到刷新事件时从第一页重新加载数据
        subscribeEvent(AfterSaleEvent.class, new EventCallback() {
            @Override
            public void call(Object o) {
                onAfterSaleEvent((AfterSaleEvent) o);
            }

            public void onAfterSaleEvent(AfterSaleEvent event) {
                // Only type 1 restarts paging from page one.
                if (event.getType() == 1) {
                    pageNum = 1;
                    loadList();
                }
            }
        });
    }

    private void loadList() {
        RequestHandle handle = getApiService().loadAfterSalesList(pageNum, pageSize, new ApiService.Callback2<AfterSalesListResponse>() {
            @Override
            public void onSuccess(AfterSalesListResponse afterSalesListResponse) {
                // Ends load-more when the page is empty or is the last one. For example, with
                // pageCount 3 and pageNum 3, load-more ends, the rows are still added and pageNum
                // becomes 4.
                if (afterSalesListResponse.getList().isEmpty() || (pageNum >= afterSalesListResponse.getPageCount())) {
                    adapter.loadComplete();
                }
                // Page 1 replaces the rows, so a refresh or a reload after a cancel does not
                // repeat them.
                if (pageNum == 1) {
                    adapter.getData().clear();
                }
                adapter.addData(afterSalesListResponse.getList());
                // The page advances only here, so after onStatus the next load retries the same
                // page.
                pageNum++;
            }

            @Override
            public void onStatus(Status status) {
                getToastHelper().show(status.getMsg());
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Created with null data. The 暂无数据 view is set as the adapter's empty view.
        adapter = new AfterSaleListAdapter(R.layout.item_after_sale_list, null, getImageLoader());
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setNoticeText("暂无数据");
        adapter.setEmptyView(noDataView);
        // Load-more requests go to loadList, which fetches whatever pageNum currently holds.
        adapter.openLoadMore(pageSize);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadList();
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // selectedId is set before the switch, so both child buttons act on the tapped
                // row.
                AfterSaleRecord record = AfterSaleListFragment.this.adapter.getItem(position);
                selectedId = record.getAfterSalesId();
                switch (view.getId()) {
                    case R.id.sure_receive://取消售后
                        //提示取消操作，加一个dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("您确定要取消售后?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                //处理取消请求
                                showLoading();
                                // A null id skips the request but still hides the indicator shown
                                // above.
                                if (selectedId != null) {
                                    getApiService().cancelAfterSale(selectedId, new ApiService.Callback2() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            onCancelSuccess((Status) o);
                                        }

                                        public void onCancelSuccess(Status status) {
                                            hideLoading();
                                            // A successful cancel reloads from page one, so the
                                            // page-one response replaces all rows, including the
                                            // cancelled one.
                                            pageNum = 1;
                                            loadList();
                                            getToastHelper().show("取消成功");
                                        }

                                        @Override
                                        public void onStatus(Status status) {
                                            hideLoading();
                                            getToastHelper().show(status.getMsg());
                                        }
                                    });

                                } else {
                                    hideLoading();
                                }

                            }
                        });

                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        break;
                    case R.id.check_logistical://设置退款金额
                        if (selectedId != null) {
                            // The tag carries the row position, so each row opens under its own
                            // tag.
                            showFragment(ModifyMoneyFragment.newInstance(selectedId), "ModifyMoneyFragment" + position, true);
                        }

                        break;

                }
            }
        });
        //跳转页面
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AfterSaleRecord record = AfterSaleListFragment.this.adapter.getItem(position);
                Long saleId = record.getAfterSalesId();
                // As with the refund editor, the position in the tag keeps detail fragments for
                // different rows apart.
                showFragment(AfterSaleDetailsFragment.newInstance(saleId), "saleAfterDetails" + position, true);

            }
        });
    }

    /**
     * Called by the host activity on event code 0. It restarts from page one, and the rows are
     * cleared when that response arrives.
     */
    public void refresh() {
        pageNum = 1;
        loadList();
    }

}
