/*
 * Exposes the fragment_document_xls layout as a typed binding with a RecyclerView field and a
 * nullable Boolean variable, isEmpty. The static factories either inflate the layout or wrap a
 * root view that was already inflated from it. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with the layout resource id. That helper returns the concrete
 * subclass, which fills the field and implements setIsEmpty.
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
 * Views and variables of fragment_document_xls. The subclass does the binding.
 */
public abstract class FragmentDocumentXlsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvXls;

  /**
   * Stored by setIsEmpty in the subclass and returned unchanged by getIsEmpty; null until a value
   * is set.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected FragmentDocumentXlsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvXls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvXls = rvXls;
  }

  public abstract void setIsEmpty(@Nullable Boolean IsEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout
   * parameters and the returned root is not added to it.
   */
  @NonNull
  public static FragmentDocumentXlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentXlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentXlsBinding>inflateInternal(inflater, R.layout.fragment_document_xls, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentDocumentXlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentXlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentXlsBinding>inflateInternal(inflater, R.layout.fragment_document_xls, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_document_xls; the result is cast to this
   * type.
   */
  public static FragmentDocumentXlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentXlsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentXlsBinding)bind(component, view, R.layout.fragment_document_xls);
  }
}
