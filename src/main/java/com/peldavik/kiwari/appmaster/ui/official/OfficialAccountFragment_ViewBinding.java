/*
 * Connects the fragment's view fields to the views in its inflated layout and clears them again.
 * The constructor looks up each id in source and casts it to the field's type, failing when a view
 * is missing or has another type. After unbind, the fragment holds no view references.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class OfficialAccountFragment_ViewBinding implements Unbinder {
  private OfficialAccountFragment target;

  @UiThread
  public OfficialAccountFragment_ViewBinding(OfficialAccountFragment target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressDiscover = Utils.findRequiredViewAsType(source, R.id.progressDiscover, "field 'progressDiscover'", ProgressBar.class);
    target.viewEmptyAccount = Utils.findRequiredViewAsType(source, R.id.view_empty_accounts, "field 'viewEmptyAccount'", ViewGroup.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialAccountFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the check above catches any repeat call.
    this.target = null;

    target.rvCategories = null;
    target.rvContacts = null;
    target.toolbar = null;
    target.progressDiscover = null;
    target.viewEmptyAccount = null;
    target.tvEmptyInfo = null;
  }
}
