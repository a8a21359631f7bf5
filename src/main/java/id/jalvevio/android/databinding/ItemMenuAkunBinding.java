/*
 * Declares the item_menu_akun binding with three bindable strings (title, icon and description)
 * and no public views. Only setters are declared, and no getter reads the values back. The
 * subclass implements each setter to store its string and trigger a rebind. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which use R.layout.item_menu_akun.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of item_menu_akun. The subclass does the binding.
 */
public abstract class ItemMenuAkunBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mIcon;

  @Bindable
  protected String mDescription;

  /**
   * There are no view arguments, so the icon and both texts stay private to the subclass.
   */
  protected ItemMenuAkunBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setIcon(@Nullable String icon);

  public abstract void setDescription(@Nullable String description);

  @NonNull
  public static ItemMenuAkunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuAkunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return ViewDataBinding.<ItemMenuAkunBinding>inflateInternal(inflater, R.layout.item_menu_akun, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuAkunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuAkunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.<ItemMenuAkunBinding>inflateInternal(inflater, R.layout.item_menu_akun, null, false, component);
  }

  public static ItemMenuAkunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuAkunBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, using the given component.
    return (ItemMenuAkunBinding)bind(component, view, R.layout.item_menu_akun);
  }
}
