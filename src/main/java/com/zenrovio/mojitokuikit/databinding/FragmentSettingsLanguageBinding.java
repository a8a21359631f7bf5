/*
 * Binds the fragment_settings_language layout: a FrameLayout root with eight required children,
 * among them two cards, two dividers, two images and a close ImageButton. inflate creates the tree
 * and calls bind, which fetches the children by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Only when all are found does the private
 * constructor store them.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentSettingsLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardviewAutoStickerLanguage;

  @NonNull
  public final CardView cardviewSearchLanguage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageButton imageviewSettingsClose;

  /**
   * Parameters are matched by position in bind's new call; two View and two ImageView parameters
   * sit side by side, so swapping them would compile but bind the wrong views.
   */
  private FragmentSettingsLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardviewAutoStickerLanguage, @NonNull CardView cardviewSearchLanguage,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageButton imageviewSettingsClose) {
    this.rootView = rootView;
    this.cardviewAutoStickerLanguage = cardviewAutoStickerLanguage;
    this.cardviewSearchLanguage = cardviewSearchLanguage;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageviewSettingsClose = imageviewSettingsClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the root is added as the parent's last
   * child, and the binding still wraps the inflated root.
   */
  @NonNull
  public static FragmentSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLanguageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block ends either in a return with a complete binding or in a break, so execution
    // reaches the code after it only when a view is missing.
    missingId: {
      id = R.id.cardview_auto_sticker_language;
      CardView cardviewAutoStickerLanguage = rootView.findViewById(id);
      if (cardviewAutoStickerLanguage == null) {
        break missingId;
      }

      id = R.id.cardview_search_language;
      CardView cardviewSearchLanguage = rootView.findViewById(id);
      if (cardviewSearchLanguage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // This id also appears in other settings layouts; lookups are scoped to this root, so only
      // the view inside this tree is bound.
      id = R.id.imageview_settings_close;
      ImageButton imageviewSettingsClose = rootView.findViewById(id);
      if (imageviewSettingsClose == null) {
        break missingId;
      }

      return new FragmentSettingsLanguageBinding((FrameLayout) rootView, cardviewAutoStickerLanguage,
          cardviewSearchLanguage, constraintLayout, divider, divider2, imageView2, imageView3,
          imageviewSettingsClose);
    }
    // For example, a missing divider2 leaves id at R.id.divider2 after four successful lookups,
    // and the thrown message ends in :id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
