/*
 * Declares the binding for the discover account info bottom sheet: eleven public view fields, one
 * bindable OtherUser variable and static factories for
 * R.layout.discover_bottom_sheet_info_account. Callers inflate or bind through these factories,
 * then pass an account to setAccount. The concrete subclass stores it in mAccount and maps its
 * fields onto the views in the next binding pass. getAccount returns whatever was last set, which
 * may be null.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class DiscoverBottomSheetInfoAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ImageView btnCloseSheet;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView txtContactType;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubscriber;

  @NonNull
  public final TextView txtT1;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Account last passed to setAccount, and null until then. A null account binds null texts and
   * the defaults for an account that is neither a channel nor official.
   */
  @Bindable
  protected OtherUser mAccount;

  /**
   * View arguments arrive in field declaration order; the subclass takes each one from its
   * bindings array.
   */
  protected DiscoverBottomSheetInfoAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBottom, ImageView btnCloseSheet, CircleImageView imgAvatar,
      ImageView imgBackground, TextView txtContactType, TextView txtDescription, TextView txtName,
      TextView txtSubscriber, TextView txtT1, View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.btnCloseSheet = btnCloseSheet;
    this.imgAvatar = imgAvatar;
    this.imgBackground = imgBackground;
    this.txtContactType = txtContactType;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtSubscriber = txtSubscriber;
    this.txtT1 = txtT1;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * The subclass must both store the value and flag it dirty, or the views would not refresh.
   */
  public abstract void setAccount(@Nullable OtherUser account);

  @Nullable
  public OtherUser getAccount() {
    return mAccount;
  }

  /**
   * Uses the default component; with attachToParent false, adding the root is left to the caller.
   */
  @NonNull
  public static DiscoverBottomSheetInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the component may be null.
   */
  @Deprecated
  @NonNull
  public static DiscoverBottomSheetInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverBottomSheetInfoAccountBinding>inflateInternal(inflater, R.layout.discover_bottom_sheet_info_account, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static DiscoverBottomSheetInfoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverBottomSheetInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverBottomSheetInfoAccountBinding>inflateInternal(inflater, R.layout.discover_bottom_sheet_info_account, null, false, component);
  }

  /**
   * Wraps an already inflated sheet view instead of creating a new one.
   */
  public static DiscoverBottomSheetInfoAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverBottomSheetInfoAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from discover_bottom_sheet_info_account.
    return (DiscoverBottomSheetInfoAccountBinding)bind(component, view, R.layout.discover_bottom_sheet_info_account);
  }
}
