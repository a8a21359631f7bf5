/*
 * Holds typed references to the avatar, name and voice-call button of the item_contact_list
 * layout. It declares no bindable values, so callers fill the views directly through these fields.
 * The static inflate and bind methods delegate to ViewDataBinding with the item_contact_list
 * layout id, and the result is the concrete ItemContactListBindingImpl.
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

public abstract class ItemContactListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDoVoiceCall;

  @NonNull
  public final CircleImageView ivContactAvatar;

  @NonNull
  public final TextView tvContactName;

  /**
   * Stores the three views that the subclass located in final fields; they stay fixed for the life
   * of the binding.
   */
  protected ItemContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDoVoiceCall, CircleImageView ivContactAvatar, TextView tvContactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoVoiceCall = btnDoVoiceCall;
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactName = tvContactName;
  }

  /**
   * Passes the default component to the deprecated overload, which does the inflation. When
   * attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactListBinding>inflateInternal(inflater, R.layout.item_contact_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactListBinding>inflateInternal(inflater, R.layout.item_contact_list, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from item_contact_list.
   */
  @NonNull
  public static ItemContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactListBinding)bind(component, view, R.layout.item_contact_list);
  }
}
