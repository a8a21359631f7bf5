/*
 * Shows a chat group's avatar, name, description, member list, recent media and mute state, and
 * lets the user act on members, edit the group, mute it, leave it or replace its avatar. onCreate
 * reads the room from the intent and asks GroupInfoViewModel for data. The observers registered in
 * observe() copy each LiveData result into fields such as remoteGroupinfo, myProfile and room,
 * then redraw the screen. Member and admin actions go through confirmation dialogs to the
 * ViewModel, and each result stream triggers a fresh getGroupInformation call. A new avatar goes
 * from the bottom sheet through a permission check, camera or gallery, the crop screen and
 * compression to an upload, and photoURI survives recreation through the saved state bundle.
 */
package id.jalvevio.android.ui.group_info

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGroupInfoBinding
import id.jalvevio.android.databinding.ComponentDialogMuteBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.contact_info.ContactInfoActivity
import id.jalvevio.android.ui.chat.contact_info.adapter.FileManagerThumbnailAdapter
import id.jalvevio.android.ui.discover.profile.DiscoverProfileActivity
import id.jalvevio.android.ui.group_info.adapter.GroupInfoAdapter
import id.jalvevio.android.ui.group_info.adapter.GroupInfoAdapterListener
import id.jalvevio.android.ui.group_info.add_new_participant.AddNewParticipantActivity
import id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupActivity
import id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkActivity
import id.jalvevio.android.ui.group_info.search.SearchParticipantActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.file_manager.JalveVioMediaActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.utils.PeldavikImageUtil
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.domain.event.NeedUpdateComments
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.permissions.RationaleInfo

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for both the participant list and the media thumbnail strip, so clicks from
 * either adapter land in the overrides below.
 */
class GroupInfoActivity : JalveVioActivity<ActivityGroupInfoBinding>(),
    GroupInfoAdapterListener, FileManagerThumbnailAdapter.Listener {

    /**
     * Supplies every server call and result stream; the activity only reads its LiveData in
     * observe() and calls its methods from click handlers and dialogs.
     */
    internal val vmGroupInfo: GroupInfoViewModel by viewModel()
    /**
     * SIP context whose engine places the outgoing voice call in callUser.
     */
    private val portsip: PortsipContext = get()
    /**
     * Starts as the intent extra and is replaced whenever mutedRoom or checkMutedRoom emit, so
     * later mute checks read the newest copy of its options.
     */
    internal lateinit var room: PeldavikChatRoom
    private lateinit var participantAdapter: GroupInfoAdapter
    /**
     * Holds the same value as isAdmin, since both are copied from GroupData.hasAdminPrivilages;
     * this one decides which member options appear, while isAdmin is handed to the adapter.
     */
    private var hasAdminPrivilages = false
    /**
     * Set from onlyMeInGroup; it picks the last-member wording of the leave confirmation when the
     * user is alone in the group.
     */
    internal var onlyMe = false
    /**
     * Members passed to AddNewParticipantActivity, filled from the remoteParticipant stream and
     * cleared first on each emission so earlier lists never pile up.
     */
    private val participants = arrayListOf<GroupParticipantDomain>()
    /**
     * Assigned only in the remoteGroupInfo observer; search, edit, invite link and avatar upload
     * all read it, so they depend on group info having arrived.
     */
    private lateinit var remoteGroupinfo: GroupData
    private var muteUntil = 0
    private var isMuted = false
    /**
     * The current user's entry in the member list; onMemberItemClick dereferences it with !!, so
     * it relies on remoteGroupInfo having emitted first.
     */
    private var myProfile: GroupParticipantDomain? = null
    private var isAdmin = false
    /**
     * Member count from the last fetched user list, used by onAddNewParticipantClick to cap
     * additions.
     */
    private var participantSize = 0
    internal lateinit var trackingManager: TrackingManager
    /**
     * Email of the member a chat was last requested for; it is held here because the room arrives
     * later through openRoom and is opened together with this email.
     */
    private var targetEmail: String = ""
    /**
     * Tracking payload: act1 and act2 are fixed in onCreate, and act3 is overwritten for each
     * action before every addEventUserActivity call.
     */
    internal var userAct: UserActivity = UserActivity()
    /**
     * Camera/gallery chooser built once in bottomSheetInit and reused for every avatar change.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Source image for the crop screen, either the FileProvider URI the camera writes to or a
     * MediaStore URI from the gallery; it is lateinit, so it is checked with isInitialized before
     * saving.
     */
    private lateinit var photoURI: Uri
    /**
     * Compressed crop result, uploaded as the new avatar and later drawn by the groupData
     * observer.
     */
    private var imageFile: File? = null
    private lateinit var mAdapter: FileManagerThumbnailAdapter
    /**
     * Holds only the image and video items from the latest media response, the list
     * MediaViewerActivity pages through; the thumbnail adapter gets the unfiltered set.
     */
    private val mediaList: ArrayList<FileManagerResponse.FileManager> = arrayListOf()

    override fun getLayoutResId(): Int = R.layout.activity_group_info

    /**
     * Wires the screen in this order: restore photoURI, read room, start the mute and group-info
     * requests, bind views and clicks, build the bottom sheet, then register observers. Requests
     * started before observe() still reach the UI because LiveData hands its latest value to an
     * observer once it becomes active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera or gallery URI so that a crop arriving after the activity
        // was recreated still has a source.
        savedInstanceState?.getParcelable<Uri>("photo_uri")?.let { photoURI = it }

        // The caller must pass the room under "room"; the !! throws if it is missing.
        room = intent.getParcelableExtra<PeldavikChatRoom>("room")!!
        trackingManager = TrackingManager(this.applicationContext)
        userAct.act1 = CustomEventParameter.OPEN_CHAT
        userAct.act2 = CustomEventParameter.GROUP_CHAT
        // The result arrives through checkMutedRoom and drives setupMuted.
        vmGroupInfo.checkIfMuted(room)
        binding.vm = vmGroupInfo
        binding.lifecycleOwner = this

        setupToolbar()

        //thumbnail media recyclerview
        mAdapter = FileManagerThumbnailAdapter(this)
        // Horizontal strip for the media preview; mAdapter sends clicks back through the Listener
        // overrides of this activity.
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.rvPreview.apply {
            adapter = mAdapter
            this.layoutManager = layoutManager
        }
        // The result arrives through remoteGroupInfo, which fills the header, the member list and
        // the cached group data.
        vmGroupInfo.getGroupInformation(room.id)

        // Leaving asks for confirmation with a message chosen by onlyMe, then calls the ViewModel;
        // the leaveGroup observer finishes the screen on success, and No just closes the dialog.
        findViewById<TextView>(R.id.btnLeaveGrup).onClick {
            // custom dialog
            val messages = if (onlyMe) getString(R.string.ca_group_info_leave_group_confirmation_last_member)
                else getString(R.string.ca_group_info_leave_group_confirmation)

            MaterialAlertDialogBuilder(this@GroupInfoActivity, R.style.AlertDialogTheme)
                    .setMessage(messages)
                    .setNegativeButton(R.string.ca_group_info_leave_group_no) { _, _ -> }
                    .setPositiveButton(R.string.ca_group_info_leave_group_yes) { dialog, _ ->
                        //handle group deletion
                        vmGroupInfo.leaveGroup(room.id)
                        //selected leave group
                        dialog.dismiss()
                    }.show()
        }

        /** Onclick Mute Chat Room **/
        binding.btnSunyi.onClick {
            //check is already muted
            val muteTime = room.options.optLong("mute_time")
            // mute_time is read as an epoch-millisecond deadline, and optLong gives 0 when it is
            // absent. A room never muted, or whose deadline has passed, therefore gets the mute
            // dialog, while a deadline one hour ahead shows the unmute dialog.
            if (muteTime > 0 && muteTime > System.currentTimeMillis()) showUnmuteDialog()
            else showMuteDialog(room)
        }

        binding.ivChangeGroupName.onClick {
            goToEditInfoGroup()
        }

        // Opens the full media browser for the room; the preview strip shows only what getMedia
        // returns.
        binding.btnMedia.onClick {
            startActivity<JalveVioMediaActivity>(
                "room" to room
            )
        }

        // dialog is the bottom sheet created in bottomSheetInit, which onCreate runs before any
        // click can arrive.
        binding.ivChangeGroupAvatar.onClick {
            dialog.show()
        }

        binding.ivGroupAvatar.onClick {
            // Opens the avatar alone in the media viewer by wrapping room fields in one synthetic
            // FileManager entry, with navigation hidden since there is only one item.
            startActivity<MediaViewerActivity>(
                    "name" to room.name,
                    "start_position" to 0,
                    "media_list" to arrayListOf(
                            FileManagerResponse.FileManager().copy(original_filename = room.name,
                                    content_type = "image",
                                    id = room.id,
                                    media_type = "media",
                                    room_id = room.id.toString(),
                                    public_url = room.avatarUrl,
                                    caption = room.name)
                    ),
                    "show_navigation" to false
            )
        }

        // Hands the cached GroupData to the search screen; remoteGroupinfo is lateinit, so this
        // needs group info to have loaded.
        binding.btnSearch.onClick {
            startActivity<SearchParticipantActivity>(
                    "data" to remoteGroupinfo
            )
        }

        bottomSheetInit()
        observe()
    }

    /**
     * Keeps photoURI across recreation, which can happen while the camera or crop screen is in
     * front; the isInitialized check skips saving when no picture was started.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::photoURI.isInitialized) outState.putParcelable("photo_uri", photoURI)
    }

    /**
     * Refreshes the media preview each time the screen returns to the foreground, with the fixed
     * arguments 1 and 5; the answer comes through fileResponse.
     */
    override fun onResume() {
        super.onResume()
        vmGroupInfo.getMedia(room.id, 1, 5, null)
    }

    /**
     * Asks for confirmation before unmuting; on Yes the ViewModel updates the room, and No passes
     * a null listener so the dialog simply closes.
     */
    private fun showUnmuteDialog() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).apply {
            setMessage(getString(R.string.profile_dialog_unmute))
            setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                vmGroupInfo.unMuteChatroom(room)
            }
            setNegativeButton(getString(R.string.txt_no), null)
            show()
        }
    }

    /**
     * Registers every LiveData observer with this activity as lifecycle owner, so callbacks run
     * only while it is active and stop on destroy. The admin and participant change streams do
     * nothing but call getGroupInformation again, so the member list is rebuilt from a fresh
     * server answer rather than patched locally.
     */
    fun observe() {
        vmGroupInfo.leaveGroup.observe(this, Observer {
            // The Boolean may be null, and only true counts as success. The posted NeedRefresh
            // lets the main list update after the user leaves, and RESULT_OK tells the caller the
            // user left.
            if (it != null && it) {
                EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName leave group"))
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        })

        vmGroupInfo.loading.observe(this, Observer {
            if (it) {
                // caProgress comes from the base activity and stays visible for as long as the
                // ViewModel reports loading.
                caProgress.show(this, getString(R.string.txt_loading))
            } else {
                caProgress.dismiss()
            }
        })

        vmGroupInfo.remoteGroupInfo.observe(this, Observer { groupData ->
            groupData?.let {
                // Order matters here: isAdmin must be set before setupRecyclerview builds the
                // adapter with it, and the adapter must exist before setData. A new adapter is
                // created on every emission, so each refetch also picks up a changed admin flag.
                isAdmin = it.hasAdminPrivilages
                initGroupInfo(it)
                remoteGroupinfo = it
                binding.admin = it.hasAdminPrivilages
                myProfile = it.myProfile
                hasAdminPrivilages = it.hasAdminPrivilages
                participantSize = it.users.size
                setupRecyclerview()
                participantAdapter.setData(it.users, it.myProfile)
            }
        })

        vmGroupInfo.onlyMeInGroup.observe(this, Observer {
            it?.let {
                onlyMe = it
            }
        })

        vmGroupInfo.showError.observe(this, Observer { message ->
            message?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT)
                        .show()
            }
        })

        // This and the next three results are handled the same way: refetch the group so that the
        // member counter, roles and list reflect the change.
        vmGroupInfo.adminRemoved.observe(this, Observer {
            it?.let {
                vmGroupInfo.getGroupInformation(room.id)
            }
        })

        vmGroupInfo.adminAdded.observe(this, Observer {
            it?.let {
                vmGroupInfo.getGroupInformation(room.id)
            }
        })

        vmGroupInfo.participantRemoved.observe(this, Observer {
            it?.let {
                vmGroupInfo.getGroupInformation(room.id)
            }
        })

        vmGroupInfo.participantAdded.observe(this, Observer {
            it?.let {
                vmGroupInfo.getGroupInformation(room.id)
            }
        })

        // Fires after a mute or unmute; the returned room replaces the cached one, so later mute
        // checks and setupMuted read its new options.
        vmGroupInfo.mutedRoom.observe(this, Observer {
            room = it
            setupMuted()
        })

        vmGroupInfo.fileResponse.observe(this, Observer {
            it?.let { fileSet ->
                mAdapter.updateData(fileSet)
                // Cleared before refilling, so each response replaces the previous filtered list
                // instead of adding to it.
                mediaList.clear()
                fileSet.forEach {
                    //filter by content type
                    val isImage = it.content_type.contains("image", true)
                    val isVideo = it.content_type.contains("video", true)

                    when {
                        isImage || isVideo -> mediaList.add(it)
                    }
                }
            }
        })

        vmGroupInfo.groupData.observe(this, Observer {
                it?.let {
                        // Runs after changeGroupAvatar succeeds. The server's new avatar URL goes
                        // into room, the locally compressed imageFile is drawn so the change shows
                        // without a download, and updateData stores the room and notifies other
                        // screens.
                        room.avatarUrl = it.data.group_avatar_url

                        Glide.with(this)
                                .asBitmap()
                                .load(imageFile)
                                .apply(
                                        RequestOptions()
                                                .centerCrop()
                                                .placeholder(R.drawable.ic_image_placeholder)
                                ).into(binding.ivGroupAvatar)

                        updateData(room)
                }
        })

        // Answer to the checkIfMuted call in onCreate; it replaces room and redraws the mute
        // state, ignoring null.
        vmGroupInfo.checkMutedRoom.observe(this, Observer {
            it?.let {
                room = it
                setupMuted()
            }
        })

        vmGroupInfo.remoteParticipant.observe(this, Observer {
            it?.let {
                participants.clear()
                participants.addAll(it)
            }
        })

        // Opens the one-to-one chat requested from the member menu, passing the targetEmail saved
        // when that option was picked.
        vmGroupInfo.openRoom.observe(this, Observer {
            it?.let {
                startActivity<ChatRoomActivity>("room" to it, "target_email" to targetEmail)
            }
        })

        // The emitted value is read as a map whose "user" and "room" entries become the bot
        // profile extras.
        vmGroupInfo.openBotProfile.observe(this, Observer{
            startActivity<DiscoverProfileActivity>(
                    "extra_account" to it["user"],
                    "extra_room" to it["room"]
            )
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.ca_group_info_title)
        }
    }

    private fun setupRecyclerview() {
        val rvMember: RecyclerView = findViewById(R.id.rv_participants)

        // Builds a fresh GroupInfoAdapter with the current isAdmin each time, replacing any
        // previous adapter on the list.
        participantAdapter = GroupInfoAdapter(this, isAdmin)
        rvMember.adapter = participantAdapter
    }

    /**
     * Fills the header from GroupData, except for the avatar, which comes from room.avatarUrl; it
     * runs on every fetch and again after an edit.
     */
    private fun initGroupInfo(groupData: GroupData) {
        Glide.with(this)
                .load(
                        room.avatarUrl
                ).placeholder(
                        R.drawable.default_avatar
                ).into(
                        binding.ivGroupAvatar
                )
        binding.tvGroupDesc.text = groupData.group_description
        binding.tvGroupName.text = groupData.chat_name

        // The counter uses the size of the fetched user list.
        binding.tvGroupMemberCounter.text = getString(R.string.ca_group_info_member, groupData.users.size.toString())
    }

    /**
     * Both the rationale case and the permanently denied case show the same dialog, and that
     * dialog retries only when nothing is permanently denied.
     */
    private val cameraPermissionOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { req -> cameraPermissionsDialog(req) },
        permanentDeniedMethod = { req -> cameraPermissionsDialog(req) }
    )

    private val galleryPermissionOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { req -> galleryPermissionsDialog(req) },
        permanentDeniedMethod = { req -> galleryPermissionsDialog(req) }
    )

    /**
     * Registered as a property so that it exists before the activity starts, which the Activity
     * Result API requires; the same holds for the other launchers below.
     */
    private val addNewParticipantsActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Contacts picked on AddNewParticipantActivity have their ids converted with
                    // toLong for the ViewModel; a missing list leaves participantsId empty.
                    val participants = result.data?.getParcelableArrayListExtra<LocalContact>("participants")
                    val participantsId = arrayListOf<Long>()
                    participants?.forEach { participantsId.add(it.id.toLong()) }

                    vmGroupInfo.addParticipantGroup(room.id,participantsId)

                    // Recorded right after the add request is sent, before the server answers.
                    userAct.act3 = CustomEventParameter.ADD_MEMBER
                    trackingManager.addEventUserActivity(userAct)
                }
            }

    private val inviteLinkActivityIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // Copies the invite code and link flag back into the cached GroupData, so the
                    // next launch of the invite screen starts from the current values.
                    remoteGroupinfo.group_code = it.getStringExtra("group_code")
                    remoteGroupinfo.invite_link = it.getBooleanExtra("invite_link", false)
                }
            }
        }

    private val editInfoGroupIntent =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
             if (result.resultCode == Activity.RESULT_OK) {
                 result.data?.let {
                     // Updates the cached GroupData from the edit screen and redraws the header
                     // from it. It then renames the room and persists it through updateData so
                     // other screens refresh.
                     remoteGroupinfo.chat_name = it.getStringExtra("name").toString()
                     remoteGroupinfo.group_description = it.getStringExtra("description")

                     initGroupInfo(remoteGroupinfo)

                     room.name = remoteGroupinfo.chat_name
                     updateData(room)
                 }
             }
    }

    /**
     * Builds a context menu for the tapped member, and tapping one's own row does nothing. For
     * people, admin rights decide whether the admin toggle and kick appear, isContact hides
     * add-contact for known contacts, and regist decides whether voice call appears. Bots get
     * profile and message, plus kick for admins.
     */
    override fun onMemberItemClick(participant: GroupParticipantDomain) {
        // regist from the call manager gates the voice-call option in every people menu below.
        val regist = CallManager.Instance().regist
        // Needs myProfile from the remoteGroupInfo observer; the !! throws if a row is tapped
        // before that.
        val isMe = participant.id == myProfile!!.id

        // Reads the local member store, not the fetched server list, and an unknown member counts
        // as not a contact.
        val isContact = checkIsContact(participant.peldavik_email)

        val memberName = participant.fullname
        // The display name prefers the saved contact name and falls back to fullname when that is
        // null or empty.
        val saveName = if (participant.contact_name.isNullOrEmpty()) memberName else participant.contact_name
        if (!isMe && !participant.is_bot) {
            if (hasAdminPrivilages) {
                if (participant.is_group_admin) {
                    //remove admin
                    val items =  when {
                        // The four cases cover every combination of isContact and regist, and else
                        // is the remaining !isContact && regist. For example, a non-contact admin
                        // with regist true gets all six options: profile, message, call, remove
                        // admin, kick and add contact.
                        isContact && regist ->  arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_voice_call, saveName),
                                getString(R.string.ca_group_info_opt_remove_admin),
                                getString(R.string.ca_group_info_opt_kick)
                        )
                        isContact && !regist -> arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_remove_admin),
                                getString(R.string.ca_group_info_opt_kick)
                        )
                        !isContact && !regist -> arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_remove_admin),
                                getString(R.string.ca_group_info_opt_kick),
                                getString(R.string.ca_group_info_opt_add_contact))
                        else -> arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_voice_call, saveName),
                                getString(R.string.ca_group_info_opt_remove_admin),
                                getString(R.string.ca_group_info_opt_kick),
                                getString(R.string.ca_group_info_opt_add_contact))
                    }


                    MaterialAlertDialogBuilder(this)
                        .setTitle(participant.fullname)
                        .setItems(items) { _, which ->
                            when (items[which]) {
                                getString(R.string.ca_group_info_opt_open_profile, saveName) -> {
                                    openProfile(participant)
                                }
                                getString(R.string.ca_group_info_opt_send_msg, saveName) -> {
                                    // Saved so that the openRoom observer can pass it on when the
                                    // room arrives.
                                    targetEmail = participant.peldavik_email
                                    vmGroupInfo.getOrCreateChatRoom(participant.peldavik_email)
                                }
                                getString(R.string.ca_group_info_opt_voice_call, saveName) -> {
                                    // avatar_url may be null and is then passed as an empty
                                    // string.
                                    callUser(saveName!!, participant.peldavik_email, participant.avatar_url ?: "")
                                }
                                getString(R.string.ca_group_info_opt_remove_admin) -> {
                                    dialogRemoveAdmin(participant)
                                }
                                getString(R.string.ca_group_info_opt_kick) -> {
                                    dialogRemoveParticipantGroup(participant)
                                }
                                getString(R.string.ca_group_info_opt_add_contact) -> {
                                    saveContact(saveName!!, participant.phone_number)
                                }
                            }
                        }
                        .show()
                } else {
                    //add admin
                    val items = when {
                        // Same four-case layout as above, with add admin in place of remove admin.
                        isContact && regist ->  arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_voice_call, saveName),
                                getString(R.string.ca_group_info_opt_add_admin),
                                getString(R.string.ca_group_info_opt_kick)
                        )
                        isContact && !regist -> arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_add_admin),
                                getString(R.string.ca_group_info_opt_kick)
                        )
                        !isContact && !regist -> arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_add_admin),
                                getString(R.string.ca_group_info_opt_kick),
                                getString(R.string.ca_group_info_opt_add_contact)
                        )
                        else -> arrayOf(
                                getString(R.string.ca_group_info_opt_open_profile, saveName),
                                getString(R.string.ca_group_info_opt_send_msg, saveName),
                                getString(R.string.ca_group_info_opt_voice_call, saveName),
                                getString(R.string.ca_group_info_opt_add_admin),
                                getString(R.string.ca_group_info_opt_kick),
                                getString(R.string.ca_group_info_opt_add_contact)
                        )
                    }

                    MaterialAlertDialogBuilder(this)
                        .setTitle(participant.fullname)
                        .setItems(items) { _, which ->
                            when (items[which]) {
                                getString(R.string.ca_group_info_opt_open_profile, saveName) -> {
                                    openProfile(participant)
                                }
                                getString(R.string.ca_group_info_opt_send_msg, saveName) -> {
                                    targetEmail = participant.peldavik_email
                                    vmGroupInfo.getOrCreateChatRoom(participant.peldavik_email)
                                }
                                getString(R.string.ca_group_info_opt_voice_call, saveName) -> {
                                    callUser(saveName!!, participant.peldavik_email, participant.avatar_url ?: "")
                                }
                                getString(R.string.ca_group_info_opt_add_admin) -> {
                                    dialogAddAdmin(participant)
                                }
                                getString(R.string.ca_group_info_opt_kick) -> {
                                    dialogRemoveParticipantGroup(participant)
                                }
                                getString(R.string.ca_group_info_opt_add_contact) -> {
                                    saveContact(saveName!!, participant.phone_number)
                                }
                            }
                        }
                        .show()
                }
            } else {
                // Users without admin rights see no role or kick options, and the dialog title
                // here uses saveName instead of fullname.
                val items =  when {
                    isContact && regist ->  arrayOf(
                            getString(R.string.ca_group_info_opt_open_profile, saveName),
                            getString(R.string.ca_group_info_opt_send_msg, saveName),
                            getString(R.string.ca_group_info_opt_voice_call, saveName))
                    isContact && !regist -> arrayOf(
                            getString(R.string.ca_group_info_opt_open_profile, saveName),
                            getString(R.string.ca_group_info_opt_send_msg, saveName))
                    !isContact && !regist -> arrayOf(
                            getString(R.string.ca_group_info_opt_open_profile, saveName),
                            getString(R.string.ca_group_info_opt_send_msg, saveName),
                            getString(R.string.ca_group_info_opt_add_contact))
                    else -> arrayOf(
                            getString(R.string.ca_group_info_opt_open_profile, saveName),
                            getString(R.string.ca_group_info_opt_send_msg, saveName),
                            getString(R.string.ca_group_info_opt_voice_call, saveName),
                            getString(R.string.ca_group_info_opt_add_contact))
                }
                MaterialAlertDialogBuilder(this)
                    .setTitle(saveName)
                    .setItems(items) { _, which ->
                        when (items[which]) {
                            getString(R.string.ca_group_info_opt_open_profile, saveName) -> {
                                openProfile(participant)
                            }
                            getString(R.string.ca_group_info_opt_send_msg, saveName) -> {
                                targetEmail = participant.peldavik_email
                                vmGroupInfo.getOrCreateChatRoom(participant.peldavik_email)
                            }
                            getString(R.string.ca_group_info_opt_voice_call, saveName) -> {
                                callUser(saveName!!, participant.peldavik_email, participant.avatar_url ?: "")
                            }
                            getString(R.string.ca_group_info_opt_add_contact) -> {
                                saveContact(saveName!!, participant.phone_number)
                            }
                        }
                    }
                    .show()
            }
        } else if (!isMe && participant.is_bot) {
            // Bots never get call or add-contact options; admins can still kick them.
            val items = if (hasAdminPrivilages) {
                arrayOf(
                    getString(R.string.ca_group_info_opt_open_profile, saveName),
                    getString(R.string.ca_group_info_opt_send_msg, saveName),
                    getString(R.string.ca_group_info_opt_kick)
                )
            } else {
                arrayOf(
                    getString(R.string.ca_group_info_opt_open_profile, saveName),
                    getString(R.string.ca_group_info_opt_send_msg, saveName)
                )
            }
            MaterialAlertDialogBuilder(this)
                .setTitle(saveName)
                .setItems(items) { _, which ->
                    when (items[which]) {
                        getString(R.string.ca_group_info_opt_open_profile, saveName) -> {
                            openProfile(participant)
                        }
                        getString(R.string.ca_group_info_opt_send_msg, saveName) -> {
                            targetEmail = participant.peldavik_email
                            vmGroupInfo.getOrCreateChatRoom(participant.peldavik_email)
                        }
                        getString(R.string.ca_group_info_opt_kick) -> {
                            dialogRemoveParticipantGroup(participant)
                        }
                    }
                }
                .show()
        }
    }

    override fun onAddNewParticipantClick() {
        // The picker opens only while the count is under 299: with 298 members it opens, and with
        // 299 or more a snackbar shows instead.
        if (participantSize < 299) {
            addNewParticipantsActivity.launch(Intent(this, AddNewParticipantActivity::class.java)
                .putExtra("participants", participants)
            )
        } else {
            val snackbar = Snackbar.make(
                binding.root,
                getString(R.string.group_info_add_max_add),
                Snackbar.LENGTH_SHORT
            )
            snackbar.show()
        }
    }

    override fun onInviteViaLinkClick() {
        //check group description
        if (remoteGroupinfo.group_description != null) {
            inviteLinkActivityIntent.launch(Intent(this, GroupInviteLinkActivity::class.java)
                .putExtra("groupInfo", remoteGroupinfo)
            )
        } else {
            val snackbar = Snackbar.make(
                binding.root,
                getString(R.string.ca_group_info_please_fill_description),
                Snackbar.LENGTH_SHORT
            )
            snackbar.show()
        }
    }

    override fun onLinkClick(media: FileManagerResponse.FileManager) {

    }

    override fun onDocClick(media: FileManagerResponse.FileManager) {

    }

    /**
     * Opens the viewer on the filtered image/video list at the tapped item's position.
     */
    override fun onMediaClick(media: FileManagerResponse.FileManager) {
       startActivity<MediaViewerActivity>(
               "name" to room.name,
               "start_position" to getItempos(media.id),
               "media_list" to mediaList,
               "show_navigation" to true
       )
    }

    /**
     * Searches mediaList linearly by id and returns the first matching index. When the item is
     * absent, for example a document the filter left out, it returns 0, so the viewer starts at
     * the first item.
     */
    private fun getItempos(mediaId: Long): Int{
        mediaList.forEachIndexed { index, fileManager ->
            if (fileManager.id == mediaId) return index
        }
        return 0
    }

    /**
     * Bots go through the ViewModel, whose openBotProfile result opens DiscoverProfileActivity.
     * People open ContactInfoActivity directly, using the same contact-name-first naming as the
     * menu.
     */
    private fun openProfile(participant: GroupParticipantDomain) {
        if (participant.is_bot) {
            vmGroupInfo.openProfileBot(participant.peldavik_email)
        } else {
            val saveName = if (participant.contact_name.isNullOrEmpty()) participant.fullname else participant.contact_name
            startActivity<ContactInfoActivity>(
                    "email" to participant.peldavik_email,
                    "name" to saveName
            )
        }
    }

    /**
     * The role and kick confirmations reuse the leave-group Yes/No strings. Each sends a
     * one-element id list, and its result stream triggers a refetch of the group.
     */
    private fun dialogAddAdmin(participant: GroupParticipantDomain) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.ca_group_info_add_admin_confirmation, participant.fullname))
                .setNegativeButton(R.string.ca_group_info_leave_group_no) { _, _ -> }
                .setPositiveButton(R.string.ca_group_info_leave_group_yes) { dialog, _ ->
                    //handle add admin group
                    vmGroupInfo.addAdminGroup(room.id, listOf(participant.id.toLong()))
                    dialog.dismiss()
                }.show()
    }

    private fun dialogRemoveAdmin(participant: GroupParticipantDomain) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.ca_group_info_remove_admin_confirmation, participant.fullname))
                .setNegativeButton(R.string.ca_group_info_leave_group_no) { _, _ -> }
                .setPositiveButton(R.string.ca_group_info_leave_group_yes) { dialog, _ ->
                    //handle remove admin group
                    vmGroupInfo.removeAdminGroup(room.id, listOf(participant.id.toLong()))
                    dialog.dismiss()
                }.show()
    }

    private fun dialogRemoveParticipantGroup(participant: GroupParticipantDomain) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.ca_group_info_kick_confirmation, participant.fullname))
                .setNegativeButton(R.string.ca_group_info_leave_group_no) { _, _ -> }
                .setPositiveButton(R.string.ca_group_info_leave_group_yes) { dialog, _ ->
                    //handle remove participant group
                    vmGroupInfo.removeParticipantGroup(room.id, listOf(participant.id.toLong()))
                    dialog.dismiss()

                    // Kick tracking is recorded when the user confirms, before the server answers.
                    userAct.act3 = CustomEventParameter.REMOVE_MEMBER
                    trackingManager.addEventUserActivity(userAct)
                }.show()
    }

   /**
    * Passes the whole cached GroupData under the key "room_id"; the result comes back through
    * editInfoGroupIntent.
    */
   fun goToEditInfoGroup() {
        editInfoGroupIntent.launch(Intent(this, EditInfoGroupActivity::class.java)
        .putExtra("room_id", remoteGroupinfo))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like Back; the call still falls through to super and
        // returns its result.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Show mute chat room dialog
     *
     * called on btnSunyi clicked
     */
    private fun showMuteDialog(peldavikChatRoom: PeldavikChatRoom) {
        // muteTime is a duration. The radio buttons are pre-checked from the stored mute_type
        // before the listener is attached, so the pre-check sets the matching duration itself.
        var muteTime = 0L
        // Starts from the stored mute_type; if it matches none of the three cases, no radio is
        // checked and muteTime stays 0.
        var muteType: String = peldavikChatRoom.options.optString("mute_type")

        val componentDialogMuteBinding: ComponentDialogMuteBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.component_dialog_mute,
                null,
                false
        )

        // Durations are in milliseconds: 8 hours is 28,800,000, one week is 604,800,000 and 365
        // days is 31,536,000,000. Long arithmetic keeps the year value from overflowing Int.
        when (muteType) {
            "8_hours" -> { componentDialogMuteBinding.rgContactMute.check(R.id.rb_mute_8h); muteTime = 8L * 3_600_000L }
            "1_week" -> { componentDialogMuteBinding.rgContactMute.check(R.id.rb_mute_1w); muteTime = 24L * 3_600_000L * 7L }
            "1_year" -> { componentDialogMuteBinding.rgContactMute.check(R.id.rb_mute_1y); muteTime = 24L * 3_600_000L * 365L }
        }

        componentDialogMuteBinding.run {
            // Choosing another radio overwrites both the duration and the type that are sent to
            // the ViewModel.
            rgContactMute.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_mute_8h -> {
                        muteTime = 8L * 3_600_000L
                        muteType = "8_hours"
                    }
                    R.id.rb_mute_1w -> {
                        muteTime = 24L * 3_600_000L * 7L
                        muteType = "1_week"
                    }
                    R.id.rb_mute_1y -> {
                        muteTime = 24L * 3_600_000L * 365L
                        muteType = "1_year"
                    }
                }
            }
        }

        AlertDialog.Builder(this).run {
            setView(componentDialogMuteBinding.root)
            setCancelable(true)
            setPositiveButton(getString(R.string.mute)) { _, _ ->
                val muteUntil =
                        Date().time + muteTime
                // The end time is now plus the duration, for example now + 28,800,000 for 8 hours.
                // With nothing checked, muteTime is 0 and Mute closes the dialog without a
                // request.
                if (muteTime > 0) vmGroupInfo.muteChatroom(peldavikChatRoom, muteUntil, muteType)
            }
            setNegativeButton(
                    getString(R.string.batal)
            ) { _, _ -> }

            val dialog = create()
            dialog.show()
            // Button colours are set after show() because AlertDialog creates its buttons only
            // then, and getButton returns null before that.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this@GroupInfoActivity, R.color.baseTextLink))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@GroupInfoActivity, R.color.baseTextLink))
        }
    }

    /**
     * Builds the avatar source chooser once; both options close the sheet right after starting
     * their flow, which may first pass through a permission request.
     */
    private fun bottomSheetInit() {
        dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.media_add_details_imagechooser, null)
        val mediaCamera = view.findViewById<TextView>(R.id.option_camera)
        val mediaGallery = view.findViewById<TextView>(R.id.option_gallery)

        mediaCamera.onClick {
            //request permission
            dispatchTakePictureIntent()
            dialog.dismiss()
        }

        mediaGallery.onClick {
            //request permission
            dispatchGalleryIntent()
            dialog.dismiss()
        }

        dialog.setContentView(view)
    }

    /**
     * On success the camera has written to photoURI, which is passed to the crop screen as a
     * string; a cancelled capture does nothing.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            cropImage.launch(
                    Intent(this, ImageCropActivity::class.java)
                            .putExtra("file", photoURI.toString())
                            .putExtra("title", "Crop Image"))
        }
    }

    private fun dispatchTakePictureIntent() {
        // Requests camera, audio and read-storage permission together, and the block runs once all
        // are granted. The URI uses the app's FileProvider authority, which must match the
        // provider declared in the manifest, or getUriForFile throws.
        runWithPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                options = cameraPermissionOption
        ) {
            createImageFile()?.also {
                photoURI = FileProvider.getUriForFile(
                        this,
                        "id.jalvevio.android.contentprovider",
                        it
                )

                takePicture.launch(photoURI)
            }
        }
    }

    private val openGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // Only the first selected item is used, matching maxSelection 1. Its MediaStore id
                // is appended to the image or video collection URI, so id 42 becomes that
                // collection URI followed by /42.
                val imgData = result.data!!.getParcelableArrayListExtra<MediaBucketItem>("result")
                imgData?.let {
                    photoURI = when (!imgData[0].isVideo) {
                        true -> Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgData[0].id.toString()
                        )
                        false -> Uri.withAppendedPath(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, imgData[0].id.toString()
                        )
                    }

                    cropImage.launch(
                            Intent(this, ImageCropActivity::class.java)
                                    .putExtra("file", photoURI.toString())
                                    .putExtra("title", "Crop Image"))
                }
            }
        }
    }

    private fun dispatchGalleryIntent() {
        // Read and write storage must both be granted before the gallery opens; the extras limit
        // selection to one item and hide the tab bar.
        runWithPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                options = this.galleryPermissionOption
        ) {
            openGallery.launch(
                    Intent(this, Gallery::class.java)
                            .putExtra("title", getString(R.string.txt_gallery))
                            .putExtra("mode", 2)
                            .putExtra("maxSelection", 1)
                            .putExtra("tabBarHidden", true)
            )
        }
    }

    /**
     * Explains each storage permission. OK retries dispatchGalleryIntent only when nothing is
     * permanently denied and otherwise just closes. The dialog cannot be cancelled, so the user
     * must pick OK or No, and No does nothing.
     */
    private fun galleryPermissionsDialog(permissionRequest: QuickPermissionsRequest) {
        val rationales = arrayOf(
                RationaleInfo(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.read_storage_permission_title),
                        getString(R.string.read_storage_permission_title),
                        getString(R.string.read_storage_permissions_desc)
                ),
                RationaleInfo(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.write_storage_permission_title),
                        getString(R.string.write_storage_permission_title),
                        getString(R.string.write_storage_permissions_desc)
                )
        )

        permissionRationaleDialog(this, rationales, permissionRequest).let { builder ->
            builder.setPositiveButton("OK"
            ) { _, _ ->
                if (permissionRequest.permanentlyDeniedPermissions.isEmpty()) {
                    //permission rationale recall
                    dispatchGalleryIntent()
                }
            }
            builder.setCancelable(false)
            builder.setNegativeButton(
                    getString(R.string.txt_no)
            ) { _, _ ->

            }
            builder.show()
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Creates an empty, uniquely named JPEG in the app's external Pictures folder. The prefix
        // is JPEG_ plus a local yyyyMMddHHmmss stamp and an underscore, and createTempFile inserts
        // random characters before .jpg. If getExternalFilesDir returns null, createTempFile falls
        // back to the system temp directory.
        return File.createTempFile(
                "JPEG_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "_",
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    /**
     * Follows the same rationale flow as the gallery dialog, covering the three permissions the
     * camera path asks for and retrying dispatchTakePictureIntent.
     */
    private fun cameraPermissionsDialog(permissionRequest: QuickPermissionsRequest) {
        val rationales = arrayOf(
                RationaleInfo(
                        Manifest.permission.RECORD_AUDIO,
                        getString(R.string.record_audio_permission_title),
                        getString(R.string.record_audio_permission_title),
                        getString(R.string.record_audio_permissions_desc)
                ),
                RationaleInfo(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.read_storage_permission_title),
                        getString(R.string.read_storage_permission_title),
                        getString(R.string.read_storage_permissions_desc)
                ),
                RationaleInfo(
                        Manifest.permission.CAMERA,
                        getString(R.string.camera_permission_title),
                        getString(R.string.camera_permission_title),
                        getString(R.string.camera_permissions_desc)
                )
        )

        permissionRationaleDialog(this, rationales, permissionRequest).let { builder ->
            builder.setPositiveButton("OK"
            ) { _, _ ->
                if (permissionRequest.permanentlyDeniedPermissions.isEmpty()) {
                    //permission rationale recall
                    dispatchTakePictureIntent()
                }
            }
            builder.setCancelable(false)
            builder.setNegativeButton(
                    getString(R.string.txt_no)
            ) { _, _ ->

            }
            builder.show()
        }
    }

    /**
     * The crop screen returns a file path, which must be present. The file is compressed, kept in
     * imageFile for display, and uploaded against remoteGroupinfo.peldavik_room_id. The earlier
     * launchers can refer to this property because they read it only inside callbacks.
     */
    private val cropImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val filePath = it.getStringExtra("file_path")
                imageFile = PeldavikImageUtil.compressImage(File(filePath!!))
                vmGroupInfo.changeGroupAvatar(remoteGroupinfo.peldavik_room_id, imageFile!!)
            }
        }
    }

    /**
     * Mute chat room
     *
     * called on mute room success
     */
    private fun setupMuted() {
        val options = room.options
        // A missing mute_time defaults to the current time, which is not greater than the later
        // currentTimeMillis, so the room shows as not muted. A deadline 8 hours ahead shows as
        // muted until it passes.
        val muteTime = options.optLong("mute_time", System.currentTimeMillis())
        binding.muteUntil = muteTime
        binding.muted = muteTime > System.currentTimeMillis()
        binding.muteType = options.optString("mute_type")
        // Posted so that the main chat list redraws the room's mute state.
        EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName mute room"))
    }

    /**
     * Places a SIP voice call and opens the outgoing call screen. An active session blocks a
     * second call, and a call id of 0 or below from the engine is treated as a failure with a
     * toast. On success the shared current session is filled in before the call screen starts, so
     * that screen and the call manager see the same state.
     */
    private fun callUser(name: String, peldavikEmail: String, avatar: String) {
        // Check if on the phone
        if (CallManager.Instance().hasActiveSession()) {
            CallUtils.showInOtherCall(this)
            return
        }

        val callManager = CallManager.Instance()
        val session: Session = callManager.currentSession
        // The number to dial is derived from the member's email by CallUtils.
        val phoneNumber = CallUtils.getNumberFromEmail(peldavikEmail)
        val callId = portsip.engine.call(phoneNumber, false, false)
        if (callId <= 0) {
            Toast.makeText(this, "invalid call", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, CallOutgoingActivity::class.java)
        session.remote = phoneNumber
        session.displayName = name
        session.sessionID = callId
        session.state = Session.CALL_STATE_FLAG.TRYING
        session.hasVideo = false
        session.isCaller = true
        session.otherEmail = peldavikEmail
        intent.putExtra("EXTRA_ROOM_FULLNAME", name)
        intent.putExtra("EXTRA_ROOM_PHONENUMBER", phoneNumber)
        intent.putExtra("EXTRA_ROOM_AVATARURL", avatar)
        intent.putExtra("EXTRA_ROOM_EMAIL", peldavikEmail)
        intent.putExtra("SessionID", callId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showInOtherCall() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setMessage(R.string.linphone_in_other_calls)
                .setPositiveButton("OK") { _, _ -> }.show()
    }

    /**
     * Looks up the member in the Peldavik local data store and reads its is_contact extra; an
     * unknown member or a missing flag returns false.
     */
    private fun checkIsContact(peldavikEmail: String): Boolean{
        val member: PeldavikRoomMember? = PeldavikCore.getDataStore().getMember(peldavikEmail)
        member?.let {
            return it.extras.optBoolean("is_contact", false)
        }
        return false
    }

    /**
     * Opens the system's new-contact screen prefilled with name and phone; nothing is saved until
     * the user confirms there.
     */
    private fun saveContact(name: String, number: String){
        val intent = Intent(ContactsContract.Intents.Insert.ACTION)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        startActivity(intent)
    }

    /**
     * Persists the room in the SDK data store and posts two refresh events, one for the main list
     * and one for comments, so other screens pick up name or avatar changes.
     */
    private fun updateData(room: PeldavikChatRoom){
        PeldavikCore.getDataStore().addOrUpdate(room)
        EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName group info"))
        EventBus.getDefault().post(NeedUpdateComments(false, "$localClassName group info"))
    }
}
