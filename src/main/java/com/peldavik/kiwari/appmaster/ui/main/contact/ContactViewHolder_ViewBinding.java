/*
 * Binds a contact row's views to the fields of a ContactViewHolder and sends taps on the favourite
 * icon to its tagContactAsFavorite method. The constructor finds each required view inside the
 * source view and assigns it to the holder. unbind later sets those fields to null, removes the
 * click listener, and may run only once for each binding.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ContactViewHolder_ViewBinding implements Unbinder {
  private ContactViewHolder target;

  /**
   * Keeps the favourite icon view so that unbind can detach its click listener.
   */
  private View view7f010191;

  @UiThread
  public ContactViewHolder_ViewBinding(final ContactViewHolder target, View source) {
    this.target = target;

    View view;
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'ivHeaderIcon'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The favourite view is fetched once as a plain View and then cast, because the same instance
    // is both the ivFavorite field and the click target.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'tagContactAsFavorite'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    view7f010191 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not call tagContactAsFavorite twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagContactAsFavorite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactViewHolder target = this.target;
    // The first call clears target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.ivHeaderIcon = null;
    target.tvHeader = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivFavorite = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    view7f010191.setOnClickListener(null);
    view7f010191 = null;
  }
}
