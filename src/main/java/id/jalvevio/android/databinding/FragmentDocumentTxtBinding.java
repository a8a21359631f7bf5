/*
 * Gives callers a fragment_document_txt binding, either by inflating the layout or by binding an
 * already inflated view. Every path reaches ViewDataBinding with R.layout.fragment_document_txt
 * and uses DataBindingUtil's default component when none is supplied. The subclass's setIsEmpty
 * writes mIsEmpty, and getIsEmpty returns it unchanged.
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
 * Views and variables of fragment_document_txt. The subclass does the binding.
 */
public abstract class FragmentDocumentTxtBinding extends ViewDataBinding {
  /**
   * The list view from binding slot 1, fixed when the binding is built.
   */
  @NonNull
  public final RecyclerView rvTxt;

  /**
   * Null until setIsEmpty is called, and the getter returns that null as is.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected FragmentDocumentTxtBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTxt = rvTxt;
  }

  public abstract void setIsEmpty(@Nullable Boolean IsEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static FragmentDocumentTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false takes only layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentTxtBinding>inflateInternal(inflater, R.layout.fragment_document_txt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent without attach means no parent layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentDocumentTxtBinding>inflateInternal(inflater, R.layout.fragment_document_txt, null, false, component);
  }

  public static FragmentDocumentTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_document_txt layout.
    return (FragmentDocumentTxtBinding)bind(component, view, R.layout.fragment_document_txt);
  }
}
