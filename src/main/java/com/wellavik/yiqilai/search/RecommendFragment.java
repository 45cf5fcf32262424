/*
 * Shows the hot search keywords from the server as buttons in a flowing layout. initView pads that
 * layout and calls requestHotKeys, whose callback inflates one button per keyword. Tapping a
 * button posts a type 3 SearchEvent carrying its keyword. The history list and clear button are
 * bound but not filled here.
 */
package com.wellavik.yiqilai.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.HotKeyResponse;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.view.HorizontalFallWaterLayout;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.list_hot_search)
    HorizontalFallWaterLayout list_hotSearch;
    @BindView(R.id.list_history)
    HorizontalFallWaterLayout list_history;
    @BindView(R.id.btn_clear)
    ImageButton btn_clear;
    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_recommend;
    }



    public static RecommendFragment newInstance(){
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        // Only a 5dp left padding is applied, and only to the hot-search layout.
        list_hotSearch.setPadding(UiUtils.dp2px(5),0,0,0);
        requestHotKeys();
    }

    /**
     * 请求热门关键字
     */
    private void requestHotKeys(){
        RequestHandle requestHandle = getApiService().loadHotKeywords(new ApiService.Callback2<HotKeyResponse>() {
            @Override
            public void onSuccess(HotKeyResponse response) {
                for (String s:response.getHotKeyWords()){
                    // Inflated with a null parent, so the layout's root parameters are not applied
                    // until addView attaches it.
                    Button button = (Button) LayoutInflater.from(activity).inflate(R.layout.item_search_recommend, null);
                    button.setText(s);
                    // The click handler reads the keyword back from the view's tag.
                    button.setTag(s);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("hotKey",(String)v.getTag());
                            // Type 3 marks a hot-keyword pick, with the text stored under hotKey.
                            getEventBus().post(SearchEvent.create().setType(3).setBundle(bundle));
                        }
                    });
                    list_hotSearch.addView(button);
                }
            }

            @Override
            public void onStatus(Status status) {
                // Errors show the status code and the message, separated by a space.
                ToastUtils.show(String.format("%s %s",status.getCode(),status.getMsg()));
            }
        });
        // Stored under a fixed key, so a later request replaces the earlier handle in the map.
        getRequestMap().put("requestHotKeyWords",requestHandle);
    }
}
