/*
 * Holds every view of the fragment_main_account layout that has an id, including seven menu rows
 * that are themselves ItemMenuAkunBinding objects. It also holds three variables: a view model, a
 * user and a loading flag. The subclass fills the fields through the long constructor and
 * implements the three setters, while the getters here return only the stored values. Static
 * inflate and bind overloads reach ViewDataBinding with this layout id; those without a component
 * use DataBindingUtil's default one.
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
 * Views and variables of fragment_main_account (the account tab): its views in the order the subclass passes them, and the vm, user and isLoadingStory variables. The subclass does the binding.
 */
public abstract class FragmentMainAccountBinding extends ViewDataBinding {
  /**
   * Several fields share the CircleImageView type (avatar, btnCreateStory, btnEditProfile,
   * icAddStory, imgAvatar), so only the constructor's argument order tells them apart.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatar;

  @NonNull
  public final android.widget.TextView btnAllStory;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView btnCreateStory;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView btnEditProfile;

  /**
   * Included rows come as their own bindings, so their inner views are reached through these
   * objects rather than as fields of this class.
   */
  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnInvite;

  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnJelajah;

  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnLapor;

  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnPengaturan;

  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnSimply;

  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnTelkomsel;

  @NonNull
  public final id.jalvevio.android.databinding.ItemMenuAkunBinding btnWeb;

  /**
   * Plain View fields such as this one are typed only as View, so any widget-specific call needs a
   * cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView icAddStory;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView imgAvatar;

  @NonNull
  public final android.widget.LinearLayout linearLayout6;

  @NonNull
  public final android.widget.ProgressBar loadingStory;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView phone;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContactStories;

  @NonNull
  public final android.widget.TextView txtCreateNewStory;

  @NonNull
  public final android.widget.TextView txtMyStory;

  @NonNull
  public final android.widget.TextView txtStoryJalvevio;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View view16;

  @NonNull
  public final android.view.View view5;

  @NonNull
  public final android.view.View view6;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewEditProfile;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewStory;

  /**
   * Nullable; getVm returns whatever the subclass stored, including null.
   */
  @Bindable
  protected id.jalvevio.android.ui.main.fragment.account.AccountViewModel mVm;

  /**
   * Nullable; getUser returns the stored value unchanged.
   */
  @Bindable
  protected id.jalvevio.domain.models.user.CaUser mUser;

  /**
   * A primitive boolean, so it starts false and can never hold null.
   */
  @Bindable
  protected boolean mIsLoadingStory;

  /**
   * Parameters follow the field order, and each is copied to the field of the same name. Because
   * many share a type, the subclass must pass the views in exactly this order: a swap would still
   * compile but bind the wrong view.
   */
  protected FragmentMainAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatar, android.widget.TextView btnAllStory, de.hdodenhof.circleimageview.CircleImageView btnCreateStory, de.hdodenhof.circleimageview.CircleImageView btnEditProfile, id.jalvevio.android.databinding.ItemMenuAkunBinding btnInvite, id.jalvevio.android.databinding.ItemMenuAkunBinding btnJelajah, id.jalvevio.android.databinding.ItemMenuAkunBinding btnLapor, id.jalvevio.android.databinding.ItemMenuAkunBinding btnPengaturan, id.jalvevio.android.databinding.ItemMenuAkunBinding btnSimply, id.jalvevio.android.databinding.ItemMenuAkunBinding btnTelkomsel, id.jalvevio.android.databinding.ItemMenuAkunBinding btnWeb, android.view.View divider, androidx.constraintlayout.widget.Guideline guideline, de.hdodenhof.circleimageview.CircleImageView icAddStory, de.hdodenhof.circleimageview.CircleImageView imgAvatar, android.widget.LinearLayout linearLayout6, android.widget.ProgressBar loadingStory, android.widget.TextView name, android.widget.TextView phone, androidx.recyclerview.widget.RecyclerView rvContactStories, android.widget.TextView txtCreateNewStory, android.widget.TextView txtMyStory, android.widget.TextView txtStoryJalvevio, android.view.View view, android.view.View view16, android.view.View view5, android.view.View view6, androidx.constraintlayout.widget.ConstraintLayout viewEditProfile, androidx.constraintlayout.widget.ConstraintLayout viewStory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.btnAllStory = btnAllStory;
    this.btnCreateStory = btnCreateStory;
    this.btnEditProfile = btnEditProfile;
    this.btnInvite = btnInvite;
    this.btnJelajah = btnJelajah;
    this.btnLapor = btnLapor;
    this.btnPengaturan = btnPengaturan;
    this.btnSimply = btnSimply;
    this.btnTelkomsel = btnTelkomsel;
    this.btnWeb = btnWeb;
    this.divider = divider;
    this.guideline = guideline;
    this.icAddStory = icAddStory;
    this.imgAvatar = imgAvatar;
    this.linearLayout6 = linearLayout6;
    this.loadingStory = loadingStory;
    this.name = name;
    this.phone = phone;
    this.rvContactStories = rvContactStories;
    this.txtCreateNewStory = txtCreateNewStory;
    this.txtMyStory = txtMyStory;
    this.txtStoryJalvevio = txtStoryJalvevio;
    this.view = view;
    this.view16 = view16;
    this.view5 = view5;
    this.view6 = view6;
    this.viewEditProfile = viewEditProfile;
    this.viewStory = viewStory;
  }

  /**
   * Abstract: the subclass decides how a new value reaches the views, and this class only reads
   * mVm back.
   */
  public abstract void setVm(@Nullable id.jalvevio.android.ui.main.fragment.account.AccountViewModel vm);

  @Nullable
  public id.jalvevio.android.ui.main.fragment.account.AccountViewModel getVm() {
    return mVm;
  }

  /**
   * Takes null; the stored value is read back through getUser.
   */
  public abstract void setUser(@Nullable id.jalvevio.domain.models.user.CaUser user);

  @Nullable
  public id.jalvevio.domain.models.user.CaUser getUser() {
    return mUser;
  }

  /**
   * Takes a primitive, so callers with a Boolean must unbox it before calling.
   */
  public abstract void setIsLoadingStory(boolean isLoadingStory);

  public boolean getIsLoadingStory() {
    return mIsLoadingStory;
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentMainAccountBinding>inflateInternal(inflater, R.layout.fragment_main_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainAccountBinding>inflateInternal(inflater, R.layout.fragment_main_account, null, false, component);
  }

  public static FragmentMainAccountBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainAccountBinding)bind(component, view, R.layout.fragment_main_account);
  }
}
