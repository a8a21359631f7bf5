/*
 * Supplies the main screen's three tab pages to a ViewPager. getItem hands out fragments from a
 * fixed array built with the adapter. getPageTitle resolves the matching string resource through
 * the stored Context, and getCount takes the page count from the title array, so both arrays must
 * keep the same length and order.
 */
package com.peldavik.kiwari.appmaster.ui.main.tab;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavik.kiwari.appmaster.ui.main.chat.ChatsFragment;
import com.peldavik.kiwari.appmaster.ui.main.contact.ContactsFragment;
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountFragment;
import com.peldavik.qisme.appmaster.R;

/**
 * A [FragmentStatePagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Title string resources by page index, in the same order as childFragments: chat, contact,
     * discover.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{
        R.string.tab_text_chat,
        R.string.tab_text_contact,
        R.string.tab_text_discover
    };

    /**
     * One fragment instance per page, created together with the adapter and returned for every
     * getItem call at that index.
     */
    protected Fragment[] childFragments = new Fragment[]{
        new ChatsFragment(),
        new ContactsFragment(),
        new OfficialAccountFragment()
    };

    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED;
        // off-screen pages stay at STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        );
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return childFragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so a position below it must also be valid in
        // childFragments.
        return TAB_TITLES.length;
    }
}
