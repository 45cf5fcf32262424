/*
 * Shows a filtered subset of the region list that LocationFragment loaded, reached through
 * LocationActivity.getLocationItems. This fragment must therefore be hosted by that activity.
 * newInstance stores the query as an argument, initView builds the list and filters on that query,
 * and the activity calls filterLocations again for later searches. Taps on district rows post the
 * same type 0 event as the main list, so the center dialog opens the same way from either list.
 */
package com.wellavik.yiqilai.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemChildClickListener;
import unnamed.RegionSectionAdapter;
import unnamed.RegionSectionItem;

public class SearchResultFragment extends BaseFragment {

    @BindView(R.id.location_list)
    RecyclerView mLocationList;

    private RegionSectionAdapter adapter;

    /**
     * The query travels in the arguments, so it is still there when the fragment is recreated.
     */
    public static SearchResultFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("query",query);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_location_search_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new RegionSectionAdapter(R.layout.item_location, R.layout.item_location_group_header, new ArrayList<RegionSectionItem>());

        mLocationList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RegionSectionItem item = adapter.getItem(position);
                if (!item.isHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", item.region.getRegionName());
                    bundle.putInt("districtId", item.region.getRegionId());
                    getEventBus().post(LocationEvent.create().setType(0).setBundle(bundle));
                }
            }
        });

        mLocationList.setAdapter(adapter);
        mLocationList.setLayoutManager(new LinearLayoutManager(activity));

        // This runs on every view creation, so a rebuilt view filters again on the first query
        // that was stored.
        if(getArguments() != null){
            filterLocations(getArguments().getString("query"));
        }
    }

    /**
     * 1. 根据设置的规则，判断查询的是否是字母
     * 1.1 如果是字母，
     * 1.1.1 遍历全部的字母身份,找到包含的字母的头,
     * 1.1.2 找到之后,就把其下面的区县全部添加到list集合中,
     * 1.2 如果匹配字符串,一次添加进行查询,
     * 1.3 这是最终查询的结构的条目都在同一个list集合中
     * 2. 动态修改adapter的数据
     */
    public void filterLocations(String query) {
        // Reads the live list at call time, so results show whatever LocationFragment has loaded
        // so far.
        List<RegionSectionItem> locations = ((LocationActivity) activity).getLocationItems();
        List<RegionSectionItem> resultItems = new ArrayList<>();

        // Exactly one ASCII letter is taken as a group key. Anything else, including several
        // letters, is a name search.
        if (query.matches("[A-Z]|[a-z]")) {
            query = query.toUpperCase();
            // i is declared outside the loop so that the second loop starts right after the
            // matched header. If no header matches, i ends at size and nothing is added. With [A,
            // a1, B, b1, b2, C] and query "b", i stops at 2, j adds b1 and b2, and C ends the
            // loop, giving [B, b1, b2].
            int i = 0;
            for (; i < locations.size(); i++) {
                RegionSectionItem item = locations.get(i);
                if (item.isHeader) {
                    if (TextUtils.equals(query, item.header)) {
                        resultItems.add(item);
                        break;
                    }
                }
            }
            for (int j = i + 1; j < locations.size(); j++) {
                RegionSectionItem item = locations.get(j);
                if (item.isHeader) {
                    break;
                }
                resultItems.add(item);
            }
        } else {

            // Each header is kept only while some district under it matches. With [A, a1, B, b1]
            // and a query found only in b1, A is added, a1 is skipped, B replaces A and b1 is
            // added, giving [B, b1].
            for (int i = 0; i < locations.size(); i++) {
                RegionSectionItem item = locations.get(i);
                if (item.isHeader) {

                    if(resultItems.size() > 0){
                        int lastElementIndex = resultItems.size() -1;
                        // 上一个分组没有匹配的区县时,用当前分组头替换它
                        if(resultItems.get(lastElementIndex).isHeader){
                            resultItems.remove(lastElementIndex);
                            resultItems.add(item);
                        }else{
                            resultItems.add(item);
                        }
                    }else{
                        resultItems.add(item);
                    }

                } else {

                    // A plain substring test on the region name, with letter case counting.
                    if (item.region.getRegionName().contains(query)) {
                        resultItems.add(item);
                    }
                }
            }
            // 最后一个分组没有匹配的区县时,去掉它
            if (resultItems.size() > 0 && resultItems.get(resultItems.size() - 1).isHeader) {
                resultItems.remove(resultItems.size() - 1);
            }
        }

        // Replaces the shown rows with the result, which is empty when nothing matched.
        adapter.setNewData(resultItems);
    }
}
