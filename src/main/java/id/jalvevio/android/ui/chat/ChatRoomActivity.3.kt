package id.jalvevio.android.ui.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovio.mojitokuikit.ui.MJTRTSFragment
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.media.photo_editor.view.CustomViewPager
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.generateReplyMessage
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import java.io.File
import org.jetbrains.anko.sdk27.coroutines.onClick

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener,
    ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    companion object {
        /**
         * Companion members are shared by every instance of this activity, so opening another room
         * overwrites these for all of them.
         */
        var roomMember: ArrayList<PeldavikRoomMember> = ArrayList()
        var room = PeldavikChatRoom()
    }

    private var inReplyMode = false
    private var isBottomsheetOpened = false
    private var selectedComment: PeldavikComment? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private var commentsList: ArrayList<PeldavikComment> = ArrayList()
    private var mentionUser: ArrayList<Pair<String, String>> = ArrayList()
    private var shouldOpenEmoji = false
    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler
    private lateinit var locationManager: LocationManager
    private var typingStarted = false
    var mjtRTSFragment: MJTRTSFragment? = null
    private var message: String = ""
    private lateinit var trackingManager: TrackingManager
    private lateinit var user: UserActivity
    private var audioOutputFile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPortsipReceiver()
        callListener()
        setupChatBackground()

        // Throws if the "room" extra is missing; "comments" below is optional and leaves
        // commentsList empty when absent.
        room = intent.getParcelableExtra<PeldavikChatRoom>("room")!!
        intent.getParcelableArrayListExtra<PeldavikComment>("comments")
            ?.run {
                commentsList = this
            }

        binding.vm = vm
        binding.room = room
        binding.isChannel = room.isChannel
        binding.bottomSheet.setIsChannel(room.isChannel)
        binding.lifecycleOwner = this
        roomEventHandler = PeldavikChatRoomEventHandler(room, this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        trackingManager = TrackingManager(applicationContext)

        setupToolbar()
        setupRecyclerView()
        setBottomsheet()
        setupRvMention()
        setKeyboardVisibilityListener(this)
        setUpEmojiPopup()
        setZenrovioSticker()
        setupViewPager()
        setupReplyLayout()
        handleExtraReplyStory()
        setupPinChat()
        getAccountInfo()
        // Focus no longer pops the system keyboard, so etChat can hold focus while the emoji and
        // sticker panels are used.
        binding.bottomSheet.etChat.showSoftInputOnFocus = false
        binding.bottomSheet.etChat.requestFocus()
        binding.bottomSheet.etChat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                message = s.toString()
                // Whitespace-only text counts as non-empty here, so it shows Send and hides Record
                // and Camera.
                findViewById<View>(R.id.btn_send).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                findViewById<View>(R.id.btn_record).visibility =
                    if (s.isEmpty()) View.VISIBLE else View.GONE
                findViewById<View>(R.id.btn_camera).visibility =
                    if (s.isEmpty()) View.VISIBLE else View.GONE
                // Typing starts whenever the trimmed text is exactly one character, so deleting
                // back down to one character publishes it again. Stop is published only after a
                // start, once the trimmed text is empty. The trim drops every char up to ' ',
                // including control characters.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().trim { it <= ' ' }.length == 1) {
                    typingStarted = true
                    PeldavikPusherApi.getInstance().publishTyping(room.id, true)
                } else if (s.toString().trim { it <= ' ' }.isEmpty() && typingStarted) {
                    typingStarted = false
                    PeldavikPusherApi.getInstance().publishTyping(room.id, false)
                }
                parseText(message)

                mjtRTSFragment?.searchAndUpdate(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                Unit
        })
        binding.bottomSheet.etChat.onClick {
            binding.bottomSheet.etChat.requestFocus()
        }
        binding.bottomSheet.btnSend.onClick {
            // Each first value is replaced everywhere in message with "@[" + second + "] ". map is
            // used only for this side effect on message.
            if (mentionUser.isNotEmpty()) {
                mentionUser.map {
                    message = message.replace(
                        it.first,
                        "@[" + it.second + "] "
                    )
                }
            }
            // The reply layout closes before sending. If selectedComment is null, nothing is sent
            // and the input is not cleared.
            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let {
                    val comment = PeldavikComment.generateReplyMessage(room.id, message, it)
                    vm.sendComment(room, comment)
                    binding.bottomSheet.etChat.text?.clear()
                }
            } else {
                val comment = PeldavikComment.generateMessage(room.id, message)
                vm.sendComment(room, comment)
                binding.bottomSheet.etChat.text?.clear()
            }
        }
        binding.bottomSheet.btnAttachment.onClick {
            openBottomsheet()
            binding.bottomSheet.mjtFragmentContainer.visibility = View.GONE
            binding.bottomSheet.bottomAttachment.visibility = View.VISIBLE
            // Each open resets the attachment pager to its first page.
            findViewById<CustomViewPager>(R.id.bottom_attachment).currentItem = 0
        }
        binding.bottomSheet.btnSticker.onClick {
            openBottomsheet()
            binding.bottomSheet.bottomAttachment.visibility = View.GONE
            binding.bottomSheet.mjtFragmentContainer.visibility = View.VISIBLE
        }
        binding.bottomSheet.btnEmoji.onClick {
            // The emoji popup is not toggled while the sheet is open; shouldOpenEmoji is set and
            // the sheet is hidden instead.
            if (isBottomsheetOpened) {
                shouldOpenEmoji = true
                hideBottomsheet()
            } else {
                emojiPopup.toggle()
            }
        }
        binding.bottomSheet.btnRecord.onClick {
            when {
                // RECORD_AUDIO is checked before storage, and the storage request asks for
                // RECORD_AUDIO again. The recorder layout toggles here only when both are already
                // granted.
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.RECORD_AUDIO
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        RECORD_AUDIO_PERMISSION
                    )
                }
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        READ_WRITE_PERMISSION_REQUEST_RECORD
                    )
                }
                else -> {
                    toggleAudioRecorderLayout()
                }
            }
        }
        // Closing the recorder also deletes any recorded file at audioOutputFile.
        binding.bottomSheet.btnRecordDelete.onClick {
            toggleAudioRecorderLayout()
            audioOutputFile?.run {
                if (File(this).exists()) {
                    File(this).delete()
                }
            }
        }
        binding.bottomSheet.btnScrollDown.onClick {
            // The scroll target is commentsList.size - 1, which is -1 when the list is empty.
            smoothScroller.targetPosition = commentsList.size - 1
            mLayoutManager.scrollToPositionWithOffset(
                mAdapter.getPosition(
                    room.lastComment
                ), 0
            )
        }
        binding.bottomSheet.btnRecordSend.onClick {
            // The recorder closes before the file is checked, so a missing file closes the layout
            // and sends nothing. Only the non-reply path logs the AUDIO tracking event.
            toggleAudioRecorderLayout()
            audioOutputFile?.run {
                if (File(this).exists()) {
                    if (inReplyMode) {
                        toggleReplyLayout()
                        selectedComment?.let {
                            val comment = generateReplyMessage(room.id, File(this), null, it)
                            vm.generateReplyWithFileAttachmentMessage(comment)
                        }
                    } else {
                        vm.sendFile(room, File(this), null)
                        user.act3 = CustomEventParameter.AUDIO
                        trackingManager.addEventUserActivity(user)
                    }

                }
            }
        }
        binding.bottomSheet.btnCamera.onClick {
            when {
                // Camera permission is checked before storage, the same order as recording. The
                // camera opens only when both are already granted.
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.CAMERA
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(Manifest.permission.CAMERA),
                        READ_CAMERA_PERMISSION
                    )
                }
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        READ_WRITE_PERMISSION_REQUEST
                    )
                }
                else -> {
                    PeldavikFileUtil.openCamera(this@ChatRoomActivity) {
                        // A captured result with a null path is dropped without sending.
                        it.path?.let { path -> vm.sendFile(room, File(path), null) }
                    }
                }
            }
        }

        vm.isRoomPinned(room)
        // Loads the room with 20 comments.
        vm.getRoomWithComments(room, 20, room.isChannel)
        observe()

        // bottomSheetBehavior is lateinit, so it must be assigned before this point or this access
        // throws.
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val paddingVal: Int =
                    (bottomSheetBehavior.peekHeight + (bottomSheet.height - bottomSheetBehavior.peekHeight) * slideOffset).toInt()
                binding.bottomSheet.rvChatRoom.setPadding(0, 0, 0, paddingVal)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
        })
    }
}
