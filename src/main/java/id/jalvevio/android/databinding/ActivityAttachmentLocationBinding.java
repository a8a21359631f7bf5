/*
 * Exposes the views of the attachment-location layout as typed final fields and carries one
 * bindable int, the location accuracy, for display. Callers get an instance only through the
 * static inflate or bind factories, and each of them passes the activity_attachment_location
 * layout to the data binding library, with or without the default component. A subclass implements
 * setAccuracy, and getAccuracy reads back the stored field.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityAttachmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout btnCurrentLocation;

  @NonNull
  public final FloatingActionButton btnLocation;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Last value handed to setAccuracy, 0 until one is set; the subclass reads this field, not a
   * view, when it rebuilds the accuracy text.
   */
  @Bindable
  protected int mAccuracy;

  /**
   * Receives views the subclass has already pulled out of its mapped bindings array and only
   * stores them; _localFieldCount tells the base class how many observable fields it must watch.
   */
  protected ActivityAttachmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout bottomSheet, LinearLayout btnCurrentLocation,
      FloatingActionButton btnLocation, LinearLayout linearLayout10, RecyclerView recycler,
      CoordinatorLayout root, TextView textView11, MaterialToolbar toolbar, View view7,
      View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnLocation = btnLocation;
    this.linearLayout10 = linearLayout10;
    this.recycler = recycler;
    this.root = root;
    this.textView11 = textView11;
    this.toolbar = toolbar;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching the view right
   * away.
   */
  public abstract void setAccuracy(int accuracy);

  /**
   * Returns the stored field only; nothing is read back from the displayed text.
   */
  public int getAccuracy() {
    return mAccuracy;
  }

  /**
   * Supplies the default binding component so callers need not pass one; root gives the inflated
   * tree its layout parameters, and attachToRoot decides whether it is also added to that parent.
   */
  @NonNull
  public static ActivityAttachmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentLocationBinding>inflateInternal(inflater, R.layout.activity_attachment_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root view gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityAttachmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentLocationBinding>inflateInternal(inflater, R.layout.activity_attachment_location, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; it is expected to come from
   * activity_attachment_location, because that layout id is what the lookup is keyed on.
   */
  @NonNull
  public static ActivityAttachmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttachmentLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding type that the library registers for this layout id.
    return (ActivityAttachmentLocationBinding)bind(component, view, R.layout.activity_attachment_location);
  }
}
