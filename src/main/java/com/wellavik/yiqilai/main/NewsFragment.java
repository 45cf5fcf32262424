/*
 * Shows one category's news as a paged list with pull-to-refresh and load-more. newInstance stores
 * the category in the arguments; initView builds the refresh listener, reads the category and sets
 * up the adapter. onViewCreated then runs the refresh listener once to load page 1, and later
 * pages come from the adapter's load-more callback. Both paths share currentPage: a refresh resets
 * it to 1 and each successful response advances it.
 */
package com.wellavik.yiqilai.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.news.NewsResponse;
import com.wellavik.yiqilai.view.NoDataView;
import com.wellavik.yiqilai.web.WebActivity;

import java.util.ArrayList;

import unnamed.ApiService;
import android.support.v7.widget.DividerItemDecoration;
import unnamed.ItemChildClickListener;
import unnamed.NewsAdapter;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_news)
    RecyclerView rv_news;

    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private NewsAdapter newsAdapter;

    private int categoryId;

    /**
     * Next page to request, counted from 1.
     */
    private int currentPage;

    public static NewsFragment newInstance(int category) {
        Bundle arguments = new Bundle();
        arguments.putInt("newsCategoryId",category);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        currentPage = 1;
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If the layout is not already refreshing, pulling is disabled and the spinner
                // shown; both callbacks below clear the spinner and enable pulling again.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(false);
                    swipeRefreshLayout.setRefreshing(true);
                }
                // Without user detail the request goes with a null user id.
                Long userId = UserManager.getInstance().getUserDetail() == null ? null : UserManager.getInstance().getUserDetail().getUserId();
                currentPage = 1;
                RequestHandle call = getApiService().loadNews(currentPage, 10, categoryId, userId, new ApiService.Callback2<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse newsResponse) {
                        // An empty first page ends load-more and leaves the adapter's current
                        // items in place instead of replacing them.
                        if(newsResponse.getNews().isEmpty()){
                            newsAdapter.loadComplete();
                        } else {
                            newsAdapter.setNewData(newsResponse.getNews());
                        }
                        // Page 1 is shown, so load-more goes on with page 2.
                        currentPage++;
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    }

                    @Override
                    public void onStatus(Status reason) {
                        ToastUtils.show(reason.getMsg());
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                });
                // Stores the handle under a fixed key, so each refresh puts its newest call there.
                getRequestMap().put("initNews", call);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // Read after the listener is built but before it first runs in onViewCreated, so the first
        // request already carries the category.
        categoryId = getArguments().getInt("newsCategoryId");
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new NewsAdapter(R.layout.item_main_trends, new ArrayList<>(),getImageLoader());
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Long userId = UserManager.getInstance().getUserDetail() == null ? null : UserManager.getInstance().getUserDetail().getUserId();
                RequestHandle call = getApiService().loadNews(currentPage, 10, categoryId, userId, new ApiService.Callback2<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse newsResponse) {
                        // Rounds the total up to whole pages of 10: a total of 25 gives 2 with
                        // remainder 5, so 3 pages; a total of 20 gives exactly 2.
                        Integer totalPages = newsResponse.getTotal() % 10 == 0 ? newsResponse.getTotal()/10 : newsResponse.getTotal()/10 + 1;
                        // Load-more stops once the page just received is the last one; its items
                        // are still appended below.
                        if (currentPage >= totalPages){
                            newsAdapter.loadComplete();
                        }
                        newsAdapter.addData(newsResponse.getNews());
                        currentPage ++;
                    }

                    @Override
                    public void onStatus(Status reason) {
                        ToastUtils.show(reason.getMsg());
                        // currentPage is left as it was, so a retry asks for the same page.
                        newsAdapter.showLoadMoreFailedView();
                    }
                });
                getRequestMap().put("requestNews", call);
            }
        });
        // Same page size of 10 that both loadNews calls request.
        newsAdapter.openLoadMore(10);
        rv_news.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // For example, newsId 42 gives the base URL + NEWS_PATH + "?newsId=42".
                intent.putExtra("url", SysConstant.getBaseUrl() + SysConstant.NEWS_PATH + "?newsId=" + newsAdapter.getItem(position).getNewsId());
                intent.putExtra("title", newsAdapter.getItem(position).getTitle());
                startActivity(intent);
            }
        });
        // Shown by the adapter while the list holds no items.
        NoDataView emptyView = new NoDataView(getContext());
        emptyView.setNoticeText("暂无数据");
        newsAdapter.setEmptyView(emptyView);
        rv_news.setAdapter(newsAdapter);
        rv_news.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Relies on initView having set refreshListener already; the spinner is shown and pulling
     * disabled first, so onRefresh skips that step and goes straight to the request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(false);
        refreshListener.onRefresh();
    }
}
