/*
 * Declares the views of the settings layout that callers reach directly: an app bar and toolbar, a
 * set of LinearLayout rows and four switches. It has no bindable variables, so its only work is
 * holding view references. The static inflate and bind methods leave creation of
 * R.layout.activity_pengaturan to the data binding library, which supplies the concrete subclass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import id.jalvevio.android.R;

public abstract class ActivityPengaturanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The rows are typed as plain LinearLayout containers, and any click handling is attached by
   * callers.
   */
  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnAutoDownload;

  @NonNull
  public final LinearLayout btnAutostart;

  @NonNull
  public final LinearLayout btnBrightness;

  @NonNull
  public final LinearLayout btnChangeLanguage;

  @NonNull
  public final LinearLayout btnChangeWallpaper;

  @NonNull
  public final LinearLayout btnDeleteaccount;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnFont;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout btnRingtone;

  @NonNull
  public final LinearLayout btnVibration;

  /**
   * The four switches are exposed directly. No variable drives their checked state here, so
   * callers read and set it themselves.
   */
  @NonNull
  public final SwitchMaterial swAutoDownload;

  @NonNull
  public final SwitchMaterial swAutostart;

  @NonNull
  public final SwitchMaterial swDarkmode;

  @NonNull
  public final SwitchMaterial swNotifikasi;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The subclass passes views in exactly this parameter order. Since many parameters share the
   * type LinearLayout, a swapped argument would still compile and quietly store the wrong row.
   */
  protected ActivityPengaturanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout btnAbout, LinearLayout btnAutoDownload,
      LinearLayout btnAutostart, LinearLayout btnBrightness, LinearLayout btnChangeLanguage,
      LinearLayout btnChangeWallpaper, LinearLayout btnDeleteaccount, LinearLayout btnEdit,
      LinearLayout btnFont, LinearLayout btnLogout, LinearLayout btnRingtone,
      LinearLayout btnVibration, SwitchMaterial swAutoDownload, SwitchMaterial swAutostart,
      SwitchMaterial swDarkmode, SwitchMaterial swNotifikasi, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAbout = btnAbout;
    this.btnAutoDownload = btnAutoDownload;
    this.btnAutostart = btnAutostart;
    this.btnBrightness = btnBrightness;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnChangeWallpaper = btnChangeWallpaper;
    this.btnDeleteaccount = btnDeleteaccount;
    this.btnEdit = btnEdit;
    this.btnFont = btnFont;
    this.btnLogout = btnLogout;
    this.btnRingtone = btnRingtone;
    this.btnVibration = btnVibration;
    this.swAutoDownload = swAutoDownload;
    this.swAutostart = swAutostart;
    this.swDarkmode = swDarkmode;
    this.swNotifikasi = swNotifikasi;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityPengaturanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPengaturanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPengaturanBinding>inflateInternal(inflater, R.layout.activity_pengaturan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityPengaturanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPengaturanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPengaturanBinding>inflateInternal(inflater, R.layout.activity_pengaturan, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityPengaturanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPengaturanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPengaturanBinding)bind(component, view, R.layout.activity_pengaturan);
  }
}
