/*
 * Wraps an emoji-picker EmojiView in a fragment so it can be a page in a pager. The full
 * constructor builds the view once from the listeners, recent and variant stores, colours and
 * optional page transformer. Each onCreateView then inflates the fragment layout and moves that
 * same view into it. The no-argument constructor leaves the view null, so that fragment shows only
 * the empty layout.
 */
package com.peldavik.sdk.emoji.emoji_sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peldavik.sdk.R;
import com.vanniktech.emoji.EmojiView;
import com.vanniktech.emoji.RecentEmoji;
import com.vanniktech.emoji.VariantEmoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomEmojiBinding;

public class EmojiFragmentEmoji extends Fragment {
    /**
     * Created in the constructor from the fields below; getEmojiView always returns this same
     * instance. Null in a fragment the system recreated, which gets none of those arguments.
     */
    final @Nullable EmojiView emojiView;

    /**
     * Copies of the constructor arguments; this class never reads them again, since the EmojiView
     * got its own references. They keep Java defaults in an instance made without arguments.
     */
    @NonNull RecentEmoji recentEmoji;
    @NonNull VariantEmoji variantManager;
    @ColorInt int backgroundColor;
    @ColorInt int iconColor;
    @ColorInt int dividerColor;
    @Nullable ViewPager.PageTransformer pageTransformer;
    OnEmojiClickListener onEmojiClickListener;
    OnEmojiLongClickListener onEmojiLongClickListener;

    /**
     * Replaced on every onCreateView; its container is where the emoji view is attached.
     */
    private EmojiBottomEmojiBinding mBottomEmojiBinding;

    /**
     * Public no-argument form the fragment framework uses to re-instantiate the class; the final
     * field must still be assigned, so it gets null.
     */
    public EmojiFragmentEmoji() {
        emojiView = null;
    }

    public EmojiFragmentEmoji(Context context,
                              OnEmojiClickListener onEmojiClickListener,
                              OnEmojiLongClickListener onEmojiLongClickListener,
                              @NonNull RecentEmoji recentEmoji,
                              @NonNull VariantEmoji variantManager,
                              @ColorInt int backgroundColor,
                              @ColorInt int iconColor,
                              @ColorInt int dividerColor,
                              @Nullable ViewPager.PageTransformer pageTransformer) {
        this.onEmojiClickListener = onEmojiClickListener;
        this.onEmojiLongClickListener = onEmojiLongClickListener;

        this.recentEmoji = recentEmoji;
        this.variantManager = variantManager;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.dividerColor = dividerColor;
        this.pageTransformer = pageTransformer;



        // A null transformer passes null because binding a method reference to a null receiver
        // throws NullPointerException at once.
        emojiView = new EmojiView(context, onEmojiClickListener, onEmojiLongClickListener,
                recentEmoji, variantManager, backgroundColor, iconColor, dividerColor,
                pageTransformer != null ? pageTransformer::transformPage : null
        );

    }

    /**
     * Only forwards to the full constructor; nothing goes into an arguments Bundle, so the values
     * live only in this instance.
     */
    public static EmojiFragmentEmoji newInstance(Context context,
                                                 OnEmojiClickListener onEmojiClickListener,
                                                 OnEmojiLongClickListener onEmojiLongClickListener,
                                                 @NonNull RecentEmoji recentEmoji,
                                                 @NonNull VariantEmoji variantManager,
                                                 @ColorInt int backgroundColor,
                                                 @ColorInt int iconColor,
                                                 @ColorInt int dividerColor,
                                                 @Nullable ViewPager.PageTransformer pageTransformer) {
        EmojiFragmentEmoji fragment = new EmojiFragmentEmoji(
                context,
                onEmojiClickListener,
                onEmojiLongClickListener,
                recentEmoji,
                variantManager,
                backgroundColor, iconColor, dividerColor, pageTransformer);
        return fragment;
    }

    /**
     * Callers get the live view, so their changes show in the fragment.
     */
    public EmojiView getEmojiView() {
        return emojiView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBottomEmojiBinding = DataBindingUtil.inflate(inflater, R.layout.emoji_bottom_emoji, container, false);
        if (emojiView != null) {
            // The view outlives each fragment view, so after recreation it may still sit in the
            // old container. Adding a view that has a parent throws IllegalStateException, so it
            // is detached first.
            if (emojiView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emojiView.getParent()).removeView(emojiView);
            }
            mBottomEmojiBinding.container.addView(emojiView);
        }
        return mBottomEmojiBinding.getRoot();
    }
}
