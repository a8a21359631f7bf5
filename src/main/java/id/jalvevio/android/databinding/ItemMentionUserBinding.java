/*
 * Declares the mention row's binding with two public views for the caller to fill, the avatar and
 * the contact name text, and no bindable variables. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * or bind R.layout.item_mention_user.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import id.jalvevio.android.R;

/**
 * Views and variables of item_mention_user. The subclass does the binding.
 */
public abstract class ItemMentionUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivContactAvatar;

  @NonNull
  public final TextView tvContactName;

  /**
   * Stores the views that the subclass cast from the mapped array. The fields are final, so they
   * never change after construction.
   */
  protected ItemMentionUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivContactAvatar, TextView tvContactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactName = tvContactName;
  }

  @NonNull
  public static ItemMentionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMentionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return ViewDataBinding.<ItemMentionUserBinding>inflateInternal(inflater, R.layout.item_mention_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMentionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.<ItemMentionUserBinding>inflateInternal(inflater, R.layout.item_mention_user, null, false, component);
  }

  public static ItemMentionUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMentionUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, using the given component.
    return (ItemMentionUserBinding)bind(component, view, R.layout.item_mention_user);
  }
}
