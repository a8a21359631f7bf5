/*
 * Connects ContactSearchActivity's view fields and click handlers to the inflated layout, and
 * undoes this in unbind. The constructor looks up each required view by id under the source view,
 * casts it and stores it in the activity's fields. It also installs debouncing click listeners
 * that call selectCountryCode, searchContact and addContact. The three clicked views are also kept
 * here so that unbind can remove their listeners. unbind nulls everything it set and may run only
 * once.
 */
package com.peldavik.kiwari.appmaster.ui.contactsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark that the bindings are
   * already cleared.
   */
  private ContactSearchActivity target;

  /**
   * Country-code view, kept only so unbind can remove its click listener.
   */
  private View view7f0a008f;

  /**
   * Search icon, kept for the same reason.
   */
  private View view7f0a022f;

  /**
   * Add button, kept for the same reason.
   */
  private View view7f0a014c;

  @UiThread
  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactSearchActivity_ViewBinding(final ContactSearchActivity target, View source) {
    this.target = target;

    View view;
    target.layoutCountryCode = Utils.findRequiredViewAsType(source, R.id.layout_country_code, "field 'layoutCountryCode'", LinearLayout.class);
    // One lookup serves both the tvCountryCode field and the selectCountryCode click handler; the
    // description string is used in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'selectCountryCode'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    view7f0a008f = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountryCode();
      }
    });
    target.etContactInput = Utils.findRequiredViewAsType(source, R.id.et_contact_input, "field 'etContactInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'searchContact'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0a022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchContact();
      }
    });
    target.layoutNotFound = Utils.findRequiredViewAsType(source, R.id.layout_not_found, "field 'layoutNotFound'", LinearLayout.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btn_add has a click method but no field in the activity, so the view is stored only here.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'addContact'");
    view7f0a014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSearchActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCountryCode = null;
    target.tvCountryCode = null;
    target.etContactInput = null;
    target.ivSearch = null;
    target.layoutNotFound = null;
    target.layoutContact = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.toolbar = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    view7f0a008f.setOnClickListener(null);
    view7f0a008f = null;
    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
    view7f0a014c.setOnClickListener(null);
    view7f0a014c = null;
  }
}
