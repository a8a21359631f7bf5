/*
 * Binds the fragment_tab_emotion_tag_2_stickers layout: a FrameLayout root holding a TabLayout, a
 * RecyclerView and an included loading-state layout. inflate builds the tree and calls bind, which
 * looks up the children in order. bind wraps the included part in its own
 * FragmentStateLoadingBinding and returns one holder. Any absent id stops the lookups and raises
 * an exception naming it.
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

import com.google.android.material.tabs.TabLayout;
import com.zenrovio.mojitokuikit.R;

public final class TabEmotionTag2StickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind stores the root under this name rather than looking it up.
   */
  @NonNull
  public final FrameLayout emotionTagLayout;

  @NonNull
  public final TabLayout emotionTagTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested holder for the included loading-state views, reached through this field rather than as
   * a plain View.
   */
  @NonNull
  public final FragmentStateLoadingBinding stateLoading;

  private TabEmotionTag2StickersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emotionTagLayout, @NonNull TabLayout emotionTagTabLayout,
      @NonNull RecyclerView recyclerView, @NonNull FragmentStateLoadingBinding stateLoading) {
    this.rootView = rootView;
    this.emotionTagLayout = emotionTagLayout;
    this.emotionTagTabLayout = emotionTagTabLayout;
    this.recyclerView = recyclerView;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabEmotionTag2StickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabEmotionTag2StickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_emotion_tag_2_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabEmotionTag2StickersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id lookup happens here, so this cast can fail only with ClassCastException, not with
      // the missing-view exception.
      FrameLayout emotionTagLayout = (FrameLayout) rootView;

      id = R.id.mjt_emotion_tag_tab_layout;
      TabLayout emotionTagTabLayout = rootView.findViewById(id);
      if (emotionTagTabLayout == null) {
        break missingId;
      }

      id = R.id.mjt_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_loading;
      View stateLoading = rootView.findViewById(id);
      if (stateLoading == null) {
        break missingId;
      }
      // The nested bind runs after the null check, so it always receives a non-null view. Any
      // exception it raises propagates unchanged out of this bind.
      FragmentStateLoadingBinding binding_stateLoading = FragmentStateLoadingBinding.bind(stateLoading);

      return new TabEmotionTag2StickersBinding((FrameLayout) rootView, emotionTagLayout,
          emotionTagTabLayout, recyclerView, binding_stateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
