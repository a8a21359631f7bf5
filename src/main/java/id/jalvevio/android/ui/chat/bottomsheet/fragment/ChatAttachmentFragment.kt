/*
 * Bottom-sheet fragment that lets the user pick an attachment type for a chat room and hands the
 * chosen item to the hosting ChatRoomActivity. Each Listener click handler first requests its
 * runtime permissions through runWithPermissions, then starts a picker activity through one of the
 * result launchers held as fields. Each launcher reads its own extra key from the returned intent
 * and, on RESULT_OK with non-null data, calls the matching send method on the activity. Documents
 * take an extra step: the picked URIs are checked for count and size, then shown in a preview
 * activity, and the preview's result is what gets sent. When a permission needs a rationale or is
 * permanently denied, a per-feature dialog explains it and can rerun the same click handler.
 */
package id.jalvevio.android.ui.chat.bottomsheet.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation

import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentChatAttachmentBinding
import id.jalvevio.android.ui.attachment.audio.AttachmentAudioActivity
import id.jalvevio.android.ui.attachment.contact.AttachmentContactActivity
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentPreviewActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.bottomsheet.AttachmentLocationActivity
import id.jalvevio.android.ui.chat.bottomsheet.Listener
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.utils.getUrisFromIntent
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.file.FileUtil
import id.jalvevio.domain.models.permissions.RationaleInfo
import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.media.MediaBucketItem

/**
 * Implements Listener so the layout's data binding can route button clicks to the on*Click methods
 * below.
 */
class ChatAttachmentFragment: JalveVioFragment<FragmentChatAttachmentBinding>(), Listener{

    /**
     * Set from the "room" argument in onCreate and read only by onGalleryClick, for the gallery
     * title. Being lateinit, it stays unset when the fragment has no arguments, and that read then
     * throws.
     */
    private lateinit var room: PeldavikChatRoom

    /**
     * Builds a fresh fragment whose arguments carry the room under "room", the same key onCreate
     * reads back.
     */
    fun newInstance(room: PeldavikChatRoom) =
        ChatAttachmentFragment().apply {
            arguments = Bundle().apply {
                this.putParcelable("room", room)
            }
        }


    override fun getLayoutResId() = R.layout.fragment_chat_attachment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist but hold no room under "room".
            room = it.getParcelable("room")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment to the layout as its Listener, so the attachment buttons reach the
        // click handlers below.
        binding.listener = this
        // Lets the binding observe LiveData against this fragment's lifecycle.
        binding.lifecycleOwner = this

    }

    /**
     * The rationale case and the permanently-denied case open the same dialog. The five option
     * sets differ only in which dialog they open, and so in which click handler its OK button
     * reruns.
     */
    private val docPermissionOption = QuickPermissionsOptions(
        true,
        rationaleMethod = { req: QuickPermissionsRequest -> docPermissionsDialog(req)},
        permanentDeniedMethod = { req: QuickPermissionsRequest -> docPermissionsDialog(req)}
    )

    private val contactPermissionOption = QuickPermissionsOptions(
        true,
        rationaleMethod = { req: QuickPermissionsRequest -> contactPermissionsDialog(req)},
        permanentDeniedMethod = { req: QuickPermissionsRequest -> contactPermissionsDialog(req)}
    )

    private val locationPermissionOption = QuickPermissionsOptions(
        true,
        rationaleMethod = { req: QuickPermissionsRequest -> locationPermissionsDialog(req)},
        permanentDeniedMethod = { req: QuickPermissionsRequest -> locationPermissionsDialog(req)}
    )

    private val audioPermissionOption = QuickPermissionsOptions(
        true,
        rationaleMethod = { req: QuickPermissionsRequest -> audioPermissionsDialog(req)},
        permanentDeniedMethod = { req: QuickPermissionsRequest -> audioPermissionsDialog(req)}
    )

    private val mediaPermissionOption = QuickPermissionsOptions(
        true,
        rationaleMethod = { req: QuickPermissionsRequest -> mediaPermissionsDialog(req)},
        permanentDeniedMethod = { req: QuickPermissionsRequest -> mediaPermissionsDialog(req)}
    )

    override fun onBotAnonimClick() {
        TODO("Not yet implemented")
    }

    override fun onGalleryClick() {
        // The block runs only once both storage permissions are granted; otherwise
        // mediaPermissionOption's callbacks handle the refusal.
        runWithPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, options = mediaPermissionOption){
            val gallery = Intent(requireActivity(), Gallery::class.java)
            // Sends the room name as the title and a selection limit of 5. The picked items come
            // back to galleryActivity under "result", and the bottom sheet is hidden after the
            // launch.
            galleryActivity
                .launch(gallery
                    .putExtra("title", room.name)
                    .putExtra("mode", 1)
                    .putExtra("maxSelection", 5)
                    .putExtra("tabBarHidden", false)
                )
            (activity as ChatRoomActivity).hideBottomsheet()
        }
    }

    override fun onDocumentClick() {
        // Here the bottom sheet is hidden before the picker starts. In the other handlers it is
        // hidden after the launch.
        runWithPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, options = docPermissionOption){
            (activity as ChatRoomActivity).hideBottomsheet()
            val type = "*/*"
            // System document picker for any MIME type, limited to items that can be opened as
            // streams, with multiple selection; the URIs return to documentActivity.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = type
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            documentActivity.launch(intent)
        }
    }

    override fun onContactClick() {
        // Only READ_CONTACTS is needed; the picked contacts come back to contactActivity.
        runWithPermissions(Manifest.permission.READ_CONTACTS, options = contactPermissionOption){
            var contact = Intent(requireActivity(), AttachmentContactActivity::class.java)
            contactActivity.launch(contact)
            (activity as ChatRoomActivity).hideBottomsheet()
        }
    }

    override fun onVoiceNoteClick() {
        // Uses the same storage permissions as the gallery. The recordings come back to
        // audioActivity under "EXTRA_DATA".
        runWithPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, options = audioPermissionOption){
            var audio = Intent(requireActivity(), AttachmentAudioActivity::class.java)
            audioActivity.launch(audio)
            (activity as ChatRoomActivity).hideBottomsheet()
        }
    }

    override fun onLocationClick() {
        // Requests both fine and coarse location before the location picker opens; its result
        // lands in locationActivity.
        runWithPermissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION, options = locationPermissionOption){
            val location = Intent(requireActivity(), AttachmentLocationActivity::class.java)
            locationActivity.launch(location)
            (activity as ChatRoomActivity).hideBottomsheet()
        }
    }

    override fun onSftClick() {
        TODO("Not yet implemented")
    }

    /**
     * Launchers are registered as field initializers, so registration happens while the fragment
     * is constructed. registerForActivityResult must be called before the fragment is created, and
     * registering inside a click handler would throw.
     */
    private val locationActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // The location activity must return its result under "peldavik_location"; a missing
            // extra means nothing is sent.
            val peldavikLocation = intent?.getParcelableExtra<PeldavikLocation>("peldavik_location")
            if (peldavikLocation != null) {
                (activity as ChatRoomActivity).sendLocation(peldavikLocation)
            }
        }
    }

    private val contactActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // The contact activity returns a list under "contact", sent as one call with the whole
            // list.
            var contacts = intent?.getParcelableArrayListExtra<PhonebookContact>("contact")
            if (contacts != null) {
                (activity as ChatRoomActivity).sendContact(contacts)
            }
        }
    }

    private val audioActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // Audio results travel the same sendFileMessageV2 path as gallery items, but under the
            // key "EXTRA_DATA" instead of "result".
            val files = intent?.getParcelableArrayListExtra<MediaBucketItem>("EXTRA_DATA")
            if (files != null) {
                (activity as ChatRoomActivity).sendFileMessageV2(files)
            }
        }
    }

    private val galleryActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // The gallery returns MediaBucketItem entries under "result"; a null list sends
            // nothing.
            val files = intent?.getParcelableArrayListExtra<MediaBucketItem>("result")
            if (files != null) {
                (activity as ChatRoomActivity).sendFileMessageV2(files)
            }
        }
    }

    /**
     * First stage of the two-step document flow: validate the picked URIs here, then open a
     * preview whose result documentPreview sends.
     */
    private val documentActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val uris = ArrayList<Uri>()
                    // getUrisFromIntent may return null, leaving the list empty. An empty list
                    // passes the count check, skips the size loop and still opens the preview with
                    // no URIs.
                    getUrisFromIntent(intent)?.let { uris.addAll(it) }
                    // At most 5 files, each no larger than 25 MB
                    if (uris.size <= 5) {
                        for(uri in uris) {
                            // Size comes from the length of what FileUtil.shareFrom returns for
                            // each URI. It is compared in decimal bytes, so 25,000,000 passes and
                            // 25,000,001 fails. With three files where the second is 30,000,000
                            // bytes, one snackbar shows and none of the three reaches the preview.
                            val length = FileUtil.shareFrom(requireContext(),uri).length()

                            if(length > 25000000){
                                Snackbar.make(binding.root,"Maksimal ukuran file yang bisa diupload adalah 25MB",Snackbar.LENGTH_SHORT).show()
                                // Returns from the whole callback, not just the loop, so a single
                                // oversized file cancels the entire batch.
                                return@registerForActivityResult
                            }
                        }

                        Log.e("File Uris","$uris")

                        // This intent shadows the result intent above. It carries the checked URIs
                        // and the "berkas" media type to the preview activity, whose result
                        // arrives in documentPreview.
                        val intent = Intent(requireContext(), AttachmentDocumentPreviewActivity::class.java)
                        intent.putExtra("media_type","berkas")
                        intent.putParcelableArrayListExtra("uris", uris)
                        documentPreview.launch(intent)

                        return@registerForActivityResult
                    } else {
                        // Reached for six or more URIs; e.g. picking 6 fails the size <= 5 test,
                        // shows the snackbar and sends nothing.
                        Snackbar.make(binding.root, "Maksimal file yang dipilih adalah 5",Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }

    private val documentPreview = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // The preview returns ExternalDocument items under "EXTRA_DATA"; these, not the raw
            // URIs, are what sendBerkasMessageV2 receives.
            val doc = intent?.getParcelableArrayListExtra<ExternalDocument>("EXTRA_DATA")
                if (doc != null) {
                    (activity as ChatRoomActivity).sendBerkasMessageV2(doc)
                }
        }
    }



    /**
     * Dialog for both of docPermissionOption's callbacks, built from one RationaleInfo per storage
     * permission that onDocumentClick requests.
     */
    private fun docPermissionsDialog(request: QuickPermissionsRequest){
        val rationaleInfo = arrayOf(
            RationaleInfo(
                permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                permission_title = getString(R.string.read_storage_permission_title),
                permissionTitle = getString(R.string.read_storage_permission_title),
                permissionDesc = getString(R.string.read_storage_permissions_desc)),
            RationaleInfo(
                permission =  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permission_title = getString(R.string.write_storage_permission_title),
                permissionTitle = getString(R.string.write_storage_permission_title),
                permissionDesc = getString(R.string.write_storage_permissions_desc))
        )

        permissionRationaleDialog(
            requireContext(),
            rationaleInfo,
            request
        ).apply {
            // OK reruns onDocumentClick, and so requests again, only when no permission is
            // permanently denied; the system prompt would not reappear for a permanently denied
            // one. Otherwise OK takes no further action here.
            this.setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty())   onDocumentClick()
            }
            // Back press and outside touches cannot close the dialog, so the user must choose OK
            // or the negative button.
            setCancelable(false)
            // The negative button only dismisses the dialog; the click handler is not rerun.
            setNegativeButton(getString(R.string.tidak)) { d, _ ->
                d.dismiss()
            }
        }.show()
    }

    /**
     * The same storage rationale as docPermissionsDialog, except that OK reruns onVoiceNoteClick.
     */
    private fun audioPermissionsDialog(request: QuickPermissionsRequest){
        val rationaleInfo = arrayOf(
            RationaleInfo(
                permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                permission_title = getString(R.string.read_storage_permission_title),
                permissionTitle = getString(R.string.read_storage_permission_title),
                permissionDesc = getString(R.string.read_storage_permissions_desc)),
            RationaleInfo(
                permission =  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permission_title = getString(R.string.write_storage_permission_title),
                permissionTitle = getString(R.string.write_storage_permission_title),
                permissionDesc = getString(R.string.write_storage_permissions_desc))
        )

        permissionRationaleDialog(
            requireContext(),
            rationaleInfo,
            request
        ).apply {
            this.setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty())   onVoiceNoteClick()
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.tidak)) { d, _ ->
                d.dismiss()
            }
        }.show()
    }

    /**
     * The same storage rationale again, for the gallery path; its OK reruns onGalleryClick.
     */
    private fun mediaPermissionsDialog(request: QuickPermissionsRequest){
        val rationaleInfo = arrayOf(
            RationaleInfo(
                permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                permission_title = getString(R.string.read_storage_permission_title),
                permissionTitle = getString(R.string.read_storage_permission_title),
                permissionDesc = getString(R.string.read_storage_permissions_desc)),
            RationaleInfo(
                permission =  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permission_title = getString(R.string.write_storage_permission_title),
                permissionTitle = getString(R.string.write_storage_permission_title),
                permissionDesc = getString(R.string.write_storage_permissions_desc))
        )

        permissionRationaleDialog(
            requireContext(),
            rationaleInfo,
            request
        ).apply {
            this.setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty())   onGalleryClick()
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.tidak)) { d, _ ->
                d.dismiss()
            }
        }.show()
    }

    /**
     * The fine and coarse entries share one title string and one description string; OK reruns
     * onLocationClick.
     */
    private fun locationPermissionsDialog(request: QuickPermissionsRequest){
        val rationaleInfo = arrayOf(
            RationaleInfo(
                permission = Manifest.permission.ACCESS_FINE_LOCATION,
                permission_title = getString(R.string.access_location_permission_title),
                permissionTitle = getString(R.string.access_location_permission_title),
                permissionDesc = getString(R.string.access_location_permissions_desc)),
            RationaleInfo(
                permission =  Manifest.permission.ACCESS_COARSE_LOCATION,
                permission_title = getString(R.string.access_location_permission_title),
                permissionTitle = getString(R.string.access_location_permission_title),
                permissionDesc = getString(R.string.access_location_permissions_desc))
        )

        permissionRationaleDialog(
            requireContext(),
            rationaleInfo,
            request
        ).apply {
            this.setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty())   onLocationClick()
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.tidak)) { d, _ ->
                d.dismiss()
            }
        }.show()
    }

    /**
     * Holds a single entry, since onContactClick asks only for READ_CONTACTS; OK reruns it when
     * that permission is not permanently denied.
     */
    private fun contactPermissionsDialog(request: QuickPermissionsRequest){
        val rationaleInfo = arrayOf(
            RationaleInfo(
                permission = Manifest.permission.READ_CONTACTS,
                permission_title = getString(R.string.read_contact_permission_title),
                permissionTitle = getString(R.string.read_contact_permission_title),
                permissionDesc = getString(R.string.read_contact_permissions_desc))
        )

        permissionRationaleDialog(
            requireContext(),
            rationaleInfo,
            request
        ).apply {
            this.setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty())   onContactClick()
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.tidak)) { d, _ ->
                d.dismiss()
            }
        }.show()
    }
}
