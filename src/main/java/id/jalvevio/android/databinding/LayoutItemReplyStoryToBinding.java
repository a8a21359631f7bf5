/*
 * Exposes the views of the reply-to-story list item layout as typed fields, and holds three
 * nullable strings (full name, message and thumbnail URL) that the concrete subclass turns into
 * view content. Callers get an instance by inflating the layout or by binding an already inflated
 * view, then push values through the abstract setters. The getters only return the last stored
 * value. The views are handed in once by the subclass constructor and are never reassigned.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.R;
import id.jalvevio.android.utils.ReadMoreTextView;

/**
 * Subclasses must implement each setter to store the value in the matching m-field, because the
 * getters below read those fields directly.
 */
public abstract class LayoutItemReplyStoryToBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardStory;

  @NonNull
  public final ReadMoreTextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ConstraintLayout layoutReplied;

  @NonNull
  public final TextView storyCreator;

  @NonNull
  public final TextView storyText;

  @NonNull
  public final ImageView storyThumbnail;

  /**
   * Null until its setter runs, so the getter returns null for a value that was never set.
   */
  @Bindable
  protected String mFullname;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mThumbnailUrl;

  /**
   * The seven views arrive already resolved from the inflated hierarchy. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected LayoutItemReplyStoryToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardStory, ReadMoreTextView chatText, TextView chatTime,
      ConstraintLayout layoutReplied, TextView storyCreator, TextView storyText,
      ImageView storyThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStory = cardStory;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.layoutReplied = layoutReplied;
    this.storyCreator = storyCreator;
    this.storyText = storyText;
    this.storyThumbnail = storyThumbnail;
  }

  public abstract void setFullname(@Nullable String fullname);

  @Nullable
  public String getFullname() {
    return mFullname;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);

  @Nullable
  public String getThumbnailUrl() {
    return mThumbnailUrl;
  }

  @NonNull
  public static LayoutItemReplyStoryToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReplyStoryToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutItemReplyStoryToBinding>inflateInternal(inflater, R.layout.layout_item_reply_story_to, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutItemReplyStoryToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReplyStoryToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutItemReplyStoryToBinding>inflateInternal(inflater, R.layout.layout_item_reply_story_to, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutItemReplyStoryToBinding bind(@NonNull View view) {
    // The view must be the root of layout_item_reply_story_to, since bind resolves the binding for
    // that layout id and the cast assumes it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemReplyStoryToBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutItemReplyStoryToBinding)bind(bindingComponent, view, R.layout.layout_item_reply_story_to);
  }
}
