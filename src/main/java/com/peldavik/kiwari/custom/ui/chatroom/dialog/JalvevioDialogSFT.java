package com.peldavik.kiwari.custom.ui.chatroom.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.custom.sdk.peldavik.SFTQiscustChatPresenter;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

/**
 * Asks whether to request access to another member's secure file; on yes the request comment is
 * sent and a code entry opens, whose confirmed code (the one that unlocks the file) goes to the
 * callback.
 */
public class JalvevioDialogSFT {

    /** Receives the code that unlocks the requested file. */
    public interface Callback {
        void submitOTP(String otp);
    }

    private final Activity activity;

    public JalvevioDialogSFT(Activity activity) {
        this.activity = activity;
    }

    public void init(Activity activity, Callback callback, User user, SFTQiscustChatPresenter presenter,
                     PeldavikComment requestComment) {
        new AlertDialog.Builder(this.activity)
                .setMessage(requestComment.getMessage())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    presenter.sendRequestUnlockSFT(requestComment);
                    View codeView = this.activity.getLayoutInflater().inflate(R.layout.dialog_waiting_otp, null);
                    EditText pinView = codeView.findViewById(R.id.pin_view);
                    new AlertDialog.Builder(this.activity)
                            .setView(codeView)
                            .setPositiveButton(android.R.string.ok, (codeDialog, button) ->
                                    callback.submitOTP(pinView.getText().toString()))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
