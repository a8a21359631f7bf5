/*
 * Binds the fragment_state_network_failed layout: inflate builds the view tree and hands it to
 * bind, which looks up the one required child and wraps it, together with the root, in an
 * immutable holder. Callers may also call bind directly on a tree they inflated themselves. Either
 * way, an absent child ends in an exception rather than a null field.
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

public final class StateNetworkFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView networkRefresh;

  private StateNetworkFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView networkRefresh) {
    this.rootView = rootView;
    this.networkRefresh = networkRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateNetworkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateNetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and attaching
    // happens below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_state_network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateNetworkFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mjtNetworkRefresh;
      TextView networkRefresh = rootView.findViewById(id);
      if (networkRefresh == null) {
        break missingId;
      }

      return new StateNetworkFailedBinding((ConstraintLayout) rootView, networkRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
