package id.jalvevio.android.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.chat.Button
import id.jalvevio.domain.models.chat.Carousel
import id.jalvevio.domain.models.permissions.RationaleInfo
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.browse
import org.json.JSONObject

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(), OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback, ChatRoomAdapter.Listener, ChatPanelListener,
    ChatScrollListener.Listener, PeldavikChatRoomEventHandler.StateListener, MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    private var isGettingLocation = false

    private lateinit var locationManager: LocationManager
    lateinit var mAdapter: ChatRoomAdapter

    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler
    private var message: String? = null
    var commentsList = ArrayList<PeldavikComment>()
    private val peldavikAccount = PeldavikCore.getPeldavikAccount()

    /**
     * Ids of incoming comments from others, used for the unread badge count.
     */
    private var unreadComment = ArrayList<Long>()
    /**
     * Shared by every location request so a denied permission always shows the same rationale
     * dialog.
     */
    private val locationPermissionOption = QuickPermissionsOptions(
        rationaleMethod = { locationPermissionsDialog(it) }
    )

    @Subscribe
    fun onMessageReceived(event: PeldavikCommentReceivedEvent) {
        // Only comments for the room held in the companion object are handled; events for any
        // other room are ignored here.
        if (event.peldavikComment.roomId == room.id) {

            // The adapter and the handlers below receive the decrypted copy. The raw event comment
            // is what gets stored as the room's last comment.
            val comment = ChCrypto.aesDecrypt(event.peldavikComment)
            comment.message = TextUtils.replaceSpecialChars(comment.message)
            // The sender name is replaced by the member's username when an email matches exactly.
            // If no member matches, the name that came with the comment is kept.
            for (member in room.member) {
                if (member.email == comment.senderEmail) {
                    comment.sender = member.username
                }
            }
            room.lastComment = event.peldavikComment

            mAdapter.addOrUpdate(comment)

            // Emails are compared ignoring case. The user's own comments are confirmed through the
            // view model on a background thread, while comments from others count as unread.
            if (comment.senderEmail.equals(peldavikAccount.email, true)) {
                PeldavikAndroidUtil.runOnBackgroundThread {
                    vm.commentSuccess(comment)
                }
            } else {
                roomEventHandler.onGotComment(comment)
                // Unread entries are keyed by comment id, so a comment delivered twice raises the
                // badge count only once.
                if (!unreadComment.contains(comment.id)) {
                    unreadComment.add(comment.id)
                    binding.bottomSheet.setUnread(unreadComment.size)
                }
            }

            PeldavikAndroidUtil.runOnBackgroundThread {
                // Only comments from others are marked as read, and the network call runs off the
                // main thread.
                if (!comment.senderEmail.equals(peldavikAccount.email, true)) {
                    PeldavikPusherApi.getInstance().markAsRead(room.id, comment.id)
                }
            }
            commentsList.add(comment)
            val layoutManager = findViewById<RecyclerView>(R.id.rv_chat_room).layoutManager as LinearLayoutManager
            // The list auto-scrolls only while the first visible item is at position 5 or less;
            // otherwise it stays where it is.
            if (layoutManager.findFirstVisibleItemPosition() <= 5) {
                findViewById<RecyclerView>(R.id.rv_chat_room).scrollToPosition(mAdapter.getPosition(room.lastComment))
            }
            checkAutoDownload(listOf(comment))
        }
    }

    private fun locationPermissionsDialog(map: QuickPermissionsRequest) {
        val rationalList = arrayOf(
            RationaleInfo(
                Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permissions_desc),
            ),
            RationaleInfo(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permissions_desc),
            )
        )

        permissionRationaleDialog(
            this, rationalList, map
        ).apply {
            // Pressing OK asks again with an empty callback, so the button action is not resumed
            // after a grant and has to be tapped again.
            setPositiveButton("OK") { _, _ ->
                runWithPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    options = locationPermissionOption,
                    callback = {}
                )
            }
            // The dialog can only be closed with one of its two buttons.
            setCancelable(false)
            setNegativeButton(
                getString(R.string.txt_no)
            ) { _, _ -> }
        }.show()
    }

    /**
     * Only reached from the runWithPermissions callback, after the location permissions are
     * granted.
     */
    @SuppressLint("MissingPermission")
    private fun locationEnabled(
        payload: Button
    ) {
        var gpsEnabled = false
        var networkEnabled = false

        // Each provider is checked separately so an exception on one still lets the other be read.
        // A failed check counts as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // With both providers off, the settings dialog is shown and no location request starts.
        if (!gpsEnabled && !networkEnabled) {
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.attachment_location_confirm_info))
                .setPositiveButton(getString(R.string.pengaturan)) { _, _ ->
                    startActivity(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    )
                }
                .setNegativeButton(
                    getString(R.string.keluar)
                ) { _, _ -> }
                .show()
        } else {
            // Blocks repeated location requests from onChatButtonClick. The flag is cleared only
            // after a non-null location has been sent.
            isGettingLocation = true
            val toast = Toast.makeText(
                this,
                getString(R.string.chatroom_getting_your_location), Toast.LENGTH_SHORT
            )
            toast.show()
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationProviderClient.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    val text = payload.postback_text.ifEmpty { payload.label }
                    // JSONObject throws if the button payload is not valid JSON.
                    val payloadObj = JSONObject(payload.payload)
                    // Coordinates are added only when the payload has a nested "payload" object;
                    // otherwise the payload is sent unchanged.
                    payloadObj.optJSONObject("payload")
                        ?.put("lat", location.latitude)
                        ?.put("lng", location.longitude)

                    vm.sendCommentPostBack(
                        room,
                        text = text,
                        payload = payloadObj.toString()
                    )
                    isGettingLocation = false
                }
            }
        }
    }

    override fun onChatButtonClick(button: Button) {
        when (button.type) {
            "postback" -> {
                val postbackText = button.postback_text.ifEmpty { button.label }
                // The location flow is chosen by an exact match on the postback text, or on the
                // label when the postback text is empty.
                if (postbackText == "Cek Lokasi Saat Ini") {
                    if (!isGettingLocation) {
                        // detect location
                        runWithPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            options = locationPermissionOption,
                            callback = {
                                locationEnabled(button)
                            }
                        )
                    }
                } else {
                    vm.sendCommentPostBack(
                        room,
                        text = postbackText,
                        payload = button.payload
                    )
                }
            }
            "link" -> {
                // optString returns an empty string when "url" is missing, and such buttons do
                // nothing.
                val url = JSONObject(button.payload).optString("url")
                if (url.isNotEmpty()) {
                    // Some rooms open their links in the in-app web view
                    when (room.distinctId) {
                        "demo#userid_100002_620000000002@chat.example#demo",
                        "demo#userid_100001_620000000001@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url
                            )
                        }
                        "demo#userid_100003_620000000003@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url,
                                withThisClient = false
                            )
                        }
                        else -> {
                            browse(url)
                        }
                    }
                }
            }
        }
    }

    override fun onCarouselItemClick(carouselItem: Carousel.CarouselItem) {
        when (carouselItem.default_action.type) {
            "postback" -> {
                val postbackText =
                    carouselItem.default_action.postback_text.ifEmpty { carouselItem.title }
                vm.sendCommentPostBack(
                    room,
                    text = postbackText,
                    payload = carouselItem.default_action.payload
                )
            }
            "link" -> {
                val url = JSONObject(carouselItem.default_action.payload).optString("url")
                if (url.isNotEmpty()) {
                    // Some rooms open their links in the in-app web view
                    when (room.distinctId) {
                        "demo#userid_100002_620000000002@chat.example#demo",
                        "demo#userid_100001_620000000001@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url
                            )
                        }
                        "demo#userid_100003_620000000003@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url,
                                withThisClient = false
                            )
                        }
                        else -> {
                            browse(url)
                        }
                    }
                }
            }
        }
    }

    override fun onMapClick(url: String) {
        // The chooser lets the user pick which app opens the map link.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Select an application"))
    }

    /**
     * These are static, so every ChatRoomActivity instance reads and writes the same room and
     * member list.
     */
    companion object {
        var roomMember: ArrayList<PeldavikRoomMember> = ArrayList()
        var room: PeldavikChatRoom = PeldavikChatRoom()
    }
}
