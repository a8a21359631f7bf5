/*
 * Binds the fragment_settings_bottom_sheet layout, whose only bound view is its ConstraintLayout
 * root, exposed both through getRoot and as settingsFragmentLayout. bind does no id lookups, so it
 * never reports a missing view; it rejects a null root and requires the root to be a
 * ConstraintLayout.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentSettingsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout settingsFragmentLayout;

  private FragmentSettingsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsFragmentLayout) {
    this.rootView = rootView;
    this.settingsFragmentLayout = settingsFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBottomSheetBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, which accept null, and yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object; a root of another class throws ClassCastException
    // here.
    final ConstraintLayout settingsFragmentLayout = (ConstraintLayout) rootView;
    return new FragmentSettingsBottomSheetBinding((ConstraintLayout) rootView,
        settingsFragmentLayout);
  }
}
