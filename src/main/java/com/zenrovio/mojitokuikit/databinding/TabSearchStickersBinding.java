/*
 * Binds the fragment_tab_search_stickers layout. It combines a keyword-tag area (LinearLayout,
 * ChipGroup, ScrollView), a search field (TextInputLayout wrapping an EditText), a results
 * RecyclerView and two included state layouts. inflate builds the tree and passes it to bind,
 * which looks up each required view in a fixed order. bind wraps the two included layouts in their
 * own binding classes and returns a single immutable holder. The first absent id stops the lookups
 * and becomes the exception message. The FrameLayout root is exposed both through getRoot and as
 * searchStickerLayout.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrovio.mojitokuikit.R;

public final class TabSearchStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout keywordTag;

  @NonNull
  public final ChipGroup keywordTagChipGroup;

  @NonNull
  public final ScrollView keywordTagLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextInputLayout searchStickerEditTextLayout;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout searchStickerLayout;

  @NonNull
  public final RecyclerView searchStickerRecyclerView;

  /**
   * Nested holder for the included no-match layout; its noSearchResult is that included view's
   * root.
   */
  @NonNull
  public final StateSearchStickerNoMatchBinding stateEmpty;

  @NonNull
  public final FragmentStateLoadingBinding stateLoading;

  /**
   * Private, so instances are made only by bind, which guarantees every argument is non-null.
   */
  private TabSearchStickersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout keywordTag, @NonNull ChipGroup keywordTagChipGroup,
      @NonNull ScrollView keywordTagLayout, @NonNull EditText searchEditText,
      @NonNull TextInputLayout searchStickerEditTextLayout,
      @NonNull FrameLayout searchStickerLayout, @NonNull RecyclerView searchStickerRecyclerView,
      @NonNull StateSearchStickerNoMatchBinding stateEmpty,
      @NonNull FragmentStateLoadingBinding stateLoading) {
    this.rootView = rootView;
    this.keywordTag = keywordTag;
    this.keywordTagChipGroup = keywordTagChipGroup;
    this.keywordTagLayout = keywordTagLayout;
    this.searchEditText = searchEditText;
    this.searchStickerEditTextLayout = searchStickerEditTextLayout;
    this.searchStickerLayout = searchStickerLayout;
    this.searchStickerRecyclerView = searchStickerRecyclerView;
    this.stateEmpty = stateEmpty;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSearchStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSearchStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_search_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSearchStickersBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the code after the block can report which view was
    // absent. For example, if every view up to the edit text exists but
    // mjt_search_sticker_edit_text_layout does not, the message names that id.
    int id;
    missingId: {
      id = R.id.mjt_keyword_tag;
      LinearLayout keywordTag = rootView.findViewById(id);
      if (keywordTag == null) {
        break missingId;
      }

      id = R.id.mjt_keyword_tag_chip_group;
      ChipGroup keywordTagChipGroup = rootView.findViewById(id);
      if (keywordTagChipGroup == null) {
        break missingId;
      }

      id = R.id.mjt_keyword_tag_layout;
      ScrollView keywordTagLayout = rootView.findViewById(id);
      if (keywordTagLayout == null) {
        break missingId;
      }

      id = R.id.mjt_search_edit_text;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.mjt_search_sticker_edit_text_layout;
      TextInputLayout searchStickerEditTextLayout = rootView.findViewById(id);
      if (searchStickerEditTextLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it adds no failure case between the text-input
      // and recycler-view checks.
      FrameLayout searchStickerLayout = (FrameLayout) rootView;

      id = R.id.mjt_search_sticker_recycler_view;
      RecyclerView searchStickerRecyclerView = rootView.findViewById(id);
      if (searchStickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.state_empty;
      View stateEmpty = rootView.findViewById(id);
      if (stateEmpty == null) {
        break missingId;
      }
      // StateSearchStickerNoMatchBinding.bind casts the found view to LinearLayout, so the view
      // carrying state_empty must be a LinearLayout or this throws ClassCastException.
      StateSearchStickerNoMatchBinding binding_stateEmpty = StateSearchStickerNoMatchBinding.bind(stateEmpty);

      id = R.id.state_loading;
      View stateLoading = rootView.findViewById(id);
      if (stateLoading == null) {
        break missingId;
      }
      // As with state_empty, this view is null-checked before the nested bind, so an absent
      // include is reported by its id here.
      FragmentStateLoadingBinding binding_stateLoading = FragmentStateLoadingBinding.bind(stateLoading);

      return new TabSearchStickersBinding((FrameLayout) rootView, keywordTag, keywordTagChipGroup,
          keywordTagLayout, searchEditText, searchStickerEditTextLayout, searchStickerLayout,
          searchStickerRecyclerView, binding_stateEmpty, binding_stateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
