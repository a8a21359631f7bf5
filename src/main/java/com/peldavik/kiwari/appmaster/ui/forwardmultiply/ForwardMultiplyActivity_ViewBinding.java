/*
 * Wires the activity's annotated fields and click handlers to the views in its layout, and later
 * undoes that wiring. The constructor looks up each required view by id and stores it in the
 * activity's field; it throws with a message naming the field if a view is missing or of the wrong
 * type. It installs debouncing click listeners that call setClear, setBack, goToAddSubjects,
 * showContacts and showlastChat. The clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls every field and may be called only once.
 */
package com.peldavik.kiwari.appmaster.ui.forwardmultiply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldavik.qisme.appmaster.R;

public class ForwardMultiplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ForwardMultiplyActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View view7f0a00b0;

  private View view7f0a00b1;

  private View view7f0a0132;

  private View view7f0a0138;

  private View view7f0a0134;

  @UiThread
  public ForwardMultiplyActivity_ViewBinding(ForwardMultiplyActivity target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardMultiplyActivity_ViewBinding(final ForwardMultiplyActivity target, View source) {
    this.target = target;

    // Reused for each view that also receives a click listener.
    View view;
    target.rvTaggedContacts = Utils.findRequiredViewAsType(source, R.id.rv_tagged_contacts, "field 'rvTaggedContacts'", RecyclerView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.rvLastchat = Utils.findRequiredViewAsType(source, R.id.rv_lastchat, "field 'rvLastchat'", RecyclerView.class);
    target.llSearchBox = Utils.findRequiredViewAsType(source, R.id.llSearchBox, "field 'llSearchBox'", LinearLayout.class);
    target.llSearchIcon = Utils.findRequiredViewAsType(source, R.id.llSearchIcon, "field 'llSearchIcon'", LinearLayout.class);
    target.rlListTitle = Utils.findRequiredViewAsType(source, R.id.rlListTitle, "field 'rlListTitle'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // findRequiredView throws if the id is absent; castView then checks that the view has the
    // field's type.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view7f0a0134 = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so rapid
    // taps trigger a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.rlNoResults, "field 'rlNoResults'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tvListTitle, "field 'tvListTitle'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'fabNext' and method 'goToAddSubjects'");
    target.fabNext = Utils.castView(view, R.id.fab_next, "field 'fabNext'", FloatingActionButton.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAddSubjects();
      }
    });
    // ivSearch and ivBackMinimize are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'showContacts'");
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackMinimize, "method 'showlastChat'");
    view7f0a00b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showlastChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardMultiplyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.rvTaggedContacts = null;
    target.rvContacts = null;
    target.rvLastchat = null;
    target.llSearchBox = null;
    target.llSearchIcon = null;
    target.rlListTitle = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivBack = null;
    target.rlNoResults = null;
    target.tvNoResults = null;
    target.tvTitle = null;
    target.tvListTitle = null;
    target.coordinatorLayout = null;
    target.fabNext = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // listener held.
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a00b0.setOnClickListener(null);
    view7f0a00b0 = null;
  }
}
