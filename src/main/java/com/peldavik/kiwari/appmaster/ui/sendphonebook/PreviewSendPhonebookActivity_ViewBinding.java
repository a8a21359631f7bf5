/*
 * Connects PreviewSendPhonebookActivity's annotated fields and click handlers to views in its
 * layout, and undoes this in unbind. The constructor looks up each required view and assigns it to
 * the activity's field. For the next and back buttons it also installs a listener that calls
 * sendPhonebook or setBack. It keeps those two views in its own fields so unbind can remove the
 * listeners.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldavik.qisme.appmaster.R;

public class PreviewSendPhonebookActivity_ViewBinding implements Unbinder {
    private PreviewSendPhonebookActivity target;

    private View view2131493281;
    private View view2131493385;

    @UiThread
    public PreviewSendPhonebookActivity_ViewBinding(PreviewSendPhonebookActivity target) {
        // With no view given, it searches the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewSendPhonebookActivity_ViewBinding(final PreviewSendPhonebookActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the id is absent from the
        // layout.
        target.rvPreviewPhonebook = Utils.findRequiredViewAsType(source, R.id.rv_phonebook_preview, "field 'rvPreviewPhonebook'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_next, "field 'fab' and method 'sendPhonebook'");
        target.fab = Utils.castView(view, R.id.fab_next, "field 'fab'", FloatingActionButton.class);
        view2131493281 = view;
        // The debouncing listener drops a second tap that arrives before the main thread has
        // processed the first, so a quick double tap does not call sendPhonebook twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendPhonebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131493385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewSendPhonebookActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPreviewPhonebook = null;
        target.fab = null;
        target.ivBack = null;

        // Removing the listeners drops their references to the activity.
        view2131493281.setOnClickListener(null);
        view2131493281 = null;
        view2131493385.setOnClickListener(null);
        view2131493385 = null;
    }
}
