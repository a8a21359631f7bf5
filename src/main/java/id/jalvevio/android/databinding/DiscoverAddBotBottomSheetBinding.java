/*
 * Declares the binding type for the discover_add_bot_bottom_sheet layout, a sheet that shows a bot
 * account with username and password fields and add and close buttons. It holds two bindable
 * values, an AddBotBottomSheet.AddBotListener and the OtherUser being shown. The subclass
 * implements the abstract setters, and the getters return the stored values. Every static inflate
 * and bind overload ends in inflateInternal or bind against the same layout id; the shorter
 * overloads supply DataBindingUtil's default component.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.discover.AddBotBottomSheet;
import id.jalvevio.domain.models.OtherUser;

public abstract class DiscoverAddBotBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBot;

  @NonNull
  public final ImageView btnCloseSheet;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView txtBotName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtT1;

  @NonNull
  public final TextView txtT2;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Kept only for callers. The subclass stores it without scheduling a rebind, and no view binding
   * reads it.
   */
  @Bindable
  protected AddBotBottomSheet.AddBotListener mListener;

  /**
   * Supplies the avatar, the background image, the name, the description and the visibility of the
   * credential fields.
   */
  @Bindable
  protected OtherUser mAccount;

  /**
   * Receives the thirteen views from the subclass's slot array in field order. Each is assigned
   * once to a final field.
   */
  protected DiscoverAddBotBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddBot, ImageView btnCloseSheet, EditText etPassword,
      EditText etUsername, CircleImageView imgAvatar, ImageView imgBackground, TextView txtBotName,
      TextView txtDescription, TextView txtT1, TextView txtT2, View viewDivider1,
      View viewDivider2, View viewDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBot = btnAddBot;
    this.btnCloseSheet = btnCloseSheet;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgAvatar = imgAvatar;
    this.imgBackground = imgBackground;
    this.txtBotName = txtBotName;
    this.txtDescription = txtDescription;
    this.txtT1 = txtT1;
    this.txtT2 = txtT2;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  public abstract void setListener(@Nullable AddBotBottomSheet.AddBotListener listener);

  public abstract void setAccount(@Nullable OtherUser account);

  @Nullable
  public AddBotBottomSheet.AddBotListener getListener() {
    return mListener;
  }

  @Nullable
  public OtherUser getAccount() {
    return mAccount;
  }

  @NonNull
  public static DiscoverAddBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverAddBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates discover_add_bot_bottom_sheet under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<DiscoverAddBotBottomSheetBinding>inflateInternal(inflater, R.layout.discover_add_bot_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverAddBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverAddBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<DiscoverAddBotBottomSheetBinding>inflateInternal(inflater, R.layout.discover_add_bot_bottom_sheet, null, false, component);
  }

  public static DiscoverAddBotBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverAddBotBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout and casts it to this type.
    return (DiscoverAddBotBottomSheetBinding)bind(component, view, R.layout.discover_add_bot_bottom_sheet);
  }
}
