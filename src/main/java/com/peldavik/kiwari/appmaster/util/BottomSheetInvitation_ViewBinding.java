/*
 * Connects BottomSheetInvitation's fields to views in its inflated layout and routes taps on the
 * close button to onCancleListener. The constructor looks up each id and fails through Utils when
 * a view is missing or has the wrong type. unbind reverses this, nulling every field and the click
 * listener, and may run only once per binding.
 */
package com.peldavik.kiwari.appmaster.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BottomSheetInvitation_ViewBinding implements Unbinder {
  private BottomSheetInvitation target;

  private View view7f0c00cd;

  @UiThread
  public BottomSheetInvitation_ViewBinding(final BottomSheetInvitation target, View source) {
    this.target = target;

    View view;
    target.profile = Utils.findRequiredViewAsType(source, R.id.civ_profile, "field 'profile'", CircleImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", TextView.class);
    // The close view is fetched once and kept so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'close' and method 'onCancleListener'");
    target.close = Utils.castView(view, R.id.btn_close, "field 'close'", TextView.class);
    view7f0c00cd = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives too soon after another,
    // so quick double taps give one onCancle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancleListener();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetInvitation target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.confirm = null;
    target.close = null;
    target.description = null;
    target.name = null;
    target.type = null;

    view7f0c00cd.setOnClickListener(null);
    view7f0c00cd = null;
  }
}
