/*
 * Declares the views of activity_read_story: the pager, the progress indicator, two tap areas, the
 * toolbar, the seen counter, the reply box and the included seen-by sheet. It also declares four
 * variables: avatar url, full name, whether the story is one's own, and the story detail. The
 * activity gets an instance through inflate or bind, which hand the layout id to the data binding
 * library. The subclass implements the setters and pushes their values into the views.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.MaterialToolbar;
import id.jalvevio.android.R;
import id.jalvevio.domain.models.story.StoryDetail;
import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Views and variables of activity_read_story. The subclass does the binding.
 */
public abstract class ActivityReadStoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Binding object of the included sheet, not a view; the sheet's own views are reached through
   * it.
   */
  @NonNull
  public final StoryBottomSheetUserSeenBinding bottomSheet;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText edtComment;

  /**
   * Typed as plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View frameNext;

  @NonNull
  public final View framePrev;

  @NonNull
  public final LinearLayout seenCounter;

  @NonNull
  public final StoriesProgressView storyIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final LinearLayout viewComment;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass setters and read in its rebind pass; this and the following variables
   * are null until set.
   */
  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mFullname;

  @Bindable
  protected Boolean mMyStory;

  @Bindable
  protected StoryDetail mStoryDetail;

  protected ActivityReadStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomFrame, StoryBottomSheetUserSeenBinding bottomSheet, ImageView btnSend, EditText edtComment, View frameNext, View framePrev, LinearLayout seenCounter, StoriesProgressView storyIndicator, MaterialToolbar toolbar, FrameLayout topFrame, LinearLayout viewComment, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.bottomSheet = bottomSheet;
    // Links the sheet's binding to this one, so a rebind the sheet requests is run through this
    // binding rather than separately.
    setContainedBinding(this.bottomSheet);
    this.btnSend = btnSend;
    this.edtComment = edtComment;
    this.frameNext = frameNext;
    this.framePrev = framePrev;
    this.seenCounter = seenCounter;
    this.storyIndicator = storyIndicator;
    this.toolbar = toolbar;
    this.topFrame = topFrame;
    this.viewComment = viewComment;
    this.viewPager = viewPager;
  }

  public abstract void setAvatarUrl(@Nullable String AvatarUrl);

  @Nullable
  public String getAvatarUrl() {
    // Returns the last value set, or null before any setter call; the other getters behave the
    // same way.
    return mAvatarUrl;
  }

  public abstract void setFullname(@Nullable String Fullname);

  @Nullable
  public String getFullname() {
    return mFullname;
  }

  public abstract void setMyStory(@Nullable Boolean MyStory);

  @Nullable
  public Boolean getMyStory() {
    return mMyStory;
  }

  public abstract void setStoryDetail(@Nullable StoryDetail StoryDetail);

  @Nullable
  public StoryDetail getStoryDetail() {
    return mStoryDetail;
  }

  @NonNull
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component and is marked deprecated in favour of the three-argument form.
    return ViewDataBinding.<ActivityReadStoryBinding>inflateInternal(inflater, R.layout.activity_read_story, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and its XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadStoryBinding>inflateInternal(inflater, R.layout.activity_read_story, null, false, component);
  }

  public static ActivityReadStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_read_story.
    return (ActivityReadStoryBinding)bind(component, view, R.layout.activity_read_story);
  }
}
