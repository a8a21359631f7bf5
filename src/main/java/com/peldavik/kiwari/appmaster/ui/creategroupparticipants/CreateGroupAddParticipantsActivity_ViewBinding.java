/*
 * Connects the participant screen's views and clicks. The constructor looks up each required view
 * by id, assigns it to the activity's fields, and attaches debouncing click listeners that call
 * setClear, setBack and goToAddSubjects. unbind reverses this by clearing fields and listeners,
 * and it can run only once. The one-argument constructor binds against the activity window's decor
 * view.
 */
package com.peldavik.kiwari.appmaster.ui.creategroupparticipants;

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

import com.peldavik.qisme.appmaster.R;

public class CreateGroupAddParticipantsActivity_ViewBinding implements Unbinder {
  private CreateGroupAddParticipantsActivity target;

  /**
   * Views with click listeners are kept here so unbind can remove those listeners.
   */
  private View ivClearView;
  private View ivBackView;
  private View fabNextView;

  @UiThread
  public CreateGroupAddParticipantsActivity_ViewBinding(CreateGroupAddParticipantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupAddParticipantsActivity_ViewBinding(final CreateGroupAddParticipantsActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails with an error that names
    // this field.
    target.rvTaggedContacts = Utils.findRequiredViewAsType(source, R.id.rv_tagged_contacts, "field 'rvTaggedContacts'", RecyclerView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // ivClear is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'setClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs setClear once.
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
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvParticipantsCountValue = Utils.findRequiredViewAsType(source, R.id.tv_participant_count_value, "field 'tvParticipantsCountValue'", TextView.class);
    // fab_next has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.fab_next, "method 'goToAddSubjects'");
    fabNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAddSubjects();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupAddParticipantsActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTaggedContacts = null;
    target.rvContacts = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivBack = null;
    target.rlNoResults = null;
    target.tvNoResults = null;
    target.coordinatorLayout = null;
    target.tvParticipantsCountValue = null;

    // Removing the listeners stops these views from holding on to the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    fabNextView.setOnClickListener(null);
    fabNextView = null;
  }
}
