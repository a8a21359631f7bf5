/*
 * Declares the typed view holder for the discover bot builder list item: four public view fields
 * plus static factories that inflate or bind R.layout.discover_bot_builder_item. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no
 * component is passed, they use DataBindingUtil's default component. There are no bindable
 * variables, so callers only read the views that the concrete subclass fills through the
 * constructor.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;

public abstract class DiscoverBotBuilderItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses construct it, with each view already resolved from the inflated hierarchy;
   * _localFieldCount is the number of observable fields the subclass tracks, which is zero for the
   * implementation here.
   */
  protected DiscoverBotBuilderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatar, ImageView ivArrow, TextView tvDescription, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * With attachToParent false, the parent only supplies layout params and the caller must add the
   * root view itself.
   */
  @NonNull
  public static DiscoverBotBuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component that may be null.
   */
  @Deprecated
  @NonNull
  public static DiscoverBotBuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverBotBuilderItemBinding>inflateInternal(inflater, R.layout.discover_bot_builder_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static DiscoverBotBuilderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverBotBuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverBotBuilderItemBinding>inflateInternal(inflater, R.layout.discover_bot_builder_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DiscoverBotBuilderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverBotBuilderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from discover_bot_builder_item, since bind picks the
    // binding class by that layout id.
    return (DiscoverBotBuilderItemBinding)bind(component, view, R.layout.discover_bot_builder_item);
  }
}
