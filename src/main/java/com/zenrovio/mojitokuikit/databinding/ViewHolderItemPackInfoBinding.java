/*
 * Binds the view_holder_item_pack_info layout: a ConstraintLayout root holding a sticker pack's
 * thumbnail, name, creator name, text and view dividers, a discover label, a purchase Button and a
 * bottom FrameLayout. inflate creates the tree and passes it to bind, which looks up all eight
 * children in a fixed order. bind stops at the first absent one and throws an exception named
 * after that id. Only when every lookup succeeds is the holder built, so each public field is
 * non-null for the holder's lifetime.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class ViewHolderItemPackInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stickerPackBottomLayout;

  @NonNull
  public final TextView stickerPackCreatorName;

  @NonNull
  public final TextView stickerPackDiscover;

  /**
   * Typed as plain View, so bind accepts any view class carrying mjt_sticker_pack_info_divider.
   */
  @NonNull
  public final View stickerPackInfoDivider;

  @NonNull
  public final TextView stickerPackName;

  /**
   * findViewById returns a Button through a generic unchecked cast. A view of another type under
   * this id therefore causes ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button stickerPackPurchaseButton;

  @NonNull
  public final TextView stickerPackTextDivider;

  @NonNull
  public final ImageView stickerPackThumbnail;

  private ViewHolderItemPackInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout stickerPackBottomLayout, @NonNull TextView stickerPackCreatorName,
      @NonNull TextView stickerPackDiscover, @NonNull View stickerPackInfoDivider,
      @NonNull TextView stickerPackName, @NonNull Button stickerPackPurchaseButton,
      @NonNull TextView stickerPackTextDivider, @NonNull ImageView stickerPackThumbnail) {
    this.rootView = rootView;
    this.stickerPackBottomLayout = stickerPackBottomLayout;
    this.stickerPackCreatorName = stickerPackCreatorName;
    this.stickerPackDiscover = stickerPackDiscover;
    this.stickerPackInfoDivider = stickerPackInfoDivider;
    this.stickerPackName = stickerPackName;
    this.stickerPackPurchaseButton = stickerPackPurchaseButton;
    this.stickerPackTextDivider = stickerPackTextDivider;
    this.stickerPackThumbnail = stickerPackThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemPackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemPackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_item_pack_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemPackInfoBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several are absent. With both the creator
    // name and the thumbnail absent, the message names mjt_sticker_pack_creator_name, because that
    // lookup comes first and breaks out.
    int id;
    missingId: {
      id = R.id.mjt_sticker_pack_bottom_layout;
      FrameLayout stickerPackBottomLayout = rootView.findViewById(id);
      if (stickerPackBottomLayout == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_creator_name;
      TextView stickerPackCreatorName = rootView.findViewById(id);
      if (stickerPackCreatorName == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_discover;
      TextView stickerPackDiscover = rootView.findViewById(id);
      if (stickerPackDiscover == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_info_divider;
      // Any view type passes here; only its presence is checked.
      View stickerPackInfoDivider = rootView.findViewById(id);
      if (stickerPackInfoDivider == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_name;
      TextView stickerPackName = rootView.findViewById(id);
      if (stickerPackName == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_purchase_button;
      Button stickerPackPurchaseButton = rootView.findViewById(id);
      if (stickerPackPurchaseButton == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_text_divider;
      TextView stickerPackTextDivider = rootView.findViewById(id);
      if (stickerPackTextDivider == null) {
        break missingId;
      }

      id = R.id.mjt_sticker_pack_thumbnail;
      ImageView stickerPackThumbnail = rootView.findViewById(id);
      if (stickerPackThumbnail == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so swapping two of them would still compile but bind the wrong views.
      return new ViewHolderItemPackInfoBinding((ConstraintLayout) rootView,
          stickerPackBottomLayout, stickerPackCreatorName, stickerPackDiscover,
          stickerPackInfoDivider, stickerPackName, stickerPackPurchaseButton,
          stickerPackTextDivider, stickerPackThumbnail);
    }
    // Reached only via break, with id holding the last lookup's id. getResourceName throws
    // Resources.NotFoundException if that id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
