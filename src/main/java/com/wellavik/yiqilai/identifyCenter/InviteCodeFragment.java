/*
 * Shows one tab of invitation codes. initView reads the user type and the isUsed filter, builds
 * the adapter and requests page 1. Each successful reply fills or extends the adapter and moves
 * pageIndex forward, and a pull, a type-2 IdentifyEvent or load-more all go through the same
 * loadInviteCodes. Tapping an item's use button sends the code to IdentifyApplyActivity when the
 * user's type allows it, or shows a message otherwise.
 */
package com.wellavik.yiqilai.identifyCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.User;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeListResponse;
import com.wellavik.yiqilai.identifyApply.IdentifyApplyActivity;
import com.wellavik.yiqilai.identifyApply.IdentifyEvent;
import com.wellavik.yiqilai.view.NoDataView;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.EventCallback;
import unnamed.InvitationAdapter;
import unnamed.ItemChildClickListener;
import android.support.v7.widget.DividerItemDecoration;
import unnamed.UserManager;

/**
 * Pages through invitation codes from getAuthCodeList, filtered by isUsed, with pull-to-refresh,
 * load-more and an empty-list view.
 */
public class InviteCodeFragment extends BaseFragment {

    /**
     * Both views are set by the binder and nulled again when it unbinds.
     */
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.invite_code_cecyclerView)
    RecyclerView recyclerView;

    /**
     * 1-based index of the next page to request. It goes up only after a successful load, so after
     * two loads it is 3.
     */
    private int pageIndex = 1;
    /**
     * The same size is also passed to the adapter in setupRecyclerView.
     */
    private int pageSize = 10;

    /**
     * Created in setupRecyclerView, which must run before the first load because onSuccess writes
     * into it.
     */
    private InvitationAdapter adapter;
    /**
     * Filter value sent with every page request, so all pages in one fragment come from the same
     * list.
     */
    private int isUsed;
    private String userTypeId;

    @Override
    protected Integer getLayoutId() {
        // Layout that holds refreshview and invite_code_cecyclerView, the ids the binder looks up.
        return R.layout.fragment_identify_apply;
    }


    /**
     * isUsed goes into the arguments Bundle, so it is still there when the fragment is re-created.
     */
    public static InviteCodeFragment newInstance(int isUsed) {
        InviteCodeFragment fragment = new InviteCodeFragment();
        Bundle args = new Bundle();
        args.putInt("isUsed", isUsed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Read once when the view is created. The click handler compares it as a string ("1", "2",
        // "4", "5").
        userTypeId = UserManager.getInstance().getUserDetail().getUsertypeId();
        // Arguments are read before the first load so that the request carries the right isUsed.
        readArguments(getArguments());
        // The adapter must exist before loadInviteCodes, whose reply adds rows to it.
        setupRecyclerView();
        // The first load runs with pageIndex 1 and without the refresh spinner.
        loadInviteCodes();
        // Only an IdentifyEvent of type 2 restarts the list from page 1.
        subscribeEvent(IdentifyEvent.class, new EventCallback() {
            @Override
            public void call(Object o) {
                onEvent((IdentifyEvent) o);
            }

            public void onEvent(IdentifyEvent event) {
                if (event.getType() == 2) {
                    reload();
                }
            }
        });

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull goes through reload, the same path as the event, so both reset paging.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    private void reload() {
        // Reset before loading, so onSuccess clears the list instead of appending to it.
        pageIndex = 1;
        showRefreshing();
        // The spinner shown here is cleared by hideRefreshing in both callbacks.
        loadInviteCodes();
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            // A missing bundle or key leaves isUsed at 0, the unused list.
            isUsed = args.getInt("isUsed", 0);
        }
    }

    public void showRefreshing() {
        // When the user pulls, the layout is already refreshing, so this block is skipped. Only an
        // event-triggered reload disables the layout here.
        if (!refreshLayout.isRefreshing()) {
            // Disabling the layout while the spinner shows stops a second pull from starting
            // another request.
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(true);
        }
    }

    public void hideRefreshing() {
        // A response can arrive after the views are released, so they are touched only while
        // bound.
        if (isViewAlive()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadInviteCodes() {
        // Sends the current pageIndex, pageSize and isUsed. The callbacks read pageIndex again
        // when the reply arrives, and the returned handle is stored in the request map while the
        // request is in flight.
        final RequestHandle request = getApiService().loadAuthCodeList(pageIndex, pageSize, isUsed, new ApiService.Callback2<AuthCodeListResponse>() {
            @Override
            public void onSuccess(AuthCodeListResponse result) {
                // The key is removed on both success and failure, so the map holds only a request
                // still in flight.
                getRequestMap().remove("cancelableRequestAuthCodeList");
                hideRefreshing();
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    // Clears the adapter's own list in place, so rows from an earlier load do not
                    // stay above the new page 1.
                    adapter.getData().clear();
                }
                Integer totalPage = result.getTotalPage();
                adapter.addData(result.getInvitationList());
                // Paging ends when a page comes back empty or the last page has arrived, e.g.
                // totalPage 3 with pageIndex 3.
                if (result.getInvitationList().isEmpty() || pageIndex >= totalPage) {
                    // Tells the adapter that no more pages exist, so reaching the end of the list
                    // stops calling onLoadMoreRequested.
                    adapter.loadComplete();
                }
                // Not incremented on failure, so the next load retries the same page.
                pageIndex++;
            }

            @Override
            public void onStatus(Status status) {
                getRequestMap().remove("cancelableRequestAuthCodeList");
                // Failure leaves the rows and the load-more state as they were and only shows the
                // server's message.
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                hideRefreshing();
            }
        });
        // Fixed key, so a newer load replaces the entry of an earlier one.
        getRequestMap().put("cancelableRequestAuthCodeList", request);
    }


    private void setupRecyclerView() {
        // Starts with no data. Rows arrive through loadInviteCodes.
        adapter = new InvitationAdapter(R.layout.invite_code_item, null, getImageLoader());
        // Shown by the adapter while its list is empty, for example when page 1 returns no codes.
        NoDataView noDataView = new NoDataView(getContext());
        adapter.setEmptyView(noDataView);
        // Turns on load-more with the same size used for the requests, 10.
        adapter.openLoadMore(pageSize);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Sends the current pageIndex, which the last success has already moved to the
                // next page, for example 2 after the first page.
                loadInviteCodes();
            }
        });

        // Listens for taps on child views inside a row, not on the row itself. Only the go_use
        // button is handled.
        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.go_use:
                        // The code's own type id as an int, checked against the user's type below.
                        // The user's id is a String, so the two are compared in different forms.
                        int codeUserTypeId = InviteCodeFragment.this.adapter.getItem(position).getUsertypeId();
                        // Types "1" and "5" may apply with any code. Type "2" may apply only with
                        // a code of type 40, and type "4" only with type 2. Other pairs show a
                        // message instead. The dealer check does not depend on the code's type.
                        if (userTypeId.equals("1") || userTypeId.equals("5")) {

                            // Concatenating with "" passes the code as text whatever its type.
                            startIdentifyApply("" + InviteCodeFragment.this.adapter.getItem(position).getInvitationCode());
                        }
                        if (userTypeId.equals("2") && codeUserTypeId == 40) {
                            startIdentifyApply("" + InviteCodeFragment.this.adapter.getItem(position).getInvitationCode());
                        }
                        if (userTypeId.equals("4") && codeUserTypeId == 2) {
                            startIdentifyApply("" + InviteCodeFragment.this.adapter.getItem(position).getInvitationCode());
                        }
                        // Pairs not listed here, such as type "4" with a code of type 40, neither
                        // open the screen nor show a message.
                        if (userTypeId.equals("2") && codeUserTypeId == 2) {
                            getToastHelper().show("已经是V客");
                        }
                        if (userTypeId.equals("2") && codeUserTypeId == 4) {
                            getToastHelper().show("V客不能认证为盟客");
                        }
                        if (userTypeId.equals("4") && codeUserTypeId == 4) {
                            getToastHelper().show("已经是盟客");
                        }
                        // Uses getUserType on the stored detail rather than userTypeId, so it
                        // reflects the detail at tap time.
                        if (UserManager.getInstance().getUserDetail().getUserType() == User.UserType.DEALER) {
                            getToastHelper().show("已经是经销商");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens the apply screen with the chosen code. It is called only from the go_use branch above.
     */
    private void startIdentifyApply(String codeValue) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), IdentifyApplyActivity.class);
        intent.putExtra("qcoder", "inviteCoder");
        intent.putExtra("codeValue", codeValue);
        startActivity(intent);
    }

}
