/*
 * Exposes the views of the camera screen as typed fields: the preview surface, the switch-camera
 * button, the flash control, a circular progress bar and an info label. It also holds one bindable
 * reference to the camera activity. Instances come from the static inflate and bind factories,
 * each of which hands the activity_camera layout to the data binding library. A subclass stores
 * the reference in setActivity, and getActivity returns it.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.camera.CameraActivity;
import id.jalvevio.android.ui.camera.CircleProgressBar;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonSwitchCamera;

  @NonNull
  public final ConstraintLayout cameraView;

  @NonNull
  public final CircleProgressBar customProgressBar;

  @NonNull
  public final ImageView imgFlashControl;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Holds the activity passed to setActivity; it stays null until a call is made.
   */
  @Bindable
  protected CameraActivity mActivity;

  /**
   * Views arrive already found by the subclass; this constructor only records them.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonSwitchCamera, ConstraintLayout cameraView,
      CircleProgressBar customProgressBar, ImageView imgFlashControl, TextView tvInfo,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSwitchCamera = buttonSwitchCamera;
    this.cameraView = cameraView;
    this.customProgressBar = customProgressBar;
    this.imgFlashControl = imgFlashControl;
    this.tvInfo = tvInfo;
    this.viewFinder = viewFinder;
  }

  public abstract void setActivity(CameraActivity activity);

  /**
   * Returns whatever was last set, which may be null.
   */
  public CameraActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default component; root supplies layout parameters, and attachToRoot decides whether
   * the tree is added to it.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * The view is expected to come from the activity_camera layout, since that id is what the lookup
   * uses.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
