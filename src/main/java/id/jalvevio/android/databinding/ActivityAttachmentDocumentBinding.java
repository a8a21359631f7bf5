/*
 * Declares the view fields and bindable state for the attachment document layout and leaves every
 * setter to a subclass. The state is an empty flag, a selected type string and a selection
 * Integer. The static inflate and bind factories all resolve to
 * R.layout.activity_attachment_document; the shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones. Callers get an instance from these factories, while the
 * protected constructor only stores the views it is handed.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.jalvevio.android.R;

public abstract class ActivityAttachmentDocumentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Chip chipApk;

  @NonNull
  public final Chip chipDoc;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipPdf;

  @NonNull
  public final Chip chipPpt;

  @NonNull
  public final Chip chipTxt;

  @NonNull
  public final Chip chipXls;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager vpDoc;

  /**
   * Backing fields for the bindable variables; the subclass setters write them and the getters
   * below only read them back.
   */
  @Bindable
  protected boolean mEmpty;

  @Bindable
  protected String mSelected;

  @Bindable
  protected Integer mSelection;

  /**
   * Receives views that the subclass has already resolved and cast, and stores each one in its
   * final field without any checks.
   */
  protected ActivityAttachmentDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Chip chipApk, Chip chipDoc, ChipGroup chipGroup,
      Chip chipPdf, Chip chipPpt, Chip chipTxt, Chip chipXls, FloatingActionButton fab,
      MaterialToolbar toolbar, ViewPager vpDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chipApk = chipApk;
    this.chipDoc = chipDoc;
    this.chipGroup = chipGroup;
    this.chipPdf = chipPdf;
    this.chipPpt = chipPpt;
    this.chipTxt = chipTxt;
    this.chipXls = chipXls;
    this.fab = fab;
    this.toolbar = toolbar;
    this.vpDoc = vpDoc;
  }

  /**
   * Abstract so that the subclass decides whether a change marks dirty flags and schedules a
   * rebind.
   */
  public abstract void setEmpty(boolean empty);

  public boolean getEmpty() {
    return mEmpty;
  }

  public abstract void setSelected(String selected);

  public String getSelected() {
    return mSelected;
  }

  /**
   * A null value is stored as is; the subclass treats it as zero when it decides the fab's
   * visibility.
   */
  public abstract void setSelection(Integer selection);

  public Integer getSelection() {
    return mSelection;
  }

  @NonNull
  public static ActivityAttachmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the document layout into root, attaching it only when attachToRoot is true, and
    // returns the binding typed to this class.
    return ViewDataBinding.<ActivityAttachmentDocumentBinding>inflateInternal(inflater, R.layout.activity_attachment_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentDocumentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentDocumentBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent with attachToRoot false, so the layout is inflated without a parent and
    // left detached.
    return ViewDataBinding.<ActivityAttachmentDocumentBinding>inflateInternal(inflater, R.layout.activity_attachment_document, null, false, component);
  }

  public static ActivityAttachmentDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentDocumentBinding bind(@NonNull View view, Object component) {
    // Binds to a view that has already been inflated; the cast assumes the view came from the
    // document layout.
    return (ActivityAttachmentDocumentBinding)bind(component, view, R.layout.activity_attachment_document);
  }
}
