/*
 * Holds references to the app bar, toolbar and RecyclerView of the ringtone screen. Static helpers
 * inflate R.layout.activity_ringtone or attach to an already inflated view. The binding declares
 * no view-model variable, so callers configure rvRingtone and the toolbar themselves after
 * inflating.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;

public abstract class ActivityRingtoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvRingtone;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * 0. The views arrive already looked up and are stored once in final fields.
   */
  protected ActivityRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView rvRingtone, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rvRingtone = rvRingtone;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil. The deprecated overloads let a
    // caller pass its own component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingtoneBinding>inflateInternal(inflater, R.layout.activity_ringtone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached, for the caller to
    // attach or to pass to setContentView.
    return ViewDataBinding.<ActivityRingtoneBinding>inflateInternal(inflater, R.layout.activity_ringtone, null, false, component);
  }

  public static ActivityRingtoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingtoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_ringtone layout.
    return (ActivityRingtoneBinding)bind(component, view, R.layout.activity_ringtone);
  }
}
