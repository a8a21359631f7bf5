/*
 * Shows the signed-in user's account screen: their profile, their own stories and a horizontal
 * strip of contact stories, plus buttons that open settings, web pages, discovery, invites, help
 * and story creation. onViewCreated binds the view models, wires every button, starts the LiveData
 * observers and only then asks AccountViewModel for both story lists, so the first results reach
 * the observers. Navigation requests from the view models arrive as LiveData values that the
 * observers launch once and reset to null. Story lists are reloaded when a story reader returns an
 * update flag or when an EventBus map with refreshStory set to true arrives.
 */
package id.jalvevio.android.ui.main.fragment.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ComponentTelkomselDialogBinding
import id.jalvevio.android.databinding.FragmentMainAccountBinding
import id.jalvevio.android.ui.attachment.contact.InviteFriendActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.discover.AccoutInfoBottomSheet
import id.jalvevio.android.ui.discover.DiscoverActivity
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.editprofile.EditProfileActivity
import id.jalvevio.android.ui.main.fragment.account.adapter.ContactStoryAdapter
import id.jalvevio.android.ui.pengaturan.PengaturanActivity
import id.jalvevio.android.ui.story.all.AllStoryActivity
import id.jalvevio.android.ui.story.create.CreateStoryActivity
import id.jalvevio.android.ui.story.read.ReadStoryActivity
import id.jalvevio.android.ui.webinfo.JalveVioWebInfoActivity
import id.jalvevio.android.ui.webview.JalveVioWebviewActivity
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.permissions.RationaleInfo
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem

import kotlinx.android.synthetic.main.fragment_main_account.*

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.intentFor
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Listens to taps on contact stories through ContactStoryAdapter.ClickListener and to "start chat"
 * on the account sheet through AccoutInfoBottomSheet.ClickListener.
 */
class MainAccountFragment : JalveVioFragment<FragmentMainAccountBinding>(),
    ContactStoryAdapter.ClickListener, AccoutInfoBottomSheet.ClickListener {

    override fun getLayoutResId(): Int = R.layout.fragment_main_account

    companion object {
        const val REQ_UPDATE_PROFILE = 908
        /**
         * The story reader is also started with the literal 909, which equals this value, so its
         * results reach the REQ_UPDATE_STORY branch of onActivityResult.
         */
        const val REQ_UPDATE_STORY = 909

        const val EXTRA_UPDATE_PROFILE = "extra_update_profile"
    }

    private val vm: AccountViewModel by viewModel()
    /**
     * Used only for opening a chat room and the help desk. Account data and stories come from vm.
     */
    private val vmDiscover: DiscoverViewModel by viewModel()
    private lateinit var storiesAdapter: ContactStoryAdapter

    /**
     * Starts empty until the vm.listMyStory observer replaces it. It decides the avatar border,
     * what an avatar tap does and what is passed to the all-stories screen.
     */
    private var listMyStory: MutableList<StoryDetail> = ArrayList()

    /**
     * A single sheet instance is reused for every user shown, so showSheetAccountInfo must check
     * isAdded before showing it.
     */
    private var accountInfoBottomSheet = AccoutInfoBottomSheet()
    /**
     * Both the rationale case and the permanently denied case open the same dialog. The request
     * object tells that dialog which case applies.
     */
    private val cameraPermissionOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = {
            cameraPermissionsDialog(it)
        },
        permanentDeniedMethod = {
            cameraPermissionsDialog(it)
        }
    )

    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires. On RESULT_OK the binding's user is reloaded from the host activity's caUser.
     */
    private val editProfile: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.user = (activity as JalveVioActivity<*>).caUser()
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm
        binding.user = caUser()
        binding.lifecycleOwner = this

        // Must be created before setupContactStories attaches it and before the contact-story
        // observer calls setData on this lateinit field.
        storiesAdapter = ContactStoryAdapter(this)
        setupContactStories()
        setMyStoryButton()

        btn_simply.onClick {
            vm.openSimply()
        }

        btn_pengaturan.onClick {
            startActivityForResult(
                intentFor<PengaturanActivity>(), REQ_UPDATE_PROFILE
            )
        }

        btn_web.onClick {
            startActivity<JalveVioWebInfoActivity>()
        }

        btn_telkomsel.onClick {
            goToTelkomsel()
        }

        btn_jelajah.onClick {
            startActivity<DiscoverActivity>()
        }

        btn_invite.onClick {
            startActivity<InviteFriendActivity>()
        }

        btn_create_story.onClick {
            createStory()
        }

        btn_all_story.onClick {
            // Passes the list held at tap time, which stays empty if the vm.listMyStory observer
            // has not fired yet.
            startActivityForResult(intentFor<AllStoryActivity>(
                "extra_my_story" to listMyStory,
            ), REQ_UPDATE_STORY)
        }

        btn_lapor.onClick {
            vmDiscover.openHelpDesk()
        }

        btn_edit_profile.onClick {
            this@MainAccountFragment.editProfile.launch(Intent(requireContext(), EditProfileActivity::class.java))
        }
        setMyStoryButton()
        observe()
        // These loads come after observe() so their results are delivered to observers that are
        // already attached.
        vm.getContactStories()
        vm.getMyStory()
    }

    private fun observe() {
        vmDiscover.openRoom.observe(this.viewLifecycleOwner, Observer { room ->
            // Reset after launching, so a recreated view does not open the room again.
            room?.let {
                startActivity<ChatRoomActivity>("room" to it)
                vmDiscover.openRoom.postValue(null)
            }
        })

        vm.listMyStory.observe(this.viewLifecycleOwner, Observer { listStory ->
            listMyStory = listStory as MutableList<StoryDetail>
            setMyStoryButton()
        })

        vm.listContactStory.observe(this.viewLifecycleOwner, Observer { listStory ->
            listStory?.let {
                // Views are only switched to visible. An empty list leaves their visibility as it
                // was and clears the adapter.
                if (it.isNotEmpty()) {
                    binding.txtStoryJalvevio.visibility = View.VISIBLE
                    binding.btnAllStory.visibility = View.VISIBLE
                }

                storiesAdapter.setData(it)
            }
        })

        vm.openReadStory.observe(this.viewLifecycleOwner, Observer {
            // Null means "already handled": the value is reset after launching so a recreated
            // view does not open the reader again.
            if (it != null) {
                // The map's listStoryDetail, avatar and myStory entries become the reader's
                // extras.
                startActivityForResult(intentFor<ReadStoryActivity>(
                    "extra_story_detail" to it["listStoryDetail"],
                    "extra_avatar_url" to it["avatar"],
                    "extra_my_story" to it["myStory"]
                ), 909)
                vm.openReadStory.postValue(null)
            }
        })

        vm.openSimply.observe(this.viewLifecycleOwner, Observer { openUser ->
            // Reset after showing, so a recreated view does not show the sheet again.
            if (openUser != null) {
                showSheetAccountInfo(openUser)
                vm.openSimply.postValue(null)
            }
        })

        vm.loadingStory.observe(this.viewLifecycleOwner, Observer {
            binding.isLoadingStory = it
        })

        vm.showError.observe(this.viewLifecycleOwner, Observer {
            toast(it)
        })

    }

    private fun showSheetAccountInfo(otherUser: OtherUser) {
        accountInfoBottomSheet.setBottomSheet(this, otherUser)
        // Reuses one sheet instance. The user is set on every call, but show is skipped while the
        // sheet is already added, so it is never shown twice.
        if (!accountInfoBottomSheet.isAdded) {
            accountInfoBottomSheet.showNow(
                parentFragmentManager,
                accountInfoBottomSheet.tag
            )
        }
    }

    override fun onStartChatClick(otherUser: OtherUser) {
        vmDiscover.openRoom(otherUser)
    }

    /**
     * An empty list shows the add icon and no avatar border, and a non-empty list hides the icon
     * and sets the border width to 8. The click listener is set again on each call, and it reads
     * listMyStory when the avatar is tapped, not when the listener is set.
     */
    private fun setMyStoryButton() {
        binding.apply {
            if (listMyStory.isEmpty()) {
                icAddStory.visibility = View.VISIBLE
                imgAvatar.borderWidth = 0
            } else {
                icAddStory.visibility = View.GONE
                imgAvatar.borderWidth = 8
            }

            imgAvatar.onClick {
                if (caUser() == null || listMyStory.isNotEmpty()) {
                    // Copies the current user's full name onto every own story before it goes to
                    // the reader.
                    for(detail in listMyStory) detail.fullname = caUser()?.fullname!!
                    startActivityForResult(intentFor<ReadStoryActivity>(
                        "extra_story_detail" to listMyStory,
                        "extra_avatar_url" to caUser()?.avatar_url,
                        "extra_my_story" to true
                    ), 909)
                } else {
                    // Reached only when a user is signed in and they have no stories, so tapping
                    // the avatar starts a new story.
                    createStory()
                }
            }
        }
    }

    private fun setupContactStories() {
        binding.rvContactStories.layoutManager = LinearLayoutManager(
            binding.rvContactStories.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvContactStories.adapter = storiesAdapter
    }

    private fun createStory() {
        // The block runs only after camera, audio recording and storage read are all granted.
        // Otherwise cameraPermissionOption opens the rationale dialog.
        runWithPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            options = cameraPermissionOption
        ) {
            startActivity<CreateStoryActivity>()
        }
    }

    private fun cameraPermissionsDialog(request: QuickPermissionsRequest) {
        // Always lists all three permissions, whichever of them are actually missing.
        val infos = arrayOf(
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

        val builder = permissionRationaleDialog(
            requireContext(),
            infos,
            request
        )

        // OK opens the story creator directly only when nothing is permanently denied. If anything
        // is permanently denied, the button only closes the dialog.
        builder.setPositiveButton("OK") { _, _ ->
            if (request.permanentlyDeniedPermissions.isEmpty()) {
                startActivity<CreateStoryActivity>()
            }
        }

        // Not cancelable, so the user must choose OK or No to close it.
        builder.setCancelable(false)

        builder.setNegativeButton(getString(R.string.txt_no)) { dialogInterface, i ->
            dialogInterface.dismiss()
        }.show()
    }

    private fun goToTelkomsel() {
        // Inflated with no parent, because the alert dialog becomes the view's container through
        // setView.
        val binding: ComponentTelkomselDialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.component_telkomsel_dialog,
            null,
            false
        )
        val telkomselDialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setView(binding.root)
            .show()
        // One listener handles every clickable view in the dialog layout. The telkommore view
        // opens a web page with a fixed title and URL, and any other view closes the dialog.
        binding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.telkommore -> {
                    val intent: Intent = JalveVioWebviewActivity.generateIntent(
                        requireContext(),
                        "Paket Telkomsel",
                        "https://www.telkomsel.com/telkomsel-internet"
                    )
                    startActivity(intent)
                }
                else -> {
                    telkomselDialog.dismiss()
                }
            }
        }
    }

    override fun onClickStory(storyItem: StoryItem) {
        vm.openReadStory(storyItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the story screens with update_story set to true reloads both story
        // lists. Every other request code or result is ignored here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_UPDATE_STORY -> {
                    if (data?.getBooleanExtra("update_story", false) == true) {
                        vm.getContactStories()
                        vm.getMyStory()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * EventBus subscriber. A missing or false refreshStory entry does nothing, and true reloads
     * contact stories and own stories, the same as a story result.
     */
    @Subscribe
    fun onStoryPosted(map: Map<String, Boolean>) {
        val refreshStory = map["refreshStory"]
        refreshStory?.let {
            if (it) {
                vm.getContactStories()
                vm.getMyStory()
            }
        }
    }
}
