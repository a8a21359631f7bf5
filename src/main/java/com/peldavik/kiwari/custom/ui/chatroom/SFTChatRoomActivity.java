/*
 * Runs the chat room screen and hosts an SFTChatRoomFragment, telling the fragment whether SFT is
 * rejected because the peer user is official or a bot. onViewReady reads the intent extras and
 * room, adds the fragment only on a fresh start, and tells the presenter which members are being
 * viewed. showContact rebuilds the fragment with a recomputed flag. The user and room members are
 * saved across recreation; on restore the header title, avatar and presence listeners are bound
 * again. Own online status follows resume, pause and window focus through the pusher API.
 */
package com.peldavik.kiwari.custom.ui.chatroom;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomActivity;
import com.peldavik.kiwari.appmaster.ui.conference.ConferenceActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.NotifBadgeUtil;
import com.peldavik.kiwari.custom.sdk.peldavik.JalveVioPeldavikPusherApi;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SFTChatRoomActivity extends ChatRoomActivity {
    /**
     * Intent extra holding the user as JSON, parsed with Gson into User.
     */
    private static final String USER_DATA = "extra_user_data";

    private Bundle savedInstanceState;
    /**
     * Read by onCreateChatFragment, so it must be set before the fragment is created; stays false
     * when no user is known.
     */
    boolean rejectSFT = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Tapping the conference bar posts a ConferenceToggle(true) event on the default EventBus.
        conferenceToolbar.setOnClickListener(l -> EventBus.getDefault().post(new ConferenceActivity.ConferenceToggle(true)));
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Any failure while resolving the room or building the screen finishes the activity.
        try {
            peldavikAccount = Peldavik.getPeldavikAccount();

            if (getIntent().hasExtra(USER_DATA)) {
                Gson gson = new Gson();
                user = gson.fromJson(getIntent().getStringExtra(USER_DATA), User.class);
            }
            resolveChatRoom(savedInstanceState);
            resolveStartingMessage();
            resolveStartingJoined();
            resolveShareFiles();
            resolveShareContacts();
            resolveAutoSendExtra();
            resolveForwardComments();
            resolveScrollToComment();
            binRoomData();
            applyChatConfig();
            // On recreation the fragment manager restores the existing fragment under its tag, so
            // a new one is added only on first creation.
            if (savedInstanceState == null) {
                if (user != null) {
                    rejectSFT = user.isOfficial() || user.isBot();
                }
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, onCreateChatFragment(), PeldavikBaseChatFragment.class.getName())
                        .commit();
            }
            initPresenter();
            // Lowers the badge count by this room's unread count.
            NotifBadgeUtil.decreaseUnreadCount(peldavikChatRoom.getUnreadCount());
            informViewOA();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Case-insensitive email match skips the current account; every other member is reported to
     * the presenter.
     */
    private void informViewOA() {
        for (PeldavikRoomMember member : peldavikChatRoom.getMember()) {
            if (!member.getEmail().equalsIgnoreCase(peldavikAccount.getEmail())) {
                presenter.informViewingOA(member.getEmail());
            }
        }
    }

    @Override
    public void showContact(User user) {
        super.showContact(user);
        // Recomputed from the loaded contact, and the fragment is replaced so the new flag reaches
        // it even after first creation.
        this.rejectSFT = user.isOfficial() || user.isBot();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, onCreateChatFragment(), PeldavikBaseChatFragment.class.getName())
                .commit();

    }

    @Override
    public void showContactBot(User user) {
        super.showContactBot(user);
    }

    @Override
    protected PeldavikBaseChatFragment onCreateChatFragment() {
        return SFTChatRoomFragment.newInstance(peldavikChatRoom, startingMessage, shareFiles, shareContacts, autoSendExtra, forwardCommentsData, scrollToComment, user, rejectSFT);
    }

    /**
     * Finds the fragment by the tag used when it was added and casts it to SFTChatRoomFragment,
     * the type onCreateChatFragment returns; this relies on that fragment being attached.
     */
    public void submitOTP(String otp) {
        ((SFTChatRoomFragment)getSupportFragmentManager().findFragmentByTag(PeldavikBaseChatFragment.class.getName()))
                .submitOTP(otp);
    }

    @Override
    protected int getResourceLayout() {
        return com.peldavik.kiwari.R.layout.jalvevio_activity_chatroom;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_USER_SAVED", user);
        // The cast requires the member list to be an ArrayList of Parcelable members.
        outState.putParcelableArrayList("EXTRA_ROOM_MEMBERS", (ArrayList<? extends Parcelable>) peldavikChatRoom.getMember());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            user = savedInstanceState.getParcelable("EXTRA_USER_SAVED");
            // Builds a DataManager to reload the non-official contacts used to name members in
            // binRoomData.
            DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
            users = dataManager.getRealmHelper().getAllNonOfficialContacts();

            List<PeldavikRoomMember> members = savedInstanceState.getParcelableArrayList("EXTRA_ROOM_MEMBERS");
            // Restores the saved members onto the room before binding, so the title and avatar
            // come from the saved list.
            peldavikChatRoom.setMember(members);
            binRoomData(members);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first loop listens to the presence of every member except the current account, using a
     * case-sensitive email match. The second loop finds the first other member by case-insensitive
     * match, renames it with a matching contact's full name, and shows that name and avatar in the
     * header. For example, members [me, a@x] listen to a@x and show the full name of the contact
     * whose email is a@x.
     */
    protected void binRoomData(List<PeldavikRoomMember> members) {
        for (PeldavikRoomMember member : members) {
            if (!member.getEmail().equals(Peldavik.getPeldavikAccount().getEmail())) {
                userStatusPresenter.listenUser(member.getEmail());
            }
        }

        for (PeldavikRoomMember member : members) {
            if (!member.getEmail().equalsIgnoreCase(peldavikAccount.getEmail())) {
                for (User user : users) {
                    if (member.getEmail().equalsIgnoreCase(user.getPeldavikEmail())) {
                        member.setUsername(user.getFullname());
                        break;
                    }
                }
                tvTitle.setText(member.getUsername());
                Nirmana.getInstance().get()
                        .setDefaultRequestOptions(new RequestOptions()
                                .error(com.peldavik.qisme.appmaster.R.drawable.ic_person_white_24dp)
                                .placeholder(com.peldavik.qisme.appmaster.R.drawable.ic_person_white_24dp)
                                .dontAnimate())
                        .load(member.getAvatar())
                        .into(image);
                // Only the first other member sets the header.
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the user offline when leaving; onResume and window focus changes set it back.
        JalveVioPeldavikPusherApi.getInstance().setUserStatus(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JalveVioPeldavikPusherApi.getInstance().setUserStatus(hasFocus);
    }


    @Override
    protected void onResume() {
        super.onResume();
        JalveVioPeldavikPusherApi.getInstance().setUserStatus(true);
        // The conference bar shows only while the preferences report a running conference.
        conferenceToolbar.setVisibility(PreferencesHelper.getInstance().isConferenceRunning() ? View.VISIBLE : View.GONE);
        AndroidUtil.setTimeCounter(conferenceTimes);
    }
}
