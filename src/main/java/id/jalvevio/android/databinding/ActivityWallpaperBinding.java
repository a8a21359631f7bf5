/*
 * Exposes the views of activity_wallpaper, a RelativeLayout named pickImage, the wallpaper
 * RecyclerView and the toolbar, to the code holding the binding. The layout declares no variables.
 * Instances come from the static inflate or bind methods, which pass the layout id to the data
 * binding library and return the subclass instance it creates.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import id.jalvevio.android.R;

/**
 * Views and variables of activity_wallpaper. The subclass does the binding.
 */
public abstract class ActivityWallpaperBinding extends ViewDataBinding {
  /**
   * The binding sets no listener on this view; any behaviour is attached through this reference.
   */
  @NonNull
  public final RelativeLayout pickImage;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final MaterialToolbar toolbar;

  protected ActivityWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout pickImage, RecyclerView rvWallpaper, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickImage = pickImage;
    this.rvWallpaper = rvWallpaper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component and is marked deprecated in favour of the three-argument form.
    return ViewDataBinding.<ActivityWallpaperBinding>inflateInternal(inflater, R.layout.activity_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and its XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperBinding>inflateInternal(inflater, R.layout.activity_wallpaper, null, false, component);
  }

  public static ActivityWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_wallpaper.
    return (ActivityWallpaperBinding)bind(component, view, R.layout.activity_wallpaper);
  }
}
