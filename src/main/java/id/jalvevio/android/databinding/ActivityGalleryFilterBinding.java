/*
 * Declares the typed holder for the R.layout.activity_gallery_filter layout: thirteen view
 * references plus five bindable variables, with static inflate and bind factories. Each variable
 * has a getter here and an abstract setter. ActivityGalleryFilterBindingImpl implements each
 * setter so that it stores the value, marks a dirty bit, notifies the property id and schedules a
 * rebind. In that subclass, penerima fills tvReceiver, and mediaSize together with hidePlus
 * decides whether addMedia and rvThumbnail show. showMention decides whether rvMention shows, and
 * the view model's caption LiveData is kept in step with the caps text field in both directions.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.media.gallery.GalleryViewModel;
import id.jalvevio.android.utils.CustomViewPager;
import id.jalvevio.android.utils.view.SpXEditText;

public abstract class ActivityGalleryFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addMedia;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final TextView btnKirim;

  @NonNull
  public final SpXEditText caps;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final RelativeLayout relativeBackground;

  @NonNull
  public final RecyclerView rvMention;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvReceiver;

  @Bindable
  protected String mPenerima;

  /**
   * A null value unboxes to 0 in the subclass. rvThumbnail shows only above 1, and addMedia only
   * below 5 when hidePlus is not true.
   */
  @Bindable
  protected Integer mMediaSize;

  /**
   * Its caption MutableLiveData is observed to fill caps, and edits in caps are written back into
   * it.
   */
  @Bindable
  protected GalleryViewModel mVm;

  /**
   * Read only when mediaSize is below 5, and null counts as false.
   */
  @Bindable
  protected Boolean mHidePlus;

  /**
   * Null counts as false, which leaves rvMention GONE.
   */
  @Bindable
  protected Boolean mShowMention;

  /**
   * The subclass passes 1 as _localFieldCount, the one slot it uses to observe vm.caption.
   */
  protected ActivityGalleryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addMedia, AppBarLayout appBar, ImageView btnEmoji,
      TextView btnKirim, SpXEditText caps, LinearLayout linearLayout2, LinearLayout linearLayout5,
      CustomViewPager pager, RelativeLayout relativeBackground, RecyclerView rvMention,
      RecyclerView rvThumbnail, MaterialToolbar toolbar, TextView tvReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMedia = addMedia;
    this.appBar = appBar;
    this.btnEmoji = btnEmoji;
    this.btnKirim = btnKirim;
    this.caps = caps;
    this.linearLayout2 = linearLayout2;
    this.linearLayout5 = linearLayout5;
    this.pager = pager;
    this.relativeBackground = relativeBackground;
    this.rvMention = rvMention;
    this.rvThumbnail = rvThumbnail;
    this.toolbar = toolbar;
    this.tvReceiver = tvReceiver;
  }

  /**
   * The subclass sets dirty bit 0x10, which causes only tvReceiver to be reformatted.
   */
  public abstract void setPenerima(@Nullable String penerima);

  @Nullable
  public String getPenerima() {
    return mPenerima;
  }

  public abstract void setMediaSize(@Nullable Integer mediaSize);

  @Nullable
  public Integer getMediaSize() {
    return mMediaSize;
  }

  public abstract void setVm(@Nullable GalleryViewModel vm);

  @Nullable
  public GalleryViewModel getVm() {
    return mVm;
  }

  public abstract void setHidePlus(@Nullable Boolean hidePlus);

  @Nullable
  public Boolean getHidePlus() {
    return mHidePlus;
  }

  public abstract void setShowMention(@Nullable Boolean showMention);

  @Nullable
  public Boolean getShowMention() {
    return mShowMention;
  }

  @NonNull
  public static ActivityGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_gallery_filter with the given parent and attach choice and
    // returns its binding.
    return ViewDataBinding.<ActivityGalleryFilterBinding>inflateInternal(inflater, R.layout.activity_gallery_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityGalleryFilterBinding>inflateInternal(inflater, R.layout.activity_gallery_filter, null, false, component);
  }

  public static ActivityGalleryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_gallery_filter.
    return (ActivityGalleryFilterBinding)bind(component, view, R.layout.activity_gallery_filter);
  }
}
