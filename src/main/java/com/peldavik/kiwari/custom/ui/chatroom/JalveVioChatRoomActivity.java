/*
 * Specializes the SFT chat room with its own layout, option and selection menus, and an empty
 * chat-config step. When comments are selected, the contextual action bar shows the count and sets
 * forward, reply and delete visibility from the chat config and from each comment's type and
 * payload. A successful clear only hides the progress bar, while the chat-cleared callback closes
 * the screen.
 */
package com.peldavik.kiwari.custom.ui.chatroom;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.view.ActionMode;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.custom.utils.SFTUtils;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.List;

/**
 * Chat room screen with the jalvevio layout and menus, plus a horizontal progress bar toggled by
 * showProgress and hideProgress.
 */
public class JalveVioChatRoomActivity extends SFTChatRoomActivity {

    /**
     * Assigned in onCreate after the parent's setup, so it is null before then; showProgress and
     * hideProgress catch any exception, so an early call only prints a stack trace.
     */
    protected ProgressBar progressBar;

    @Override
    protected int getResourceLayout() {
        // Same layout that SFTChatRoomActivity returns.
        return R.layout.jalvevio_activity_chatroom;
    }

    @Override
    protected void onSetStatusBarColor() {
        // Status bar color is intentionally left unchanged
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.progress_bar_horizontal);
    }

    /**
     * Left empty so nothing is applied when SFTChatRoomActivity.onViewReady calls this after
     * resolving the room.
     */
    @Override
    protected void applyChatConfig() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jalvevio_menu_chat_room, menu);
        return true;
    }

    @Override
    public void onChatCleared() {
        Log.e("RLOG", getClass().getName() +" -> onChtCleared()");
        // Closes the screen once the chat is reported cleared.
        finish();
    }

    @Override
    public void showProgress() {
        try {
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessClearChat() {
        // Hides the bar without finishing; finishing is left to onChatCleared.
        hideProgress();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Replaces the parent's selection menu; the item ids looked up in onCommentSelected must
        // exist in this menu.
        mode.getMenuInflater().inflate(R.menu.menu_chatfragment, menu);
        return true;
    }

    @Override
    public void onCommentSelected(List<PeldavikComment> comments) {
        super.onCommentSelected(comments);
        int size = comments.size();

        // Without an active selection there is no menu to adjust.
        if (actionMode == null) {
            return;
        } else {
            actionMode.setTitle(getString(com.peldavik.sdk.R.string.peldavik_selected_comment, comments.size()));
            // The forward default comes from the chat config; the checks below can only hide it,
            // never re-show it.
            actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(Peldavik.getChatConfig().isEnableForwardComment());
            // Reply is offered only for one comment whose state is at least STATE_ON_PELDAVIK; a
            // single comment below that state falls through to the loop below.
            if (comments.size() == 1 && comments.get(0).getState() >= PeldavikComment.STATE_ON_PELDAVIK) {
                PeldavikComment comment = comments.get(0);
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_reply).setVisible(true);
                if(comment.getType() == PeldavikComment.Type.CUSTOM && SFTUtils.isSFTPayloadType(comment.getExtraPayload())){
                    actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                } else if(comment.getType() == PeldavikComment.Type.CUSTOM && SFTUtils.isStickerType(comment.getExtraPayload())){
                    actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                }
                if (isReplySticker(comment)){
                    actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                }
                // Sticker comments get delete shown, which only applies to a single selected
                // comment.
                if (isStickers(comment)) {
                    actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_delete).setVisible(true);
                }
            } else if (comments.size() >= 1) {
                for (PeldavikComment comment : comments) {
                    if(comment.getType() == PeldavikComment.Type.CUSTOM && SFTUtils.isSFTPayloadType(comment.getExtraPayload())){
                        actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                    } else if(comment.getType() == PeldavikComment.Type.CUSTOM && SFTUtils.isStickerType(comment.getExtraPayload())){
                        actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                    }
                    if (isReplySticker(comment)){
                        actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                    }
                }
            }
        }
    }
}
