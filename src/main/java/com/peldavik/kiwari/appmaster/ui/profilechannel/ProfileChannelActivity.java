/*
 * Shows a channel's info screen, with its admins, subscriber count, description, invite link,
 * avatar and a notification switch, and lets the user leave the channel. onCreate binds views,
 * creates a presenter attached to this activity, and rebuilds the Chatroom and PeldavikChatRoom
 * from the extras written by generateIntent before drawing admin rows and the avatar. onStart asks
 * the presenter for initial data and syncs the switch with a per-room preference keyed by the
 * numeric room id. showName, a view callback, stores the Creator that the copy, share and avatar
 * handlers read. Leaving goes through a confirmation dialog to the presenter, and
 * successLeaveChannel clears the task and opens the main activity.
 */
package com.peldavik.kiwari.appmaster.ui.profilechannel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.ChatPreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.Creator;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.fullscreenimage.FullscreenActivity;
import com.peldavik.kiwari.appmaster.ui.groupdetail.GroupMemberView;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class ProfileChannelActivity extends RxAppCompatActivity implements ProfileChannelMvpView {
    /**
     * These extra keys are shared by generateIntent and resolveChatRoom; CHATROOM_JSON is also the
     * key looked up in a saved-state bundle.
     */
    public static final String CHATROOM_DATA = "chatroom_data";
    public static final String CHATROOM_JSON = "chatroom_json";
    public static final String HAS_JOINED = "has_joined";
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_leave_channel)
    Button btnLeaveChannel;
    protected Chatroom chatroom;
    private ProgressDialog progressDialog;
    private ProfileChannelPresenter presenter;
    /**
     * Holds the room's vibration preference as read in onStart, which is the value the switch
     * starts with.
     */
    private boolean isMuted;
    @BindView(R.id.sc_notification)
    SwitchCompat scNotification;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.txt_invite_link)
    TextView txtInviteLink;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_value_desc)
    TextView txtValueDesc;
    @BindView(R.id.txt_value_invite_link)
    TextView txtValueInviteLink;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    /**
     * Read only from the intent, so unlike chatroom it is not recovered from saved state; the
     * avatar, the leave dialog text and leaveChannel all use it.
     */
    PeldavikChatRoom peldavikChatRoom;
    @BindView(R.id.tv_subscribers)
    TextView tv_subscribers;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_button_leave_channel)
    LinearLayout buttonLeaveChannel;
    /**
     * Set only by showName; copyText, shareText and fullViewAvatar read it, so they rely on
     * showName having run first.
     */
    private Creator user;
    /**
     * Comes from the HAS_JOINED extra and defaults to false; when false, bindRoomData hides the
     * leave button.
     */
    boolean hasJoined;
    @BindView(R.id.ll_member_container)
    LinearLayout memberContainer;

    /**
     * The Chatroom travels as a JSON string and PeldavikChatRoom as a Parcelable. resolveChatRoom
     * reads the same three keys.
     */
    public static Intent generateIntent(Context context, Chatroom chatroom, PeldavikChatRoom peldavikChatRoom, boolean hasJoined) {
        Intent intent = new Intent(context, ProfileChannelActivity.class);
        Gson gson = new Gson();
        intent.putExtra(CHATROOM_JSON, gson.toJson(chatroom));
        intent.putExtra(CHATROOM_DATA, peldavikChatRoom);
        intent.putExtra(HAS_JOINED, hasJoined);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvevio_channel_profile);
        // Order matters. Views are bound before bindRoomData uses them, and resolveChatRoom must
        // fill chatroom and peldavikChatRoom before bindRoomData reads them.
        ButterKnife.bind(this);
        initProgress();
        initPresenter();
        resolveChatRoom(savedInstanceState);
        // resolveChatRoom calls finish when no chatroom could be read, but finish does not stop
        // this method, so returning here skips the steps that dereference chatroom.
        if (chatroom == null) {
            return;
        }
        bindRoomData();
        initToolbar();
    }

    private void initPresenter() {
        // Each activity instance builds its own DataManager from the shared singletons.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());

        presenter = new ProfileChannelPresenter(dataManager);
        presenter.attachView(this);
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
    }

    /**
     * Draws what comes from the intent: one row per admin, the subscriber count, the leave
     * button's visibility and the avatar. The subscriber count arrives as a string, and
     * Integer.parseInt turns it into both the plural selector and the number shown, so "12" picks
     * the plural form and shows 12 in it. A non-numeric value throws.
     */
    private void bindRoomData() {
        // Clearing first keeps a repeated call from adding a second set of admin rows.
        memberContainer.removeAllViews();
        for (final Admins member : chatroom.getAdmins()) {
            // Each admin row's click goes to onMemberClicked with that row's own member.
            GroupMemberView groupMemberView = new GroupMemberView(this, member, view -> onMemberClicked(member));
            memberContainer.addView(groupMemberView);
        }

        //bindChatRoomData
        tv_subscribers.setText(getResources().getQuantityString(
                com.peldavik.sdk.R.plurals.peldavik_channel_participant_count_subtitle,
                Integer.parseInt(chatroom.getCreator().getAdditionalInfos().getSubscriber()),
                Integer.parseInt(chatroom.getCreator().getAdditionalInfos().getSubscriber())));
        if (!hasJoined){
            btnLeaveChannel.setVisibility(View.GONE);
        }

        // This button opens dialogLeave; ll_button_leave_channel has its own confirmation in
        // onViewClicked, and both end in presenter.leaveChannel.
        btnLeaveChannel.setOnClickListener(v -> dialogLeave());

        // Loads the room avatar through Nirmana's Glide request, with a person placeholder while
        // loading, no animation and a center crop.
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate()
                        .centerCrop())
                .load(peldavikChatRoom.getAvatarUrl())
                .into(ivPhoto);
    }

    private void dialogLeave() {
        // Not cancelable, so the user must pick a button: OK leaves and then dismisses, No only
        // dismisses.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.dialog_leave_channel, peldavikChatRoom.getName()))
                .setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                    presenter.leaveChannel(chatroom, peldavikChatRoom);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.dialog_no), (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void onMemberClicked(Admins member) {

        // Tapping yourself opens your own ProfileActivity; tapping any other admin opens a chat
        // with them.
        if (presenter.isMe(member)) {
            Intent intent = new Intent(ProfileChannelActivity.this, ProfileActivity.class);
            startActivity(intent);
        } else {
            Gson gson = new Gson();
            // The Admins object becomes a User by a Gson round trip, so only fields whose JSON
            // names match User's carry over.
            String jsonInString = gson.toJson(member);
            // go to chatroom
            ChatRoomNavigator.startChatWith(ProfileChannelActivity.this, gson.fromJson(jsonInString, User.class))
                    .withParentClass(KiwariMasterApp.mainActivityClass)
                    .start();
        }
    }

    /**
     * Intent extras are read first. Only chatroom falls back to the saved-state bundle; hasJoined
     * and peldavikChatRoom come from the intent alone.
     */
    protected void resolveChatRoom(Bundle savedInstanceState) {
        Gson gson = new Gson();
        chatroom = gson.fromJson(getIntent().getStringExtra(CHATROOM_JSON),Chatroom.class);
        hasJoined = getIntent().getBooleanExtra(HAS_JOINED,false);
        peldavikChatRoom = getIntent().getParcelableExtra(CHATROOM_DATA);
        if (chatroom == null && savedInstanceState != null) {
            chatroom = gson.fromJson(savedInstanceState.getString(CHATROOM_JSON),Chatroom.class);
        }

        if (chatroom == null) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        presenter.getInitialData(chatroom);
        // The room id is stored as a string, and Long.parseLong turns it into the key for
        // ChatPreferencesHelper, so "1024" becomes 1024L; a non-numeric id throws here.
        long roomId = Long.parseLong(chatroom.getPeldavikRoomId());
        isMuted = ChatPreferencesHelper.getInstance().isEnableVibration(roomId);

        // The switch is set before its listener is attached, so restoring the stored value does
        // not write it back.
        scNotification.setChecked(isMuted);
        // Every toggle writes straight to this room's preference, and isMuted is not updated.
        scNotification.setOnCheckedChangeListener((buttonView, isChecked) -> ChatPreferencesHelper.getInstance().setEnableVibration(Long.parseLong(chatroom.getPeldavikRoomId()), isChecked));
    }

    @Override
    public void successLeaveChannel() {
        Intent intent = new Intent(ProfileChannelActivity.this, KiwariMasterApp.mainActivityClass);
        // CLEAR_TASK together with NEW_TASK empties the current task before starting the main
        // activity, so back cannot return to any screen opened before it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        // Called right after finish so the fade animation applies to this exit.
        overridePendingTransition(R.anim.peldavik_fadein, R.anim.peldavik_fadeout);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showName(Creator user) {
        this.user = user;
        tvUsername.setText(user.getFullname());
        txtValueDesc.setText(user.getDescription());
        txtValueInviteLink.setText("https://" + user.getAdditionalInfos().getInviteUrl());
    }

    @OnClick(R.id.txt_invite_link)
    public void onTxtInviteLinkClickedInvite() {
        copyText();
    }

    @OnClick(R.id.iv_copy_invite)
    public void copyInviteLink() {
        copyText();
    }

    @OnClick(R.id.iv_share_invite)
    public void shareInviteLink() {
        shareText();
    }

    private void copyText() {
        // Uses the text-only android.text.ClipboardManager; setText replaces the clipboard
        // contents, and a snackbar on root confirms the copy.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText("https://" + user.getAdditionalInfos().getInviteUrl());
        Snackbar.make(root, R.string.copied, Snackbar.LENGTH_SHORT).show();
    }

    private void shareText() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://" + user.getAdditionalInfos().getInviteUrl());
        // createChooser makes the system show an app picker, titled "Share using", on every share.
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    @OnClick(R.id.txt_value_invite_link)
    public void onTxtValueInviteLinkClicked() {
        copyText();
    }

    @OnClick({R.id.ll_button_leave_channel})
    public void onViewClicked() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.leave_channel_question)
                .setPositiveButton(R.string.txt_yes, (dialog, which) -> {
                    presenter.leaveChannel(chatroom, peldavikChatRoom);
                })
                .setNegativeButton(R.string.txt_no, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    private void initToolbar() {
        JalvevioCommonUtil.setToolbar(this, getString(R.string.txt_channel_info));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.iv_photo)
    public void fullViewAvatar() {
        new FullscreenActivity();
        // Opens the full-screen viewer with the avatar and name of the Creator stored by showName.
        startActivity(FullscreenActivity.generateIntent(ProfileChannelActivity.this, user.getAvatarUrl(), user.getFullname()));
    }
}
