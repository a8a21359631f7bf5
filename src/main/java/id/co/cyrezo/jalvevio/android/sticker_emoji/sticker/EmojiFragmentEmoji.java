/*
 * Shows an EmojiView built elsewhere inside the emoji_bottom_emoji layout of a Fragment, adding it
 * to the layout's container each time the fragment creates its view.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker;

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

import com.vanniktech.emoji.EmojiView;
import com.vanniktech.emoji.RecentEmoji;
import com.vanniktech.emoji.VariantEmoji;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomEmojiBinding;

public class EmojiFragmentEmoji extends Fragment {
    final EmojiView emojiView;
    @ColorInt
    int iconColor;
    @ColorInt
    int dividerColor;
    @ColorInt
    int backgroundColor;
    private EmojiBottomEmojiBinding mBottomEmojiBinding;
    @Nullable
    ViewPager.PageTransformer pageTransformer;
    OnEmojiClickListener onEmojiClickListener;
    OnEmojiLongClickListener onEmojiLongClickListener;
    @NonNull
    RecentEmoji recentEmoji;
    @NonNull
    VariantEmoji variantManager;

    /**
     * The system recreates fragments through this no-arg constructor, which leaves emojiView null,
     * so such an instance shows the layout with nothing in its container.
     */
    public EmojiFragmentEmoji() {
        this(null, null);
    }

    public EmojiFragmentEmoji(Context context, EmojiView emojiView) {
        this.emojiView = emojiView;
    }

    public static EmojiFragmentEmoji newInstance(Context context, EmojiView emojiView) {
        return new EmojiFragmentEmoji(context, emojiView);
    }

    /**
     * Returns the view given at construction, which is null for an instance made by the no-arg
     * constructor.
     */
    public EmojiView getEmojiView() {
        return emojiView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        mBottomEmojiBinding = DataBindingUtil.inflate(inflater, R.layout.emoji_bottom_emoji, container, false);
        // A View can have only one parent, so emojiView is detached from the layout of an
        // earlier onCreateView before it is added again.
        if (emojiView != null) {
            ViewGroup parent = (ViewGroup) emojiView.getParent();
            if (parent != null) {
                parent.removeView(emojiView);
            }
            mBottomEmojiBinding.container.addView(emojiView);
        }
        return mBottomEmojiBinding.getRoot();
    }
}
