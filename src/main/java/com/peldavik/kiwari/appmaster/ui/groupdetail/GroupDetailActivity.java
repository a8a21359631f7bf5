/*
 * Shows a group chat's details (name, avatar and member list) and lets the user change the avatar,
 * rename the group, add or kick members, grant or remove admin rights, open shared media and leave
 * the group. The room arrives as Gson JSON in an intent extra, or from saved state after
 * recreation, and is held in the chatroom field. GroupDetailPresenter does the data work and calls
 * back through the view methods. Those callbacks, like the results of child screens in
 * onActivityResult, replace or edit chatroom, rebuild the views with bindRoomData and set a result
 * intent carrying the updated room JSON for the caller. resolveChatRoom and the currentUser lookup
 * must run before initPresenter and bindRoomData, because both read those fields.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.jalvodex.id.jalvevio.view.MediaActivity;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.RealmInt;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.addgroupparticipants.AddGroupParticipantsActivity;
import com.peldavik.kiwari.appmaster.ui.changegroupname.ChangeGroupNameActivity;
import com.peldavik.kiwari.appmaster.ui.contactprofile.ContactProfileActivity;
import com.peldavik.kiwari.appmaster.ui.fullscreenimage.FullscreenActivity;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.JalvevioCommonUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.appmaster.R2;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.local.PeldavikCacheManager;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.PeldavikImageUtil;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements GroupDetailMvpView so the presenter can drive the screen, and PermissionsUtil
 * callbacks so granted permissions resume the action that asked for them.
 */
public class GroupDetailActivity extends RxAppCompatActivity implements GroupDetailMvpView,
        PeldavikPermissionsUtil.PermissionCallbacks{

    @BindView(R2.id.title_group_name)
    TextView groupName;

    @BindView(R2.id.picture)
    ImageView groupPicture;

    @BindView(R2.id.title_group_member)
    TextView membersTitle;

    @BindView(R2.id.member_container)
    ViewGroup memberContainer;

    @BindView(R2.id.ll_media)
    LinearLayout llMedia;

    @BindView(R2.id.ll_addparticipant)
    LinearLayout llAddParticipant;

    @BindView(R2.id.bt_leave)
    Button buttonLeaveGroup;

    /**
     * One key serves several purposes: the incoming extra, the saved-state entry, this screen's
     * result extra and the extra read back from the rename and add-participant screens.
     */
    protected static final String CHAT_ROOM_DATA = "chat_room_data";

    /**
     * Camera and gallery request codes; onActivityResult tells results apart only by these values,
     * so they must not collide with the other request codes or with CropImage's.
     */
    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1000;
    private final int GET_GALLERY_IMAGE_REQUEST_CODE = 1001;
    private static final int RC_ADD_PARTICIPANTS = 3;
    /**
     * When a permission grant arrives with this code, onPermissionsGranted reopens the picture
     * picker.
     */
    public static final int RC_CHANGE_AVATAR = 138;

    private static final int RC_CHANGE_GROUP_NAME = 4;
    /**
     * Equals the literal 5 that openProfile passes, so contact-profile results land in this branch
     * of onActivityResult.
     */
    private static final int RC_SHOW_PROFILE = 5;
    /**
     * Replaced in initPresenter with the non-official contacts from Realm; the profile-result
     * branch renames entries in it and copies their names onto members.
     */
    List<User> users = new ArrayList<>();
    TrackingManager trackingManager = new TrackingManager();

    private GroupDetailPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Request code for file permission; a grant reruns gotoMedia.
     */
    public static final int RC_MEDIA_PERMISSION = 135;


    private User member;
    private User currentUser;
    /**
     * Contact returned by the profile screen when it reports a saved contact.
     */
    private User usersaved;

    /**
     * Server admin list delivered through test(); it stays empty until getAdminGroup answers, for
     * example when offline.
     */
    private List<Admins> groupAdmins = new ArrayList<>();
    /**
     * Local admin ids, re-pointed at the room's admin list on every bindRoomData run.
     */
    private List<RealmInt> groupAdminsLocal = new ArrayList<>();


    protected Chatroom chatroom;


    /**
     * Serializes the whole room to JSON under CHAT_ROOM_DATA; resolveChatRoom parses it back.
     */
    public static Intent generateIntent(Context context,Chatroom chatroom) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jalvevio_group_detail);
        ButterKnife.bind(this);

        // Must come first, because the presenter and bindRoomData both read chatroom.
        resolveChatRoom(savedInstanceState);
        // bindRoomData and onMemberClicked compare this user's id against the admin list, so it is
        // loaded before binding.
        currentUser = PreferencesHelper.getInstance().getLoggedInUser();
        initToolbar();
        initProgress();
        initPresenter();
        bindRoomData();

        // Server refreshes run only when online and take a numeric room id parsed from the string
        // id; offline, the screen shows only the passed-in room.
        if(AndroidUtil.isNetworkConnected()){
            presenter.getAdminGroup(Long.parseLong(chatroom.getPeldavikRoomId()));
            presenter.getChatroomData(Long.parseLong(chatroom.getPeldavikRoomId()));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initToolbar() {
        JalvevioCommonUtil.setToolbar(this,getResources().getString(R.string.txt_group_info));
    }

    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
    }

    private void initPresenter() {
        // The DataManager is built from the shared Retrofit, preferences and Realm singletons; the
        // same Realm helper also supplies the contact list.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),RealmHelper.getInstance());
        presenter = new GroupDetailPresenter(dataManager, chatroom);
        presenter.attachView(this);
        users = dataManager.getRealmHelper().getAllNonOfficialContacts();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view when the activity is destroyed; onActivityResult reattaches it if the
        // presenter reports no view before changing the avatar.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow behaves like the back button, then the event still goes to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds every member row from scratch, so it can be called again after any room change
     * without duplicating views.
     */
    private void bindRoomData() {
        groupName.setText(chatroom.getChatName());
        // Placeholder and error share the same person icon, so a missing or failing avatar URL
        // looks the same as one that is still loading.
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .error(R.drawable.ic_person_white_24dp)
                        .centerCrop())
                .load(chatroom.getChatAvatarUrl())
                .into(groupPicture);

        // The header count is the size of the room's user list, including bots.
        membersTitle.setText(String.format(getString(R.string.txt_members_count),
                chatroom.getUsers().size()));
        memberContainer.removeAllViews();
        // i tracks the for-each position so the matching entry in chatroom.getUsers() can be
        // updated.
        int i = 0 ;
        for (User member : chatroom.getUsers()) {
            // use the locally saved contact's name and bot flag when available
            User localUser = presenter.getContactByPeldavikEmail(member.getPeldavikEmail());
            // A member's name is replaced by the locally saved contact's name, looked up by
            // Peldavik email; members with no local contact keep the server name.
            if(localUser!=null){

                member.setFullname(localUser.getFullname());
                if(localUser.isBot()){
                    member.setBot(true);

                    chatroom.getUsers().get(i).setBot(true);
                    Intent intent = new Intent();
                    intent.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
                    // Finding a bot sets a result with the updated room JSON, so the caller
                    // receives the bot flag even if the user changes nothing else.
                    setResult(RESULT_OK, intent);
                }
            }
            i++;
                // The admin badge is true when the member's RealmInt id is in the room admin list;
                // the click lambda reads chatroom at click time, so it sees the latest room after
                // a rebind.
                GroupMemberView groupMemberView = new GroupMemberView(this
                    ,member,chatroom.getGroupAdmins().contains(member.getIdRealmInt()), view -> onMemberClicked(member,chatroom.getGroupAdmins()),member.isBot());
            memberContainer.addView(groupMemberView);
        }

        // Only admins see the add-participant row.
        llAddParticipant.setVisibility(chatroom.getGroupAdmins().contains(currentUser.getIdRealmInt()) ? View.VISIBLE : View.GONE);

        groupAdminsLocal = chatroom.getGroupAdmins();

    }
    /**
     * Reads the intent extra first and falls back to saved state; if neither yields a room, the
     * activity finishes.
     */
    protected void resolveChatRoom(Bundle savedInstanceState) {
        Gson gson = new Gson();
        chatroom = gson.fromJson(getIntent().getStringExtra(CHAT_ROOM_DATA), Chatroom.class);
        if (chatroom == null && savedInstanceState != null) {
            chatroom = gson.fromJson(savedInstanceState.getString(CHAT_ROOM_DATA), Chatroom.class);
        }

        if (chatroom == null) {
            finish();
            return;
        }
    }

    @OnClick(R2.id.ll_dp)
    protected void pickGroupPicture() {
        requestPermissionPromp();
    }

    /**
     * With camera permission, shows a single-choice list with no preselection (-1): index 0 opens
     * the camera and 1 the gallery. Without it, permission is requested and a grant returns here
     * through code 128.
     */
    private void requestPermissionPromp() {
        if (PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CAMERA_PERMISSION)) {
            String[] options = new String[]{getString(R.string.txt_from_camera), getString(R.string.txt_from_gallery)};
            new AlertDialog.Builder(this)
                    .setSingleChoiceItems(options, -1, (dialog, i) -> {
                        if (i == 0) {
                            openCamera();
                        } else if (i == 1) {
                            openGallery();
                        }
                        dialog.dismiss();
                    })
                    .show();
        } else {
            requestCameraPermission();
        }
    }

    protected void requestCameraPermission() {
        if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.CAMERA_PERMISSION)) {
            // Request code 128 is matched literally in onPermissionsGranted.
            PeldavikPermissionsUtil.requestPermissions(this,
                    getString(com.peldavik.sdk.R.string.peldavik_permission_request_title),
                    128,
                    PeldavikBaseChatFragment.CAMERA_PERMISSION);
        }
    }

    /**
     * Routes each granted request code back to the action that needed the permission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode){
            case 128:
                requestPermissionPromp();
                break;
            case RC_MEDIA_PERMISSION:
                gotoMedia();
                break;
            case RC_CHANGE_AVATAR:
                pickGroupPicture();
                break;
            default:
                break;
        }
    }

    /**
     * A denial is ignored; the action that asked is simply not performed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @OnClick(R2.id.ll_media)
    protected void gotoMedia () {
        // Repeated taps within the rapid-click window are dropped so the screen opens only once.
        if (AndroidUtil.isRapidClicks()){
            return;
        }
        if(!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.FILE_PERMISSION)){
            PeldavikPermissionsUtil.requestPermissions(this,getString(com.peldavik.sdk.R.string.peldavik_permission_request_title),
                    RC_MEDIA_PERMISSION,
                    PeldavikBaseChatFragment.FILE_PERMISSION);
        } else
        {
            Intent intent = new Intent(this, MediaActivity.class);
            // MediaActivity receives the room id as a long under "EXTRA_ROOM_ID".
            intent.putExtra("EXTRA_ROOM_ID", Long.parseLong(chatroom.getPeldavikRoomId()));
            startActivity(intent);
        }
    }

    @OnClick(R2.id.tv_change_group_name_button)
    protected void editGroupName() {
        if (AndroidUtil.isRapidClicks()){
            return;
        }
        startActivityForResult(ChangeGroupNameActivity.generateIntent(this, chatroom), RC_CHANGE_GROUP_NAME);
    }

    @OnClick(R2.id.tv_new_member_button)
    protected void addNewMember() {
        // A toast replaces the picker when every contact is already in the group.
        if (presenter.isEmptyNonGroupParticipants(chatroom)) {
            Toast.makeText(this, getString(R.string.txt_all_contact_in_group), Toast.LENGTH_SHORT).show();
        } else {
            startActivityForResult(AddGroupParticipantsActivity.generateIntent(this, chatroom), RC_ADD_PARTICIPANTS);
        }
    }

    /**
     * Options depend on roles. Tapping yourself opens your own profile. If you are admin and the
     * target is not: a bot offers only kick, a person offers profile, make admin and kick. If both
     * are admins: profile and remove admin. If you are not admin: profile only.
     */
    private void onMemberClicked(User member, List<RealmInt> admins) {
        if (presenter.isMe(member)){
            if (AndroidUtil.isRapidClicks()){
                return;
            }
            startActivity(new Intent(this, ProfileActivity.class));
        } else {
            // The later branches can assume this test failed, so in the next branch an admin
            // caller means the target is also an admin.
            if (!admins.contains(member.getIdRealmInt()) && admins.contains(currentUser.getIdRealmInt())) {
                if(member.isBot()){
                    CharSequence[] items = {getResources().getString(R.string.txt_kick_from_group)};

                    new AlertDialog.Builder(this)
                            .setTitle(member.getFullname())
                            .setItems(items, (dialog, i) -> removeParticipant(member))
                            .setCancelable(true)
                            .create().show();
                }else {
                    CharSequence[] items = { getResources().getString(R.string.txt_profile)
                            , getResources().getString(R.string.txt_add_as_admin)
                            , getResources().getString(R.string.txt_kick_from_group)};

                    new AlertDialog.Builder(this)
                            .setTitle(member.getFullname())
                            .setItems(items, (dialog, i) -> {
                                if (i == 0) {
                                    presenter.openProfile(member);
                                } else if (i == 1) {
                                    toggleAdmin(member);
                                } else {
                                    removeParticipant(member);
                                }
                            })
                            .setCancelable(true)
                            .create().show();
                }

            } else if (admins.contains(currentUser.getIdRealmInt())) {
                CharSequence[] items = {getResources().getString(R.string.txt_profile)
                        , getResources().getString(R.string.txt_delete_admin)};

                new AlertDialog.Builder(this)
                        .setTitle(member.getFullname())
                        .setItems(items, (dialog, i) -> {
                            if (i == 0) {
                                presenter.openProfile(member);
                            } else {
                                toggleAdmin(member);
                            }
                        })
                        .setCancelable(true)
                        .create().show();
            } else if (!admins.contains(currentUser.getIdRealmInt())) {
                CharSequence[] items = {getResources().getString(R.string.txt_profile)};

                new AlertDialog.Builder(this)
                        .setTitle(member.getFullname())
                        .setItems(items, (dialog, i) -> {
                            if (i == 0) {
                                presenter.openProfile(member);
                            }
                        })
                        .setCancelable(true)
                        .create().show();
            }

        }
    }

    /**
     * Kicking is delegated to the presenter, and a tracking event records the member id.
     */
    private void removeParticipant(User member) {
        presenter.removeParticipant(member);
        trackingManager.addEventUserActivity("Group Chat","Remove Member",String.valueOf(member.getId()));

    }

    /**
     * Called by the presenter; the user goes as JSON under "user_json", and the result comes back
     * through RC_SHOW_PROFILE.
     */
    @Override
    public void openProfile(User user) {
        Intent intent = new Intent(GroupDetailActivity.this, ContactProfileActivity.class);

        intent.putExtra("user_json", new Gson().toJson(user));
        startActivityForResult(intent,  5);
    }

    /**
     * The presenter receives the current room as well as the member.
     */
    private void toggleAdmin(User member) {
        presenter.toggleAdmin(member, chatroom);
    }


    @OnClick(R2.id.bt_leave)
    protected void leaveGroup() {
        // The last admin may not leave. This check uses the server admin list stored by test(),
        // compared by Peldavik email; it is empty until getAdminGroup answers.
        if (groupAdmins.size() == 1 &&
                currentUser.getPeldavikEmail().equals(groupAdmins.get(0).getPeldavikEmail())) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(getResources().getString(R.string.txt_cant_leave_group))
                    .setPositiveButton(getResources().getString(R.string.txt_yes), (dialog, id) -> {
                        dialog.dismiss();
                    })
                    .create().show();
            return;
        }
        // Same last-admin rule using the locally bound admin ids, which still works when the
        // server list is empty. Example: local admins [7] and current user id 7 means leaving is
        // blocked.
        if(groupAdminsLocal.size() == 1 &&  currentUser.getIdRealmInt().equals(groupAdminsLocal.get(0))){

            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(getResources().getString(R.string.txt_cant_leave_group))
                    .setPositiveButton(getResources().getString(R.string.txt_yes), (dialog, id) -> {
                        dialog.dismiss();
                    })
                    .create().show();
            return;
        }

            // After confirmation the presenter leaves the group, and success arrives through
            // successsLeaveGroup.
            new AlertDialog.Builder(this)
                .setCancelable(false)
                    .setMessage(getResources().getString(R.string.txt_leave_this_group))
                    .setPositiveButton(getResources().getString(R.string.txt_yes), (dialog, id) -> {
                    presenter.leaveGroup(chatroom);
                })
                    .setNegativeButton(getResources().getString(R.string.txt_no), (dialog, id) -> {
                    dialog.dismiss();
                })
                .create().show();

    }

    /**
     * Does nothing if no app can capture images. If the temp file cannot be created, it shows a
     * toast and stops. Before Lollipop the output is a file URI; later versions get a FileProvider
     * content URI under the SDK's authority.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = PeldavikImageUtil.createImageFile();
            } catch (IOException ex) {
                showToast("Failed to write temporary picture!");
            }
            if (imageFile != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this, Peldavik.getProviderAuthorities(), imageFile));
                }
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, GET_GALLERY_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Forces a square crop; the result arrives with CropImage's own request code.
     */
    private void startCropImageActivity(Uri sourceUri) {
        CropImage.activity(sourceUri)
                .setAspectRatio(1, 1)
                .start(this);
    }

    /**
     * Camera and gallery results both go to cropping. A successful crop changes the avatar. Rename
     * and add-participant results re-parse the returned room, rebind it and forward it as this
     * screen's result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The capture result carries no data when EXTRA_OUTPUT is set, so the path comes from
            // PeldavikCacheManager's last image path.
            String imagePath = PeldavikCacheManager.getInstance().getLastImagePath();
            startCropImageActivity(Uri.parse(imagePath));
            trackingManager.addEventUserActivity("Group Chat","Send Picture","From Camera");

        } else if (requestCode == GET_GALLERY_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Gallery results without data are ignored, so cropping never starts with a null URI.
            if (intent != null && intent.getData() != null) {
                startCropImageActivity(intent.getData());
                trackingManager.addEventUserActivity("Group Chat","Send Picture","From Galery");

            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The presenter may have no view by the time the crop result arrives, so the view
                // is attached again to give it something to report to.
                if (!presenter.isViewAttached()) {
                    presenter.attachView(this);
                }
                presenter.changeAvatar(resultUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop errors are only logged; the avatar stays unchanged.
                Timber.d(result.getError());
            }
        }else if (requestCode == RC_ADD_PARTICIPANTS && resultCode == RESULT_OK) {
            // A missing result intent leaves the current room untouched.
            if(intent!=null){
                // add new participant
                chatroom = new Gson().fromJson(intent.getStringExtra(CHAT_ROOM_DATA), Chatroom.class);
                bindRoomData();
                Intent resultIntent = new Intent();
                resultIntent.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
                setResult(RESULT_OK, resultIntent);
                trackingManager.addEventUserActivity("Group Chat","Add new member","N/A");
            }
        }else if (requestCode == RC_CHANGE_GROUP_NAME && resultCode == RESULT_OK) {
            if(intent!=null){
                // change group name
                chatroom = new Gson().fromJson(intent.getStringExtra(CHAT_ROOM_DATA), Chatroom.class);
                bindRoomData();
                Intent resultIntent = new Intent();
                resultIntent.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
                setResult(RESULT_OK, resultIntent);
                trackingManager.addEventUserActivity("Group Chat","Change Group Name","N/A");
            }
        } else if (requestCode == RC_SHOW_PROFILE && resultCode == RESULT_OK) {
            if (intent != null ) {
              // Only a saved contact triggers the refresh; other profile results are ignored.
              if(intent.getBooleanExtra("isContactSave", false)){
                usersaved = intent.getParcelableExtra("user_json");
                // refresh member names after a contact was edited
                memberContainer.removeAllViews();
                int i = 0;
                for (User member : chatroom.getUsers()) {
                    // For each member, every contact whose email matches the saved one takes the
                    // new name, and a member whose email matches a contact takes that contact's
                    // name. Example: saving email E as "Ana" renames contact E, then member E also
                    // reads "Ana".
                    for(User contact: users){
                        if(contact.getPeldavikEmail().equals(usersaved.getPeldavikEmail())){
                            contact.setFullname(usersaved.getFullname());
                        }
                        if(member.getPeldavikEmail().equals(contact.getPeldavikEmail())){
                            member.setFullname(contact.getFullname());
                        }
                    }
                    // The direct match also covers a member whose email is not in the local
                    // contact list.
                    if(member.getPeldavikEmail().equals(usersaved.getPeldavikEmail())){

                        chatroom.getUsers().get(i).setFullname(usersaved.getFullname());
                        member.setFullname(usersaved.getFullname());
                    }
                    // Rows are rebuilt inline with the same admin flag and click handler as
                    // bindRoomData.
                    GroupMemberView groupMemberView = new GroupMemberView(this,member,chatroom.getGroupAdmins().contains(member.getIdRealmInt()), view -> onMemberClicked(member,chatroom.getGroupAdmins()),member.isBot());
                    memberContainer.addView(groupMemberView);
                    i++;
                }

                // The result carries the renamed members back to the caller.
                Intent resultIntent = new Intent();
                resultIntent.putExtra(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
                setResult(RESULT_OK, resultIntent);
              }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets resolveChatRoom recover the room after recreation when the intent extra is missing.
        outState.putString(CHAT_ROOM_DATA, new Gson().toJson(chatroom));
    }

    @Override
    public void showLoading() {
        // progressDialog is created in initProgress, which onCreate runs before initPresenter, so
        // presenter calls find it set.
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGroupUpdated(Chatroom chatroom) {
        // Replaces the room with the presenter's version, redraws and publishes it as the result.
        this.chatroom = chatroom;
        bindRoomData();
        Intent intent = new Intent();
        intent.putExtra(GroupDetailActivity.CHAT_ROOM_DATA, new Gson().toJson(this.chatroom));
        setResult(RESULT_OK, intent);
    }

    @Override
    public void test(List<Admins> admins) {
        // Stores the server admin list used by the leave check.
        groupAdmins = admins;
    }

    @Override
    public void successsLeaveGroup() {
        trackingManager.addEventUserActivity("Group Chat","Success Leave Group","N/A");

        gotoMain();
    }

    private void gotoMain() {
        // Clears the task and starts the configured main activity as a new task, so back does not
        // return to this group.
        Intent intent = new Intent(this, KiwariMasterApp.mainActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.peldavik_fadein, R.anim.peldavik_fadeout);
    }

    @Override
    public void showDialogRemoved( Chatroom chatRoom) {
        // Cannot be cancelled, so the only way out is OK, which leaves for the main screen.
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.txt_kicked))
                .setMessage(getResources().getString(R.string.txt_kicked_by_admin))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,(dialog1, which) -> gotoMain())
                .create();
        dialog.show();

        trackingManager.addEventUserActivity("Group Chat","Kicked User",chatRoom.getPeldavikRoomName());

    }


    @OnClick(R2.id.picture)
    public void startPhotoViewer() {
        String url = chatroom.getChatAvatarUrl();
        String name = chatroom.getChatName();

        // With no avatar URL, a toast is shown instead of opening the viewer.
        if (url!=null) {
            new FullscreenActivity();
            startActivity(FullscreenActivity.generateIntent(this, url, name));
        } else {
            showToast(getResources().getString(R.string.txt_error_rendering_image));
        }
    }

}
