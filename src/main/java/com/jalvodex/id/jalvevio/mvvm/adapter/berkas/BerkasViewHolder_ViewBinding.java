/*
 * Connects the holder for plain file items to its layout. Construction fills its six view fields
 * from the item view by id, and unbind clears them and may run only once per instance. The lookups
 * match the header variant except that there is no header text field.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.berkas;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class BerkasViewHolder_ViewBinding implements Unbinder {
  private BerkasViewHolder target;

  @UiThread
  public BerkasViewHolder_ViewBinding(BerkasViewHolder target, View source) {
    this.target = target;

    target.iconBerkas = Utils.findRequiredViewAsType(source, R.id.iconBerkas, "field 'iconBerkas'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleBerkas, "field 'txtTitle'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSizeBerkas, "field 'txtSize'", TextView.class);
    target.cardBerkas = Utils.findRequiredViewAsType(source, R.id.cardBerkas, "field 'cardBerkas'", CardView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    // viewSelected is fetched without a type check, so any View with this id satisfies it.
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BerkasViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.iconBerkas = null;
    target.txtTitle = null;
    target.txtSize = null;
    target.cardBerkas = null;
    target.download = null;
    target.viewSelected = null;
  }
}
