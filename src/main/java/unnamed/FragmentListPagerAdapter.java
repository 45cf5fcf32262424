/*
 * Pager adapter backed by a caller-supplied fragment list, where each page position is the list
 * index. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged every page is
 * destroyed and rebuilt from the current list contents.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;

    /**
     * Holds the caller's list itself, so changes to it show up after notifyDataSetChanged.
     */
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces a rebuild of every page, so it reads the list again, instead of reusing the saved
        // page state.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

}
