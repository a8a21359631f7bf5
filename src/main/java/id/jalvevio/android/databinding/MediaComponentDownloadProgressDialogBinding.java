/*
 * Declares the two bindable values of the download progress dialog, a percentage and a title, with
 * getters, abstract setters and static helpers that inflate or bind the
 * media_component_download_progress_dialog layout. The concrete subclass owns the view references
 * and turns the values into text and bar progress.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;

public abstract class MediaComponentDownloadProgressDialogBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stored as a boxed Integer so it can be null; the subclass unboxes null to 0 for the progress
   * bar.
   */
  @Bindable
  protected java.lang.Integer mProgress;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * No views are passed up, so this class exposes no view fields, and callers change the dialog
   * only through the setters.
   */
  protected MediaComponentDownloadProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProgress(java.lang.Integer progress);

  public java.lang.Integer getProgress() {
    return mProgress;
  }

  public abstract void setTitle(java.lang.String title);

  public java.lang.String getTitle() {
    return mTitle;
  }

  public static MediaComponentDownloadProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves the layout with the default binding component; attachToRoot adds the view to root
    // when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaComponentDownloadProgressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MediaComponentDownloadProgressDialogBinding)ViewDataBinding.<MediaComponentDownloadProgressDialogBinding>inflateInternal(inflater, R.layout.media_component_download_progress_dialog, root, attachToRoot, component);
  }

  public static MediaComponentDownloadProgressDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaComponentDownloadProgressDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MediaComponentDownloadProgressDialogBinding)ViewDataBinding.<MediaComponentDownloadProgressDialogBinding>inflateInternal(inflater, R.layout.media_component_download_progress_dialog, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static MediaComponentDownloadProgressDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaComponentDownloadProgressDialogBinding bind(View view,
      Object component) {
    return (MediaComponentDownloadProgressDialogBinding)bind(component, view, R.layout.media_component_download_progress_dialog);
  }
}
