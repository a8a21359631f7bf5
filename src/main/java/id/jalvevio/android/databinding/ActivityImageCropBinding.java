/*
 * Holds the three id'd views of activity_image_crop (btnTerapkan, cropImageView and toolbar) as
 * public final fields set once by the protected constructor. It also offers static inflate and
 * bind entry points. The short overloads fetch DataBindingUtil's default component and delegate to
 * the deprecated ones, which call ViewDataBinding with this layout's id.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.theartofdev.edmodo.cropper.CropImageView;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_image_crop. The subclass does the binding.
 */
public abstract class ActivityImageCropBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTerapkan;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The views must arrive in this order, because the subclass passes bindings slots 3, 2 and 1
   * into these parameters.
   */
  protected ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnTerapkan, CropImageView cropImageView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTerapkan = btnTerapkan;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCropBinding>inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_image_crop and inflates nothing.
   */
  public static ActivityImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageCropBinding)bind(component, view, R.layout.activity_image_crop);
  }
}
