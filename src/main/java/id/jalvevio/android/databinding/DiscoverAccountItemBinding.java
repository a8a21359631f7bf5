/*
 * Declares the binding type for the discover_account_item layout, a row that shows one OtherUser
 * with an avatar, a checkmark, an arrow and two lines of text. It holds two bindable values, the
 * account and a selected flag. The subclass implements the setters so that each one records its
 * value, marks it dirty and schedules a rebind; the getters here just return what was stored.
 * Static factories inflate or bind the layout, and the overloads using the default component
 * forward to the deprecated ones.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.OtherUser;

public abstract class DiscoverAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView checkmark;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Stays false until setSelected is called.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * May be null, in which case the subclass binds null text and a null avatar URL.
   */
  @Bindable
  protected OtherUser mAccount;

  protected DiscoverAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView checkmark, CircleImageView imgAvatar, ImageView ivArrow,
      TextView tvDescription, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.imgAvatar = imgAvatar;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  /**
   * The subclass implementation also calls notifyPropertyChanged, so observers of this binding see
   * the change.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setAccount(@Nullable OtherUser account);

  public boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public OtherUser getAccount() {
    return mAccount;
  }

  @NonNull
  public static DiscoverAccountItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverAccountItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates discover_account_item and returns its binding typed as this class.
    return ViewDataBinding.<DiscoverAccountItemBinding>inflateInternal(inflater, R.layout.discover_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverAccountItemBinding>inflateInternal(inflater, R.layout.discover_account_item, null, false, component);
  }

  public static DiscoverAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated row view and casts it to this type.
    return (DiscoverAccountItemBinding)bind(component, view, R.layout.discover_account_item);
  }
}
