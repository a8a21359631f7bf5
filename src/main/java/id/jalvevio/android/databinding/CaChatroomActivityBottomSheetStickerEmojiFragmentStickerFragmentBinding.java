/*
 * Abstract holder for the tab layout and view pager of
 * ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment, with static entry
 * points that inflate or bind that layout and return the typed binding. Every inflate and bind
 * call ends in a deprecated overload that takes a binding component; the shorter overloads supply
 * DataBindingUtil's default. That overload passes the layout id to the base class, which builds
 * the concrete subclass.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import id.jalvevio.android.R;

/**
 * Views and variables of ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment. The subclass does the binding.
 */
public abstract class CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    // Both views are final and set once from the slots the subclass resolves; the observed-field
    // count goes to the base unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; the binding comes back either way.
    return ViewDataBinding.<CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding>inflateInternal(inflater, R.layout.ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding>inflateInternal(inflater, R.layout.ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment, null, false, component);
  }

  public static CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id from an already inflated view and casts it to this
    // type.
    return (CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding)bind(component, view, R.layout.ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment);
  }
}
