/*
 * Gives callers a fragment_document_ppt binding, either by inflation or by binding a view already
 * inflated from that layout. Every overload calls ViewDataBinding with
 * R.layout.fragment_document_ppt and falls back to DataBindingUtil's default component. The
 * subclass's setIsEmpty writes mIsEmpty, and getIsEmpty returns the field as stored.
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
import androidx.recyclerview.widget.RecyclerView;
import id.jalvevio.android.R;

/**
 * Views and variables of fragment_document_ppt. The subclass does the binding.
 */
public abstract class FragmentDocumentPptBinding extends ViewDataBinding {
  /**
   * The list view in binding slot 1, assigned once at construction.
   */
  @NonNull
  public final RecyclerView rvPpt;

  /**
   * Null until setIsEmpty runs, and getIsEmpty does not replace null with false.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected FragmentDocumentPptBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPpt = rvPpt;
  }

  public abstract void setIsEmpty(@Nullable Boolean IsEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static FragmentDocumentPptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // true attaches the tree to root; false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentPptBinding>inflateInternal(inflater, R.layout.fragment_document_ppt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach leave the root view without parent layout parameters.
    return ViewDataBinding.<FragmentDocumentPptBinding>inflateInternal(inflater, R.layout.fragment_document_ppt, null, false, component);
  }

  public static FragmentDocumentPptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentPptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_document_ppt layout.
    return (FragmentDocumentPptBinding)bind(component, view, R.layout.fragment_document_ppt);
  }
}
