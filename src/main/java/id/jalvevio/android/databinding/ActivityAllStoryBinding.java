/*
 * Gives typed access to the views of the all-stories screen and declares three layout variables:
 * whether the seen and newest story lists are empty, and the current CaUser. Each variable has a
 * protected Bindable field, an abstract setter left to a concrete subclass, and a getter that
 * returns the field as it stands. Static inflate and bind overloads turn
 * R.layout.activity_all_story into this binding type through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.user.CaUser;

public abstract class ActivityAllStoryBinding extends ViewDataBinding {
  /**
   * All eighteen view fields are final and set only in the constructor from the views the subclass
   * passes in; none are created in this class.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView btnCreateStory;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView icAddStory;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RecyclerView rvNewestStory;

  @NonNull
  public final RecyclerView rvSeenStory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtCreateNewStory;

  @NonNull
  public final TextView txtMyStory;

  @NonNull
  public final TextView txtNewestStory;

  @NonNull
  public final TextView txtSeenStory;

  @NonNull
  public final ConstraintLayout viewStory;

  /**
   * A boxed Boolean rather than a boolean, so it has three states; null differs from false, and
   * unboxing a null value in caller code throws NullPointerException.
   */
  @Bindable
  protected Boolean mSeenEmpty;

  @Bindable
  protected Boolean mNewestEmpty;

  /**
   * Holds the CaUser the layout reads from; Bindable lets property-change listeners follow this
   * property.
   */
  @Bindable
  protected CaUser mUser;

  /**
   * Arguments are stored in declaration order with no checks, and _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivityAllStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CircleImageView btnCreateStory, View divider, View divider1,
      View divider2, View divider3, View divider4, Guideline guideline, CircleImageView icAddStory,
      CircleImageView imgAvatar, RecyclerView rvNewestStory, RecyclerView rvSeenStory,
      MaterialToolbar toolbar, TextView txtCreateNewStory, TextView txtMyStory,
      TextView txtNewestStory, TextView txtSeenStory, ConstraintLayout viewStory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCreateStory = btnCreateStory;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.guideline = guideline;
    this.icAddStory = icAddStory;
    this.imgAvatar = imgAvatar;
    this.rvNewestStory = rvNewestStory;
    this.rvSeenStory = rvSeenStory;
    this.toolbar = toolbar;
    this.txtCreateNewStory = txtCreateNewStory;
    this.txtMyStory = txtMyStory;
    this.txtNewestStory = txtNewestStory;
    this.txtSeenStory = txtSeenStory;
    this.viewStory = viewStory;
  }

  /**
   * The setter accepts null, so getSeenEmpty can return null as well as true or false.
   */
  public abstract void setSeenEmpty(@Nullable Boolean seenEmpty);

  @Nullable
  public Boolean getSeenEmpty() {
    return mSeenEmpty;
  }

  /**
   * Same contract as seenEmpty: the setter accepts null, and the getter returns the stored
   * reference unchanged.
   */
  public abstract void setNewestEmpty(@Nullable Boolean newestEmpty);

  @Nullable
  public Boolean getNewestEmpty() {
    return mNewestEmpty;
  }

  /**
   * getUser returns the same CaUser reference that is stored in mUser.
   */
  public abstract void setUser(@Nullable CaUser user);

  @Nullable
  public CaUser getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityAllStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root; with a null root, nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllStoryBinding>inflateInternal(inflater, R.layout.activity_all_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityAllStoryBinding>inflateInternal(inflater, R.layout.activity_all_story, null, false, component);
  }

  public static ActivityAllStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast yields this binding type only when view is the root of an activity_all_story
    // layout.
    return (ActivityAllStoryBinding)bind(component, view, R.layout.activity_all_story);
  }
}
