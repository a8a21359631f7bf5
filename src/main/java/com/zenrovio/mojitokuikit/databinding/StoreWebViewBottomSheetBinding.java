/*
 * Binds the fragment_store_web_view_bottom_sheet layout, exposing a FrameLayout container and a
 * ProgressBar under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * checks the two ids in order and builds the holder only if both are present; the first absent one
 * decides the exception message.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class StoreWebViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private StoreWebViewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webViewContainer, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_web_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreWebViewBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the view that was absent.
    // For example, if the container is found but the progress bar is not, the message names
    // webViewProgressBar.
    int id;
    missingId: {
      id = R.id.mjtStoreWebViewContainer;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = rootView.findViewById(id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new StoreWebViewBottomSheetBinding((ConstraintLayout) rootView, webViewContainer,
          webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
