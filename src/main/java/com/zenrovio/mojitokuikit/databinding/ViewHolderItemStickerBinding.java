/*
 * Gives holder code typed access to the view_holder_item_sticker layout. inflate creates the views
 * without attaching them and delegates to bind, which resolves the mjt_sticker_image ImageView or
 * throws.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

/**
 * Binds view_holder_item_sticker: one sticker image inside a FrameLayout root.
 */
public final class ViewHolderItemStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stickerImage;

  private ViewHolderItemStickerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout_ width and height are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards sends both paths through bind; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id stays set when the lookup fails, so the code after the block can turn it into a
      // resource name for the message.
      id = R.id.mjt_sticker_image;
      ImageView stickerImage = rootView.findViewById(id);
      if (stickerImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException.
      return new ViewHolderItemStickerBinding((FrameLayout) rootView, stickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
