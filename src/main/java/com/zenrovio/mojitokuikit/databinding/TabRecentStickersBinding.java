/*
 * Binds the fragment_tab_recent_stickers layout: a FrameLayout root with an empty-state TextView
 * and a RecyclerView. inflate builds the tree and delegates to bind, which finds both children in
 * order. bind returns an immutable holder, or throws naming the first id it could not find.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class TabRecentStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView recentStickerEmptyText;

  @NonNull
  public final RecyclerView recyclerView;

  private TabRecentStickersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView recentStickerEmptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recentStickerEmptyText = recentStickerEmptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent, the inflater still uses it to
    // create the root's layout params, and the addView below performs the attach only when asked.
    View root = inflater.inflate(R.layout.fragment_tab_recent_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecentStickersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mjtRecentStickerEmptyText;
      TextView recentStickerEmptyText = rootView.findViewById(id);
      if (recentStickerEmptyText == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, root included, and returns the first match.
      // Another view reusing mjt_recycler_view earlier in the tree would be bound instead.
      id = R.id.mjt_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TabRecentStickersBinding((FrameLayout) rootView, recentStickerEmptyText,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
