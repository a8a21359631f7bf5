/*
 * Binds the fragment_state_search_sticker_no_match layout, whose only exposed view is its root
 * LinearLayout. inflate produces the tree and bind wraps it without any id lookups.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class StateSearchStickerNoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noSearchResult;

  private StateSearchStickerNoMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noSearchResult) {
    this.rootView = rootView;
    this.noSearchResult = noSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateSearchStickerNoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateSearchStickerNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_search_sticker_no_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateSearchStickerNoMatchBinding bind(@NonNull View rootView) {
    // This explicit null guard is needed because bind makes no findViewById call that would fail
    // first on a null root. Without it, the cast below would let null through into the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noSearchResult is the root itself, so both fields refer to the same view. A root of any
    // other type throws ClassCastException here.
    LinearLayout noSearchResult = (LinearLayout) rootView;

    return new StateSearchStickerNoMatchBinding((LinearLayout) rootView, noSearchResult);
  }
}
