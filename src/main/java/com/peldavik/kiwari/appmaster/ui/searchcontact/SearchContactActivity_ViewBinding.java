/*
 * Connects SearchContactActivity's annotated fields and click methods to views in its layout. The
 * one-argument constructor searches the window's decor view. Each view is looked up by id and cast
 * to the field's type, and ButterKnife throws if a required view is absent. Clicks on ivClear and
 * ivBack go through debounced listeners to setClear and setBack. unbind clears every field and
 * listener and may run only once.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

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

public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View ivClearView;
  private View ivBackView;

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target) {
    // Searches the whole window, so setContentView must run before this constructor, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target, View source) {
    this.target = target;

    target.rlSearchContact = Utils.findRequiredViewAsType(source, R.id.rlSearchContact, "field 'rlSearchContact'", RelativeLayout.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap runs setClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.rlNoResults, "field 'rlNoResults'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactActivity target = this.target;
    // A second unbind throws because target was already nulled; the local copy lets the fields be
    // cleared after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchContact = null;
    target.rvContacts = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivBack = null;
    target.rlNoResults = null;
    target.tvNoResults = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
