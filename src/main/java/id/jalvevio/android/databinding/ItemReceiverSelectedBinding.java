/*
 * Gives callers a binding for item_receiver_selected and exposes the photo image view and the name
 * text view as final fields. The overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one. The inflate variants hand the layout id to
 * ViewDataBinding.inflateInternal. The bind variants wrap a view that is already inflated. The two
 * views are handed in once by the subclass constructor.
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
 * Views and variables of item_receiver_selected. The subclass does the binding.
 */
public abstract class ItemReceiverSelectedBinding extends ViewDataBinding {
  /**
   * The photo view, located by its id; no binding expression sets it, so callers load the image.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  /**
   * The name view, located by its id; callers set its text directly.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Taking the views as parameters lets the subclass pass them from its own mapped-views array.
   */
  protected ItemReceiverSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivPhoto, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemReceiverSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; with false, root only sizes it through layout
    // params.
    return ViewDataBinding.<ItemReceiverSelectedBinding>inflateInternal(inflater, R.layout.item_receiver_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated without a parent and not attached.
    return ViewDataBinding.<ItemReceiverSelectedBinding>inflateInternal(inflater, R.layout.item_receiver_selected, null, false, component);
  }

  public static ItemReceiverSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view.
    return (ItemReceiverSelectedBinding)bind(component, view, R.layout.item_receiver_selected);
  }
}
