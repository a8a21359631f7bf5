/*
 * Exposes the avatar view and the story variable of item_story, with inflate and bind factories
 * keyed on R.layout.item_story. The subclass implements setStory to record the change and schedule
 * a rebind that loads the avatar, and getStory reads the field that setter writes. Callers that
 * use the default-component overloads get the same result as passing
 * DataBindingUtil.getDefaultComponent themselves.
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
import de.hdodenhof.circleimageview.CircleImageView;
import id.jalvevio.android.R;
import id.jalvevio.domain.models.story.StoryItem;

/**
 * Views and variables of item_story. The subclass does the binding.
 */
public abstract class ItemStoryBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * May be null; the subclass then passes a null avatar URL to imgAvatar.
   */
  @Bindable
  protected StoryItem mStory;

  protected ItemStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView imgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind; writing mStory directly
   * would not refresh the avatar.
   */
  public abstract void setStory(@Nullable StoryItem Story);

  @Nullable
  public StoryItem getStory() {
    return mStory;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the layout id, so the object returned is the binding
    // registered for item_story.
    return ViewDataBinding.<ItemStoryBinding>inflateInternal(inflater, R.layout.item_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStoryBinding>inflateInternal(inflater, R.layout.item_story, null, false, component);
  }

  public static ItemStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an item_story view that is already inflated instead of inflating a new one.
    return (ItemStoryBinding)bind(component, view, R.layout.item_story);
  }
}
