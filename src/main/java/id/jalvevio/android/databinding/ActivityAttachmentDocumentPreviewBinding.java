/*
 * Declares the views and bindable state for the document preview layout and leaves the setters to
 * a subclass. The views include the caption editor, the thumbnail and mention lists, the pager and
 * the toolbar. The state is three wrapper values (hidePlus, showMention, mediaSize) and an
 * AttachmentDocumentViewModel, whose caption LiveData the subclass binds two ways to the caption
 * field. Instances come from the static inflate and bind factories, which all target
 * R.layout.activity_attachment_document_preview; the shorter overloads pass DataBindingUtil's
 * default component.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel;
import id.jalvevio.android.utils.view.SpXEditText;

public abstract class ActivityAttachmentDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addMedia;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final TextView btnKirim;

  @NonNull
  public final SpXEditText caps;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout relativeBackground;

  @NonNull
  public final RecyclerView rvMention;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view12;

  /**
   * The wrapper types allow null; the subclass unboxes showMention and mediaSize to false and 0
   * when it decides visibility.
   */
  @Bindable
  protected Boolean mHidePlus;

  @Bindable
  protected Boolean mShowMention;

  @Bindable
  protected Integer mMediaSize;

  /**
   * Source of the caption LiveData; while it is null, the caption text is shown as null and edits
   * are not written anywhere.
   */
  @Bindable
  protected AttachmentDocumentViewModel mVm;

  /**
   * Stores views that the subclass resolved from the inflated layout; the local field count passed
   * on sizes the table of observed fields.
   */
  protected ActivityAttachmentDocumentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addMedia, AppBarLayout appBar, ImageView btnEmoji,
      TextView btnKirim, SpXEditText caps, LinearLayout linearLayout20, LinearLayout linearLayout5,
      ViewPager pager, RelativeLayout relativeBackground, RecyclerView rvMention,
      RecyclerView rvThumbnail, MaterialToolbar toolbar, View view12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMedia = addMedia;
    this.appBar = appBar;
    this.btnEmoji = btnEmoji;
    this.btnKirim = btnKirim;
    this.caps = caps;
    this.linearLayout20 = linearLayout20;
    this.linearLayout5 = linearLayout5;
    this.pager = pager;
    this.relativeBackground = relativeBackground;
    this.rvMention = rvMention;
    this.rvThumbnail = rvThumbnail;
    this.toolbar = toolbar;
    this.view12 = view12;
  }

  public abstract void setHidePlus(Boolean hidePlus);

  public Boolean getHidePlus() {
    return mHidePlus;
  }

  public abstract void setShowMention(Boolean showMention);

  public Boolean getShowMention() {
    return mShowMention;
  }

  public abstract void setMediaSize(Integer mediaSize);

  public Integer getMediaSize() {
    return mMediaSize;
  }

  /**
   * Implementations must rebind the caption when the view model is replaced, so the caption field
   * follows the new model's LiveData.
   */
  public abstract void setVm(AttachmentDocumentViewModel vm);

  public AttachmentDocumentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAttachmentDocumentPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentDocumentPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the preview layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityAttachmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.activity_attachment_document_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachmentDocumentPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttachmentDocumentPreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<ActivityAttachmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.activity_attachment_document_preview, null, false, component);
  }

  public static ActivityAttachmentDocumentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttachmentDocumentPreviewBinding bind(@NonNull View view, Object component) {
    // Casts the result, so view must come from the preview layout.
    return (ActivityAttachmentDocumentPreviewBinding)bind(component, view, R.layout.activity_attachment_document_preview);
  }
}
