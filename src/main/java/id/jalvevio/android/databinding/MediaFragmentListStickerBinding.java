/*
 * Gives typed access to the media_fragment_list_sticker layout, with its RecyclerView exposed as a
 * public final field. The subclass finds that RecyclerView while mapping the inflated tree and
 * passes it in through the constructor. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal with R.layout.media_fragment_list_sticker. bind wraps an already
 * inflated view through the same layout id.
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
 * Views and variables of media_fragment_list_sticker. The subclass does the binding.
 */
public abstract class MediaFragmentListStickerBinding extends ViewDataBinding {
  /**
   * The RecyclerView with id rv_sticker_item; it is set exactly once, in the constructor.
   */
  @NonNull
  public final RecyclerView rvStickerItem;

  /**
   * Receives the RecyclerView the subclass pulled from its binding array, so callers skip a
   * findViewById lookup.
   */
  protected MediaFragmentListStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvStickerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStickerItem = rvStickerItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * view.
   */
  @NonNull
  public static MediaFragmentListStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFragmentListStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentListStickerBinding>inflateInternal(inflater, R.layout.media_fragment_list_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFragmentListStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating without a parent leaves the root without parent layout parameters until it is
   * attached.
   */
  @NonNull
  @Deprecated
  public static MediaFragmentListStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MediaFragmentListStickerBinding>inflateInternal(inflater, R.layout.media_fragment_list_sticker, null, false, component);
  }

  public static MediaFragmentListStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFragmentListStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root came from media_fragment_list_sticker, because that
    // layout id picks the binding.
    return (MediaFragmentListStickerBinding)bind(component, view, R.layout.media_fragment_list_sticker);
  }
}
