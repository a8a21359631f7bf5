/*
 * Holds typed references to the views of the item_story_list layout and one bindable StoryItem,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Subclasses must supply setStory, which is where a new story is pushed toward the views,
 * while getStory only returns the last stored value. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to the overloads that take
 * one.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jalvevio.android.R;
import id.jalvevio.domain.models.story.StoryItem;

public abstract class ItemStoryListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvSeenAt;

  /**
   * Written by the subclass's setStory and read back by getStory; null by default, so callers of
   * getStory must handle null.
   */
  @Bindable
  protected StoryItem mStory;

  /**
   * Only stores the view references handed in by the subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline guideline, CircleImageView imgAvatar, TextView tvFullname,
      TextView tvSeenAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guideline = guideline;
    this.imgAvatar = imgAvatar;
    this.tvFullname = tvFullname;
    this.tvSeenAt = tvSeenAt;
  }

  public abstract void setStory(@Nullable StoryItem story);

  @Nullable
  public StoryItem getStory() {
    return mStory;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters and the caller adds the row itself.
   */
  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoryListBinding>inflateInternal(inflater, R.layout.item_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoryListBinding>inflateInternal(inflater, R.layout.item_story_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_story_list; the cast in the two-argument overload
   * assumes the view came from that layout.
   */
  public static ItemStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoryListBinding)bind(component, view, R.layout.item_story_list);
  }
}
