/*
 * Shows a group chat screen on top of the shared chat-room activity, with the group name, avatar
 * and a subtitle built from member names in the header. onCreate binds views and registers a
 * mention click handler in the shared chat config. onViewReady creates the group presenter, runs
 * the parent's resolve steps, binds the header and adds the chat fragment. Header taps, mention
 * taps and the video button go to the presenter or a conference helper, and the presenter answers
 * through the GroupChatRoomView callbacks here. An edited group returned from the detail screen is
 * parsed and handed to the presenter, which reloads the SDK room and rebinds the header.
 */
package com.peldavik.kiwari.appmaster.ui.groupchatroom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomActivity;
import com.peldavik.kiwari.appmaster.ui.groupdetail.GroupDetailActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.NotifBadgeUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GroupChatRoomActivity extends ChatRoomActivity implements GroupChatRoomView {
    /**
     * Request code for the group detail screen; onActivityResult acts only on results that carry
     * it.
     */
    private static final int RC_MODIFY_GROUP = 123;

    /**
     * Group presenter, separate from anything the parent holds; created in initPresenter and
     * detached in onDestroy.
     */
    private GroupChatRoomPresenter presenter;
    protected Unbinder unbinder;
    @BindView(R.id.button_call_voice)
    ImageView buttonVoiceCall;
    @BindView(R.id.button_call_voice_group)
    ImageView buttonVoiceCallGroup;
    @BindView(R.id.button_call_video)
    ImageView buttonVideoCalll;
    @BindView(R.id.button_invite_member)
    ImageView buttonInviteMember;

    /**
     * Member-name text last built by generateSubtitle; onUserTyping puts it back when typing
     * stops.
     */
    protected String subtitle;
    /**
     * Set on the first typing event and again each time a member starts typing.
     */
    protected String lastUserTyping;

    /**
     * Shown while the group detail screen opens, and dismissed on resume, on pause, or when there
     * is no network.
     */
    private AlertDialog loading;
    /**
     * Created by initProgress at the end of onViewReady, so showLoading and dismissLoading rely on
     * onViewReady having run.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else so that onResume and onPause always have a dialog to
        // dismiss.
        loading = AndroidUtil.setLoading(this);
        // Fills the @BindView fields through the generated binding; the Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, this);
        // The mention config is shared through Peldavik.getChatConfig(), so this handler points at
        // this activity until onDestroy clears it.
        Peldavik.getChatConfig()
                .setMentionConfig(new PeldavikMentionConfig()
                        .setEnableMention(true)
                        .setMentionClickHandler(this::onMentionClicked));
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The group presenter must exist before binRoomData builds the subtitle with it.
        initPresenter();
        // Stores the current account in the inherited field before the parent's resolve steps run.
        peldavikAccount = Peldavik.getPeldavikAccount();
        // The resolve steps run in the parent with the saved state before any line below reads
        // peldavikChatRoom.
        super.resolveChatRoom(savedInstanceState);
        super.resolveStartingMessage();
        super.resolveStartingJoined();
        super.resolveShareFiles();
        super.resolveShareContacts();
        super.resolveAutoSendExtra();
        super.resolveForwardComments();
        super.resolveScrollToComment();
        // Runs the override below, which also builds the group subtitle.
        binRoomData();
        super.applyChatConfig();
        // This runs the parent's initPresenter. The group presenter was already created at the
        // top of this method.
        super.initPresenter();

        // On recreation the fragment manager restores the fragment tagged with
        // PeldavikBaseChatFragment's class name, so it is added only on a fresh start to avoid a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.peldavik.sdk.R.id.fragment_container, onCreateChatFragment(),
                            PeldavikBaseChatFragment.class.getName())
                    .commit();
        }

        // Takes this room's unread count off the app badge once the room is opened.
        NotifBadgeUtil.decreaseUnreadCount(peldavikChatRoom.getUnreadCount());

        // Group rooms hide the one-to-one voice call and invite buttons and reuse the video
        // button, with a conference icon, for conference invites.
        buttonVoiceCall.setVisibility(View.GONE);
        buttonInviteMember.setVisibility(View.GONE);
        buttonVideoCalll.setImageDrawable(getResources().getDrawable(R.drawable.ic_conference_button));
        initProgress();
    }

    @OnClick(R.id.button_call_video)
    @Override
    public void startVideoCall() {
        AndroidUtil.createGroupConferenceInvites(getString(R.string.txt_conference_title),
                getString(R.string.txt_conference_description), getString(R.string.txt_conference_hint),
                this, peldavikChatRoom);
    }
    
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_pleasewait_dialog));
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter remote, preferences and Realm access through their shared instances.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new GroupChatRoomPresenter(dataManager);
        // The view must be attached before any presenter call, because most presenter methods
        // begin with checkViewAttached.
        presenter.attachView(this);
    }

    /**
     * Builds the header subtitle from the first names of up to ten other members, then shows it
     * only if it is longer than nine characters.
     */
    protected void generateSubtitle() {
        subtitle = "";
        // Sorts the room's own member list in place by username. This happens before local full
        // names replace usernames, so the order follows the usernames the SDK supplied.
        Collections.sort(peldavikChatRoom.getMember(), (peldavikRoomMember, t1) -> peldavikRoomMember.getUsername().compareTo(t1.getUsername()));

        int i = 0;
        for (PeldavikRoomMember roomMember : peldavikChatRoom.getMember()) {
            // The current user is matched by email ignoring case, then skipped without counting
            // toward i.
            if (!roomMember.getEmail().equalsIgnoreCase(Peldavik.getPeldavikAccount().getEmail())) {
                // Writes the local contact's full name onto the shared member object, so the
                // typing text in onUserTyping also shows that name.
                User user = presenter.getContactByPeldavikEmail(roomMember.getEmail());
                if (user != null){
                    roomMember.setUsername(user.getFullname());
                }
                i++;
                // Keeps only the text before the first space, so "Bob Ray" becomes "Bob".
                subtitle += roomMember.getUsername().split(" ")[0];
                // The size minus one counts one member for the current user. With members Ann
                // (you), Bob and Cy: Bob makes i=1, and 1<2 adds ", "; Cy makes i=2, and 2<2 adds
                // nothing, giving "Bob, Cy".
                if (i < peldavikChatRoom.getMember().size() - 1) {
                    subtitle += ", ";
                }
            }
            // Stops after ten other members. This check also runs on the iteration that skips the
            // current user.
            if (i >= 10) {
                break;
            }
        }
        subtitle += " " + getString(R.string.peldavik_group_member_closing);
        // With no other member, the only-you string replaces the whole text, including the closing
        // word.
        if (i == 0) {
            subtitle = getString(R.string.peldavik_group_member_only_you);
        }

        // Text of nine characters or fewer is stored but not shown, so the view keeps its earlier
        // text and visibility.
        if (subtitle.length() > 9) {
            tvSubtitle.setText(subtitle);
            tvSubtitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.e("onResume");
        // Clears the loading dialog that showGroupDetail left open when it started the detail
        // screen.
        loading.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.e("onPause");
        loading.dismiss();
    }

    @Override
    protected void showRoomImage() {
        // Loads the room avatar without animation, using a person icon as both the placeholder and
        // the error image.
        Nirmana.getInstance()
                .get()
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.ic_person_white_24dp)
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate())
                .load(peldavikChatRoom.getAvatarUrl()).into(image);
    }

    @Override
    protected void binRoomData() {
        tvTitle.setText(peldavikChatRoom.getName());
        showRoomImage();
        generateSubtitle();
    }

    @Override
    public void onUserTyping(String email, boolean isTyping) {
        if (lastUserTyping == null) {
            lastUserTyping = email;
        }

        if (isTyping) {
            // Searches the members on a new thread and sets the text on the main thread;
            // bindToLifecycle drops the result once the activity's lifecycle ends.
            Observable.from(peldavikChatRoom.getMember())
                    .filter(peldavikRoomMember -> peldavikRoomMember.getEmail().equals(email))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(peldavikRoomMember -> {
                        tvSubtitle.setText(String.format(getString(R.string.peldavik_group_member_typing), peldavikRoomMember.getUsername()));
                    }, Throwable::printStackTrace);
            lastUserTyping = email;
        } else {
            // Any stop event puts the full subtitle back, even while another member is still
            // typing.
            tvSubtitle.setText(subtitle);
        }
    }

    @Override
    public void onUserStatusChanged(String email, boolean online, Date lastActive) {

    }

    @Override
    public void openProfile(View view) {
        presenter.loadGroupDetail(peldavikChatRoom);
    }

    @Override
    public void showGroupDetail(List<User> user) {

    }

    @Override
    public void showGroupDetail(Chatroom chatroom) {
        loading.show();
        // Any exception here is printed and swallowed.
        try {
            if (!chatroom.isOfficialChat()) {
                if (AndroidUtil.isNetworkConnected()) {
                    Log.e("RLOG", "network available, open Group detail");
                    startActivityForResult(GroupDetailActivity.generateIntent(this, chatroom), RC_MODIFY_GROUP);
                } else {
                    Log.e("RLOG", "no network, failed to open Group detail");
                    showToast(getResources().getString(R.string.invalid_connection));
                    loading.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshChatRoom(PeldavikChatRoom peldavikChatRoom) {
        this.peldavikChatRoom = peldavikChatRoom;
        binRoomData();
    }

    @Override
    public void startChatWith(User user) {
        ChatRoomNavigator.startChatWith(this, user).start();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail screen returns the edited room as JSON under chat_room_data. Gson parses it,
        // and the presenter caches it and reloads the SDK room.
        if (requestCode == RC_MODIFY_GROUP && resultCode == Activity.RESULT_OK && data != null) {
            Chatroom chatroom = new Gson().fromJson(data.getStringExtra("chat_room_data"),
                    Chatroom.class);
            presenter.refreshChatRoom(chatroom);

            // Sets save_contact true on this activity's own result for whoever started it.
            Intent i = new Intent();
            i.putExtra("save_contact", true);
            setResult(Activity.RESULT_OK, i);
        }
    }

    public static Intent generateIntent(@NonNull Context context, @NonNull PeldavikChatRoom peldavikChatRoom, @Nullable String startingMessage,
                                        @Nullable List<File> shareFiles, @Nullable List<PeldavikContact> shareContacts,
                                        @Nullable List<PeldavikComment> forwardComments, boolean autoSend,
                                        PeldavikComment scrollToComment) {
        try {
            Intent intent = new Intent(context, GroupChatRoomActivity.class);
            intent.putExtra("chat_room_data", peldavikChatRoom);
            intent.putExtra("extra_starting_message", startingMessage);
            intent.putExtra("extra_share_files", (Serializable) shareFiles);
            intent.putExtra("extra_share_contacts", (Serializable) shareContacts);
            intent.putParcelableArrayListExtra("extra_forward_comments", (ArrayList<? extends Parcelable>) forwardComments);
            intent.putExtra("auto_send", autoSend);
            intent.putExtra("extra_scroll_to_comment", scrollToComment);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards a click on a mentioned member to the presenter.
     *
     * @param member mentioned user
     */
    public void onMentionClicked(PeldavikRoomMember member) {
        // The presenter uses its cached or looked-up Chatroom to decide whether the dialog
        // appears.
        presenter.handleMentionClick(peldavikChatRoom, member);
    }

    @Override
    public void showMentionDialog(PeldavikRoomMember member) {
        CharSequence[] items = new CharSequence[]{"Profile", "Message"};
        new AlertDialog.Builder(this)
                .setTitle(member.getUsername())
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        presenter.openProfile(member.getEmail());
                    } else if (which == 1) {
                        presenter.openChatRoom(member.getEmail());
                    }
                })
                .setCancelable(true)
                .create()
                .show();
    }

    @Override
    public void showProgress() {
        try {
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessClearChat() {
        hideProgress();
    }

    @Override
    protected void onSetStatusBarColor() {
        // The version branch is empty, so this override sets no status bar color on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, presenter callbacks that arrive late see isViewAttached false and stop.
        presenter.detachView();
        unbinder.unbind();
        // Clears the handler so the shared mention config no longer refers to this destroyed
        // activity.
        Peldavik.getChatConfig().getMentionConfig().setMentionClickHandler(null);
    }

}
