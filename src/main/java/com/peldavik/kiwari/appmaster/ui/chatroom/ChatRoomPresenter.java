/*
 * Backs a chat room screen: it looks up contacts by email for display, bot checks and calls, sends
 * comments, joins channels, triggers auto responses, clears chats, removes pins and reports views
 * of official accounts. Each send keeps the SDK data store in step with the request: the comment
 * is stored when the request starts, and it is re-saved with a sent, pending or failed state as
 * the request ends. The constructor registers the presenter with the app-wide chatroom handler,
 * and detachView unregisters it. Most lookups post to the view only while it is attached, because
 * results arrive later on the main thread.
 */
package com.peldavik.kiwari.appmaster.ui.chatroom;

import android.util.Log;

import androidx.annotation.Nullable;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.ui.main.chat.ChatsPresenter;
import com.peldavik.kiwari.appmaster.util.RealTimeChatroomHandler;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil;
import com.peldavik.tracker.Tracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRoomPresenter extends BasePresenter<ChatRoomView>
        implements RealTimeChatroomHandler.Listener {
    /**
     * Built lazily by initChatsPresenter with its own new DataManager, separate from the injected
     * one.
     */
    private ChatsPresenter chatsPresenter;
    private final DataManager dataManager;
    /**
     * Subscription of each in-flight send, keyed by the comment object; commentSuccess and
     * commentFail drop the entry when the request ends.
     */
    private Map<PeldavikComment, Subscription> pendingTask;
    /**
     * Id of the contact found by the last informViewingOA lookup.
     */
    private long contactId;

    public ChatRoomPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        // Registration happens only here, so after detachView removes the listener, nothing in
        // this class registers it again.
        KiwariMasterApp.getInstance().getChatroomHandler().setListener(this);
        this.pendingTask = new HashMap<>();
    }

    protected void initChatsPresenter() {
        if (chatsPresenter == null) {
            chatsPresenter = new ChatsPresenter(new DataManager(RetrofitService.Creator.getInstance(),
                    PreferencesHelper.getInstance(), RealmHelper.getInstance()));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        KiwariMasterApp.getInstance().getChatroomHandler().removeListener();
    }

    /**
     * The lookup result goes to showContact; any error becomes a toast with the exception message.
     */
    public void searchContact(String email) {
        checkViewAttached();
        dataManager.searchContactByPeldavikEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getMvpView().showContact(user);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Synchronous local lookup through the Realm helper; no network request is made.
     */
    public User getContactByPeldavikEmail(String email) {
        return dataManager.getRealmHelper().getContactNonOffcialByPeldavikEmail(email);
    }

    /**
     * Same lookup as searchContact, but the user goes to showContactBot and an error is only
     * recorded as a tracker event, with no toast.
     */
    public void checkUserBot(String email) {
        checkViewAttached();
        dataManager.searchContactByPeldavikEmail(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getMvpView().showContactBot(user);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        Tracker.track("bug-emailPeldavik");
                    }
                });
    }

    /**
     * The store and pendingTask updates in doOnNext and doOnError run before the view callbacks
     * below, so the view always sees an already-updated store.
     */
    public void sendComment(PeldavikComment comment) {
        Subscription subscription = PeldavikApi.getInstance().postComment(comment)
                .doOnSubscribe(() -> {
                    // Saving on subscribe puts the comment in the store before the request goes
                    // out, which is what lets commentFail's isContains check pass later.
                    Peldavik.getDataStore().addOrUpdate(comment);
                })
                .doOnNext(this::commentSuccess)
                .doOnError(throwable -> commentFail(throwable, comment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikComment -> {
                    // The comment the server returns goes to two view callbacks: the normal send
                    // result and the auto-starter hook.
                    getMvpView().onSuccessSendComment(peldavikComment);
                    getMvpView().onSuccessSendAutoStarter(peldavikComment);
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().onFailedSendComment(comment);
                });

        // The subscription is stored after subscribe returns.
        pendingTask.put(comment, subscription);
    }

    /**
     * Chooses pending or failed for a send error. For example, an HTTP 503 on a text comment
     * leaves it pending, but an HTTP 404, or any error on an attachment, marks it failed.
     */
    private void commentFail(Throwable throwable, PeldavikComment peldavikComment) {
        pendingTask.remove(peldavikComment);
        // If the comment has left the store in the meantime, for example because its chat was
        // cleared, no state is written back.
        if (!Peldavik.getDataStore().isContains(peldavikComment)) {
            return;
        }

        int state = PeldavikComment.STATE_PENDING;
        if (mustFailed(throwable, peldavikComment)) {
            //we need to set downloading to false first
            peldavikComment.setDownloading(false);
            state = PeldavikComment.STATE_FAILED;
        }

        //the stored comment may already be past sending (e.g. a later retry succeeded),
        //so don't move its state backwards
        PeldavikComment savedPeldavikComment = Peldavik.getDataStore().getComment(peldavikComment.getUniqueId());
        if (savedPeldavikComment != null && savedPeldavikComment.getState() > PeldavikComment.STATE_SENDING) {
            return;
        } else {
            peldavikComment.setState(state);
        }

        Peldavik.getDataStore().addOrUpdate(peldavikComment);
    }

    /**
     * True for HTTP status 400 and up, for JSON errors, and for every attachment. Any other error
     * on a text comment, such as a network IOException, returns false, so the comment stays
     * pending.
     */
    private boolean mustFailed(Throwable throwable, PeldavikComment comment) {
        return (throwable instanceof HttpException && ((HttpException) throwable).code() >= 400)
                || throwable instanceof JSONException
                || comment.isAttachment();
    }

    /**
     * Marks the comment ON_PELDAVIK, but a higher state already in the store is kept. The stored
     * state never goes backwards.
     */
    private void commentSuccess(PeldavikComment peldavikComment) {
        pendingTask.remove(peldavikComment);
        peldavikComment.setState(PeldavikComment.STATE_ON_PELDAVIK);
        PeldavikComment savedPeldavikComment = Peldavik.getDataStore().getComment(peldavikComment.getUniqueId());
        // For example, if the stored copy already holds a state numbered above ON_PELDAVIK, that
        // number replaces ON_PELDAVIK on the incoming comment before it is saved.
        if (savedPeldavikComment != null && savedPeldavikComment.getState() > peldavikComment.getState()) {
            peldavikComment.setState(savedPeldavikComment.getState());
        }

        Peldavik.getDataStore().addOrUpdate(peldavikComment);
    }

    /**
     * The access code is sent with the room id, and on success the joined chatroom goes to the
     * view.
     */
    public void joinChannelChatRoom(long roomId, String accessCode) {
        checkViewAttached();
        dataManager.joinChannelRoom(roomId, accessCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatroom -> {
                    if (isViewAttached()) {
                        getMvpView().showSuccessJoinChannel(chatroom);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the contact's email and the room id. The success handler discards the result, so only
     * a failure reaches the view, as a toast.
     */
    public void triggerAutoResponder(PeldavikChatRoom peldavikChatRoom, User contactById) {
        checkViewAttached();
        dataManager.triggerAutoResponse(contactById.getPeldavikEmail(), peldavikChatRoom.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatroom -> isViewAttached(), throwable -> {
                    throwable.getStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * The videoCall flag goes unchanged to showContactForCall, which decides between a voice and a
     * video call.
     */
    public void searchContactForCall(String peldavikEmail, boolean videoCall) {
        checkViewAttached();
        dataManager.searchContactByPeldavikEmail(peldavikEmail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getMvpView().showContactForCall(user, videoCall);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * The arguments are passed on in a different order: subjectCall comes second and callee third.
     * The result is only logged and never reaches the view, so no attach check is needed.
     */
    public void systemEventMessege(String caller, String callee, Boolean videoCall, String callId, String subjectCall) {
        dataManager.systemEventMessege(caller, subjectCall, callee, videoCall, callId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    Log.d("[CALL]", "Success send system event Callee");
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null" for the log.
                    Log.d("[CALL]", String.valueOf(throwable.getMessage()));
                });
    }

    /**
     * Progress and the start toast appear only if the view is attached, but the server clear runs
     * either way.
     */
    public void clearChat(long chatRoomId) {
        if (isViewAttached()) {
            getMvpView().showProgress();
            getMvpView().showToast(PeldavikTextUtil.getString(R.string.txt_delete_chat_start));
        }

        dataManager.clearChat(chatRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(peldavikChatRoom -> Peldavik.getDataStore().deleteChatRoom(chatRoomId))
                .subscribe(peldavikChatRoom -> {
                    if (isViewAttached()) {
                        getMvpView().onChatCleared();
                        getMvpView().showToast(PeldavikTextUtil.getString(R.string.txt_delete_chat_end));
                        getMvpView().onSuccessClearChat();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        // Progress is hidden here on failure; the success path leaves it to the
                        // view's own callbacks.
                        getMvpView().hideProgress();
                        getMvpView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Removes the pins for the given chatroom ids on an io thread; errors are only printed.
     */
    public void removePinChats(List<Long> longs) {
        dataManager.deletePinChats(longs).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    getMvpView().showToast("success remove pin");
                }, Throwable::printStackTrace);
    }

    /**
     * Chatroom updates from the handler are ignored; only removals reach the view.
     */
    @Override
    public void onChatroomUpdated(@Nullable Chatroom chatroomAgent) {
    }

    @Override
    public void onChatroomRemoved(@Nullable Chatroom chatroom, boolean isBlockByAgent) {
        checkViewAttached();
        getMvpView().showDialogRemoved(chatroom);
    }

    /**
     * Uses a separate lookup method, searchCByPeldavikEmail, and stores the user's id before
     * deciding whether to report.
     */
    public void informViewingOA(String peldavikEmail) {
        dataManager.searchCByPeldavikEmail(peldavikEmail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.contactId = user.getId();
                    // True exactly when isOfficial() is true, bots included. The report's result
                    // is discarded and errors are only printed.
                    if(user.isOfficial() || (user.isOfficial() && user.isBot())){
                        dataManager.informViewingOA(contactId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(chatroom -> {
                                }, throwable -> {
                                    throwable.printStackTrace();
                                });
                    }
                }, ex -> {
                    ex.printStackTrace();
                });
    }
}
