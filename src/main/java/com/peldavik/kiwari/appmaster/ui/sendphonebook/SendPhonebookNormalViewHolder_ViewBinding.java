/*
 * Assigns the five row views of a contact item to a SendPhonebookNormalViewHolder and clears them
 * again on unbind. There are no listeners to detach. Each lookup throws if the layout lacks the id
 * or holds a view of another type.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class SendPhonebookNormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind nulls it, so a second unbind call can be detected.
   */
  private SendPhonebookNormalViewHolder target;

  @UiThread
  public SendPhonebookNormalViewHolder_ViewBinding(SendPhonebookNormalViewHolder target,
      View source) {
    this.target = target;

    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header_phonebook, "field 'layoutHeader'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_phonebook, "field 'ivPhoto'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check_phonebook, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_phonebook, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_phonebook, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPhonebookNormalViewHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.layoutHeader = null;
    target.ivPhoto = null;
    target.ivCheck = null;
    target.tvName = null;
    target.tvStatus = null;
  }
}
