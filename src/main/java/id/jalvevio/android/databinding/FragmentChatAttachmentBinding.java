/*
 * Gives typed access to the fragment_chat_attachment layout's root LinearLayout and its GridLayout
 * menu, and holds one bindable Listener. The Listener is read with getListener and set through the
 * abstract setListener. The static inflate and bind methods create instances through
 * ViewDataBinding, passing DataBindingUtil.getDefaultComponent() when no component is given.
 */
package id.jalvevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import id.jalvevio.android.R;
import id.jalvevio.android.ui.chat.bottomsheet.Listener;

public abstract class FragmentChatAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final GridLayout gridMenu;

  /**
   * Null until setListener is called. The concrete binding reads it at click time, so clicks made
   * while it is null do nothing.
   */
  @Bindable
  protected Listener mListener;

  /**
   * Protected, because the factories resolve both views from the inflated hierarchy and pass them
   * in here.
   */
  protected FragmentChatAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, GridLayout gridMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.gridMenu = gridMenu;
  }

  public abstract void setListener(@Nullable Listener listener);

  @Nullable
  public Listener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatAttachmentBinding>inflateInternal(inflater, R.layout.fragment_chat_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root view detached, with no parent layout parameters.
    return ViewDataBinding.<FragmentChatAttachmentBinding>inflateInternal(inflater, R.layout.fragment_chat_attachment, null, false, component);
  }

  public static FragmentChatAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from fragment_chat_attachment.
    return (FragmentChatAttachmentBinding)bind(component, view, R.layout.fragment_chat_attachment);
  }
}
