/*
 * Pairs a vanniktech EmojiPopup with the FragmentManager and sticker click listener that sticker
 * code later reads back from it. The nested Builder forwards listener settings to an
 * EmojiPopup.Builder made from a root view, and build attaches the popup to one EmojiEditText and
 * stores the two extra values beside it. The constructor is package-private, so code outside this
 * package gets instances only through the Builder. toggle, isShowing and dismiss go straight to
 * the popup, so its shown state lives only inside EmojiPopup.
 */
package id.jalvevio.library.sticker.stickers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener;

import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder;

/**
 * The emoji popup of a chat room (the other version's SFT chat room builds it; the sticker pager
 * adapters are handed it and keep it): an EmojiPopup over the room's root view for one
 * EmojiEditText, keeping the fragment manager and the listener a sticker pick is passed to.
 */
public class JalveVioEmojiPopupFix {

    private final EmojiPopup emojiPopup;
    private final FragmentManager fragmentManager;
    private final EmojiFragmentStickerGridViewHolder.StickerClickListener stickerClickListener;

    JalveVioEmojiPopupFix(EmojiPopup emojiPopup, FragmentManager fragmentManager,
                          EmojiFragmentStickerGridViewHolder.StickerClickListener stickerClickListener) {
        this.emojiPopup = emojiPopup;
        this.fragmentManager = fragmentManager;
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Shows the popup when it is hidden and hides it when it is shown, always for the
     * EmojiEditText given to build.
     */
    public void toggle(View editText) {
        emojiPopup.toggle();
    }

    public boolean isShowing() {
        return emojiPopup.isShowing();
    }

    public void dismiss() {
        emojiPopup.dismiss();
    }

    public EmojiFragmentStickerGridViewHolder.StickerClickListener getStickerClickListener() {
        return stickerClickListener;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public static final class Builder {
        private final EmojiPopup.Builder builder;

        private Builder(View rootView) {
            // Every setter below returns this Builder, so calls chain and end in build.
            builder = EmojiPopup.Builder.fromRootView(rootView);
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            builder.setOnSoftKeyboardCloseListener(listener);
            return this;
        }

        public Builder setOnEmojiPopupShownListener(OnEmojiPopupShownListener listener) {
            builder.setOnEmojiPopupShownListener(listener);
            return this;
        }

        public Builder setOnEmojiPopupDismissListener(OnEmojiPopupDismissListener listener) {
            builder.setOnEmojiPopupDismissListener(listener);
            return this;
        }

        public JalveVioEmojiPopupFix build(EmojiEditText editText, FragmentManager fragmentManager,
                                           EmojiFragmentStickerGridViewHolder.StickerClickListener stickerClickListener) {
            // builder.build creates the EmojiPopup for editText with the listeners set so far; the
            // fragment manager and the listener are only stored here and are never passed to the
            // popup.
            return new JalveVioEmojiPopupFix(builder.build(editText), fragmentManager, stickerClickListener);
        }
    }
}
