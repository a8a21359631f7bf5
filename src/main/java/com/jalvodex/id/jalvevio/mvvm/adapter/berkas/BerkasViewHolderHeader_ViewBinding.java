/*
 * Connects the header holder for file items to its layout. The constructor looks up each required
 * view in the inflated item by id and stores it in the holder's fields, and unbind later sets
 * those fields back to null. ButterKnife.bind finds a class by this name for the holder and runs
 * its constructor, on the UI thread, before the fields are read.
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

public class BerkasViewHolderHeader_ViewBinding implements Unbinder {
  private BerkasViewHolderHeader target;

  @UiThread
  public BerkasViewHolderHeader_ViewBinding(BerkasViewHolderHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeaderBerkas, "field 'txtHeader'", TextView.class);
    target.iconBerkas = Utils.findRequiredViewAsType(source, R.id.iconBerkas, "field 'iconBerkas'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleBerkas, "field 'txtTitle'", TextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSizeBerkas, "field 'txtSize'", TextView.class);
    target.cardBerkas = Utils.findRequiredViewAsType(source, R.id.cardBerkas, "field 'cardBerkas'", CardView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BerkasViewHolderHeader target = this.target;
    // target is null after the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.iconBerkas = null;
    target.txtTitle = null;
    target.txtSize = null;
    target.cardBerkas = null;
    target.download = null;
    target.viewSelected = null;
  }
}
