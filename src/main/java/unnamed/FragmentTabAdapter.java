/*
 * Adapts a list of FragmentTab to FragmentListPagerAdapter by passing it a live list view that
 * reads fragments from the tabs, and answers page titles from the same list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.AbstractList;
import java.util.List;

/**
 * FragmentListPagerAdapter over a list of tabs, with the tab titles as page titles (TabLayout's
 * setupWithViewPager reads them). The tab list is kept by reference, so tabs added later show after
 * notifyDataSetChanged.
 */
public class FragmentTabAdapter extends FragmentListPagerAdapter {

    private List<FragmentTab> tabs;

    public FragmentTabAdapter(FragmentManager fragmentManager, final List<FragmentTab> tabs) {
        // The AbstractList copies nothing: get and size read the caller's list on every call, so
        // pages and titles always come from the same entries.
        super(fragmentManager, new AbstractList<Fragment>() {
            @Override
            public Fragment get(int index) {
                return tabs.get(index).getFragment();
            }

            @Override
            public int size() {
                return tabs.size();
            }
        });
        this.tabs = tabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
