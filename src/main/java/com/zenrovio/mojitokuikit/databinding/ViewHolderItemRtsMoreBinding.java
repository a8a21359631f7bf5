/*
 * Typed access to the view_holder_item_rts_more layout. Both inflate overloads build the view tree
 * and end in bind, which finds the mjt_rts_more ImageView under the given root and keeps it
 * alongside that root.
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
 * Binds view_holder_item_rts_more: the "more" image of the RTS row inside a FrameLayout root.
 */
public final class ViewHolderItemRtsMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rtsMore;

  private ViewHolderItemRtsMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rtsMore) {
    this.rootView = rootView;
    this.rtsMore = rtsMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemRtsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemRtsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, and
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_item_rts_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemRtsMoreBinding bind(@NonNull View rootView) {
    int id;
    // break skips the return and falls through to the error, whose message carries the resource
    // name of the missing id.
    missingId: {
      id = R.id.mjt_rts_more;
      ImageView rtsMore = rootView.findViewById(id);
      if (rtsMore == null) {
        break missingId;
      }

      return new ViewHolderItemRtsMoreBinding((FrameLayout) rootView, rtsMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
