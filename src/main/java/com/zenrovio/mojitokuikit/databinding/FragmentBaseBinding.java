/*
 * Holds typed references to the views of the fragment_base layout. inflate creates the view tree
 * from that layout and hands it to bind, which looks up each required child by id and stops at the
 * first one it does not find; otherwise it passes the root and all ten children to the private
 * constructor. A missing child ends in a NullPointerException naming that id, so a returned
 * binding always has every field set. The root must be a FrameLayout, since bind casts it to one.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zenrovio.mojitokuikit.R;

public final class FragmentBaseBinding implements ViewBinding {
  /**
   * The root that bind received, returned unchanged by getRoot; it is the same object the caller
   * inflated or passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final ConstraintLayout mjtBottomTabLayout;

  @NonNull
  public final ImageView bottomTabLayoutStoreDivider;

  @NonNull
  public final ConstraintLayout mjtBottomTabLayoutOverlay;

  @NonNull
  public final RecyclerView mjtBottomTabRecyclerView;

  @NonNull
  public final FrameLayout stateFragmentContainer;

  @NonNull
  public final MaterialButton storeButton;

  @NonNull
  public final FrameLayout storeButtonLayout;

  @NonNull
  public final FrameLayout tabFragmentContainer;

  @NonNull
  public final View viewPagerBottomLayoutDivider;

  /**
   * Three parameter names drop the mjt prefix that their fields carry: bottomTabLayout goes to
   * mjtBottomTabLayout, bottomTabLayoutOverlay to mjtBottomTabLayoutOverlay and
   * bottomTabRecyclerView to mjtBottomTabRecyclerView, so keep that pairing when adding a view.
   */
  private FragmentBaseBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout baseLayout,
      @NonNull ConstraintLayout bottomTabLayout,
      @NonNull ImageView bottomTabLayoutStoreDivider,
      @NonNull ConstraintLayout bottomTabLayoutOverlay,
      @NonNull RecyclerView bottomTabRecyclerView, @NonNull FrameLayout stateFragmentContainer,
      @NonNull MaterialButton storeButton, @NonNull FrameLayout storeButtonLayout,
      @NonNull FrameLayout tabFragmentContainer,
      @NonNull View viewPagerBottomLayoutDivider) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.mjtBottomTabLayout = bottomTabLayout;
    this.bottomTabLayoutStoreDivider = bottomTabLayoutStoreDivider;
    this.mjtBottomTabLayoutOverlay = bottomTabLayoutOverlay;
    this.mjtBottomTabRecyclerView = bottomTabRecyclerView;
    this.stateFragmentContainer = stateFragmentContainer;
    this.storeButton = storeButton;
    this.storeButtonLayout = storeButtonLayout;
    this.tabFragmentContainer = tabFragmentContainer;
    this.viewPagerBottomLayoutDivider = viewPagerBottomLayoutDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the root is returned
   * unattached.
   */
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the parent's type without
    // adding the view; the add is done separately below, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id on the first missing
    // view; for example, if only mjt_bottom_tab_layout_overlay is absent, the first three lookups
    // succeed and the message names that overlay id.
    missingId: {
      id = R.id.mjt_base_layout;
      ConstraintLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.mjt_bottom_tab_layout;
      ConstraintLayout bottomTabLayout = rootView.findViewById(id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.mjt_bottom_tab_layout_mjt_store_divider;
      ImageView bottomTabLayoutStoreDivider = rootView.findViewById(id);
      if (bottomTabLayoutStoreDivider == null) {
        break missingId;
      }

      id = R.id.mjt_bottom_tab_layout_overlay;
      ConstraintLayout bottomTabLayoutOverlay = rootView.findViewById(id);
      if (bottomTabLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.mjt_bottom_tab_recycler_view;
      RecyclerView bottomTabRecyclerView = rootView.findViewById(id);
      if (bottomTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.mjt_state_fragment_container;
      FrameLayout stateFragmentContainer = rootView.findViewById(id);
      if (stateFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mjt_store_button;
      MaterialButton storeButton = rootView.findViewById(id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.mjt_store_button_layout;
      FrameLayout storeButtonLayout = rootView.findViewById(id);
      if (storeButtonLayout == null) {
        break missingId;
      }

      id = R.id.mjt_tab_fragment_container;
      FrameLayout tabFragmentContainer = rootView.findViewById(id);
      if (tabFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mjt_view_pager_bottom_layout_divider;
      View viewPagerBottomLayoutDivider = rootView.findViewById(id);
      if (viewPagerBottomLayoutDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentBaseBinding((FrameLayout) rootView, baseLayout, bottomTabLayout,
          bottomTabLayoutStoreDivider, bottomTabLayoutOverlay, bottomTabRecyclerView,
          stateFragmentContainer, storeButton, storeButtonLayout, tabFragmentContainer,
          viewPagerBottomLayoutDivider);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like Missing
    // required view with ID: <package>:id/mjt_store_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
