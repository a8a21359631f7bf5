/*
 * Looks up every view the send-phonebook screen needs from a root view, stores each in the
 * activity's fields, and wires two debounced click listeners: the back icon calls setBack and the
 * next button calls goToAddSubjects. The one-argument constructor uses the window's decor view as
 * that root, so it works only after the activity's content view is set. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SendPhoneBookActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private SendPhoneBookActivity target;

  /**
   * Keeps the back view so unbind can still reach it to remove its click listener after the
   * activity field is cleared.
   */
  private View view2131493378;

  /**
   * Keeps the next-button view for the same reason, so its listener can be removed in unbind.
   */
  private View view2131493276;

  @UiThread
  public SendPhoneBookActivity_ViewBinding(SendPhoneBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPhoneBookActivity_ViewBinding(final SendPhoneBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a broken layout fails here instead of leaving a null field.
    target.rvTaggedPhonebook = Utils.findRequiredViewAsType(source, R.id.rv_tagged_Phonebook, "field 'rvTaggedPhonebook'", RecyclerView.class);
    target.rvPhonebook = Utils.findRequiredViewAsType(source, R.id.rv_phonebook, "field 'rvPhonebook'", RecyclerView.class);
    // The view is fetched untyped first so one reference can be cast into the field and also kept
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131493378 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on back does
    // not call setBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.rlNoResults, "field 'rlNoResults'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_next, "field 'fabNext' and method 'goToAddSubjects'");
    target.fabNext = Utils.castView(view, R.id.fab_next, "field 'fabNext'", FloatingActionButton.class);
    view2131493276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAddSubjects();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPhoneBookActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaggedPhonebook = null;
    target.rvPhonebook = null;
    target.ivBack = null;
    target.rlNoResults = null;
    target.tvNoResults = null;
    target.coordinatorLayout = null;
    target.fabNext = null;
    target.etSearch = null;
    target.ivClear = null;

    // Listeners are detached through the stored view references, because the activity's own fields
    // were nulled just above.
    view2131493378.setOnClickListener(null);
    view2131493378 = null;
    view2131493276.setOnClickListener(null);
    view2131493276 = null;
  }
}
