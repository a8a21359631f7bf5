/*
 * Gives callers a fragment_document_doc binding, either by inflating the layout or by binding an
 * existing view. All overloads send R.layout.fragment_document_doc to ViewDataBinding and use
 * DataBindingUtil's default component when none is passed. The concrete subclass sets mIsEmpty
 * through setIsEmpty, and getIsEmpty hands back the stored value as it is.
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
 * Views and variables of fragment_document_doc. The subclass does the binding.
 */
public abstract class FragmentDocumentDocBinding extends ViewDataBinding {
  /**
   * The list view taken from binding slot 1, fixed at construction.
   */
  @NonNull
  public final RecyclerView rvDoc;

  /**
   * Null until setIsEmpty is called, and getIsEmpty returns null rather than false in that case.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected FragmentDocumentDocBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoc = rvDoc;
  }

  public abstract void setIsEmpty(@Nullable Boolean IsEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static FragmentDocumentDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDocBinding>inflateInternal(inflater, R.layout.fragment_document_doc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentDocumentDocBinding>inflateInternal(inflater, R.layout.fragment_document_doc, null, false, component);
  }

  public static FragmentDocumentDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_document_doc layout.
    return (FragmentDocumentDocBinding)bind(component, view, R.layout.fragment_document_doc);
  }
}
