/*
 * Holds typed references to the views of the invite_friend_activity layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. Each factory without
 * a component argument fetches DataBindingUtil's default component and passes it to the overload
 * that takes one, which calls into ViewDataBinding with R.layout.invite_friend_activity. The
 * concrete subclass finds the views and hands them to the protected constructor, so every public
 * field is set once and never reassigned.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class InviteFriendActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnBagikan;

  @NonNull
  public final ConstraintLayout containerInvite;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvTaggedContact;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textViewDescriptionLanguage;

  @NonNull
  public final TextView textViewShare;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view2;

  /**
   * Receives the views the subclass has already located and stores each one in its final field.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected InviteFriendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout btnBagikan, ConstraintLayout containerInvite,
      FloatingActionButton fab, RecyclerView rvContact, RecyclerView rvTaggedContact,
      ImageView share, TextView textViewDescriptionLanguage, TextView textViewShare,
      MaterialToolbar toolbar, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBagikan = btnBagikan;
    this.containerInvite = containerInvite;
    this.fab = fab;
    this.rvContact = rvContact;
    this.rvTaggedContact = rvTaggedContact;
    this.share = share;
    this.textViewDescriptionLanguage = textViewDescriptionLanguage;
    this.textViewShare = textViewShare;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @NonNull
  public static InviteFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters. A null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteFriendActivityBinding>inflateInternal(inflater, R.layout.invite_friend_activity, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<InviteFriendActivityBinding>inflateInternal(inflater, R.layout.invite_friend_activity, null, false, component);
  }

  @NonNull
  public static InviteFriendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated
   */
  @Deprecated
  @NonNull
  public static InviteFriendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from invite_friend_activity, because the binding is
    // looked up by that layout id.
    return (InviteFriendActivityBinding)bind(component, view, R.layout.invite_friend_activity);
  }
}
