/*
 * Wires ChatsFragment's four @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor runs from ButterKnife.bind in onCreateView, and
 * findRequiredViewAsType fails when an id is missing or its view has the wrong type. Because
 * target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.peldavik.kiwari.appmaster.ui.main.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavik.qisme.appmaster.R;

public class ChatsFragment_ViewBinding implements Unbinder {
  private ChatsFragment target;

  @UiThread public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view cannot be found or
    // cast.
    target.layoutEmptyState = Utils.findRequiredViewAsType(source, R.id.layout_empty_state, "field 'layoutEmptyState'", LinearLayout.class);
    target.rvChatrooms = Utils.findRequiredViewAsType(source, R.id.rv_chatrooms, "field 'rvChatrooms'", RecyclerView.class);
    target.progressChatList = Utils.findRequiredViewAsType(source, R.id.progressChatList, "field 'progressChatList'", ProgressBar.class);
    target.viewLoadingChats = Utils.findRequiredViewAsType(source, R.id.view_loading_chats, "field 'viewLoadingChats'", ViewGroup.class);
  }

  @Override @CallSuper public void unbind() {
    ChatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmptyState = null;
    target.rvChatrooms = null;
    target.progressChatList = null;
    target.viewLoadingChats = null;
  }
}
