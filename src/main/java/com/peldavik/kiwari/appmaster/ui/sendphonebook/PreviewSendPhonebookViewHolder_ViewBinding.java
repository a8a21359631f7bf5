/*
 * Looks up the four views of a preview row inside the given item view and assigns them to
 * PreviewSendPhonebookViewHolder's fields; unbind sets those fields back to null.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class PreviewSendPhonebookViewHolder_ViewBinding implements Unbinder {
    private PreviewSendPhonebookViewHolder target;

    @UiThread
    public PreviewSendPhonebookViewHolder_ViewBinding(PreviewSendPhonebookViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row layout, so a layout lacking any of
        // these four views fails when the holder is built.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview_phonebook, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_preview_phonebook, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_preview_phonebook, "field 'tvNumber'", TextView.class);
        target.cbPreview = Utils.findRequiredViewAsType(source, R.id.cb_preview, "field 'cbPreview'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewSendPhonebookViewHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvName = null;
        target.tvNumber = null;
        target.cbPreview = null;
    }
}
