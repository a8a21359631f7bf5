/*
 * Binds the fragment_settings layout to ten typed child views beneath a FrameLayout root. inflate
 * creates the tree and delegates to bind, which looks the children up in a fixed order, breaks out
 * at the first id with no view and throws a NullPointerException that names it; only a complete
 * set reaches the private constructor. The fields are final and set once, so a binding keeps
 * pointing at the views it found at bind time, whatever later happens to the tree.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardviewLanguage;

  @NonNull
  public final CardView cardviewSyncStickerPacks;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageviewSettingsClose;

  @NonNull
  public final ImageView imageviewSynchronization;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textviewSynchronization;

  /**
   * Arguments arrive in bind's lookup order and are stored one to one; the constructor does no
   * checking, so the non-null guarantee comes from bind, its only caller here.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardviewLanguage, @NonNull CardView cardviewSyncStickerPacks,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider, @NonNull View divider3,
      @NonNull ImageView imageView2, @NonNull ImageView imageviewSettingsClose,
      @NonNull ImageView imageviewSynchronization, @NonNull TextView textView4,
      @NonNull TextView textviewSynchronization) {
    this.rootView = rootView;
    this.cardviewLanguage = cardviewLanguage;
    this.cardviewSyncStickerPacks = cardviewSyncStickerPacks;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.divider3 = divider3;
    this.imageView2 = imageView2;
    this.imageviewSettingsClose = imageviewSettingsClose;
    this.imageviewSynchronization = imageviewSynchronization;
    this.textView4 = textView4;
    this.textviewSynchronization = textviewSynchronization;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it; the
   * returned binding's root is the added view, not the parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call at its end.
    missingId: {
      id = R.id.cardview_language;
      CardView cardviewLanguage = rootView.findViewById(id);
      if (cardviewLanguage == null) {
        break missingId;
      }

      id = R.id.cardview_sync_sticker_packs;
      CardView cardviewSyncStickerPacks = rootView.findViewById(id);
      if (cardviewSyncStickerPacks == null) {
        break missingId;
      }

      // findViewById checks the root and then searches its descendants, so views nested at any
      // depth in the layout are reachable by id.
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

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // findViewById returns the type the variable declares, so a view of a different class under
      // imageView2 throws ClassCastException here rather than reaching the null check.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageview_settings_close;
      ImageView imageviewSettingsClose = rootView.findViewById(id);
      if (imageviewSettingsClose == null) {
        break missingId;
      }

      id = R.id.imageview_synchronization;
      ImageView imageviewSynchronization = rootView.findViewById(id);
      if (imageviewSynchronization == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textview_synchronization;
      TextView textviewSynchronization = rootView.findViewById(id);
      if (textviewSynchronization == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((FrameLayout) rootView, cardviewLanguage,
          cardviewSyncStickerPacks, constraintLayout, divider, divider3, imageView2,
          imageviewSettingsClose, imageviewSynchronization, textView4, textviewSynchronization);
    }
    // If, say, divider and everything before it exist but divider3 does not, id holds
    // R.id.divider3 here and the exception message ends in :id/divider3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
