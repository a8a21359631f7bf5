/*
 * Base binding for the activity_edit_info_group layout: it exposes the app bar, toolbar, two text
 * inputs, a text input layout and a submit button as final view fields. It also holds two bindable
 * variables, a view model and a room id, whose setters a concrete subclass must supply. The static
 * inflate and bind methods create a binding for that layout or attach one to an existing view,
 * filling in DataBindingUtil's default component when none is given.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel;

public abstract class ActivityEditInfoGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText etGroupDesc;

  @NonNull
  public final TextInputEditText etGroupName;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputLayout textGroupName;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected EditInfoGroupViewModel mVm;

  /**
   * A boxed Long, so an unset room id reads as null rather than a number.
   */
  @Bindable
  protected Long mRoomId;

  /**
   * The subclass passes the views it found in the layout; the fields are final, so they are set
   * once here and never reassigned.
   */
  protected ActivityEditInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText etGroupDesc, TextInputEditText etGroupName, MaterialButton submit,
      TextInputLayout textGroupName, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.submit = submit;
    this.textGroupName = textGroupName;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract for the concrete binding of this layout to implement.
   */
  public abstract void setVm(@Nullable EditInfoGroupViewModel vm);

  @Nullable
  public EditInfoGroupViewModel getVm() {
    return mVm;
  }

  public abstract void setRoomId(@Nullable Long roomId);

  @Nullable
  public Long getRoomId() {
    return mRoomId;
  }

  @NonNull
  public static ActivityEditInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityEditInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_edit_info_group, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditInfoGroupBinding>inflateInternal(inflater, R.layout.activity_edit_info_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityEditInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<ActivityEditInfoGroupBinding>inflateInternal(inflater, R.layout.activity_edit_info_group, null, false, component);
  }

  public static ActivityEditInfoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityEditInfoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_edit_info_group.
    return (ActivityEditInfoGroupBinding)bind(component, view, R.layout.activity_edit_info_group);
  }
}
