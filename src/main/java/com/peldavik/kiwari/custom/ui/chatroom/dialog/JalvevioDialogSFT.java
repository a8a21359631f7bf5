/*
 * Wraps a yes/no dialog around a secure-file unlock request. init shows the request comment's
 * text. On OK it passes the same comment to the presenter's sendRequestUnlockSFT, and cancel only
 * closes the dialog.
 */
package com.peldavik.kiwari.custom.ui.chatroom.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.custom.sdk.peldavik.SFTQiscustChatPresenter;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Asks whether to request access to another member's secure file; on yes the request comment is
 * sent, and the code that unlocks the file later reaches the callback.
 */
public class JalvevioDialogSFT {

    /** Receives the code that unlocks the requested file. */
    public interface Callback {
        void submitOTP(String otp);
    }

    /**
     * The dialog is built on the activity that was given to the constructor.
     */
    private final Activity activity;

    public JalvevioDialogSFT(Activity activity) {
        this.activity = activity;
    }

    public void init(Activity activity, Callback callback, User user, SFTQiscustChatPresenter presenter,
                     PeldavikComment requestComment) {
        // Nothing is sent until OK is pressed. The dialog is shown at once, so init must run while
        // that activity is alive.
        new AlertDialog.Builder(this.activity)
                .setMessage(requestComment.getMessage())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.sendRequestUnlockSFT(requestComment))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
