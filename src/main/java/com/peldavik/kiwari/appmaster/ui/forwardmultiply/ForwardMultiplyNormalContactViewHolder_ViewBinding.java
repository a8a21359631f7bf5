/*
 * Wires the six view fields of ForwardMultiplyNormalContactViewHolder to their layout views, and
 * clears them again. The constructor looks up each id in the source view with a required type
 * check, so a missing view or a wrong class fails at bind time. unbind nulls the fields.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ForwardMultiplyNormalContactViewHolder_ViewBinding implements Unbinder {
  private ForwardMultiplyNormalContactViewHolder target;

  @UiThread
  public ForwardMultiplyNormalContactViewHolder_ViewBinding(ForwardMultiplyNormalContactViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field, so a failure message says which binding broke.
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardMultiplyNormalContactViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.layoutHeader = null;
    target.ivPhoto = null;
    target.ivCheck = null;
    target.tvName = null;
    target.ivFavorite = null;
    target.tvStatus = null;
  }
}
