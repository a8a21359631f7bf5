/*
 * Pager adapter with two pages: the EmojiView passed in, and a sticker page inflated once in the
 * constructor. The sticker page's inner ViewPager and TabLayout are wired up when that page is
 * instantiated. Its tabs take icons from two parallel drawable arrays, are shrunk to their content
 * and start on the second tab. They then swap between normal and selected icons as the selection
 * changes. The sticker click listener and popup reference are handed down to the inner sticker
 * pager adapter.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vanniktech.emoji.EmojiView;

import id.jalvevio.library.sticker.R;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerBinding;
import id.jalvevio.library.sticker.stickers.JalveVioEmojiPopupFix;

public class EmojiFragmentStatePagerAdapter extends PagerAdapter {
    /**
     * Inflated once with no parent, so the same sticker page root is handed out each time position
     * 1 is instantiated.
     */
    private final EmojiBottomStickerBinding mBottomStickerBinding;

    EmojiView mEmojiView;

    /**
     * Normal tab icons, indexed by tab position. The array needs at least as many entries as the
     * inner sticker pager has tabs, because makeWrapContentTab and the tab listener index it by
     * position.
     */
    private int[] tabStickerIcon = new int[]{
        R.drawable.ic_search,
        R.drawable.ic_recent,
        R.drawable.ic_recommend,
        R.drawable.ic_trending,
        R.drawable.ic_radityadika,
        R.drawable.ic_anya,
        R.drawable.ic_chatta,
        R.drawable.ic_faja,
        R.drawable.ic_droid,
        R.drawable.ic_healthy,
        R.drawable.ic_alim,
        R.drawable.ic_zookiz
    };

    /**
     * Selected icons at the same positions as tabStickerIcon. From index 4 on, both arrays hold
     * the same drawable, so those tabs look the same whether selected or not.
     */
    private int[] tabStickerIconSelected = new int[]{
        R.drawable.ic_search_selected,
        R.drawable.ic_recent_selected,
        R.drawable.ic_recommend_selected,
        R.drawable.ic_trend_selected,
            R.drawable.ic_radityadika,
            R.drawable.ic_anya,
            R.drawable.ic_chatta,
            R.drawable.ic_faja,
            R.drawable.ic_droid,
            R.drawable.ic_healthy,
            R.drawable.ic_alim,
            R.drawable.ic_zookiz
    };


    Context mContext;

    EmojiFragmentStickerGridViewHolder.StickerClickListener mStickerClickListener;
    JalveVioEmojiPopupFix mEmojiPopupFix;

    public EmojiFragmentStatePagerAdapter(EmojiView itemView,
                                          Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener stickerClickListener, JalveVioEmojiPopupFix jalveVioEmojiPopup) {
        mEmojiPopupFix = jalveVioEmojiPopup;
        mStickerClickListener = stickerClickListener;
        this.mEmojiView = itemView;
        mContext = context;
        mBottomStickerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.emoji_bottom_sticker, null, false);

    }

    public JalveVioEmojiPopupFix getmEmojiPopupFix() {
        return mEmojiPopupFix;
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 exist: emoji first, stickers second.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns each page view as its own key, so an identity comparison is
        // enough.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        switch (position) {
            case 0:
                page = mEmojiView;
                break;
            case 1:
                page = mBottomStickerBinding.getRoot();
                // A fresh inner adapter is built on each instantiation. Setting the offscreen
                // limit to its page count keeps every sticker tab's page alive once created.
                EmojiFragmentStickerPagerAdapter emojiFragmentStickerPagerAdapter = new EmojiFragmentStickerPagerAdapter(mContext, mStickerClickListener, mEmojiPopupFix, true);
                mBottomStickerBinding.viewPager.setAdapter(emojiFragmentStickerPagerAdapter);
                mBottomStickerBinding.viewPager.setOffscreenPageLimit(emojiFragmentStickerPagerAdapter.getCount());
                // setupWithViewPager creates one tab per inner page, so makeWrapContentTab has to
                // run after it to find the tabs.
                mBottomStickerBinding.tabLayout.setupWithViewPager(mBottomStickerBinding.viewPager);
                makeWrapContentTab();
                break;
            default:
                page = null;
        }

        ((ViewPager) container).addView(page);
        // The page is both added to the container and returned as its key object, which
        // isViewFromObject relies on.
        return page;
    }


    /**
     * Reaches into the TabLayout's first child, cast as the LinearLayout strip holding one
     * LinearLayout per tab. It sets each tab's weight to 0 and its width to WRAP_CONTENT, so a tab
     * is only as wide as its content instead of sharing the width equally.
     */
    private void makeWrapContentTab() {


        for (int i = 0; i < mBottomStickerBinding.tabLayout.getTabCount(); i++) {
            mBottomStickerBinding.tabLayout.getTabAt(i).setIcon(tabStickerIcon[i]);
            LinearLayout tab = (LinearLayout) ((LinearLayout) mBottomStickerBinding.tabLayout.getChildAt(0)).getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 0;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tab.setLayoutParams(layoutParams);
            // Tab 1 is selected here before the listener below is attached, so its selected icon
            // has to be set by hand rather than by onTabSelected.
            if (i == 1) {
                mBottomStickerBinding.tabLayout.getTabAt(i).setIcon(tabStickerIconSelected[i]);
                mBottomStickerBinding.tabLayout.selectTab(mBottomStickerBinding.tabLayout.getTabAt(i));
            }
        }

        // Icon swaps use tab.getPosition() to index both arrays, so the tab order and the array
        // order must stay aligned.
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

}
