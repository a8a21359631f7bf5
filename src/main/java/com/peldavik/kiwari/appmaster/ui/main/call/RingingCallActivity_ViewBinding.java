/*
 * Links the ringing screen's view fields to views looked up by id, and clears them again as an
 * Unbinder. The one-argument constructor searches the activity window's decor view; the
 * two-argument one finds each id in the given source view and casts it to the field's type. unbind
 * nulls every field and the stored target, so a second call throws.
 */
package com.peldavik.kiwari.appmaster.ui.main.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;
import com.skyfishjy.library.RippleBackground;

public class RingingCallActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeat unbind is detected.
   */
  private RingingCallActivity target;

  @UiThread
  public RingingCallActivity_ViewBinding(RingingCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingingCallActivity_ViewBinding(RingingCallActivity target, View source) {
    this.target = target;

    // Fails when an id is missing or of another view type, with the quoted field description in
    // the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.ripple_wave, "field 'rippleBackground'", RippleBackground.class);
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    target.avatar_img = Utils.findRequiredViewAsType(source, R.id.caller_avatar, "field 'avatar_img'", ImageView.class);
    target.bg_call = Utils.findRequiredViewAsType(source, R.id.bg_call, "field 'bg_call'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_call_status = Utils.findRequiredViewAsType(source, R.id.tv_call_status, "field 'tv_call_status'", TextView.class);
    target.iv_speaker = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'iv_speaker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingingCallActivity target = this.target;
    // Second and later calls end here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rippleBackground = null;
    target.ll_cancel = null;
    target.avatar_img = null;
    target.bg_call = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_call_status = null;
    target.iv_speaker = null;
  }
}
