/*
 * Gives callers a fragment_document_apk binding, either by inflating the layout or by binding a
 * view already inflated from it. Every overload passes R.layout.fragment_document_apk to
 * ViewDataBinding and falls back to DataBindingUtil's default component. The concrete subclass
 * writes mIsEmpty through setIsEmpty, and getIsEmpty returns that field unchanged.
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
 * Views and variables of fragment_document_apk. The subclass does the binding.
 */
public abstract class FragmentDocumentApkBinding extends ViewDataBinding {
  /**
   * The list view from binding slot 1, assigned once in the constructor and never null.
   */
  @NonNull
  public final RecyclerView rvApk;

  /**
   * Stays null until setIsEmpty runs, and the getter does not turn null into false.
   */
  @Bindable
  protected Boolean mIsEmpty;

  protected FragmentDocumentApkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvApk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApk = rvApk;
  }

  public abstract void setIsEmpty(@Nullable Boolean IsEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static FragmentDocumentApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentApkBinding>inflateInternal(inflater, R.layout.fragment_document_apk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach means the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentDocumentApkBinding>inflateInternal(inflater, R.layout.fragment_document_apk, null, false, component);
  }

  public static FragmentDocumentApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_document_apk layout.
    return (FragmentDocumentApkBinding)bind(component, view, R.layout.fragment_document_apk);
  }
}
