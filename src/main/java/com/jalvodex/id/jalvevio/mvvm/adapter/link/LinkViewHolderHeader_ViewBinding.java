/*
 * Connects the header link holder to its layout. The constructor looks up the title, image, texts,
 * overlay and card views by id, and stores them in the holder's fields. unbind sets them back to
 * null and may run only once. ButterKnife.bind in the holder's constructor finds this class by
 * name, so every listed id must exist in the header layout.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.link;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class LinkViewHolderHeader_ViewBinding implements Unbinder {
  private LinkViewHolderHeader target;

  @UiThread
  public LinkViewHolderHeader_ViewBinding(LinkViewHolderHeader target, View source) {
    this.target = target;

    // If any id is absent or has the wrong view type, construction throws and names the field,
    // before the holder is ever bound.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeaderLink, "field 'txtHeader'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.rich_link_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.rich_link_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.rich_link_desp, "field 'desc'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.rich_link_url, "field 'url'", TextView.class);
    // No type check is done here, so the overlay may be any kind of View.
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
    target.cardViewLink = Utils.findRequiredViewAsType(source, R.id.cardViewLink, "field 'cardViewLink'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkViewHolderHeader target = this.target;
    // After one unbind the stored target is null, and any repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.image = null;
    target.title = null;
    target.desc = null;
    target.url = null;
    target.viewSelected = null;
    target.cardViewLink = null;
  }
}
