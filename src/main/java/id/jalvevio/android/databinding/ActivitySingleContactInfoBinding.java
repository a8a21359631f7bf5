/*
 * Declares a typed view holder for the contact-info screen layout. It has one final field for each
 * view that carries an id, plus nullable bound variables whose setters are left abstract for the
 * implementing subclass. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_single_contact_info, and the bind overloads cast the base bind result for that
 * same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Getters only return the last value stored in the protected m-fields, so reading one neither
 * evaluates anything from the layout nor triggers a rebind.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel;
import id.jalvevio.domain.models.OtherUser;

public abstract class ActivitySingleContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnBlock;

  @NonNull
  public final LinearLayout btnMedia;

  @NonNull
  public final ImageView btnNewChat;

  @NonNull
  public final ConstraintLayout btnSunyi;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView profileImage;

  /**
   * The implementation shows this bar only while the view model's media-loading value unboxes to
   * true, and sets it to GONE otherwise.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The implementation makes this list visible only when the view model's media count is greater
   * than zero.
   */
  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView textView12;

  /**
   * Receives the onlinePresence variable as its text, unchanged.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Receives the other profile's phone number; the text is cleared to null when no profile is set.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Receives the other profile's description, under the same null rule as the phone number.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView titleLink;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLinkShare;

  /**
   * Filled by BindingAdapters.setMuted from the mute time and mute type variables together.
   */
  @NonNull
  public final TextView tvMutedDate;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Supplies the mediaLoading and mediaCount LiveData that the implementation observes; it stays
   * null until setVm is called.
   */
  @Bindable
  protected ContactInfoViewModel mVm;

  @Bindable
  protected OtherUser mOtherProfile;

  /**
   * Read together with mMuteTime: a change to either one recomputes tvMutedDate.
   */
  @Bindable
  protected String mMuteType;

  @Bindable
  protected PeldavikChatRoom mRoom;

  /**
   * mMuteUntil and mMuted are stored by their setters, but no binding expression in the
   * implementation reads them.
   */
  @Bindable
  protected Long mMuteUntil;

  @Bindable
  protected Boolean mMuted;

  @Bindable
  protected String mOnlinePresence;

  @Bindable
  protected Long mMuteTime;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The view
   * arguments arrive already resolved from the inflated hierarchy, in field order.
   */
  protected ActivitySingleContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnBlock, LinearLayout btnMedia, ImageView btnNewChat,
      ConstraintLayout btnSunyi, View divider3, ImageView imageView3, ImageView imageView4,
      LinearLayout linearLayout3, ImageView profileImage, ProgressBar progressBar,
      RecyclerView rvPreview, TextView textView12, TextView textView2, TextView textView3,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView titleLink, MaterialToolbar toolbar, TextView tvLinkShare,
      TextView tvMutedDate, View view, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBlock = btnBlock;
    this.btnMedia = btnMedia;
    this.btnNewChat = btnNewChat;
    this.btnSunyi = btnSunyi;
    this.divider3 = divider3;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout3 = linearLayout3;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.rvPreview = rvPreview;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleLink = titleLink;
    this.toolbar = toolbar;
    this.tvLinkShare = tvLinkShare;
    this.tvMutedDate = tvMutedDate;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Implementations store the value and, for variables the layout uses, also set a dirty bit and
   * request a rebind.
   */
  public abstract void setVm(@Nullable ContactInfoViewModel vm);

  @Nullable
  public ContactInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setOtherProfile(@Nullable OtherUser otherProfile);

  @Nullable
  public OtherUser getOtherProfile() {
    return mOtherProfile;
  }

  public abstract void setMuteType(@Nullable String muteType);

  @Nullable
  public String getMuteType() {
    return mMuteType;
  }

  public abstract void setRoom(@Nullable PeldavikChatRoom room);

  @Nullable
  public PeldavikChatRoom getRoom() {
    return mRoom;
  }

  public abstract void setMuteUntil(@Nullable Long muteUntil);

  @Nullable
  public Long getMuteUntil() {
    return mMuteUntil;
  }

  public abstract void setMuted(@Nullable Boolean muted);

  @Nullable
  public Boolean getMuted() {
    return mMuted;
  }

  public abstract void setOnlinePresence(@Nullable String onlinePresence);

  @Nullable
  public String getOnlinePresence() {
    return mOnlinePresence;
  }

  public abstract void setMuteTime(@Nullable Long muteTime);

  @Nullable
  public Long getMuteTime() {
    return mMuteTime;
  }

  /**
   * attachToRoot decides whether the inflated hierarchy is added to root; when it is false, root
   * can still supply layout parameters.
   */
  @NonNull
  public static ActivitySingleContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleContactInfoBinding>inflateInternal(inflater, R.layout.activity_single_contact_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivitySingleContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleContactInfoBinding>inflateInternal(inflater, R.layout.activity_single_contact_info, null, false, component);
  }

  /**
   * Expects the root view of an already inflated activity_single_contact_info layout.
   */
  public static ActivitySingleContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySingleContactInfoBinding)bind(component, view, R.layout.activity_single_contact_info);
  }
}
