/*
 * Wires AddGroupParticipantsActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. ivClear,
 * ivBack and fab_next get DebouncingOnClickListener instances that forward to setClear, setBack
 * and addContacts. unbind reverses this by nulling the fields and detaching the listeners, and it
 * may run only once.
 */
package com.peldavik.kiwari.appmaster.ui.addgroupparticipants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class AddGroupParticipantsActivity_ViewBinding implements Unbinder {
    private AddGroupParticipantsActivity target;

    /**
     * Kept so unbind can detach the listeners; fab_next has no field on the activity, so
     * viewFabNext is the only reference to it.
     */
    private View viewClear;
    private View viewBack;
    private View viewFabNext;

    @UiThread
    public AddGroupParticipantsActivity_ViewBinding(AddGroupParticipantsActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGroupParticipantsActivity_ViewBinding(AddGroupParticipantsActivity target, View source) {
        this.target = target;

        View view;
        target.rvTaggedContacts = Utils.findRequiredViewAsType(source, R.id.rv_tagged_contacts, "field 'rvTaggedContacts'", RecyclerView.class);
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // The description string is used in the error reported when the id is not found in the
        // layout.
        view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
        target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
        viewClear = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs setClear
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.rlNoResults, "field 'rlNoResults'", RelativeLayout.class);
        target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fab_next, "method 'addContacts'");
        viewFabNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addContacts();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupParticipantsActivity target = this.target;
        // A second call throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTaggedContacts = null;
        target.rvContacts = null;
        target.etSearch = null;
        target.ivClear = null;
        target.ivBack = null;
        target.rlNoResults = null;
        target.tvNoResults = null;

        viewClear.setOnClickListener(null);
        viewClear = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFabNext.setOnClickListener(null);
        viewFabNext = null;
    }
}
