/*
 * Binds the view_holder_header_trending layout: bind finds one LinearLayout by
 * mjt_featured_layout_title under a FrameLayout root and wraps both, and inflate creates the tree
 * before calling bind. The child field shares its name and id with
 * ViewHolderHeaderFeaturedBinding, but each class reads its own layout resource.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class ViewHolderHeaderTrendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout featuredLayoutTitle;

  private ViewHolderHeaderTrendingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout featuredLayoutTitle) {
    this.rootView = rootView;
    this.featuredLayoutTitle = featuredLayoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHeaderTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHeaderTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but with attachToRoot false; attaching is done by addView below, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_header_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHeaderTrendingBinding bind(@NonNull View rootView) {
    // The labelled block lets a failed lookup fall through to the shared error path, with id still
    // set to the id that was searched.
    int id;
    missingId: {
      id = R.id.mjt_featured_layout_title;
      LinearLayout featuredLayoutTitle = rootView.findViewById(id);
      if (featuredLayoutTitle == null) {
        break missingId;
      }

      return new ViewHolderHeaderTrendingBinding((FrameLayout) rootView, featuredLayoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
