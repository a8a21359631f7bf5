/*
 * Binds the fragment_state_etc_failed layout, a ConstraintLayout root that must contain a TextView
 * with id mjtEtcReport. inflate creates the tree and calls bind, which throws a
 * NullPointerException naming that id when the text view is missing and otherwise returns a
 * binding holding both views.
 */
package com.zenrovio.mojitokuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrovio.mojitokuikit.R;

public final class FragmentStateEtcFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null on a returned binding, since bind throws before constructing when the lookup fails.
   */
  @NonNull
  public final TextView mjtEtcReport;

  private FragmentStateEtcFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mjtEtcReport) {
    this.rootView = rootView;
    this.mjtEtcReport = mjtEtcReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateEtcFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateEtcFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the inflated ConstraintLayout rather
    // than the parent, which is the view bind's cast needs.
    View root = inflater.inflate(R.layout.fragment_state_etc_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateEtcFailedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mjtEtcReport;
      TextView mjtEtcReport = rootView.findViewById(id);
      if (mjtEtcReport == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new FragmentStateEtcFailedBinding((ConstraintLayout) rootView, mjtEtcReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
