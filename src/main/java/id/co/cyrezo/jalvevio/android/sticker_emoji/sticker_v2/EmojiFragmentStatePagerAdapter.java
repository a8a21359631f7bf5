/*
 * Two-page pager adapter in which page 0 is the supplied EmojiView and page 1 is a sticker panel,
 * inflated once in the constructor, holding a nested ViewPager of sticker categories with a
 * TabLayout. When page 1 is instantiated, it builds the nested EmojiFragmentStickerPagerAdapter,
 * links the tabs to it, gives them icons sized to their content and selects tab 1. Both icon
 * arrays are indexed by tab position, so each needs at least as many entries as the nested adapter
 * has pages.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vanniktech.emoji.EmojiView;

import id.co.cyrezo.jalvevio.android.sticker_emoji.JalveVioEmojiPopupFix;
import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerBinding;

public class EmojiFragmentStatePagerAdapter extends PagerAdapter {

    /**
     * Inflated once with no parent and reused whenever page 1 is instantiated, so the nested pager
     * and tabs are rebuilt on this same view.
     */
    private final EmojiBottomStickerBinding mBottomStickerBinding;
    JalveVioEmojiPopupFix mEmojiPopupFix;
    EmojiFragmentStickerGridViewHolder.StickerClickListener mStickerClickListener;
    EmojiView mEmojiView;
    Context mContext;
    /**
     * Unselected icon for each tab, where index i belongs to tab i.
     */
    private int[] tabStickerIcon = {
            R.drawable.ic_search,
            R.drawable.ic_recent,
            R.drawable.ic_recommend,
            R.drawable.ic_trending,
            R.drawable.ic_chatta,
            R.drawable.ic_healthy,
            R.drawable.ic_zookiz,
            R.drawable.ic_faja,
            R.drawable.ic_alim,
            R.drawable.ic_droid
    };

    /**
     * Selected counterpart of tabStickerIcon at the same index; entries 4 through 9 repeat the
     * unselected drawables, so only the first four tabs change their look when selected.
     */
    private int[] tabStickerIconSelected = {
            R.drawable.ic_search_selected,
            R.drawable.ic_recent_selected,
            R.drawable.ic_recommend_selected,
            R.drawable.ic_trend_selected,
            R.drawable.ic_chatta,
            R.drawable.ic_healthy,
            R.drawable.ic_zookiz,
            R.drawable.ic_faja,
            R.drawable.ic_alim,
            R.drawable.ic_droid
    };

    public EmojiFragmentStatePagerAdapter(EmojiView mEmojiView, Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener mStickerClickListener, JalveVioEmojiPopupFix mEmojiPopupFix) {
        this.mEmojiPopupFix = mEmojiPopupFix;
        this.mStickerClickListener = mStickerClickListener;
        this.mEmojiView = mEmojiView;
        this.mContext = context;
        mBottomStickerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.emoji_bottom_sticker, null, false);
    }

    public JalveVioEmojiPopupFix getmEmojiPopupFix() {
        return mEmojiPopupFix;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Only positions 0 and 1 set pagerView, and getCount() keeps positions inside that range.
        View pagerView = null;
        switch (position) {
            case 0:
                pagerView = mEmojiView;
                break;
            case 1:
                pagerView = mBottomStickerBinding.getRoot();
                EmojiFragmentStickerPagerAdapter pagerAdapter = new EmojiFragmentStickerPagerAdapter(mContext, mStickerClickListener, mEmojiPopupFix);
                mBottomStickerBinding.viewPager.setAdapter(pagerAdapter);
                // Keeps every category page alive, so swiping between tabs does not rebuild pages
                // that were already created.
                mBottomStickerBinding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
                // setupWithViewPager recreates the tabs from the nested adapter, so icons and
                // widths have to be applied afterwards, which makeWrapContentTab does.
                mBottomStickerBinding.tabLayout.setupWithViewPager(mBottomStickerBinding.viewPager);
                makeWrapContentTab();
                break;
        }
        ((ViewPager) container).addView(pagerView);
        return pagerView;
    }

    /**
     * Gives each tab its icon and makes it only as wide as its content by clearing the weight in
     * its LinearLayout params. This relies on the TabLayout's first child being the LinearLayout
     * strip that holds one view per tab, and the casts throw if that layout differs.
     */
    private void makeWrapContentTab() {
        for (int i = 0; i < mBottomStickerBinding.tabLayout.getTabCount(); i++) {
            mBottomStickerBinding.tabLayout.getTabAt(i).setIcon(tabStickerIcon[i]);
            LinearLayout tabView = (LinearLayout) mBottomStickerBinding.tabLayout.getChildAt(0);
            LinearLayout tabChildView = (LinearLayout) tabView.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabChildView.getLayoutParams();
            layoutParams.weight = 0;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tabChildView.setLayoutParams(layoutParams);

            // Tab 1 starts selected, and its selected icon is set here by hand because the
            // listener below is attached only after this loop and never sees this selection.
            if(i==1) {
                mBottomStickerBinding.tabLayout.getTabAt(i).setIcon(tabStickerIconSelected[i]);
                mBottomStickerBinding.tabLayout.selectTab(mBottomStickerBinding.tabLayout.getTabAt(i));
            }
        }

        // Swaps each tab's icon when the selection changes, using the tab position as the index
        // into both arrays.
        mBottomStickerBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setIcon(tabStickerIconSelected[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(tabStickerIcon[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getCount() {
        // Fixed at two pages: the emoji view and the sticker panel.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
