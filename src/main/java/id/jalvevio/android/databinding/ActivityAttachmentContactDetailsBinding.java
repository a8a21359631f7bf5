/*
 * Typed handle for the contact details attachment layout: four public final view references set
 * once in the constructor. Static factories either inflate
 * R.layout.activity_attachment_contact_details or bind a view tree already inflated from it. The
 * non-deprecated overloads supply the default binding component and delegate to the deprecated
 * ones. Those call the ViewDataBinding helpers and return the result typed as this class.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityAttachmentContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvContactDetail;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every view arrives already resolved and is stored in the field of the same name.
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityAttachmentContactDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FloatingActionButton fab,
      RecyclerView rvContactDetail, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.rvContactDetail = rvContactDetail;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentContactDetailsBinding>inflateInternal(inflater, R.layout.activity_attachment_contact_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the root gets no layout parameters from one.
    return ViewDataBinding.<ActivityAttachmentContactDetailsBinding>inflateInternal(inflater, R.layout.activity_attachment_contact_details, null, false, component);
  }

  @NonNull
  public static ActivityAttachmentContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentContactDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_attachment_contact_details; the
    // result is cast to this type.
    return (ActivityAttachmentContactDetailsBinding)bind(component, view, R.layout.activity_attachment_contact_details);
  }
}
