/*
 * Wires MediaViewHolder's two view fields by resource id and clears them again on unbind; unbind
 * works once per instance.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class MediaViewHolder_ViewBinding implements Unbinder {
  private MediaViewHolder target;

  @UiThread
  public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name appears in
    // the error message.
    target.imgMedia = Utils.findRequiredViewAsType(source, R.id.mediaImages, "field 'imgMedia'", ImageView.class);
    target.viewSelected = Utils.findRequiredViewAsType(source, R.id.viewSelected, "field 'viewSelected'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedia = null;
    target.viewSelected = null;
  }
}
