/*
 * Exposes the item_attachment_document layout as public view fields: the root, a background, a
 * checkmark, an icon and two labels. It also holds one bindable ExternalDocument. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout id, using either a
 * caller component or DataBindingUtil's default. The subclass's setDoc stores the document that
 * getDoc returns and schedules the icon, the file name and a formatted size-and-extension line to
 * be written.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.attachment.ExternalDocument;

public abstract class ItemAttachmentDocumentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attDocLayout;

  @NonNull
  public final ConstraintLayout bgDoc;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * Set by the subclass's setDoc, which also marks the binding dirty; getDoc only reads it.
   */
  @Bindable
  protected ExternalDocument mDoc;

  /**
   * Views arrive already located by the subclass, in the parameter order the subclass passes them.
   */
  protected ItemAttachmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attDocLayout, ConstraintLayout bgDoc, ImageView checkmark, ImageView imageView2,
      TextView textView13, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attDocLayout = attDocLayout;
    this.bgDoc = bgDoc;
    this.checkmark = checkmark;
    this.imageView2 = imageView2;
    this.textView13 = textView13;
    this.textView14 = textView14;
  }

  /**
   * Implementations must store the value in mDoc so getDoc returns it.
   */
  public abstract void setDoc(@Nullable ExternalDocument doc);

  @Nullable
  public ExternalDocument getDoc() {
    return mDoc;
  }

  @NonNull
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults to the component installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot controls whether the row is added to it.
    return ViewDataBinding.<ItemAttachmentDocumentBinding>inflateInternal(inflater, R.layout.item_attachment_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row gets no container layout params and is not attached.
    return ViewDataBinding.<ItemAttachmentDocumentBinding>inflateInternal(inflater, R.layout.item_attachment_document, null, false, component);
  }

  @NonNull
  public static ItemAttachmentDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_attachment_document; any other layout makes the
    // cast fail.
    return (ItemAttachmentDocumentBinding)bind(component, view, R.layout.item_attachment_document);
  }
}
