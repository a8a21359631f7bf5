/*
 * A Fragment that shows the recent sticker layout and asks the local database for recent stickers
 * once its view exists. Injection in onCreate sets localDbService, and onCreate runs before
 * onViewCreated in the fragment lifecycle, so the field is ready when getRecentStickers is called.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecentBinding;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Inject;

public class EmojiFragmentRecentSticker extends Fragment {
    EmojiBottomStickerRecentBinding binding;
    @Inject
    ZenrovioLocalDbService localDbService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.emoji_bottom_sticker_recent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder helper creates the module from getContext, which is already set because
        // onCreate runs after the fragment is attached.
        DaggerEmojiFragmentComponent.builder().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localDbService.getRecentStickers();
    }
}
