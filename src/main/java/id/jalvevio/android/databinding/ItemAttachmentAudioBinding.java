/*
 * Exposes the root and checkmark views of an item_attachment_audio row, along with two bindable
 * values: a MediaBucketItem and a selected flag. The concrete subclass implements the abstract
 * setters to store each value and schedule a rebind, and the getters return what was stored. The
 * factories without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, which call ViewDataBinding with R.layout.item_attachment_audio.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.media.MediaBucketItem;

public abstract class ItemAttachmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final LinearLayout layoutAudio;

  /**
   * Holds the item last given to setItem. It is null until one is set.
   */
  @Bindable
  protected MediaBucketItem mItem;

  /**
   * Holds the selected state. It is false until setSelected is called.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Stores the checkmark and root layout located by the subclass.
   */
  protected ItemAttachmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkmark, LinearLayout layoutAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.layoutAudio = layoutAudio;
  }

  public abstract void setItem(@Nullable MediaBucketItem item);

  @Nullable
  public MediaBucketItem getItem() {
    return mItem;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static ItemAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the row.
    return ViewDataBinding.<ItemAttachmentAudioBinding>inflateInternal(inflater, R.layout.item_attachment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static ItemAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<ItemAttachmentAudioBinding>inflateInternal(inflater, R.layout.item_attachment_audio, null, false, component);
  }

  @NonNull
  public static ItemAttachmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static ItemAttachmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from item_attachment_audio.
    return (ItemAttachmentAudioBinding)bind(component, view, R.layout.item_attachment_audio);
  }
}
