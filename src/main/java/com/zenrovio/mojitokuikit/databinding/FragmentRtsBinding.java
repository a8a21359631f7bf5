/*
 * Binds the fragment_rts layout, whose root FrameLayout is itself exposed as rtsLayout and which
 * must contain a RecyclerView with id mjt_rts_recyclerview. inflate builds the tree and calls
 * bind, and bind fails with a NullPointerException naming that id when the list is absent.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentRtsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final FrameLayout rtsLayout;

  @NonNull
  public final RecyclerView rtsRecyclerView;

  private FragmentRtsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rtsLayout,
      @NonNull RecyclerView rtsRecyclerView) {
    this.rootView = rootView;
    this.rtsLayout = rtsLayout;
    this.rtsRecyclerView = rtsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_rts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the list view is present.
      final FrameLayout rtsLayout = (FrameLayout) rootView;

      id = R.id.mjt_rts_recyclerview;
      RecyclerView rtsRecyclerView = rootView.findViewById(id);
      if (rtsRecyclerView == null) {
        break missingId;
      }

      return new FragmentRtsBinding((FrameLayout) rootView, rtsLayout, rtsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
