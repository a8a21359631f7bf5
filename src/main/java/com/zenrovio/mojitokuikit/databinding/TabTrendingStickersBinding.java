/*
 * Binds the fragment_tab_trending_stickers layout, giving typed access to a RecyclerView, the
 * FrameLayout root and an included loading-state layout. inflate builds the tree and hands it to
 * bind, which runs the two id lookups in order. bind returns a holder only when both succeed;
 * otherwise it throws with the absent id's resource name.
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

public final class TabTrendingStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, exposed under a second name and never looked up by id.
   */
  @NonNull
  public final FrameLayout trendingLayout;

  @NonNull
  public final FragmentStateLoadingBinding stateLoading;

  private TabTrendingStickersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout trendingLayout,
      @NonNull FragmentStateLoadingBinding stateLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.trendingLayout = trendingLayout;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTrendingStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTrendingStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with parent null and attachToParent false. In that
    // case the root gets no layout params from a parent and is not attached.
    View root = inflater.inflate(R.layout.fragment_tab_trending_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTrendingStickersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mjt_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      FrameLayout trendingLayout = (FrameLayout) rootView;

      id = R.id.state_loading;
      View stateLoading = rootView.findViewById(id);
      if (stateLoading == null) {
        break missingId;
      }
      FragmentStateLoadingBinding binding_stateLoading = FragmentStateLoadingBinding.bind(stateLoading);

      return new TabTrendingStickersBinding((FrameLayout) rootView, recyclerView, trendingLayout,
          binding_stateLoading);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and it
    // needs the id to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
