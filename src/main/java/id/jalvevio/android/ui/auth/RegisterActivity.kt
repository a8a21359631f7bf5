/*
 * Runs the profile setup screen shown after sign-in: it collects a status, a newsletter choice and
 * an optional avatar, then submits them through AuthViewModel. For the avatar, selectImage leads
 * to the camera or the gallery, each behind a runtime permission request; the chosen image's URI
 * is kept in photoURI, then startCrop opens ImageCropActivity, whose returned file is uploaded
 * through vm.editProfpic. Once the profile saves, LiveData observers chain onward: user triggers
 * getChatRooms, chatroom opens the contact sync dialog, and that dialog either enqueues
 * SyncContactWorker or goes straight to MainActivity. photoURI is saved in the instance state so
 * it survives recreation while the camera or gallery is in front.
 */
package id.jalvevio.android.ui.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityRegisterBinding
import id.jalvevio.android.services.SyncContactWorker
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.utils.DialogUtil
import id.jalvevio.android.utils.closeKeyboardIfOpen
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.permissions.RationaleInfo
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : JalveVioActivity<ActivityRegisterBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_register

    private val vm: AuthViewModel by viewModel()

    /**
     * Whether the status dropdown is open; only the tap handler in onCreate flips it.
     */
    private var dropdownShow: Boolean = false
    /**
     * Becomes true after a successful avatar upload has been shown in imgAvatar.
     */
    private var isAvatarSet: Boolean = false
    /**
     * Read from the launching intent's "auth" extra; stays null when that extra is absent.
     */
    private var auth: Auth? = null

    /**
     * The camera's temporary output file, kept next to its content URI.
     */
    private var mPhotoFile: File? = null
    /**
     * startCrop reads this; it must be set by the camera or gallery path, or restored in onCreate,
     * before any crop starts, or the lateinit access throws.
     */
    private lateinit var photoURI: Uri

    /**
     * Rationale and permanent denial both go to the same dialog, which tells them apart by
     * checking permanentlyDeniedPermissions.
     */
    private val permissionCameraOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { rationaleCamera(it) },
        permanentDeniedMethod = { rationaleCamera(it) }
    )

    private val permissionGalleryOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { rationaleGallery(it) },
        permanentDeniedMethod = { rationaleGallery(it) }
    )

    private val syncContactPermOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { syncContactPermDialog(it) },
        permanentDeniedMethod = { syncContactPermDialog(it) }
    )

    /**
     * TakePicture writes the image to the URI passed to launch and returns only a boolean, so the
     * crop relies on photoURI having been set before launch.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                startCrop()
            }
        }

    private val openGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Gallery returns its picks as a list under "result"; only the first entry is
                // used, matching the maxSelection of 1 requested.
                val extractedBucket = result?.data?.getParcelableArrayListExtra<MediaBucketItem>(
                    "result"
                )
                extractedBucket?.let {
                    // Builds a MediaStore content URI from the item id, using the video collection
                    // for videos; image id 42 becomes the images EXTERNAL_CONTENT_URI with "/42"
                    // appended.
                    photoURI = if (!extractedBucket[0].isVideo) {
                        Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            extractedBucket[0].id.toString()
                        )
                    } else {
                        Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            extractedBucket[0].id.toString()
                        )
                    }
                    startCrop()
                }
            }
        }

    private val cropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The cropper returns an absolute path under "file_path"; without it, nothing is
                // uploaded.
                result?.data?.getStringExtra("file_path")?.let { path ->
                    vm.editProfpic(File(path))
                }
            }
        }

    /**
     * The settings screen's result is ignored; permissions are checked again only when the user
     * retries an action.
     */
    private val appDetails =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        vm.registrationFieldsInit()
        // Restored here so a camera result delivered after recreation still finds the URI that
        // startCrop needs.
        savedInstanceState?.getParcelable<Uri>("photo_uri")?.let { photoURI = it }

        auth = intent.getParcelableExtra<Auth>("auth")

        binding.vm = vm
        binding.lifecycleOwner = this

        // The status dropdown offers just these two fixed entries.
        val adapter = ArrayAdapter(
            this@RegisterActivity,
            android.R.layout.simple_list_item_1,
            listOf("Available", "Busy")
        )
        binding.etStatus.setAdapter(adapter)
        // Each tap toggles the status dropdown open or closed
        binding.etStatus.onClick {
            if (dropdownShow) {
                dropdownShow = false
                binding.etStatus.dismissDropDown()
            } else {
                dropdownShow = true
                binding.etStatus.showDropDown()
            }
        }

        binding.imgAvatar.onClick { selectImage() }
        binding.btnDone.onClick {
            closeKeyboardIfOpen(binding.root)
            // networkAvailable comes from the base activity; when offline, only a snackbar is
            // shown and no request is made.
            if (networkAvailable) {
                vm.updateProfile(binding.cbNewsletter.isChecked)
            } else {
                Snackbar.make(
                    binding.root,
                    getString(R.string.no_internet),
                    Snackbar.LENGTH_SHORT
                ).apply { show() }.show()
            }
        }
        observe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check is needed because photoURI stays unassigned until the user picks or takes a
        // picture.
        if (::photoURI.isInitialized) outState.putParcelable("photo_uri", photoURI)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.auth_registration_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun observe() {
        // A null value is ignored; true shows the progress dialog and false dismisses it.
        vm.isLoading.observe(this, { loading ->
            loading?.let {
                if (loading) caProgress.show(this@RegisterActivity, null)
                else caProgress.dismiss()
            }
        })

        // A non-null user means the profile update succeeded: the login flags are saved, then the
        // chat room fetch continues the flow in the chatroom observer.
        vm.user.observe(this, { user ->
            user?.let {
                prefs.setValue("is_logged_in", true)
                prefs.setValue("pop_up_signup", 1)
                vm.getChatRooms()
            }
        })

        vm.chatroom.observe(this,{ chatRoom->
            chatRoom?.let {
                // Accepting runs syncContact, which asks for permission, then enqueues the worker
                // and opens main; declining opens MainActivity at once, and finish keeps Back from
                // returning to registration.
                DialogUtil.dialogSyncContact(
                        this,
                        { syncContact() },
                        {
                            startActivity<MainActivity>()
                            finish()
                        }
                ).show()
            }
        })

        vm.userError.observe(this, { error ->
            error?.let {
                Snackbar.make(binding.root, getString(R.string.edit_profile_activity_snackbar_failed__update_profile_data), Snackbar.LENGTH_SHORT).show()
            }
        })

        // The uploaded file is drawn from its local path with a circle crop, and the default
        // avatar shows while it loads.
        vm.isUploadSuccess.observe(this, { file ->
            file?.let {
                Glide
                        .with(this@RegisterActivity)
                        .load(it.path)
                        .apply(RequestOptions().centerCrop().circleCrop()
                                .placeholder(R.drawable.default_avatar)).into(binding.imgAvatar)

                isAvatarSet = true
            }
        })
    }

    private fun selectImage() {
        val items = arrayOf<CharSequence>(
            getString(R.string.take_picture),
            getString(R.string.pick_from_gallery),
            getString(R.string.batalkan)
        )

        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog, item ->
            if (items[item] == getString(R.string.take_picture)) {
                dispatchTakePictureIntent()
            } else if (items[item] == getString(R.string.pick_from_gallery)) {
                dispatchGalleryIntent()
            } else if (items[item] == getString(R.string.batalkan)) {
                dialog.dismiss()
            }
        }

        builder.show()
    }

    /**
     * runWithPermissions runs the block only after CAMERA is granted; denials go to
     * rationaleCamera through permissionCameraOption.
     */
    private fun dispatchTakePictureIntent() = runWithPermissions(
        android.Manifest.permission.CAMERA,
        options = permissionCameraOption
    ){
        // If createImageFile throws, photoFile stays null, and the let below skips launching, so
        // the user sees no feedback.
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        photoFile?.let {
            // The authority string must match the FileProvider authority the app declares, or
            // getUriForFile throws.
            photoURI =
                FileProvider.getUriForFile(
                    this@RegisterActivity,
                    "id.jalvevio.android.contentprovider",
                    photoFile
                )
            mPhotoFile = it
            takePicture.launch(photoURI)
        }
    }

    private fun dispatchGalleryIntent() = runWithPermissions(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        options = permissionGalleryOption
    ) {
        // Asks the Gallery for a single selection with its tab bar hidden; the result comes back
        // through openGallery.
        openGallery.launch(Intent(this, Gallery::class.java)
            .putExtra("title", getString(R.string.txt_gallery))
            .putExtra("mode", 2)
            .putExtra("maxSelection", 1)
            .putExtra("tabBarHidden", true))
    }

    private fun startCrop() {
        // Requests a square 1:1 crop with rectangle off and passes the source URI as a string.
        val intent = Intent(this@RegisterActivity, ImageCropActivity::class.java).apply {
            putExtra("file", photoURI.toString())
            putExtra("title", getString(R.string.preview_profile_photo))
            putExtra("rectangle", false)
            putExtra("x_ratio", 1)
            putExtra("y_ratio", 1)
        }
        cropImage.launch(intent)
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.title_perissions_needed))
        builder.setMessage(getString(R.string.desc_permissions_needed))
        builder.setPositiveButton(getString(R.string.open_setting)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }

        builder.setNegativeButton(getString(R.string.batal)) { dialog, _ -> dialog.cancel() }
        builder.show()

    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's name points the details settings screen at this app.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        appDetails.launch(intent)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp has one-second resolution, but createTempFile adds random digits, so two
        // calls in the same second still get distinct names such as
        // "JPEG_<timestamp>_<digits>.jpg".
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null when storage is unavailable; createTempFile then
        // falls back to the system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun rationaleCamera(req: QuickPermissionsRequest) {
        val infoPermission = arrayOf(
            RationaleInfo(
            android.Manifest.permission.CAMERA,
                getString(R.string.title_use_camera),
            getString(R.string.media_activity_permission_needed_camera_title),
            getString(R.string.media_activity_permission_needed_camera))
        )

        permissionRationaleDialog(this, infoPermission, req)
            .apply {
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    if (req.permanentlyDeniedPermissions.isNotEmpty()) {
                        showSettingsDialog()
                    } else {
                        dispatchTakePictureIntent()
                    }
                    dialog.dismiss()
                }
                setNegativeButton(getString(R.string.tidak)) { dialog, _ ->
                    dialog.dismiss()
                    // Declining closes the whole registration screen, not just the dialog.
                    finish()
                }
                show()
            }
    }

    private fun rationaleGallery(req: QuickPermissionsRequest) {
        // One rationale entry for each of the two storage permissions that dispatchGalleryIntent
        // requests.
        val infoPermission = arrayOf(
                RationaleInfo(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.read_storage_permission_title),
                        getString(R.string.read_storage_permission_title),
                        getString(R.string.read_storage_permissions_desc)
                ),
                RationaleInfo(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.write_storage_permission_title),
                        getString(R.string.write_storage_permission_title),
                        getString(R.string.write_storage_permissions_desc)
                )
        )

        permissionRationaleDialog(this, infoPermission, req)
                .apply {
                    setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        if (req.permanentlyDeniedPermissions.isNotEmpty()) {
                            showSettingsDialog()
                        } else {
                            dispatchGalleryIntent()
                        }
                        dialog.dismiss()
                    }
                    setNegativeButton(getString(R.string.tidak)) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    show()
                }
    }

    internal fun syncContact() = runWithPermissions(
            android.Manifest.permission.READ_CONTACTS,
            options = syncContactPermOption
    ){
        // One worker request is enqueued per granted call, and navigation happens right after
        // without waiting for the sync.
        val contactRequest = OneTimeWorkRequestBuilder<SyncContactWorker>().build()
        WorkManager.getInstance(this@RegisterActivity).enqueue(contactRequest)
        startActivity<MainActivity>()
        finish()
    }

    private fun syncContactPermDialog(req: QuickPermissionsRequest) {
        val infoPermission = arrayOf(
                RationaleInfo(
                        android.Manifest.permission.READ_CONTACTS,
                        getString(R.string.read_contact),
                        getString(R.string.read_contact_permission_title),
                        getString(R.string.read_contact_permissions_desc)
                )
        )

        permissionRationaleDialog(this, infoPermission, req)
                .apply {
                    setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                        // When READ_CONTACTS is permanently denied, the dialog just closes and the
                        // user stays on this screen, with no settings prompt.
                        if (req.permanentlyDeniedPermissions.isNotEmpty())
                            return@setPositiveButton
                        syncContact()
                    }
                    // A non-cancelable dialog forces the user to pick a button instead of
                    // dismissing it with Back.
                    setCancelable(false)
                    // Declining finishes this activity without opening MainActivity.
                    setNegativeButton(getString(R.string.tidak)) { dialog, _ ->
                        finish()
                    }
                    show()
                }
    }
}
