/*
 * Gives callers a binding for item_participant_search_data and exposes its avatar image and name
 * text views as final fields. The overloads without a component argument pass DataBindingUtil's
 * default component on. The inflate variants give the layout id to
 * ViewDataBinding.inflateInternal. The bind variants wrap an already inflated view. The subclass
 * supplies both views to the constructor, so they are set once the binding exists and never
 * change.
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
 * Views and variables of item_participant_search_data. The subclass does the binding.
 */
public abstract class ItemParticipantSearchDataBinding extends ViewDataBinding {
  /**
   * The avatar view, taken from the view tree by its id, not by a binding expression; callers fill
   * it themselves.
   */
  @NonNull
  public final CircleImageView ivContactAvatar;

  /**
   * The name text view, located by id in the same way; nothing in the binding writes to it.
   */
  @NonNull
  public final TextView tvContactName;

  /**
   * The views arrive as arguments because only the subclass knows where they sit in its
   * mapped-views array.
   */
  protected ItemParticipantSearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivContactAvatar, TextView tvContactName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactName = tvContactName;
  }

  @NonNull
  public static ItemParticipantSearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipantSearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root or only sized by its layout
    // params.
    return ViewDataBinding.<ItemParticipantSearchDataBinding>inflateInternal(inflater, R.layout.item_participant_search_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParticipantSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParticipantSearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller must place the root in a container.
    return ViewDataBinding.<ItemParticipantSearchDataBinding>inflateInternal(inflater, R.layout.item_participant_search_data, null, false, component);
  }

  public static ItemParticipantSearchDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParticipantSearchDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast relies on that class being this type.
    return (ItemParticipantSearchDataBinding)bind(component, view, R.layout.item_participant_search_data);
  }
}
