/*
 * Feeds a two-page pager: page 0 is the emoji fragment, page 1 the sticker fragment. The
 * constructor builds both eagerly and getItem hands out those instances. instantiateItem points
 * emojiFragmentEmoji at the fragment actually shown for page 0. That may be one the fragment
 * manager restored rather than the one built here, so getEmojiFragmentEmoji returns the live page.
 */
package com.peldavik.sdk.emoji.emoji_sticker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vanniktech.emoji.RecentEmoji;
import com.vanniktech.emoji.VariantEmoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

public class EmojiFragmentPagerAdapter extends FragmentPagerAdapter {

    EmojiFragmentEmoji emojiFragmentEmoji;
    EmojiFragmentSticker mEmojiFragmentSticker;

    /**
     * All emoji arguments go to EmojiFragmentEmoji.newInstance; the sticker page takes none.
     */
    public EmojiFragmentPagerAdapter(@NonNull FragmentManager fm,
                                     Context context,
                                     OnEmojiClickListener onEmojiClickListener,
                                     OnEmojiLongClickListener onEmojiLongClickListener,
                                     @NonNull RecentEmoji recentEmoji,
                                     @NonNull VariantEmoji variantManager,
                                     @ColorInt int backgroundColor,
                                     @ColorInt int iconColor,
                                     @ColorInt int dividerColor,
                                     @Nullable ViewPager.PageTransformer pageTransformer) {
        super(fm);

        emojiFragmentEmoji = EmojiFragmentEmoji.newInstance(context,
                onEmojiClickListener,
                onEmojiLongClickListener,
                recentEmoji,
                variantManager,
                backgroundColor,
                iconColor,
                dividerColor,
                pageTransformer);

        mEmojiFragmentSticker = new EmojiFragmentSticker();
    }

    public EmojiFragmentEmoji getEmojiFragmentEmoji() {
        return emojiFragmentEmoji;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass reuses a fragment the manager already holds for this page and calls
        // getItem only when none exists. The returned item can therefore differ from the field.
        Object item = super.instantiateItem(container, position);
        if (position == 0 && item instanceof EmojiFragmentEmoji) {
            emojiFragmentEmoji = (EmojiFragmentEmoji) item;
        }
        return item;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions match getCount, which reports exactly two pages.
        switch (position) {
            case 0 :
                return emojiFragmentEmoji;
            case 1 :
                return mEmojiFragmentSticker;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
