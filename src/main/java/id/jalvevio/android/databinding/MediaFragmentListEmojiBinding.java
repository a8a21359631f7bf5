/*
 * Gives typed access to the media_fragment_list_emoji layout, exposing its RecyclerView as a
 * public field. The subclass constructor passes in the RecyclerView it found while mapping the
 * inflated tree, and the field is final from then on. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads attach to an existing view.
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
import id.jalvevio.android.R;

/**
 * Views and variables of media_fragment_list_emoji. The subclass does the binding.
 */
public abstract class MediaFragmentListEmojiBinding extends ViewDataBinding {
  /**
   * The RecyclerView with id rv_emoji_item; it is assigned once by the constructor.
   */
  @NonNull
  public final RecyclerView rvEmojiItem;

  /**
   * The subclass passes the RecyclerView taken from its binding array, so callers do not need
   * findViewById.
   */
  protected MediaFragmentListEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvEmojiItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEmojiItem = rvEmojiItem;
  }

  /**
   * attachToRoot false means root only lends layout parameters and the caller adds the view later.
   */
  @NonNull
  public static MediaFragmentListEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentListEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentListEmojiBinding>inflateInternal(inflater, R.layout.media_fragment_list_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentListEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root has no parent layout parameters until it is added to one.
   */
  @NonNull
  @Deprecated
  public static MediaFragmentListEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentListEmojiBinding>inflateInternal(inflater, R.layout.media_fragment_list_emoji, null, false, component);
  }

  public static MediaFragmentListEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentListEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from media_fragment_list_emoji, since that layout id
    // chooses the binding.
    return (MediaFragmentListEmojiBinding)bind(component, view, R.layout.media_fragment_list_emoji);
  }
}
