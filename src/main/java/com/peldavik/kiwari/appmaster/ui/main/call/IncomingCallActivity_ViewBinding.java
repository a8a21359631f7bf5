/*
 * Fills each @BindView field of IncomingCallActivity with its view from a source view, then sets
 * them all to null on unbind. It is the Unbinder that ButterKnife.bind returns and the activity
 * keeps in unbinder.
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

public class IncomingCallActivity_ViewBinding implements Unbinder {
  private IncomingCallActivity target;

  @UiThread
  public IncomingCallActivity_ViewBinding(IncomingCallActivity target) {
    // Uses the window's decor view as the source, so it works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingCallActivity_ViewBinding(IncomingCallActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type, and the quoted field name appears in that
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatar_img = Utils.findRequiredViewAsType(source, R.id.caller_avatar, "field 'avatar_img'", ImageView.class);
    target.bg_call = Utils.findRequiredViewAsType(source, R.id.bg_call, "field 'bg_call'", ImageView.class);
    target.caller_name = Utils.findRequiredViewAsType(source, R.id.caller_name, "field 'caller_name'", TextView.class);
    target.caller_number = Utils.findRequiredViewAsType(source, R.id.caller_number, "field 'caller_number'", TextView.class);
    target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    target.ll_accept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'll_accept'", LinearLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.ripple_wave, "field 'rippleBackground'", RippleBackground.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind is allowed once: target is set to null first, so a second call throws
    // IllegalStateException.
    IncomingCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws NullPointerException.
    target.toolbar = null;
    target.avatar_img = null;
    target.bg_call = null;
    target.caller_name = null;
    target.caller_number = null;
    target.ll_cancel = null;
    target.ll_accept = null;
    target.ll_video = null;
    target.rippleBackground = null;
  }
}
