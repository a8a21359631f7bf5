/*
 * Binds the fragment_settings_language_list layout: a FrameLayout root holding a ConstraintLayout,
 * a close ImageButton and a RecyclerView. inflate creates the tree and calls bind, which looks
 * each child up by id and throws a NullPointerException naming the first one not found; otherwise
 * the private constructor stores the root and the three views.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentSettingsLanguageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imageviewSettingsClose;

  /**
   * Only the reference is held; bind sets no adapter or layout manager, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView recyclerviewSettingLanguageList;

  private FragmentSettingsLanguageListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageviewSettingsClose,
      @NonNull RecyclerView recyclerviewSettingLanguageList) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageviewSettingsClose = imageviewSettingsClose;
    this.recyclerviewSettingLanguageList = recyclerviewSettingLanguageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLanguageListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Three lookups run in order; the first null jumps past the return to the error code.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageview_settings_close;
      ImageButton imageviewSettingsClose = rootView.findViewById(id);
      if (imageviewSettingsClose == null) {
        break missingId;
      }

      id = R.id.recyclerview_setting_language_list;
      RecyclerView recyclerviewSettingLanguageList = rootView.findViewById(id);
      if (recyclerviewSettingLanguageList == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, else ClassCastException.
      return new FragmentSettingsLanguageListBinding((FrameLayout) rootView, constraintLayout,
          imageviewSettingsClose, recyclerviewSettingLanguageList);
    }
    // If only the RecyclerView is absent, id is R.id.recyclerview_setting_language_list and the
    // message ends in :id/recyclerview_setting_language_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
