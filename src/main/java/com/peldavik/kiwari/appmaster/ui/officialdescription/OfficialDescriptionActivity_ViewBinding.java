/*
 * Connects OfficialDescriptionActivity's annotated fields and click handlers to views found under
 * a given root, and undoes that in unbind. The one-argument constructor uses the window's decor
 * view as the root. Any required view missing from the layout makes Utils throw, with a message
 * naming the field or method. Clicks go through DebouncingOnClickListener to fullViewAvatar and
 * startChat. The two clicked views are kept in fields so that unbind can remove their listeners.
 */
package com.peldavik.kiwari.appmaster.ui.officialdescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class OfficialDescriptionActivity_ViewBinding implements Unbinder {
  private OfficialDescriptionActivity target;

  private View view2131493416;

  private View view2131493075;

  @UiThread
  public OfficialDescriptionActivity_ViewBinding(OfficialDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialDescriptionActivity_ViewBinding(final OfficialDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The photo view is both the ivPhoto field and a click target, so it is looked up once with a
    // description naming both.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'fullViewAvatar'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131493416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullViewAvatar();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'startChat'");
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialDescriptionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvDescription = null;

    // Removing the listeners drops the anonymous handlers, which still hold the activity through
    // the captured target.
    view2131493416.setOnClickListener(null);
    view2131493416 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
  }
}
