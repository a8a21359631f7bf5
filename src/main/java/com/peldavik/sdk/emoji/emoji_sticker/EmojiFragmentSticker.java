/*
 * Shows the sticker page of the pager; it only inflates the emoji_bottom_sticker layout and
 * returns its root, holding no other state.
 */
package com.peldavik.sdk.emoji.emoji_sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.peldavik.sdk.R;

import id.jalvevio.library.sticker.databinding.EmojiBottomStickerBinding;

public class EmojiFragmentSticker extends Fragment {

    EmojiBottomStickerBinding mBottomStickerBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        mBottomStickerBinding = DataBindingUtil.inflate(inflater, R.layout.emoji_bottom_sticker, container, false);
        return mBottomStickerBinding.getRoot();
    }
}
