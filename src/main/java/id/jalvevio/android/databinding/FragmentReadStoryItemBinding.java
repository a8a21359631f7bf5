/*
 * Turns the fragment_read_story_item layout into a binding object, either by inflating the layout
 * or by wrapping a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding with the fixed layout id. The shorter overloads only add the default binding
 * component from DataBindingUtil. No views or variables are declared here, so callers get only the
 * root and the base class behaviour.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_read_story_item. The subclass does the binding.
 */
public abstract class FragmentReadStoryItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0.
   */
  protected FragmentReadStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentReadStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete binding by layout id; the type argument only fixes the
    // returned type.
    return ViewDataBinding.<FragmentReadStoryItemBinding>inflateInternal(inflater, R.layout.fragment_read_story_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReadStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the view is never attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentReadStoryItemBinding>inflateInternal(inflater, R.layout.fragment_read_story_item, null, false, component);
  }

  public static FragmentReadStoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadStoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_read_story_item inflation, because the layout id
    // selects the concrete class.
    return (FragmentReadStoryItemBinding)bind(component, view, R.layout.fragment_read_story_item);
  }
}
