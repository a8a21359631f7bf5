/*
 * Connects the activity's view fields and click handlers to its inflated layout, and undoes both
 * on unbind. The constructors look up each required view by id, store it in the activity's field,
 * and wire the invite, clear and back views to goInvite, setClear and setBack. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.peldavik.kiwari.appmaster.ui.invitecontact;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class InviteContactActivity_ViewBinding implements Unbinder {
  private InviteContactActivity target;

  private View btnInviteView;

  private View ivClearView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   */
  @UiThread
  public InviteContactActivity_ViewBinding(InviteContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteContactActivity_ViewBinding(final InviteContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, if the id is absent from the
    // layout, rather than leaving the field null.
    target.rvInvite = Utils.findRequiredViewAsType(source, R.id.rv_invite_contacts, "field 'rvInvite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnInvite, "field 'btnInvite' and method 'goInvite'");
    target.btnInvite = Utils.castView(view, R.id.btnInvite, "field 'btnInvite'", AppCompatButton.class);
    // Kept so that unbind can detach its click listener; the back view below has no activity field
    // and is held only for that purpose.
    btnInviteView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls goInvite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvite();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClear();
      }
    });
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.rlNoResults, "field 'rlNoResults'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'setBack'");
    ivBackView = view;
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
    InviteContactActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvite = null;
    target.btnInvite = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivClear = null;
    target.rlNoResults = null;
    target.tvNoResults = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
