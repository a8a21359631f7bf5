/*
 * Declares the bindable variables of the item_ringtone row: a listener, the row position, the
 * ringtone and whether it is selected. The setters are abstract so the subclass can store each
 * value, mark its dirty bit, notify observers and queue a rebind. The getters only return the
 * stored field. Creating or attaching the binding goes through the inflate and bind overloads,
 * which fill in DataBindingUtil's default component and pass the layout id to the library.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;
import id.jalvevio.android.ui.pengaturan.ringtone.adapter.RingtoneAdapter;
import id.jalvevio.domain.models.Ringtone;

/**
 * Views and variables of item_ringtone. The subclass does the binding.
 */
public abstract class ItemRingtoneBinding extends ViewDataBinding {
  @Bindable
  protected RingtoneAdapter.Listener mListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Ringtone mRingtone;

  @Bindable
  protected Boolean mSelected;

  protected ItemRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mListener, because getListener and the click handler
   * read that field.
   */
  public abstract void setListener(@Nullable RingtoneAdapter.Listener Listener);

  @Nullable
  public RingtoneAdapter.Listener getListener() {
    return mListener;
  }

  /**
   * A nullable Integer, so callers can leave it unset; the click path turns null into 0.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Setting this triggers a refresh of the radio button's text.
   */
  public abstract void setRingtone(@Nullable Ringtone Ringtone);

  @Nullable
  public Ringtone getRingtone() {
    return mRingtone;
  }

  /**
   * Setting this triggers a refresh of the radio button's checked state.
   */
  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only given its layout params.
    return ViewDataBinding.<ItemRingtoneBinding>inflateInternal(inflater, R.layout.item_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRingtoneBinding>inflateInternal(inflater, R.layout.item_ringtone, null, false, component);
  }

  public static ItemRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the view.
    return (ItemRingtoneBinding)bind(component, view, R.layout.item_ringtone);
  }
}
