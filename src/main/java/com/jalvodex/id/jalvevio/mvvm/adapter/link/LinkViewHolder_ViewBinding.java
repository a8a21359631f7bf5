/*
 * Connects the plain link holder to its layout. It fills six view fields by id when
 * ButterKnife.bind runs in the holder's constructor, and clears them in unbind, which may run
 * once. It matches the header variant except that there is no header text field.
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

public class LinkViewHolder_ViewBinding implements Unbinder {
  private LinkViewHolder target;

  @UiThread
  public LinkViewHolder_ViewBinding(LinkViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.rich_link_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.rich_link_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.rich_link_desp, "field 'desc'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.rich_link_url, "field 'url'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
    target.cardViewLink = Utils.findRequiredViewAsType(source, R.id.cardViewLink, "field 'cardViewLink'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind fails at the check above.
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
    target.url = null;
    target.viewSelected = null;
    target.cardViewLink = null;
  }
}
