/*
 * Holds final references to the seven views of the activity_create_story layout, a camera preview
 * screen, and offers static ways to obtain them: inflating that layout, or binding a view already
 * inflated from it. Each overload without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the work
 * through ViewDataBinding with R.layout.activity_create_story. The fields are set once in the
 * constructor, so a binding keeps pointing at the same view objects for its whole life.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.camera.CircleProgressBar;

public abstract class ActivityCreateStoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnTake;

  @NonNull
  public final CircleProgressBar customProgressBar;

  @NonNull
  public final ImageView flashControl;

  @NonNull
  public final ImageButton flipCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView openGallery;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Only subclasses call this; every view argument is stored exactly as passed, and the first
   * three arguments go straight to ViewDataBinding.
   */
  protected ActivityCreateStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnTake, CircleProgressBar customProgressBar, ImageView flashControl,
      ImageButton flipCamera, ImageView imgClose, ImageView openGallery, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTake = btnTake;
    this.customProgressBar = customProgressBar;
    this.flashControl = flashControl;
    this.flipCamera = flipCamera;
    this.imgClose = imgClose;
    this.openGallery = openGallery;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the parent that supplies layout parameters; with attachToRoot true the inflated tree
    // is also added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateStoryBinding>inflateInternal(inflater, R.layout.activity_create_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityCreateStoryBinding>inflateInternal(inflater, R.layout.activity_create_story, null, false, component);
  }

  public static ActivityCreateStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_create_story.
    return (ActivityCreateStoryBinding)bind(component, view, R.layout.activity_create_story);
  }
}
