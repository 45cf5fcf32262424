/*
 * Pairs a page fragment with its tab title; FragmentTabAdapter uses the fragment for the page and
 * the title for the tab.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * A pager page with the title its tab shows.
 */
public class FragmentTab {

    private String title;

    private Fragment fragment;

    public FragmentTab(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
