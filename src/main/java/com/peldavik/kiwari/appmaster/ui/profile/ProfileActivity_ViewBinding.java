/*
 * Wires the views of a ProfileActivity layout to its fields and connects clicks and text edits to
 * its methods, then undoes all of it on unbind. The constructor looks up each required view under
 * the given root and casts it into the matching field of target. For views that get a handler, it
 * also keeps the view, and any text watcher, in a field here so unbind can detach exactly those
 * listeners later. Clicks go through DebouncingOnClickListener, and both the name and
 * date-of-birth fields call checkForEnablingSaveButton on every text change. unbind may run only
 * once; a second call throws.
 */
package com.peldavik.kiwari.appmaster.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and then uses that null to detect a repeated unbind.
   */
  private ProfileActivity target;

  /**
   * Only views that got a listener are kept in fields like this one, so unbind can remove the
   * listener; views that are only bound, such as etStatus, are not kept.
   */
  private View view7f0a01db;

  /**
   * The watcher instance itself is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher view7f0a00b6TextWatcher;

  private View view7f0a00b6;

  private TextWatcher view7f0a01d5TextWatcher;

  private View view7f0a01d5;

  private View view7f0a007c;

  private View view7f0a00aa;

  private View view7f0a00ab;

  private View view7f0a00a9;

  private View view7f0a0105;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be reachable in the
    // activity window's view tree when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'startPhotoViewer'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPhotoViewer();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'checkForEnablingSaveButton'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view7f0a00b6 = view;
    // Only onTextChanged reacts; the other two callbacks stay empty because the Save check only
    // needs to know that the text changed.
    view7f0a00b6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkForEnablingSaveButton();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a00b6TextWatcher);
    // etStatus has no listener, so one lookup-and-cast call binds it and no view is kept for
    // unbind.
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", EditText.class);
    // etDob gets both a click handler that calls setDob and a text watcher, so any change to its
    // text also reruns checkForEnablingSaveButton.
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'etDob', method 'setDob', and method 'checkForEnablingSaveButton'");
    target.etDob = Utils.castView(view, R.id.et_dob, "field 'etDob'", EditText.class);
    view7f0a01d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDob();
      }
    });
    view7f0a01d5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkForEnablingSaveButton();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d5TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveProfile'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
    // etPhone is bound as a plain TextView, not an EditText like the other text fields.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'ivEditName' and method 'focusOnName'");
    target.ivEditName = Utils.castView(view, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusOnName();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_phone, "field 'ivEditPhone' and method 'focusOnPhone'");
    target.ivEditPhone = Utils.castView(view, R.id.iv_edit_phone, "field 'ivEditPhone'", ImageView.class);
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusOnPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_bio, "field 'ivEditBio' and method 'focusOnBio'");
    target.ivEditBio = Utils.castView(view, R.id.iv_edit_bio, "field 'ivEditBio'", ImageView.class);
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusOnBio();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // iv_input_photo has a click handler but no field on target, so the reference kept here is the
    // only one unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_input_photo, "method 'inputPhoto'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that was set on target, so the activity no longer holds the views
    // after unbinding.
    target.ivPhoto = null;
    target.etName = null;
    target.etStatus = null;
    target.etDob = null;
    target.btnSave = null;
    target.etPhone = null;
    target.ivEditName = null;
    target.ivEditPhone = null;
    target.ivEditBio = null;
    target.coordinatorLayout = null;

    // Each kept view loses its click listener, and for the two text fields also the same watcher
    // instance added in the constructor, before its reference here is dropped.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
    ((TextView) view7f0a00b6).removeTextChangedListener(view7f0a00b6TextWatcher);
    view7f0a00b6TextWatcher = null;
    view7f0a00b6 = null;
    view7f0a01d5.setOnClickListener(null);
    ((TextView) view7f0a01d5).removeTextChangedListener(view7f0a01d5TextWatcher);
    view7f0a01d5TextWatcher = null;
    view7f0a01d5 = null;
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
  }
}
