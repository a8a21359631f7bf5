/*
 * Sends a contact into the chat room given at construction. sendContact builds the comment in one
 * of two ways. With no replied comment it is a plain contact message; with one it is a reply whose
 * text is the name and value on two lines, with the contact also carried as JSON extras.
 * sendComment then stores the comment locally and posts it through the chat API.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreviewSendPhonebookPresenter extends BasePresenter<PreviewSendPhonebookMvpView> {

    private long roomid;

    public PreviewSendPhonebookPresenter(long roomid) {
        this.roomid = roomid;
    }

    public void sendContact(PeldavikContact contact) {
        // Same as sending with no replied comment.
        sendContact(contact, null);
    }

    public void sendContact(PeldavikContact contact, PeldavikComment repliedComment) {
        PeldavikComment peldavikComment;
        if (repliedComment != null) {
            // Reply contact
            peldavikComment = PeldavikComment.generateReplyMessage(roomid, contact.getName() + "\n" + contact.getValue(), repliedComment);
            JSONObject payload = new JSONObject();
            try {
                // The extras carry the contact with the reply under the keys name and value, plus
                // type "phone".
                payload.put("name", contact.getName())
                        .put("value", contact.getValue())
                        .put("type", "phone");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            peldavikComment.setExtras(payload);
        } else {
            peldavikComment = PeldavikComment.generateContactMessage(roomid, contact);
        }

        sendComment(peldavikComment);
    }

    public void sendComment(PeldavikComment peldavikComment) {
        PeldavikApi.getInstance()
                .sendMessage(peldavikComment)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    Peldavik.getDataStore().addOrUpdate(peldavikComment);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> {

                }, throwable -> {

                });
    }


}
