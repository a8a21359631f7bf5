/*
 * Binds the view_holder_header_featured layout, a FrameLayout root with one required LinearLayout
 * child. inflate creates the tree and calls bind, which finds that child by id and returns the
 * holder. If the child is absent, bind throws an exception naming mjt_featured_layout_title.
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

public final class ViewHolderHeaderFeaturedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout featuredLayoutTitle;

  private ViewHolderHeaderFeaturedBinding(@NonNull FrameLayout rootView,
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
  public static ViewHolderHeaderFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHeaderFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only contributes layout params. Passing attachToParent
    // true with a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_header_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHeaderFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mjt_featured_layout_title;
      LinearLayout featuredLayoutTitle = rootView.findViewById(id);
      if (featuredLayoutTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ViewHolderHeaderFeaturedBinding((FrameLayout) rootView, featuredLayoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
