/*
 * Hosts the app's main screen: a four-page tab pager (chats, groups, calls, account) whose tab
 * icons, floating button and selection action mode follow the current page and the unread flags.
 * MainViewModel and AsteriskViewModel results arrive through observers registered in observe(),
 * while EventBus events, PortMessageReceiver broadcasts and bottom-sheet callbacks feed back into
 * the same view models and fragments. onCreate fixes the order: the view pager and adapter are
 * built before observers that read mAdapter, and intent extras for invitations, shared files and
 * posted stories are handled once at creation. The call setup runs as a chain:
 * checkUserReadyForCall stores credentials, the peer check either goes online directly or
 * registers the number first, and going online starts PortsipService and refreshes the in-call
 * box.
 */
package id.jalvevio.android.ui.main

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.view.ActionMode
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityJalvevioMainBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.TrackingParameters
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.mobiletracking.entity.UserDetails
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.auth.AuthViewModel
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.discover.AccoutInfoBottomSheet
import id.jalvevio.android.ui.main.adapter.MainPagerAdapter
import id.jalvevio.android.ui.main.fragment.account.MainAccountFragment
import id.jalvevio.android.ui.main.fragment.call.MainCallFragment
import id.jalvevio.android.ui.main.fragment.chat.MainChatFragment
import id.jalvevio.android.ui.main.fragment.group.MainGroupFragment
import id.jalvevio.android.ui.main.group.CreateGroupActivity
import id.jalvevio.android.ui.pengaturan.PengaturanActivity
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.android.ui.story.create.CreateStoryActivity
import id.jalvevio.android.utils.DialogUtil
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.file.FileUtil
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.data.services.contact.ContactWatchService
import id.jalvevio.domain.event.UploadEvent
import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.GroupCodeToRoom
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.permissions.RationaleInfo
import id.jalvevio.domain.models.user.CaUser
import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startService
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also implements listeners for tab and page changes, the selection action mode, both bottom
 * sheets and call broadcasts, so those components call back into this activity directly.
 */
class MainActivity : JalveVioActivity<ActivityJalvevioMainBinding>(), TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener, MainSelectionActionMode.MainActionModeCallback,
    InvitationBottomSheet.Listener, AccoutInfoBottomSheet.ClickListener,
    PortMessageReceiver.BroadcastListener {

    /**
     * Event that other components post on EventBus to ask for a room list reload; withRemote true
     * reloads through getChatRooms, false only through getChatRoomsLocal.
     */
    data class NeedRefresh(val withRemote: Boolean = true, val from: String = "")

    private val vm by viewModel<MainViewModel>()
    private lateinit var mAdapter: MainPagerAdapter
    private lateinit var actionModeCallback: MainSelectionActionMode
    private var actionMode: ActionMode? = null
    /**
     * Page indexes tracked by onPageSelected so the page being left can have its selection
     * cleared.
     */
    private var currentPosition = 0
    private var previousPosition = 0
    private var isSelecting = false
    private var lastComment: PeldavikComment? = null
    /**
     * Id of the last comment that triggered a local reload; starts at 0 and filters out repeated
     * events for the same comment.
     */
    private var lastCommentId: Long = 0
    private var chatRoom: JalveVioChatRoom? = null
    private lateinit var peldavikAccount: PeldavikAccount
    private lateinit var userDetails: UserDetails
    private lateinit var trackingManager: TrackingManager
    private lateinit var userActivity: UserActivity
    /**
     * Time in milliseconds when the chat tab was last selected, used to measure how long it stayed
     * open.
     */
    private var timer: Long = 0
    private val asteriskVM by viewModel<AsteriskViewModel>()
    private val authVM by viewModel<AuthViewModel>()
    /**
     * Resolved from Koin when the activity is constructed, so it is available before onCreate
     * runs.
     */
    private val portsip = getKoin().get<PortsipContext>()
    private val portsipReceiver = PortMessageReceiver()

    /**
     * Unread flags copied from the latest chatroom result; they choose between the normal and
     * unread variants of the first two tab icons.
     */
    private var singleUnread = false
    private var groupUnread = false

    /**
     * Rooms currently selected in a list, replaced on every selection tracker event and used by
     * delete, pin and unmute actions.
     */
    private var selectedRoomList = listOf<PeldavikChatRoom>()

    private var pinnedRoom = listOf<Long>()

    /**
     * Each bottom sheet is created once and reused, so every show and dismiss acts on the same
     * instance.
     */
    private var invitationBottomSheet = InvitationBottomSheet()
    private var accountInfoBottomSheet = AccoutInfoBottomSheet()

    /**
     * The order of the calls below matters: mAdapter is assigned in setupViewPager before
     * observe() registers callbacks that read it, and the tabs are linked to the pager before the
     * icons are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPortsipReceiver()
        actionModeCallback = MainSelectionActionMode(this, this)
        setupToolbar()
        userDetails = UserDetails()
        trackingManager = TrackingManager(applicationContext)
        userActivity = UserActivity()
        userActivity.act2 = CustomEventParameter.PESAN
        userActivity.act3 = CustomEventParameter.EMPTY
        binding.vm = vm
        binding.lifecycleOwner = this
        // With four pages, a limit of 4 keeps every page's fragment alive while switching tabs.
        binding.mainViewPager.offscreenPageLimit = 4
        binding.mainViewPager.addOnPageChangeListener(this)
        binding.mainTabs.setupWithViewPager(binding.mainViewPager)
        binding.mainTabs.addOnTabSelectedListener(this)
        vm.getChatRooms()
        setupViewPager(binding.mainViewPager)
        setupTabIcons()
        observe()
        registerFcmPeldavik()
        startContactLookService()
        checkInvitation()
        handleShareFromExternalApp()
        checkPostedStory()
        callListener()
        setupPopUpSignUp()
        checkUserReadyForCall()
    }

    /**
     * Runs after onCreate, so userDetails and trackingManager already exist when the account data
     * is filled in.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        peldavikAccount = PeldavikCore.getPeldavikAccount()
        // The account email is split on underscores: index 1 is used as the user id, and index 2
        // is split again on "@" to get the phone. For example, "a_123_0812@x" gives user id "123"
        // and phone "0812".
        val mail = peldavikAccount.email.split("_")
        val phoneAndDomain = mail[2].split("@")
        userDetails.userID = mail[1]
        userDetails.name = peldavikAccount.username
        userDetails.phone = phoneAndDomain[0]
        trackingManager.addEventUserDetails(userDetails)
        announcementDialog()
    }

    /**
     * After a story is posted, this shows a confirmation and jumps to page 3, the account tab in
     * the order used by setupViewPager. onPageSelected is called explicitly to update the page
     * bookkeeping, and the tab is selected so its icon and listener follow.
     */
    private fun checkPostedStory() {
        if (intent.getBooleanExtra(EXTRAS_POSTED_STORY, false)) {
            Snackbar.make(binding.root, getString(R.string.story_success_post), Snackbar.LENGTH_SHORT).show()
            binding.mainViewPager.currentItem = 3
            onPageSelected(3)
            binding.mainTabs.getTabAt(3)?.select()
        }
    }

    /**
     * Each invitation extra that is present starts its own lookup; the results arrive later
     * through the groupInvite, channelInvite, botOrOaAccount, openRoom and invitationError
     * observers.
     */
    private fun checkInvitation() {
        // check channel invitation code?
        intent.getStringExtra(EXTRAS_INVITE_CHANNEL)?.also {
            // The sheet is shown in a loading state first and filled in when the invitation data
            // arrives.
            invitationBottomSheet.setLoading(true)
            invitationBottomSheet.show(supportFragmentManager, invitationBottomSheet.tag)
            vm.getChannelInvitation(it)
        }
        // check group invitation code?
        intent.getStringExtra(EXTRAS_INVITE_GROUP)?.also {
            invitationBottomSheet.setLoading(true)
            invitationBottomSheet.show(supportFragmentManager, invitationBottomSheet.tag)
            vm.getGroupInvitation(it)
        }
        // search using user invitation link
        intent.getStringExtra(EXTRAS_INVITE_USER)?.also {
            // User, bot and official-account links open no sheet here; the observers show one once
            // the search returns a result.
            vm.searchContact(it)
        }
        // search using  BOT invitation link
        intent.getStringExtra(EXTRAS_INVITE_BOT)?.also {
            vm.searchBot(it)
        }
        intent.getStringExtra(EXTRAS_INVITE_OA)?.also {
            vm.searchOA(it)
        }
    }

    /**
     * Listens for the three PortSip status actions; the receiver is unregistered in onDestroy, and
     * only the call-status action is acted on in onBroadcastReceiver.
     */
    private fun initPortsipReceiver() {
        val intent = IntentFilter()
        intent.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intent.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intent.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        registerReceiver(portsipReceiver, intent)
        // The receiver forwards every broadcast it gets to onBroadcastReceiver on this activity.
        portsipReceiver.broadcastReceiver = this
    }

    private fun showSheetAccountInfo(otherUser: OtherUser) {
        accountInfoBottomSheet.setBottomSheet(this, otherUser)
        // showNow is used only when the sheet isn't already attached, because adding the same
        // fragment instance twice is rejected by the fragment manager.
        if (!accountInfoBottomSheet.isAdded) {
            accountInfoBottomSheet.showNow(supportFragmentManager, accountInfoBottomSheet.tag)
        }
    }

    /**
     * Only records that the first announcement was handled by setting the flag on first launch; no
     * dialog is shown.
     */
    private fun announcementDialog() {
        if (!prefs.getBooleanValue("first_announcement", false)) {
            prefs.setValue("first_announcement", true)
        }
    }

    /**
     * Picks the light logo when the darkmode preference is on, and hides the title and the up
     * arrow.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        if (prefs.getBooleanValue("darkmode", false)) {
            supportActionBar?.setLogo(R.drawable.main_toolbar_logo_jalvevio_light)
        } else {
            supportActionBar?.setLogo(R.drawable.main_toolbar_logo_jalvevio)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_jalvevio_main
    }

    override fun onResume() {
        super.onResume()
        // Logs only whether an access token is present; the token itself is never printed.
        Log.d("NLOG", "token ${if (caUser()?.access_token != null) "<hidden>" else null}")
    }

    private fun observe() {
        // Opening a room launches ChatRoomActivity and closes any sheet that led to it, so
        // returning to this screen shows no stale sheet.
        vm.openRoom.observe(this, Observer {
            startActivity<ChatRoomActivity>("room" to it)
            // dismiss bottom sheet bot or oa account
            if (accountInfoBottomSheet.isVisible) {
                accountInfoBottomSheet.dismiss()
            }
            //dismiss bottom sheet invitation
            if (invitationBottomSheet.isVisible) {
               invitationBottomSheet.dismiss()
            }
        })
        // for bot or account oa
        vm.botOrOaAccount.observe(this, Observer { botOrOathAccount ->
            if (!accountInfoBottomSheet.isVisible) {
                // The sheet is opened only when it isn't already visible, so repeated results
                // don't stack.
                showSheetAccountInfo(botOrOathAccount)
            }
        })
        // for group invite code
        vm.groupInvite.observe(this, Observer { group ->
            invitationBottomSheet.setInvitationGroup(group, this@MainActivity)
            // The group data is set on the sheet before the visibility check, so an already
            // visible sheet is updated in place.
            if (!invitationBottomSheet.isVisible) {
                invitationBottomSheet.show(supportFragmentManager, invitationBottomSheet.tag)
            }
        })
        // The view model delivers a map whose "room" and "channel" entries are cast to their types
        // here.
        vm.channelInvite.observe(this, Observer { data ->
            invitationBottomSheet.setInvitationChannel(data["room"] as PeldavikChatRoom, data["channel"] as Channel)
            if (!invitationBottomSheet.isVisible) {
                invitationBottomSheet.show(supportFragmentManager, invitationBottomSheet.tag)
            }
        })
        // On a failed invitation lookup, the loading sheet is closed and the identifier is mapped
        // to a message. An unknown identifier gives an empty toast text.
        vm.invitationError.observe(this, Observer { identifier ->
            if (invitationBottomSheet.isVisible) {
                invitationBottomSheet.dismiss()
            }
            val errorText = when (identifier) {
                "Channel" -> getString(R.string.main_invitation_channel_not_found)
                "Group" -> getString(R.string.main_invitation_group_not_found)
                "Akun" -> getString(R.string.main_invitation_account_not_found)
                else -> ""
            }
            Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show()
        })
        // Each new room list updates the unread flags, stops the loading state, posts the data on
        // EventBus for its subscribers and redraws the tab icons.
        vm.chatroom.observe(this, Observer {
            it?.let {
                singleUnread = it.singleUnread
                groupUnread = it.groupUnread
                binding.loading = false
                chatRoom = it
                EventBus.getDefault().post(it)
                setupTabIcons()
            }
        })

        // Null entries are dropped before the pinned room ids are stored.
        vm.pinnedRoom.observe(this, Observer {
            it?.let {
                pinnedRoom = it.filterNotNull()
            }
        })

        vm.throwableError.observe(this, Observer {
            Snackbar.make(binding.root, it.orEmpty(), Snackbar.LENGTH_SHORT).show()
        })

        // Shows or hides the shared progress dialog; a null value leaves it unchanged.
        vm.isLoading.observe(this, Observer {
            it?.let { isLoading ->
                if (isLoading) {
                    caProgress.show(this@MainActivity, getString(R.string.txt_loading))
                } else {
                    caProgress.dismiss()
                }
            }
        })

        // This and the next two observers forward the result only to the fragment on the current
        // page, and only when it is the chat or group fragment; on the call or account page the
        // result is ignored.
        vm.roomCleared.observe(this, Observer {
            if (it) {
                val frag = mAdapter.getItem(binding.mainViewPager.currentItem)
                when (frag) {
                    is MainChatFragment -> frag.roomCleared()
                    is MainGroupFragment -> frag.roomCleared()
                }
            }
        })

        // A null pin result is ignored; true or false is passed on to the fragment.
        vm.pinRoomSuccess.observe(this, Observer {
            it?.let { isSuccess ->
                val frag = mAdapter.getItem(binding.mainViewPager.currentItem)
                when (frag) {
                    is MainChatFragment -> frag.pinRoomSuccess(isSuccess)
                    is MainGroupFragment -> frag.pinRoomSuccess(isSuccess)
                }
            }
        })

        // Notifies the current list fragment whatever value is emitted.
        vm.mutedRoom.observe(this, Observer {
            val frag = mAdapter.getItem(binding.mainViewPager.currentItem)
            when (frag) {
                is MainChatFragment -> frag.muttedRoom()
                is MainGroupFragment -> frag.muttedRoom()
            }
        })
        // handling error
        vm.errorMessage.observe(this, Observer {
            // Null messages are skipped.
            it?.let { message ->
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).apply { show() }.show()
            }
        })

        // goes online once the number has been added
        asteriskVM.addNumber.observe(this, Observer { response ->
            if (response.status == "success") {
                // Final step of the call setup chain: once the number is added, the SIP service is
                // started.
                configPortsipOnline()
            }
        })

        // If the peer check finds the number valid, the service goes online at once. Otherwise the
        // number is registered first, with "+62" replaced by "0" for both the first and second
        // arguments, and the addNumber observer above then goes online.
        asteriskVM.checkNumber.observe(this, Observer { response ->
            response?.let { checkNumber ->
                if (checkNumber.isValid) {
                    configPortsipOnline()
                } else {
                    // Nothing is registered when portsip.user is null.
                    portsip.user?.apply {
                        asteriskVM.addUserAsteriskV2(
                            phone_number.replace("+62", "0"),
                            phone_number.replace("+62", "0"),
                            "no email",
                            avatar_url,
                            fullname
                        )
                    }
                }
            }
        })

    }

    /**
     * All four icons are first reset to their inactive form, then only the selected tab gets its
     * active form. For example, with position 1 selected and groupUnread true, tab 1 shows
     * revamp_group_active_unread. Any position other than 0–2, including none selected, falls into
     * the else branch and marks tab 3 active.
     */
    private fun setupTabIcons() {
        binding.mainTabs.getTabAt(0)?.setIcon(if (singleUnread) R.drawable.revamp_tab_pesan_inactive_unread else R.drawable.revamp_tab_pesan_inactive)
        binding.mainTabs.getTabAt(1)?.setIcon(if (groupUnread) R.drawable.revamp_group_inactive_unread else R.drawable.revamp_group_inactive)
        binding.mainTabs.getTabAt(2)?.setIcon(R.drawable.revamp_tab_panggilan_inactive)
        binding.mainTabs.getTabAt(3)?.setIcon(R.drawable.revamp_akun_inactive)
        // selectedTabPosition is read after the reset, so exactly one icon ends up active.
        when (binding.mainTabs.selectedTabPosition) {
            0 -> {
                binding.mainTabs.getTabAt(0)?.setIcon(if (singleUnread) R.drawable.revamp_pesan_active_unread else R.drawable.revamp_pesan_active)
            }
            1 -> {
                binding.mainTabs.getTabAt(1)?.setIcon(if (groupUnread) R.drawable.revamp_group_active_unread else R.drawable.revamp_group_active)
            }
            2 -> {
                binding.mainTabs.getTabAt(2)?.setIcon(R.drawable.revamp_tab_panggilan_active)
            }
            else -> {
                binding.mainTabs.getTabAt(3)?.setIcon(R.drawable.revamp_tab_akun_active)
            }
        }
    }

    /**
     * The order of addFrag fixes the page indexes used elsewhere: 0 chat, 1 group, 2 call, 3
     * account.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        mAdapter =
            MainPagerAdapter(
                supportFragmentManager
            )
        mAdapter.addFrag(MainChatFragment(), getString(R.string.main_tab_chat))
        mAdapter.addFrag(MainGroupFragment(), getString(R.string.main_tab_group))
        mAdapter.addFrag(MainCallFragment(), getString(R.string.main_tab_call))
        mAdapter.addFrag(MainAccountFragment(), getString(R.string.main_tab_account))
        viewPager.adapter = mAdapter
    }

    /**
     * Undoes the tab listener and the receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mainTabs.removeOnTabSelectedListener(this)
        unregisterReceiver(portsipReceiver)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Leaving the chat tab hides the button and records the time spent there as now minus timer.
     * For example, selected at 1000 ms and left at 6000 ms gives 5000. Leaving the call tab only
     * hides the button.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                tab?.setIcon(if (singleUnread) R.drawable.revamp_tab_pesan_inactive_unread else R.drawable.revamp_tab_pesan_inactive)
                binding.fab.hide()
                TrackingParameters.resultTimer = (System.currentTimeMillis() - timer)
                userActivity.act1 = CustomEventParameter.CLOSE_TAB_MENU
                trackingManager.addEventUserActivity(userActivity)
            }
            1 -> tab?.setIcon(if (groupUnread) R.drawable.revamp_group_inactive_unread else R.drawable.revamp_group_inactive)
            2 -> {
                tab?.setIcon(R.drawable.revamp_tab_panggilan_inactive)
                binding.fab.hide()
            }
            else -> tab?.setIcon(R.drawable.revamp_akun_inactive)
        }
    }

    /**
     * Only the chat and call tabs show the floating button, and each sets its own image and click
     * action. Selecting the chat tab also starts the timer read in onTabUnselected.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                tab?.setIcon(if (singleUnread) R.drawable.revamp_pesan_active_unread else R.drawable.revamp_pesan_active)
                binding.fab.setImageResource(R.drawable.revamp_ic_fab_new_message)
                // The click handler is replaced on every selection, so the button always acts for
                // the tab that is current.
                binding.fab.onClick {
                    startContactListFromTabs()
                }
                binding.fab.show()
                timer = System.currentTimeMillis()
                userActivity.act1 = CustomEventParameter.OPEN_TAB_MENU
                trackingManager.addEventUserActivity(userActivity)
            }
            1 -> tab?.setIcon(if (groupUnread) R.drawable.revamp_group_active_unread else R.drawable.revamp_group_active)
            2 -> {
                tab?.setIcon(R.drawable.revamp_tab_panggilan_active)
                binding.fab.setImageResource(R.drawable.vcall_ic_call_fab_call)
                // On the call tab the button starts a call through PortsipContext instead of
                // opening contacts.
                binding.fab.onClick {
                    portsip.audioVideoCall()
                }
                binding.fab.show()
            }
            else -> tab?.setIcon(R.drawable.revamp_tab_akun_active)
        }
    }

    /**
     * The clear-call-history item is always hidden in this menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_selection_idle, menu)
        menu.findItem(R.id.main_menu_clear_history_call).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.main_menu_new_story -> startActivity<CreateStoryActivity>()
            R.id.main_menu_new_group -> startActivity<CreateGroupActivity>()
            R.id.main_menu_setting -> startActivity<PengaturanActivity>()
        }
        // Search opens SearchActivity with a limit of 6 and consumes the event. The other items
        // are handled above but still fall through to super, whose result is returned.
        if (item.itemId == R.id.main_menu_search) {
            startActivity<SearchActivity>("limit" to 6)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While rooms are selected, back clears the selection instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (isSelecting) {
            onSelectionModeDismissed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Receives selection trackers posted on EventBus by the list fragments and keeps the action
     * mode in step with them.
     */
    @Subscribe
    fun onSelectionTracker(tracker: SelectionTracker<PeldavikChatRoom>) {
        // Both values are refreshed on every event, so the action mode callbacks always see the
        // latest selection.
        isSelecting = tracker.hasSelection()
        selectedRoomList = tracker.selection.toList()
        // The action mode is started on the first selection and finished when the selection
        // becomes empty. In every other case, such as adding to an existing selection, only the
        // callback's room list is updated.
        when {
            tracker.hasSelection() && actionMode == null -> {
                actionMode = startSupportActionMode(actionModeCallback)
            }
            !tracker.hasSelection() && actionMode != null -> {
                actionMode?.finish()
                actionMode = null
            }
            else -> actionModeCallback.updateRoomList(tracker)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * When the user swipes away while selecting, the selection on the page being left is cleared
     * so it doesn't carry over to the next page.
     */
    override fun onPageSelected(position: Int) {
        previousPosition = currentPosition
        currentPosition = position
        if (isSelecting) {
            val frag = mAdapter.getItem(previousPosition)
                when (frag) {
                    is MainChatFragment -> frag.clearSelection()
                    is MainGroupFragment -> frag.clearSelection()
                }
           
        }
    }

    override fun onDeleteChatRoomSelected() {
        deleteRoom()
    }

    /**
     * Clears the selection of whichever list fragment is on screen; other pages are ignored.
     */
    override fun onSelectionModeDismissed() {
        val frag = mAdapter.getItem(binding.mainViewPager.currentItem)
        when (frag) {
            is MainChatFragment -> frag.clearSelection()
            is MainGroupFragment -> frag.clearSelection()
        }
    }

    /**
     * Every selected room id is collected, but isPinned ends up holding only the last room's
     * "is_pinned" option. For example, if the selection is [pinned, unpinned], isPinned is false
     * and all the ids are sent to pinRoom.
     */
    override fun pinOrUnpinRoom() {
        val roomId = arrayListOf<Long>()
        var isPinned = false
        selectedRoomList.forEach {
            roomId.add(it.id)
            isPinned = it.options.optBoolean("is_pinned", false)
        }
        if (isPinned) {
            vm.deletePinRoom(roomId)
        } else {
            vm.pinRoom(roomId)
        }
    }

    override fun onUnMuteChats() {
        unMuteRoom()
    }

    /**
     * Asks for confirmation before clearing the selected rooms; with more than one room the plural
     * texts get the count, so 3 rooms pass "3" as the format argument.
     */
    fun deleteRoom() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(
                if (selectedRoomList.size > 1)
                    getString(R.string.ca_main_activity_delete_multiple_room_title_confirm, selectedRoomList.size.toString())
                else
                    getString(R.string.ca_main_activity_delete_room_title_confirm)
            )
            .setMessage(
                if (selectedRoomList.size > 1)
                    getString(R.string.ca_main_activity_delete_multiple_room_title_text, selectedRoomList.size.toString())
                else
                    getString(R.string.ca_main_activity_delete_room_title_text)
            )
            .setPositiveButton(
                R.string.ca_main_activity_delete_room_yes
            ) { dialog, _ ->
                vm.clearRoom(selectedRoomList)
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.ca_main_activity_delete_room_no
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Sends one unmute request per selected room.
     */
    fun unMuteRoom() {
        selectedRoomList.forEach {
            vm.unMuteChatroom(it)
        }
    }

    /**
     * Each time this screen starts, the stored in_room_id is reset to 0.
     */
    override fun onStart() {
        super.onStart()
        prefs.setValue("in_room_id", 0L)
    }

    /**
     * Comment events from PeldavikCore trigger only a local reload, and only once per comment id.
     */
    @Subscribe
    fun onMessageReceived(event: PeldavikCommentReceivedEvent) {
        if (lastCommentId != event.peldavikComment.id) {
            lastCommentId = event.peldavikComment.id
            vm.getChatRoomsLocal()
        }
    }

    /**
     * A reload request from EventBus; with withRemote false only local data is reloaded.
     */
    @Subscribe
    fun onNeedRefresh(event: NeedRefresh) {
        if (event.withRemote) {
            vm.getChatRooms()
        } else {
            vm.getChatRoomsLocal()
        }
    }

    /**
     * Failed uploads cause no reload.
     */
    @Subscribe
    fun uploadEvent(event: UploadEvent) {
        if (event.isSuccess) {
            vm.getChatRoomsLocal()
        }
    }

    /**
     * When the Firebase instance id task succeeds, the token is registered both with PeldavikCore
     * and with the backend through AuthViewModel. A failed task or a null result registers
     * nothing.
     */
    private fun registerFcmPeldavik() {
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId.addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    PeldavikCore.registerDeviceToken(it.token)
                    authVM.registerDeviceToken(it.token)
                }
            }
        })
    }

    /**
     * The contacts service is started only after READ_CONTACTS is granted and only when it isn't
     * already running; its stop flag is cleared first.
     */
    private fun startContactLookService() {
        runWithPermissions(Manifest.permission.READ_CONTACTS, options = quickPermissionsOption) {
            if (!ContactWatchService.isRunning()) {
                ContactWatchService.setShouldStop(false)
                startService<ContactWatchService>()
            }
        }
    }

    /**
     * Property initializers run when the activity is constructed, so this is already set when
     * onCreate calls startContactLookService, even though it is declared further down.
     */
    private val quickPermissionsOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { this.permissionsDialog(it) },
        permanentDeniedMethod = { this.permissionsDialog(it) }
    )

    /**
     * The same rationale dialog serves both the rationale case and the permanently denied case. OK
     * dismisses the dialog and calls startContactLookService again to retry the request, and the
     * dialog can't be cancelled by tapping outside it.
     */
    private fun permissionsDialog(request: QuickPermissionsRequest) {
        val title = getString(R.string.read_contact)
        val rationaleTitle = getString(R.string.read_contact_permission_title)
        val ratonaleDesc = getString(R.string.read_contact_permissions_desc)
        val rationaleMap = arrayOf(
            RationaleInfo(Manifest.permission.READ_CONTACTS, title, rationaleTitle, ratonaleDesc)
        )
        permissionRationaleDialog(this, rationaleMap, request).apply {
            setPositiveButton(getString(R.string.ok)) { dialog, which ->
                dialog.dismiss()
                startContactLookService()
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.tidak)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * Reads the saved user and the stored SDK version name; when that name differs from the app's
     * current versionName, the PortSip SDK is cleared and initialised again before the credentials
     * are saved and the peer check starts the call setup chain.
     */
    private fun checkUserReadyForCall() {
        // The user is parsed from the JSON stored under "user".
        val user = Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
        val verName = prefs.getStringValue("portsip_version", "")
        val ver = packageManager.getPackageInfo(packageName, 0).versionName

        if (verName != ver) {
            //reset Call
            portsip.removeAll()
            portsip.initSDK()
            Log.d("NLOG", " Reinitialize SDK")
        }
        savePortsipData(user)
        // The result of this check arrives in the checkNumber observer.
        asteriskVM.checkPeerAsteriskV2(user.phone_number)
    }

    //save portsip data to pref
    private fun savePortsipData(mUser: CaUser) {
        // The same number, with "+62" replaced by "0", is stored as username, password and auth
        // name.
        portsip.user = mUser
        prefs.setValue("portsip_username", mUser.phone_number.replace("+62", "0"))
        prefs.setValue("portsip_password", mUser.phone_number.replace("+62", "0"))
        prefs.setValue("portsip_user_dispalay", mUser.fullname)
        prefs.setValue("portsip_user_authname", mUser.phone_number.replace("+62", "0"))
    }

    /**
     * Starts PortsipService with the register action so that the service goes online.
     */
    private fun configPortsipOnline() {
        val intent = Intent(this, PortsipService::class.java)
        intent.action = "PortSip.AndroidSample.Test.REGIEST"
        startSipService(intent)
    }

    private fun startSipService(intent: Intent) {
        // From Android O, a service started from here must go through startForegroundService;
        // older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }

        // The in-call box is refreshed once the service has been started.
        callListener()
    }

    private fun callListener() {
        //Listener for views
        binding.linphoneMinimize.inCall = CallManager.Instance().hasActiveSession()
        // Tapping the box opens CallActivity for the current session, passing its number, id and
        // caller flag, but only while a session is active.
        binding.linphoneMinimize.boxIncall.setOnClickListener {
            if (CallManager.Instance().hasActiveSession())
                this.startActivity<CallActivity>(
                    "EXTRA_ROOM_PHONENUMBER" to CallManager.Instance().getNumberFromSession(CallManager.Instance().currentSession),
                    "SessionID" to CallManager.Instance().currentSession.sessionID,
                    "EXTRA_ROOM_ISCALLER" to CallManager.Instance().currentSession.isCaller
                )
        }
    }

    /**
     * Intent extra keys read by checkInvitation and checkPostedStory.
     */
    companion object {
        const val EXTRAS_INVITE_CHANNEL = "extras_invite_channel"
        const val EXTRAS_INVITE_GROUP = "extras_invite_group"
        const val EXTRAS_INVITE_USER = "extras_invite_user"
        const val EXTRAS_INVITE_BOT = "extras_invite_bot"
        const val EXTRAS_INVITE_OA = "extras_invite_oa"
        const val EXTRAS_POSTED_STORY = "extras_posted_story"
    }

    /**
     * Callback from the invitation sheet; joining or opening the group is left to the view model,
     * and the result comes back through openRoom.
     */
    override fun onOpenGroup(groupCodeToRoom: GroupCodeToRoom) {
        vm.joinOrOpenGroupByCode(groupCodeToRoom)
    }

    /**
     * Requires peldavikEmail to be non-null; a null value throws a NullPointerException at the !!
     * operator.
     */
    override fun onStartChatClick(otherUser: OtherUser) {
        vm.openRoomByEmail(otherUser.peldavikEmail!!)
    }

    /**
     * Turns a share intent from another app into file paths or text and hands them to
     * SearchActivity. Single sends choose text, image, video or file by MIME prefix, and multiple
     * sends choose image, video or file.
     */
    private fun handleShareFromExternalApp() {
        val action: String? = intent.action
        val type: String? = intent.type
        val stream: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        // These two flags mark streams from two specific provider authorities. For such a stream,
        // a "text/" type skips the text branch and reaches the final else, so the stream is copied
        // and sent as "file".
        val isFromFileManager: Boolean = stream.toString().contains(
            "com.whatsapp.provider.media")
        val isFromFileManager2: Boolean = stream.toString().contains(
            "org.telegram.messenger.provider")
        // A file uri into this app's own data dir is no other app's to share, so nothing is copied.
        val dataDir = File(applicationInfo.dataDir).canonicalPath + File.separator
        // canonicalPath resolves ".." and symbolic links before the prefix check, and the trailing
        // separator keeps a sibling directory whose name only starts with the same text from
        // matching. A single send without a list falls back to checking the one stream.
        if ((intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: listOfNotNull(stream)).any { uri ->
                uri.scheme == "file" && uri.path?.let { File(it).canonicalPath.startsWith(dataDir) } == true }) return

        // internal share
        if (Intent.ACTION_SEND == action && type != null) {
            // mediaType and message are always overwritten by one of the branches below.
            var mediaType = "non-media"
            var message = ""
            val files = arrayListOf<String>()
            // For text, message holds the shared text itself rather than a path, and it stays
            // empty if no EXTRA_TEXT is present.
            if (type.startsWith("text/") && !isFromFileManager && !isFromFileManager2) {
                intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                    message = it
                }
                mediaType = "text"
            } else if (type.startsWith("image/")) {
                // The stream is copied through FileUtil.shareFrom and the copy's absolute path is
                // passed on; with no stream, message stays empty.
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                    message = FileUtil.shareFrom(this, it).absolutePath
                }
                mediaType = "image"
            } else if (type.startsWith("video/")) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                    message = FileUtil.shareFrom(this, it).absolutePath
                }
                mediaType = "video"
            } else {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                    message = FileUtil.shareFrom(this, it).absolutePath
                }
                mediaType = "file"
            }
            // files always gets exactly one entry for a single send, even when it is an empty
            // string.
            files.add(message)
            gotoSearch(mediaType, files)
        } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
            // Every uri in the list is copied, so three images give three paths; a missing list
            // gives an empty list.
            val files = arrayListOf<String>()
            var mediaType = "non-media"
            if (type.startsWith("image/")) {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                    for (uri in it) {
                        files.add(FileUtil.shareFrom(this, uri).absolutePath)
                    }
                }
                mediaType = "image"
            } else if (type.startsWith("video/")) {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                    for (uri in it) {
                        files.add(FileUtil.shareFrom(this, uri).absolutePath)
                    }
                }
                mediaType = "video"
            } else {
                intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.also {
                    for (uri in it) {
                        files.add(FileUtil.shareFrom(this, uri).absolutePath)
                    }
                }
                mediaType = "file"
            }
            // Called for any multiple send with a type, even when no paths were collected.
            gotoSearch(mediaType, files)
        }
    }

    /**
     * SearchActivity receives the share flag, the paths and the media type so the user can pick a
     * recipient.
     */
    private fun gotoSearch(mediaType: String, filesPath: ArrayList<String>) {
        startActivity<SearchActivity>(
            "share" to true,
            "files_path" to filesPath,
            "media_type" to mediaType
        )
        // This activity is closed, so going back from the search screen doesn't land on this
        // screen.
        finish()
    }

    // shows the first-use dialog while the sign-up flag is set
    private fun setupPopUpSignUp() {
        // The dialog appears only when the flag is 1; its callback sets the flag to 0, so it is
        // shown once.
        if (prefs.getIntValue("pop_up_signup", 0) == 1) {
            // The callback runs when the dialog finishes, not when it is shown.
            DialogUtil.dialogFirstUseLinphone(this) {
               prefs.setValue("pop_up_signup", 0)
            }.show()
        }
    }

    /**
     * Only call-status broadcasts are handled; register and presence changes reach this method but
     * are ignored.
     */
    override fun onBroadcastReceiver(intent: Intent?) {
        intent?.apply {
            if (action == "PortSip.AndroidSample.Test.CallStatusChagnge") {
                // A missing SessionID gives -1, which is passed to the lookup as is.
                val sessionID = getLongExtra("SessionID", -1)
                fun getSession(sessionID: Long): Session {
                    return CallManager.Instance().findSessionBySessionID(sessionID)
                }
                // Incoming and connected calls show the in-call box; every other state, including
                // failed and closed, hides it.
                when (getSession(sessionID).state) {
                    Session.CALL_STATE_FLAG.INCOMING,
                    Session.CALL_STATE_FLAG.CONNECTED -> binding.linphoneMinimize.inCall = true
                    Session.CALL_STATE_FLAG.FAILED,
                    Session.CALL_STATE_FLAG.CLOSED -> binding.linphoneMinimize.inCall = false
                    else -> binding.linphoneMinimize.inCall = false
                }
            }
        }
    }

}
