/*
 * Declares the typed handle for the audio attachment layout: five public final view references,
 * filled once by the constructor, plus static factories that inflate the layout or bind an
 * existing view. The shorter factory overloads pass the default binding component to the
 * deprecated ones. Those inflate or bind R.layout.activity_attachment_audio and return the
 * concrete subclass instance typed as this class.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityAttachmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coord;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Subclasses pass views already resolved from the layout. _localFieldCount is the number of
   * observed local fields, which ActivityAttachmentAudioBindingImpl gives as 0.
   */
  protected ActivityAttachmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coord, FloatingActionButton fab, RecyclerView recycler,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coord = coord;
    this.fab = fab;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttachmentAudioBinding>inflateInternal(inflater, R.layout.activity_attachment_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no layout parameters from a container.
    return ViewDataBinding.<ActivityAttachmentAudioBinding>inflateInternal(inflater, R.layout.activity_attachment_audio, null, false, component);
  }

  @NonNull
  public static ActivityAttachmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_attachment_audio; the result is
    // cast to this type.
    return (ActivityAttachmentAudioBinding)bind(component, view, R.layout.activity_attachment_audio);
  }
}
