/*
 * Feeds the intro ViewPager its three fragments and page titles. Each fragment is created once
 * along with the adapter and returned for its fixed position. Titles come from TAB_TITLES at that
 * same index. getCount fixes the number of pages at 3, and the fragment switch and the title array
 * both follow it.
 */
package com.peldavik.kiwari.custom.ui.pager.fragment;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.kiwari.R;

/**
 * A [FragmentStatePagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index-aligned with getItem positions 0 to 2. getPageTitle indexes it directly, so a position
     * outside that range throws ArrayIndexOutOfBoundsException.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_discover,
            R.string.tab_text_chat,
            R.string.tab_text_contact
    };

    private final Context mContext;
    /**
     * Created eagerly with the adapter, so each call to getItem for a position returns the same
     * instance.
     */
    PagerOneFragment pagerOne = new PagerOneFragment();
    PagerTwoFragment pagerTwo = new PagerTwoFragment();
    PagerThreeFragment pagerThree = new PagerThreeFragment();


    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return pagerOne;
            case 1:
                return pagerTwo;
            case 2:
                return pagerThree;
            default:
                // Reached only for positions outside 0 to 2, which the count of 3 keeps the pager
                // from asking for.
                return null;
        }

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
