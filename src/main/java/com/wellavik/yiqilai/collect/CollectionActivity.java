/*
 * Hosts the favourites screen and switches its fragment container between a product list and a
 * shop list with two radio tabs. The fields are read right after super.onCreate, so the base
 * activity must have bound them by then. onCreate sets the title and makes the back area finish
 * the screen. It then checks the goods tab and shows CollectionFragment. onCheckedChanged
 * recolours whichever tab changed, and on a tab that became checked it shows a newly created
 * fragment of that tab's kind.
 */
package com.wellavik.yiqilai.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

/**
 * 收藏列表
 */
public class CollectionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.already_use)
    RadioButton collectionShop;

    @BindView(R.id.go_use)
    RadioButton collectionGoods;

    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;

    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;

    @Override
    protected Integer getLayoutId() {
        return R.layout.collection_activity;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.collection_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        my_title_bar_title.setText("收藏列表");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tabs are set up before the first fragment is added. Only collectionGoods is checked at
        // start, which matches CollectionFragment being the initial content.
        this.initTabs();
        showFragment(CollectionFragment.newInstance(), "collectionFragment", false);
    }



    private void initTabs() {
        // The check is set before the listeners are registered, so it does not reach
        // onCheckedChanged and does not add a second CollectionFragment. For the same reason, the
        // red colour is applied by hand here.
        collectionGoods.setChecked(true);
        collectionGoods.setTextColor(Color.RED);
        collectionGoods.setOnCheckedChangeListener(this);
        collectionShop.setOnCheckedChangeListener(this);
    }


    /**
     * Nothing is handled at activity level; each fragment subscribes to its own event type.
     */
    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked branch changes the fragment. A tab that loses its check just turns
        // black, and the tab that gains it supplies the new content.
        switch (buttonView.getId()) {
            case R.id.go_use:
                if(isChecked){
                    collectionGoods.setTextColor(Color.RED);
                    showFragment(CollectionFragment.newInstance(), "collectionFragment", false);
                }else{
                    collectionGoods.setTextColor(Color.BLACK);
                }
                break;
            case R.id.already_use:
                if(isChecked){
                    collectionShop.setTextColor(Color.RED);
                    showFragment(CollectionShopFragment.newInstance(), "CollectionShopFragment", false);
                }else{
                    collectionShop.setTextColor(Color.BLACK);
                }

                break;
        }
    }
}
