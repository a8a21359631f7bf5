/*
 * Wires a HeaderViewHolder to its views: the constructor looks up the heading text and grid by id
 * into the holder's fields, and unbind clears them once.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvodex.id.jalvevio.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
    private HeaderViewHolder target;

    @UiThread
    public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.rvGridlayout = Utils.findRequiredViewAsType(source, R.id.rvGridlayout, "field 'rvGridlayout'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderViewHolder target = this.target;
        // Because target is nulled below, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeader = null;
        target.rvGridlayout = null;
    }
}
