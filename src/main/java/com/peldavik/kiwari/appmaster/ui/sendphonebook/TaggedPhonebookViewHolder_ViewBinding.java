/*
 * Assigns the photo and name views of a tagged-contact row to TaggedPhonebookViewHolder and clears
 * them on unbind. A lookup throws if the layout lacks either id or holds a view of the wrong type.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class TaggedPhonebookViewHolder_ViewBinding implements Unbinder {
  private TaggedPhonebookViewHolder target;

  @UiThread
  public TaggedPhonebookViewHolder_ViewBinding(TaggedPhonebookViewHolder target, View source) {
    this.target = target;

    target.ivPhotoTagged = Utils.findRequiredViewAsType(source, R.id.iv_photo_phonebook_tagged, "field 'ivPhotoTagged'", ImageView.class);
    target.tv_nameTagged = Utils.findRequiredViewAsType(source, R.id.tv_name_phonebook_tagged, "field 'tv_nameTagged'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaggedPhonebookViewHolder target = this.target;
    // unbind nulls target first, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoTagged = null;
    target.tv_nameTagged = null;
  }
}
