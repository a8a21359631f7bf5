/*
 * Runs one chat room screen on top of the SDK base chat activity. It adds a custom toolbar with
 * the room avatar and title, presence and typing text, voice and video call buttons and a
 * running-conference banner, and it adjusts the comment selection menu. A ChatRoomPresenter built
 * in initPresenter does contact lookups, chat clearing and call system messages, and results come
 * back through the ChatRoomView callbacks implemented here, such as showContact, showContactBot
 * and showContactForCall. The user field is shared state: it starts from the JSON intent extra,
 * presenter results replace it, and it decides whether profile and call taps act at once or first
 * search for the other room member. Outgoing calls write a UserCall, a call stage and a group flag
 * to LocalStorage, and onTerminatedConf reads these back when a conference-ended EventBus event
 * arrives, so the activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.peldavik.kiwari.appmaster.ui.chatroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingParameters;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.pojo.UserCall;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatoptions.ChatOptionsActivity;
import com.peldavik.kiwari.appmaster.ui.conference.ConferenceActivity;
import com.peldavik.kiwari.appmaster.ui.contactprofile.ContactProfileActivity;
import com.peldavik.kiwari.appmaster.ui.main.call.LocalStorage;
import com.peldavik.kiwari.appmaster.ui.main.call.RingingCallActivity;
import com.peldavik.kiwari.appmaster.ui.main.chat.ChatsFragment;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.NotifBadgeUtil;
import com.peldavik.meet.MeetTerminatedConfEvent;
import com.peldavik.meet.PeldavikMeet;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.util.PeldavikDateUtil;
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil;
import com.peldavik.sdk.ui.PeldavikBaseChatActivity;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomActivity extends PeldavikBaseChatActivity implements ChatRoomView,
        PeldavikPermissionsUtil.PermissionCallbacks {
    /**
     * Intent key under which generateIntent stores the optional User as a Gson JSON string;
     * onViewReady parses it back with the same key.
     */
    private final static String USER_DATA = "extra_user_data";
    /**
     * Boolean extra set to true on the result intent after the contact profile screen returns a
     * new name with RESULT_OK, so the screen that opened this room can tell a contact was saved.
     */
    public final static String SAVE_CONTACT = "save_contact";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * Hidden together with the two call buttons for bot or official contacts in showContactBot,
     * but that method does not show it again for regular contacts.
     */
    @BindView(R.id.button_more_like)
    protected ImageView buttonCallVoiceGroup;
    @BindView(R.id.button_invite_member)
    protected ImageView buttonInviteMember;
    @BindView(R.id.img_profile)
    protected CircleImageView image;
    @BindView(R.id.tv_name)
    protected TextView tvTitle;
    @BindView(R.id.tv_info)
    protected TextView tvSubtitle;
    @BindView(R.id.button_call_voice)
    protected ImageView buttonCallVoice;
    @BindView(R.id.button_video_call)
    protected ImageView buttonVideoCalll;
    @BindView(R.id.tv_time_counter)
    protected Chronometer conferenceTimes;
    /**
     * Banner with a chronometer. onResume shows it only while PreferencesHelper reports a running
     * conference, and tapping it posts a ConferenceToggle.
     */
    @BindView(R.id.rl_conference_counter)
    protected LinearLayout conferenceToolbar;
    public ChatRoomPresenter presenter;
    private String name;
    protected Unbinder unbinder;
    protected PeldavikAccount peldavikAccount;
    /**
     * Other party of a one-to-one room. It stays null until the intent extra or a presenter
     * callback sets it, and while it is null, profile and call taps look the contact up by the
     * other member's email instead of acting directly.
     */
    @Nullable
    protected User user;
    /**
     * Replaced in initPresenter by the non-official contacts held in Realm.
     */
    protected List<User> users = new ArrayList<>();
    /**
     * The activity itself, used for LocalStorage calls and for starting the ringing screen.
     */
    private final Context mContext = this;
    TrackingManager trackingManager = new TrackingManager();
    /**
     * Created in onCreate. showContact shows it and onResume dismisses it, so it must exist before
     * the first onResume.
     */
    private AlertDialog loading;

    /**
     * Builds the launch intent. The room goes under "chat_room_data", and the user, when present,
     * goes as a Gson JSON string under USER_DATA. The share lists are cast to Serializable and the
     * forwarded comments to ArrayList, so forwardComments must be null or an ArrayList, or the
     * cast throws ClassCastException.
     */
    public static Intent generateIntent(@NonNull Context context, @NonNull PeldavikChatRoom peldavikChatRoom,
                                        @Nullable User user,
                                        @Nullable String startingMessage, @Nullable List<File> shareFiles,
                                        @Nullable List<File> shareContacts,
                                        @Nullable List<PeldavikComment> forwardComments, boolean autoSend,
                                        PeldavikComment commentToReplyTo) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("chat_room_data", peldavikChatRoom);
        if (user != null) {
            intent.putExtra(USER_DATA, new Gson().toJson(user));
        }

        intent.putExtra("extra_starting_message", startingMessage);
        intent.putExtra("extra_share_files", (Serializable) shareFiles);
        intent.putExtra("extra_share_contacts", (Serializable) shareContacts);
        intent.putParcelableArrayListExtra("extra_forward_comments", (ArrayList<? extends Parcelable>) forwardComments);
        intent.putExtra("auto_send", autoSend);
        intent.putExtra("extra_scroll_to_comment", commentToReplyTo);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void onLoadView() {
        // Views are bound before the toolbar becomes the action bar, because setSupportActionBar
        // needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        initPresenter();
        peldavikAccount = Peldavik.getPeldavikAccount();
        // user is restored from its JSON extra before super.onViewReady, so base-class work
        // started from that call already sees it.
        if (getIntent().hasExtra(USER_DATA)) {
            user = new Gson().fromJson(getIntent().getStringExtra(USER_DATA), User.class);
        }
        super.onViewReady(savedInstanceState);
        // Subtracts this room's unread count from the app badge total when the room is opened.
        NotifBadgeUtil.decreaseUnreadCount(peldavikChatRoom.getUnreadCount());
    }

    /**
     * Creates a fresh DataManager and presenter and attaches this view. For one-to-one rooms it
     * asks the presenter whether each member other than the logged-in account is a bot, comparing
     * emails without regard to case. Group rooms skip that check.
     */
    protected void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(),
                RealmHelper.getInstance());
        presenter = new ChatRoomPresenter(dataManager);
        presenter.attachView(this);

        for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
            if (!peldavikChatRoom.isGroup() && !member.getEmail().equalsIgnoreCase(Peldavik.getPeldavikAccount().getEmail())) {
                presenter.checkUserBot(member.getEmail());
            }
        }
        users = dataManager.getRealmHelper().getAllNonOfficialContacts();
        System.out.println(users);
    }

    /**
     * Fills the toolbar from the first member whose email differs from the account's, ignoring
     * case. When user is set, that member's username is overwritten with the user's full name. The
     * title comes from the room name, and the avatar loads with a person icon as placeholder and
     * error image. If every member is the account, nothing is set.
     */
    protected void showRoomImage() {
        for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
            if (!member.getEmail().equalsIgnoreCase(peldavikAccount.getEmail())) {
                //just show other member name
                if (user != null) {
                    member.setUsername(user.getFullname());
                }
                tvTitle.setText(peldavikChatRoom.getName());
                Nirmana.getInstance().get().setDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.ic_person_white_24dp)
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate())
                        .load(peldavikChatRoom.getAvatarUrl())
                        .into(image);
                // Stops after the first other member, so in a room with several members only one
                // is used.
                break;
            }
        }
    }

    @Override
    protected void binRoomData() {
        // Runs the base binding first, then overlays the custom toolbar title and avatar.
        super.binRoomData();
        showRoomImage();
    }

    @Override
    protected PeldavikBaseChatFragment onCreateChatFragment() {
        // Gives the chat fragment the data the base class read from the intent, plus the parsed
        // user.
        return ChatRoomFragment.newInstance(peldavikChatRoom, startingMessage, shareFiles, shareContacts, autoSendExtra, forwardCommentsData, scrollToComment, user);
    }

    @Override
    protected void onResume() {
        Log.d("NLOG", "chatroom onResume: ");
        super.onResume();
        // Clears this room's pending notification, using the room id converted to int by
        // PeldavikNumberUtil.
        KiwariMasterApp.getInstance().getChatroomHandler().clearUnreadNotif(PeldavikNumberUtil.convertToInt(peldavikChatRoom.getId()));
        // Closes the loading dialog that showContact may have left open before it launched the
        // profile screen.
        loading.dismiss();

        conferenceToolbar.setVisibility(PreferencesHelper.getInstance().isConferenceRunning() ? View.VISIBLE : View.GONE);
        AndroidUtil.setTimeCounter(conferenceTimes);
    }

    /**
     * startTime is set to the current time each time voiceCall or videoCall starts a call.
     */
    long startTime;
    long endTime;
    long seconds;

    /**
     * Handles the conference-ended event from EventBus and returns at once when
     * AndroidUtil.isRapidClicks reports true. Otherwise it clears the stored call stage. For a
     * one-to-one call it sends an "end" system message for the stored callee and for the stored
     * caller, each only if present, and clears each record. For a group call it only shows a
     * toast. Both branches clear the group call flag and the group calling state.
     */
    @Subscribe
    public void onTerminatedConf(MeetTerminatedConfEvent event) {
        if (AndroidUtil.isRapidClicks()) {
            return;
        }

        LocalStorage.clearCallStage(this.getApplicationContext());

        if (!LocalStorage.getGroupCall(mContext)) {

            if (LocalStorage.getUserCall(mContext) != null) {
                // Uses the room id saved with the callee, so the end message names the same call
                // room as the earlier "incoming" message.
                presenter.systemEventMessege(LocalStorage.getUserCall(mContext).getEmail(), LocalStorage.getUserCall(mContext).getRoomid(), true, "end", "callee");
                LocalStorage.clearUserCall(mContext);
            }

            if (LocalStorage.getUserCaller(mContext) != null) {
                presenter.systemEventMessege(LocalStorage.getUserCaller(mContext).getEmail(), LocalStorage.getUserCaller(mContext).getRoomid(), true, "end", "caller");
                LocalStorage.clearUserCaller(mContext);
            }

            LocalStorage.clearGroupCall(mContext);

        } else {
            LocalStorage.clearGroupCall(mContext);
            Toast.makeText(this, "End Call Group", Toast.LENGTH_LONG).show();
        }
        LocalStorage.clearGroupCalling(this.getApplicationContext());
    }

    /**
     * True only when extraPayload parses as a JSON object whose "type" is exactly "sticker". Null,
     * malformed JSON or any other type gives false, and the exception is printed, not thrown.
     * Example: {"type":"sticker"} is true, and {"type":"Sticker"} is false.
     */
    protected static boolean isStickerType(String extraPayload) {
        boolean result = false;
        try {
            JSONObject payload = new JSONObject(extraPayload);

            if (payload.has("type")) {
                if (payload.getString("type").equals("sticker")) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only REPLY comments are checked, and they count when their extras hold "type" equal to
     * "sticker". Extras without a "type" key make getString throw JSONException, which is caught
     * and gives false.
     */
    protected boolean isReplySticker(PeldavikComment qComment) {
        if (qComment.getType() == PeldavikComment.Type.REPLY) {
            try {
                if (qComment.getExtras() != null)
                    if (qComment.getExtras().getString("type").equals("sticker")) {
                        return true;
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True for a comment whose raw type is "custom" and whose extra payload has "type" equal to
     * "sticker" plus a "content" object. A missing "type" key also throws and ends in false.
     */
    protected boolean isStickers(PeldavikComment qComment) {
        JSONObject payload;
        String type = null;
        if (qComment.getExtraPayload() != null) {
            try {
                payload = new JSONObject(qComment.getExtraPayload());
                type = payload.getString("type");
                // throws when the payload has no content object
                JSONObject content = payload.getJSONObject("content");

                if (type.equals("sticker") && qComment.getRawType().equals("custom")) {
                    return true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Same checks as isStickers, with "conference" as the required type. Any JSONException, such
     * as one from a missing "type" key, gives false.
     */
    protected boolean isConference(PeldavikComment qComment) {
        JSONObject payload;
        String type = null;
        if (qComment.getExtraPayload() != null) {
            try {
                payload = new JSONObject(qComment.getExtraPayload());
                type = payload.getString("type");
                // throws when the payload has no content object
                JSONObject content = payload.getJSONObject("content");

                if (type.equals("conference") && qComment.getRawType().equals("custom")) {
                    return true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Inflates menu_chat_room, then returns the base class result.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_room, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the three entries from menu_chat_room and then always defers to super, so the base
     * class still sees every item, including those handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_shortcut) {
            AndroidUtil.createShortcut(peldavikChatRoom);

        } else if (item.getItemId() == R.id.menu_options) {
            startActivity(ChatOptionsActivity.generateIntent(this, peldavikChatRoom.getId(), peldavikChatRoom.getName()));

        } else if (item.getItemId() == R.id.menu_clear_chat) {
            clearChat();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adjusts the base action-mode menu after the base class has built it. A single comment whose
     * state is at or past STATE_ON_PELDAVIK gets rules by type: stickers and sticker replies lose
     * Forward, stickers keep Delete, and conference messages lose Reply and Forward but keep
     * Delete. Any other non-empty selection, including a single comment still below that state,
     * only hides Forward when a selected comment is a sticker or a sticker reply.
     */
    @Override
    public void onCommentSelected(List<PeldavikComment> peldavikComments) {
        super.onCommentSelected(peldavikComments);

        if (peldavikComments.size() == 1 && peldavikComments.get(0).getState() >= PeldavikComment.STATE_ON_PELDAVIK) {
            PeldavikComment peldavikComment = peldavikComments.get(0);
            if (peldavikComment.getType() == PeldavikComment.Type.CUSTOM && isStickerType(peldavikComment.getExtraPayload())) {
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
            }
            if (isReplySticker(peldavikComment)) {
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
            }
            if (isStickers(peldavikComment)) {
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_delete).setVisible(true);
            }
            if (isConference(peldavikComment)) {
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_reply).setVisible(false);
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_delete).setVisible(true);

            }
        } else if (peldavikComments.size() >= 1) {
            for (PeldavikComment peldavikComment : peldavikComments) {
                if (peldavikComment.getType() == PeldavikComment.Type.CUSTOM && isStickerType(peldavikComment.getExtraPayload())) {
                    actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                }
                if (isReplySticker(peldavikComment)) {
                    actionMode.getMenu().findItem(com.peldavik.sdk.R.id.action_forward).setVisible(false);
                }
            }
        }
    }

    /**
     * Asks for confirmation first; cancelling only dismisses the dialog.
     */
    protected void clearChat() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.txt_clear_chat_dialog_confirmation)
                .setPositiveButton(R.string.txt_clear, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent intent = getIntent();
                    // Puts the room on this activity's own launch intent and returns it with
                    // RESULT_OK, so the screen that started the room gets it back when the room
                    // finishes.
                    intent.putExtra("chat_room_data", peldavikChatRoom);
                    setResult(RESULT_OK, intent);

                    // Unpins the room before its messages are cleared; removePinChats takes a
                    // list, here holding only this room's id.
                    List<Long> ids = new ArrayList<>();
                    ids.add(peldavikChatRoom.getId());
                    presenter.removePinChats(ids);

                    presenter.clearChat(peldavikChatRoom.getId());

                    trackingManager.addEventUserActivity("Personal Chat",
                            "Clear", "N/A");
                })
                .setNegativeButton(R.string.txt_cancel,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelable(true)
                .show();
    }


    /**
     * Returns the first attached ChatsFragment, or null when none is attached.
     */
    private ChatsFragment getChatFragment() {
        ChatsFragment chatFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatsFragment) {
                chatFragment = (ChatsFragment) fragment;
                break;
            }
        }
        return chatFragment;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onSuccessClearChat() {
        hideProgress();

    }

    @Override
    public void onChatCleared() {

    }

    @Override
    public void onSuccessSendComment(PeldavikComment peldavikComment) {

    }

    @Override
    public void onSuccessSendAutoStarter(PeldavikComment peldavikComment) {

    }

    @Override
    public void onFailedSendComment(PeldavikComment peldavikComment) {

    }

    /**
     * Shows "typing" or "online" in the subtitle only for a known user who is not a bot, official
     * account or channel, and only while the subtitle view is bound. Exceptions from getString or
     * the view are swallowed.
     */
    @Override
    public void onUserTyping(String s, boolean isTyping) {
        if (user != null && !user.isBot() && !user.isOfficial() && !user.isChannel() && tvSubtitle != null)
            try {
                tvSubtitle.setText(getString(isTyping ? R.string.txt_typing : R.string.txt_online));
                tvSubtitle.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {

            }
    }

    /**
     * Shows "online", or "last seen" followed by the relative time from PeldavikDateUtil, for the
     * same kinds of user as onUserTyping. A null user leaves the subtitle unchanged.
     */
    @Override
    public void onUserStatusChanged(String s, boolean isOnline, Date lastSeen) {
        String displayedLastSeen = PeldavikDateUtil.getRelativeTimeDiff(lastSeen);
        if (user != null && !user.isBot() && !user.isOfficial() && !user.isChannel()) {
            tvSubtitle.setText(isOnline ? getString(R.string.txt_online) :
                    getString(R.string.txt_last_seen) + " " + displayedLastSeen);
            tvSubtitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a ConferenceToggle built with true on the default EventBus for whichever subscriber
     * handles conference display.
     */
    @OnClick(R.id.rl_conference_counter)
    public void toggleConference() {
        ConferenceActivity.ConferenceToggle
                conferenceToggle = new ConferenceActivity.ConferenceToggle(true);
        EventBus.getDefault().post(conferenceToggle);
    }

    /**
     * With a user that has a phone number, opens the profile at once through showContact.
     * Otherwise it asks the presenter to search by the email of each member other than the
     * logged-in account, ignoring case.
     */
    @OnClick(R.id.rl_name)
    public void openProfile(View v) {
        if (user != null && user.getPhoneNumber() != null) {
            showContact(user);
        } else {
            for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
                if (!member.getEmail().equalsIgnoreCase(Peldavik.getPeldavikAccount().getEmail())) {
                    presenter.searchContact(member.getEmail());
                }
            }
        }
    }

    /**
     * A tap on the avatar behaves exactly like a tap on the name row.
     */
    @OnClick(R.id.img_profile)
    public void onProfilePictureClick(View v) {
        openProfile(v);
    }

    /**
     * Only opens the confirmation dialog; the call itself starts from its Call button. The
     * tracking label is the logged-in user's id from PreferencesHelper, read after the dialog is
     * shown.
     */
    @OnClick(R.id.button_call_voice)
    public void startVoiceCall() {
        showConfirmCall(false);

        User loggedInUser = PreferencesHelper.getInstance().getLoggedInUser();
        trackingManager.addEventUserActivity("Personal Chat",
                "Voice Call", String.valueOf(loggedInUser.getId()));
    }

    /**
     * Video version of startVoiceCall, with the same confirmation and tracking.
     */
    @OnClick(R.id.button_video_call)
    public void startVideoCall() {
        showConfirmCall(true);

        User loggedInUser = PreferencesHelper.getInstance().getLoggedInUser();
        trackingManager.addEventUserActivity("Personal Chat",
                "Video Call", String.valueOf(loggedInUser.getId()));
    }

    @OnClick(R.id.back_button)
    public void back() {
        onBackPressed();
    }

    /**
     * Empty override, so the base chat configuration step does nothing on this screen.
     */
    @Override
    protected void applyChatConfig() {
    }

    /**
     * Handles only request code 24, the contact profile launch from showContact or
     * onPermissionsGranted, and only with RESULT_OK and non-null data. The returned "name"
     * replaces the title and the user's full name, and SAVE_CONTACT is set on the result intent
     * for the screen that opened this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null) {
            name = data.getStringExtra("name");
            tvTitle.setText(name);
            if (user != null) {
                user.setFullname(name);
            }
            Intent intent = getIntent();
            intent.putExtra(SAVE_CONTACT, true);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Stores the user. For bots or official accounts it hides all three call buttons. For other
     * users it shows the voice and video buttons and leaves buttonCallVoiceGroup as it is.
     */
    @Override
    public void showContactBot(User user) {
        this.user = user;
        if (user.isBot() || user.isOfficial()) {
            buttonCallVoiceGroup.setVisibility(View.GONE);
            buttonCallVoice.setVisibility(View.GONE);
            buttonVideoCalll.setVisibility(View.GONE);
        } else {
            buttonCallVoice.setVisibility(View.VISIBLE);
            buttonVideoCalll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSuccessJoinChannel(Chatroom chatroom) {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Starts RingingCallActivity in a new task. myAge goes under "avatar" and age under
     * "avatar_caller", along with the names, phone, email, room id and is_video. The two branches
     * build the same intent and differ only in that flag.
     */
    public void goToRingingActivity(String myAge, String age, String myUsername, String username, String phoneNumber, String email, String roomid, boolean isVideo) {
        if (isVideo) {
            Intent intent = new Intent(this, RingingCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("avatar", myAge);
            intent.putExtra("avatar_caller", age);
            intent.putExtra("username", myUsername);
            intent.putExtra("username_caller", username);
            intent.putExtra("phone_caller", phoneNumber);
            intent.putExtra("email", email);
            intent.putExtra("is_video", true);
            intent.putExtra("room_id", roomid);

            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(this, RingingCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("avatar", myAge);
            intent.putExtra("avatar_caller", age);
            intent.putExtra("username", myUsername);
            intent.putExtra("username_caller", username);
            intent.putExtra("phone_caller", phoneNumber);
            intent.putExtra("email", email);
            intent.putExtra("is_video", false);
            intent.putExtra("room_id", roomid);

            mContext.startActivity(intent);
        }
    }


    /**
     * Starts an outgoing voice call when SpecificAppConfig.CALL_FEATURE is on; otherwise it shows
     * a coming-soon toast. The room id comes from AndroidUtil.generateRoomCall, and the ringing
     * screen gets the account's avatar and username with the callee's details. The presenter then
     * sends an "incoming" system message for the callee, passing false where videoCall passes
     * true.
     */
    @Override
    public void voiceCall(User user) {
        if (SpecificAppConfig.CALL_FEATURE) {
            String roomId = AndroidUtil.generateRoomCall(user);
            startTime = System.currentTimeMillis();
            goToRingingActivity(Peldavik.getPeldavikAccount().getAvatar(), user.getAvatarUrl(), Peldavik.getPeldavikAccount().getUsername(),
                    user.getFullname(), user.getPhoneNumber(), user.getPeldavikEmail(), roomId, false); //0 audio

            presenter.systemEventMessege(user.getPeldavikEmail(), roomId, false, "incoming", "callee");

            // onTerminatedConf later reads the callee record, the "busy" call stage and the false
            // group flag stored here to send the matching "end" message and then clear them.
            UserCall userCall = new UserCall();
            userCall.setRoomid(roomId);
            userCall.setEmail(user.getPeldavikEmail());

            LocalStorage.saveCalling(mContext, user.getFullname());
            LocalStorage.saveCallStage(mContext, "busy");

            LocalStorage.saveUserCall(mContext, userCall);
            LocalStorage.isSaveGroupCall(mContext, false);
        } else {
            Toast.makeText(this, R.string.text_comming_soon, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as voiceCall with the video flag true. The LocalStorage writes come in a
     * different order, but the same values end up stored.
     */
    @Override
    public void videoCall(User user) {
        if (SpecificAppConfig.CALL_FEATURE) {
            String roomId = AndroidUtil.generateRoomCall(user);
            startTime = System.currentTimeMillis();
            goToRingingActivity(Peldavik.getPeldavikAccount().getAvatar(), user.getAvatarUrl(), Peldavik.getPeldavikAccount().getUsername(),
                    user.getFullname(), user.getPhoneNumber(), user.getPeldavikEmail(), roomId, true);

            presenter.systemEventMessege(user.getPeldavikEmail(), roomId, true, "incoming", "callee");

            UserCall userCall = new UserCall();
            userCall.setRoomid(roomId);
            userCall.setEmail(user.getPeldavikEmail());

            LocalStorage.saveUserCall(mContext, userCall);
            LocalStorage.saveCallStage(mContext, "busy");
            LocalStorage.isSaveGroupCall(mContext, false);

            LocalStorage.saveCalling(mContext, user.getFullname());
        } else {
            Toast.makeText(this, R.string.text_comming_soon, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives a contact found for a call. The Call button in showConfirmCall calls
     * searchContactForCall with the same boolean when no user is known, and this routes the
     * contact to videoCall or voiceCall.
     */
    @Override
    public void showContactForCall(User user, boolean isVideoCall) {
        if (isVideoCall) {
            videoCall(user);
        } else {
            voiceCall(user);
        }
    }


    /**
     * Shows a notice that cannot be cancelled. Its OK button restarts
     * KiwariMasterApp.mainActivityClass in a fresh task with the back stack cleared and a fade
     * transition. The tracking event is sent as soon as the dialog is shown, not when OK is
     * tapped.
     */
    @Override
    public void showDialogRemoved(Chatroom room) {
        new AlertDialog.Builder(this)
                .setTitle("Removed")
                .setMessage("Sorry, you are removed by Admin")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent i = new Intent(this, KiwariMasterApp.mainActivityClass);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    this.startActivity(i);
                    this.overridePendingTransition(R.anim.peldavik_fadein, R.anim.peldavik_fadeout);
                })
                .create()
                .show();

        trackingManager.addEventUserActivity("Personal Chat",
                "Removed by Admin", "N/A");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // peldavikChatRoom is read right after super.onCreate returns, so it must be non-null by
        // then.
        super.onCreate(savedInstanceState);

        bindButterKnife();
        initPresenter();
        // Created here, before any onResume, because onResume dismisses it.
        loading = AndroidUtil.setLoading(this);
        // Registers for the MeetTerminatedConfEvent handled in onTerminatedConf; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // Sets up the meeting library with the application and its server base address each time a
        // room opens.
        PeldavikMeet.setup(getApplication(), "https://meet.peldavik.com");

        // Group and channel rooms are tracked under "Group Chat" with the room name; one-to-one
        // rooms are tracked under "Personal Chat" with the label worked out below.
        if (peldavikChatRoom.isGroup() || peldavikChatRoom.isChannel()) {
            trackingManager.addEventUserActivity("Group Chat",
                    "Open Chat Group", peldavikChatRoom.getName());
        } else {
            String trackedLabel = "";

            // For a one-to-one room, the tracked label comes from the distinct id. It is split on
            // spaces, the token not containing the tracked user id is taken, and the part after
            // its first underscore is used. Example: "x_me y_42", where "x_me" contains the user
            // id, gives "y_42" and then "42". Without a distinct id or such a part, the room name
            // is used.
            if (peldavikChatRoom.getDistinctId() != null) {
                String input = String.valueOf(peldavikChatRoom.getDistinctId());
                String[] tkn = input.split(" ");
                for (int i = 0; i < tkn.length; i++) {
                    System.out.println(tkn[i]);
                }

                String name = "";

                if (tkn[0].contains(TrackingParameters.userId)) {
                    // If the only token holds the user id, name becomes empty; "".split("_") gives
                    // a single element, so the room name is used.
                    name = tkn.length > 1 ? tkn[1] : "";
                } else {
                    name = tkn[0];
                }

                String[] tknName = name.split("_");
                for (int i = 0; i < tknName.length; i++) {
                    System.out.println(tknName[i]);
                }
                Log.d("input _result2", input + " " + tkn + " " + tknName);

                trackedLabel = tknName.length > 1 ? tknName[1] : peldavikChatRoom.getName();
            } else {
                trackedLabel = peldavikChatRoom.getName();
            }

            trackingManager.addEventUserActivity("Personal Chat",
                    "Open Personal Chat", trackedLabel);
        }

    }

    /**
     * Keeps the Unbinder from the first bind; the second ButterKnife.bind call returns another
     * one, which is not kept.
     */
    protected void bindButterKnife() {
        unbinder = ButterKnife.bind(this, (Activity) this);
        ButterKnife.bind(this);
    }

    /**
     * The base class is torn down first. Removing the chat room listener and detaching the
     * presenter each swallow any exception, so the EventBus unregister is always reached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            KiwariMasterApp.getInstance().getChatroomHandler().removeListener();
        } catch (Exception e) {

        }
        if (presenter != null) {
            try {
                presenter.detachView();
            } catch (Exception e) {

            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the user and, unless it is a channel or bot, opens ContactProfileActivity with
     * request code 24, passing the room id and name when a room exists. Without the contact
     * permission, and with a room set, it requests the permission with code 133 and stops;
     * onPermissionsGranted then repeats the same launch. Bots and channels get a toast instead.
     */
    @Override
    public void showContact(User user) {
        this.user = user;
        if (!user.isChannel() && !user.isBot()) {
            loading.show();
            if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CONTACT_PERMISSION) && peldavikChatRoom != null) {
                PeldavikPermissionsUtil.requestPermissions(this, getString(com.peldavik.sdk.R.string.peldavik_permission_request_title), 133, PeldavikBaseChatFragment.CONTACT_PERMISSION);
                loading.dismiss();
                return;
            }
            if (peldavikChatRoom != null) {
                startActivityForResult(ContactProfileActivity.generateIntent(this, user, peldavikChatRoom.getId(), peldavikChatRoom.getName()), 24);
            } else {
                startActivityForResult(ContactProfileActivity.generateIntent(this, user), 24);
            }
        } else {
            showToast("Bot tidak punya profil");
        }
    }

    /**
     * Continues showContact after permission request 133 is granted, using the user stored there.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 133) {
            if (peldavikChatRoom != null) {
                startActivityForResult(ContactProfileActivity.generateIntent(this, user, peldavikChatRoom.getId(), peldavikChatRoom.getName()), 24);
            } else {
                startActivityForResult(ContactProfileActivity.generateIntent(this, user), 24);
            }
        }
    }

    /**
     * Passes the results to PeldavikPermissionsUtil, with this activity as the callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PeldavikPermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs the library check for permanently denied permissions, then always shows a dialog that
     * cannot be cancelled. Its OK button opens this app's details page in system settings, where
     * the permission can be granted by hand.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PeldavikPermissionsUtil.checkDeniedPermissionsNeverAskAgain(this,
                getString(com.peldavik.sdk.R.string.peldavik_permission_message),
                com.peldavik.sdk.R.string.peldavik_grant, com.peldavik.sdk.R.string.peldavik_denny,
                perms);


        new AlertDialog.Builder(this)
                .setTitle(com.peldavik.sdk.R.string.peldavik_info)
                .setMessage(R.string.peldavik_permission_request_title)
                .setCancelable(false)
                .setPositiveButton(R.string.peldavik_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).create().show();
    }


    /**
     * Shows a custom confirmation dialog with a video or voice logo. Only its Call button starts
     * anything.
     */
    private void showConfirmCall(final boolean isVideoCall) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_voip);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The params copy the current window attributes and set width and height to wrap content;
        // they are applied after show() at the end of this method.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (isVideoCall) {
            ImageView img = (ImageView) dialog.findViewById(R.id.logo_voip);
            img.setImageResource(R.drawable.video_red_beta);
        } else {
            ImageView img = (ImageView) dialog.findViewById(R.id.logo_voip);
            img.setImageResource(R.drawable.call_red_beta);
        }

        Button btnCall = (Button) dialog.findViewById(R.id.btn_call);
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While user is still null, the presenter searches by each other member's email
                // with the same video flag; otherwise the call starts directly.
                if (isVideoCall) {

                    if (user == null) {

                        for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
                            if (!member.getEmail().equalsIgnoreCase(Peldavik.getPeldavikAccount().getEmail())) {
                                presenter.searchContactForCall(member.getEmail(), true);
                            }
                        }
                    } else {
                        videoCall(user);
                    }
                } else {
                    if (user == null) {
                        for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
                            if (!member.getEmail().equalsIgnoreCase(Peldavik.getPeldavikAccount().getEmail())) {
                                presenter.searchContactForCall(member.getEmail(), false);
                            }
                        }
                    } else {
                        voiceCall(user);
                    }

                }

                // The dialog closes after either path, without waiting for a search result.
                dialog.dismiss();
            }
        });

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel_call);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

}
