/*
 * Shows a list of image URLs as swipeable full-screen pages, one fragment per non-empty URL,
 * opened at a chosen position. start packs the list and position into an Intent. onCreate reads
 * them from that Intent on first launch, or from the saved state after recreation. initFragments
 * then builds the fragments, and setupPager attaches the adapter and selects the page.
 * onSaveInstanceState writes the same two keys back, so a recreated screen gets the same list and
 * position.
 */
package com.wellavik.yiqilai.showImage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FragmentListPagerAdapter;

public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.show_image_viewpager) ViewPager viewPager;

    private int currentIndex;
    private ArrayList<String> imageUrls;
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;

    @Override protected Integer getLayoutId() {
        return R.layout.activty_show_image;
    }

    @Override protected Integer getToolbarId() {
        return null;
    }

    @Override protected Integer getFragmentContainerId() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls = new ArrayList<String>();
        if (savedInstanceState == null) {
            imageUrls = getIntent().getStringArrayListExtra("list");
            // When no position was passed, currentIndex is -1. The Math.max in setupPager keeps
            // the subList range valid for that value.
            currentIndex = getIntent().getIntExtra("current", -1);
        } else {
            imageUrls = savedInstanceState.getStringArrayList("list");
            currentIndex = savedInstanceState.getInt("current", -1);
        }
        initFragments();
    }

    @Override public void onEvent(BaseEvent event) {

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        int size = imageUrls.size();
        for (int i = 0; i < size; i++) {
            // Empty strings are skipped, so the pager can have fewer pages than the list.
            // currentIndex still counts positions in the unfiltered list; setupPager finds its page.
            if (!TextUtils.equals(imageUrls.get(i), "")) {
                fragments.add(ShowImageFragment.newInstance(imageUrls.get(i)));
            }
        }
        setupPager();
    }

    /**
     * For the list ["a", "", "b", "c"] with currentIndex 3, one empty string comes before that
     * position, so the pager opens at page 2, which shows "c".
     */
    private void setupPager() {
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Each empty string before currentIndex has no page, so the page is that many places earlier.
        viewPager.setCurrentItem(currentIndex - Collections.frequency(imageUrls.subList(0, Math.max(currentIndex, 0)), ""));
    }


    public static void start(Context context, ArrayList<String> list, int current) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("current", current);
        // FLAG_ACTIVITY_NEW_TASK lets this start the screen from a non-Activity context, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("list", imageUrls);
        outState.putInt("current", currentIndex);
    }
}
