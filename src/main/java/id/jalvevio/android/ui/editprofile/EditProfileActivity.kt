/*
 * Lets the user edit their profile name and status and replace their avatar with a cropped photo.
 * The avatar flow starts in selectImage. The camera branch checks the permission, creates a temp
 * file and has the camera write to its FileProvider URI. The gallery branch checks storage
 * permissions and opens the Gallery picker. Both branches store the chosen image in photoURI and
 * call startCrop, and the cropped file's path goes to vmEdit.editProfpic. Observers on vmEdit's
 * LiveData report each upload or update outcome, set the activity result and log a tracking event.
 * Denied permissions route to rationale dialogs that retry the request or lead to app settings.
 */
package id.jalvevio.android.ui.editprofile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityEditProfileBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.main.fragment.account.AccountViewModel
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.permissions.RationaleInfo

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileActivity : JalveVioActivity<ActivityEditProfileBinding>() {

    private val vm: AccountViewModel by viewModel()
    private val vmEdit: EditProfileViewModel by viewModel()

    /**
     * Both the rationale case and the permanently denied case go to rationaleCamera, which checks
     * request.permanentlyDeniedPermissions to choose between asking again and offering the
     * settings screen.
     */
    private val permissionCameraOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { request ->
            rationaleCamera(request)
        },
        permanentDeniedMethod = { request ->
            rationaleCamera(request)
        }
    )

    /**
     * Same arrangement as the camera options, but for the two storage permissions, handled by
     * rationaleGallery.
     */
    private val permissionGalleryOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { request ->
            rationaleGallery(request)
        },
        permanentDeniedMethod = { request ->
            rationaleGallery(request)
        }
    )

    private var mPhotoFile: File? = null
    /**
     * Shared handoff between the pickers and the cropper: the camera path, the gallery result and
     * state restoration all assign it, and startCrop reads it, so it must be set before any crop
     * starts.
     */
    private lateinit var photoURI: Uri
    private lateinit var trackingManager: TrackingManager
    private lateinit var userActivity: UserActivity

    /**
     * TakePicture writes the photo to the URI passed to launch and reports true on success; the
     * image is then already at photoURI, so startCrop can read it directly.
     */
    private val takePicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        if (it) startCrop()
    }

    private val openGallery = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only a RESULT_OK return is handled; the "result" extra holds the picked MediaBucketItem
        // list, and only its first element is used, matching the maxSelection of 1 requested in
        // dispatchGalleryIntent.
        if (it.resultCode == Activity.RESULT_OK) {
            it?.data?.apply {
                getParcelableArrayListExtra<MediaBucketItem>("result")?.apply {
                    // The MediaStore content URI is built from the item's id under the images or
                    // the video collection, chosen by isVideo.
                    photoURI = if (!this[0].isVideo) {
                        Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "${this[0].id}"
                        )
                    } else {
                        Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "${this[0].id}"
                        )
                    }
                    startCrop()
                }
            }
        }
    }

    /**
     * The crop screen returns the cropped image as a "file_path" string; a missing path or a
     * non-OK result means no upload is started.
     */
    private val cropImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result?.data?.apply {
                val filePath = getStringExtra("file_path")
                filePath?.run {
                    // Starts the upload; its outcome comes back through isUploadSuccess or
                    // isUploadFail in observe.
                    vmEdit.editProfpic(File(filePath))
                }
            }
        }
    }

    /**
     * Used only to open the app settings page from openSettings; the returned result is ignored.
     */
    private val appDetails = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the target URI so that a camera or crop callback delivered after the activity
        // is recreated still finds it; it pairs with onSaveInstanceState.
        savedInstanceState?.getParcelable<Uri>("photo_uri")?.let { photoURI = it }

        // Seeds the edit view model with the current user's name and description; caUser() may be
        // null, so both values may be null.
        vmEdit.editProfileFieldsInit(caUser()?.fullname, caUser()?.description)

        // Hands both view models to the layout's data binding; the lifecycle owner lets LiveData
        // bound in the layout update the views.
        with(binding) {
            this.vm = this@EditProfileActivity.vm
            this.vmedit = this@EditProfileActivity.vmEdit
            this.lifecycleOwner = this@EditProfileActivity
            this.etName.setText(caUser()?.fullname)
            this.etStatus.setText(caUser()?.description)
        }

        initToolbar()
        binding.camera.onClick { selectImage() }

        trackingManager = TrackingManager(applicationContext)
        userActivity = UserActivity()
        observe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // photoURI is lateinit, and reading it before assignment throws, so it is only saved once
        // a picker has set it.
        if (::photoURI.isInitialized) outState.putParcelable("photo_uri", photoURI)
    }

    private fun observe() {
        // A non-null File means the upload succeeded; the local file is shown at once as a
        // circular avatar, with the default avatar as placeholder.
        vmEdit.isUploadSuccess.observe(this@EditProfileActivity, Observer { file ->
            file?.let {
                Glide
                    .with(this)
                    .load(it.path)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .circleCrop()
                            .placeholder(R.drawable.default_avatar)
                    )
                    .into(binding.imgAvatar)

                val con = binding.root
                val string = getString(R.string.edit_profile_activity_snackbar_success_upload_avatar)
                Snackbar
                    .make(con, string, Snackbar.LENGTH_SHORT)
                    .also { snacbar -> snacbar.show() }
                    .show()
                // Marks the result as updated right away, so the caller learns of the new picture
                // even if the user leaves without saving the text fields.
                setResultUpdate()

                // The same UserActivity object is reused for every event, so all three fields are
                // overwritten each time before it is logged.
                userActivity.apply {
                    act1 = CustomEventParameter.EDIT_PROFILE
                    act2 = CustomEventParameter.CHANGE_PICTURE_PROFILE
                    act3 = CustomEventParameter.EMPTY
                }
                trackingManager.addEventUserActivity(userActivity)
            }
        })

        // Only a non-null true shows the failure message; false or null are ignored.
        vmEdit.isUploadFail.observe(this@EditProfileActivity, Observer { failed ->
            failed?.let {
                if (it) {
                    val con = binding.root
                    val str =
                        getString(R.string.edit_profile_activity_snackbar_failed_upload_avatar)
                    Snackbar
                        .make(con, str, Snackbar.LENGTH_SHORT)
                        .also { snacbar -> snacbar.show() }
                        .show()
                }
            }
        })

        // On success the screen reports the change, logs the entered name and status, and closes;
        // on failure it stays open so the user can retry.
        vmEdit.isUpdateSuccess.observe(this@EditProfileActivity, Observer { success ->
            if (success) {
                Toast.makeText(
                    this,
                    getString(R.string.edit_profile_activity_snackbar_success_update_profile_data),
                    Toast.LENGTH_SHORT
                ).show()
                setResultUpdate()

                userActivity.apply {
                    act1 = CustomEventParameter.EDIT_PROFILE
                    act2 = binding.etName.text.toString()
                    act3 = binding.etStatus.text.toString()
                }
                trackingManager.addEventUserActivity(userActivity)

                finish()
            } else {
                val con = binding.root
                val str =
                    getString(R.string.edit_profile_activity_snackbar_failed__update_profile_data)
                Snackbar
                    .make(con, str, Snackbar.LENGTH_SHORT)
                    .also { snacbar -> snacbar.show() }
                    .show()
            }
        })

        // Hides the keyboard and drops focus from both text fields when the view model signals
        // true.
        vmEdit.clearfocus.observe(this@EditProfileActivity, Observer { clearfocus ->
            if (clearfocus == true) {
                hideSoftKeyboard(this)
                binding.etName.clearFocus()
                binding.etStatus.clearFocus()
            }
        })
    }

    /**
     * Sets RESULT_OK with "extra_update_profile" = true; later calls only overwrite the same
     * result before finish.
     */
    private fun setResultUpdate() {
        setResult(
            RESULT_OK,
            Intent().putExtra("extra_update_profile", true)
        )
    }

    /**
     * The chosen row is identified by comparing its label with the string resources rather than by
     * position; for example, tapping row 1 yields the gallery label and calls
     * dispatchGalleryIntent. This relies on the three labels being distinct.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>(
            getString(R.string.edit_profile_take_photo),
            getString(R.string.edit_profile_choose_from_gallery),
            getString(R.string.batalkan)
        )
        AlertDialog.Builder(this).apply {
            setItems(items) { dialog, item ->
                when {
                    items[item] == getString(R.string.edit_profile_take_photo) -> {
                        dispatchTakePictureIntent()
                    }

                    items[item] == getString(R.string.edit_profile_choose_from_gallery) -> {
                        dispatchGalleryIntent()
                    }

                    items[item] == getString(R.string.batalkan) -> {
                        dialog.dismiss()
                    }
                }
            }
        }.show()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.edit_profile_activity_title)
        }
    }

    /**
     * The block runs only once CAMERA is granted; a refusal goes through permissionCameraOption
     * instead.
     */
    private fun dispatchTakePictureIntent() {
        runWithPermissions(
            Manifest.permission.CAMERA,
            options = permissionCameraOption
        ) {
            // If the temp file cannot be created, photoFile is null and nothing is launched; the
            // user gets no message.
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

            photoFile?.also {
                // A FileProvider content URI lets the camera app write into this app's file; the
                // authority string has to match a provider declared for the app.
                photoURI = FileProvider.getUriForFile(
                    this,
                    "id.jalvevio.android.contentprovider",
                    it
                )

                mPhotoFile = photoFile
                takePicture.launch(photoURI)
            }
        }
    }

    /**
     * The block runs only once both storage permissions are granted; refusals go through
     * permissionGalleryOption.
     */
    private fun dispatchGalleryIntent() {
        runWithPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            options = permissionGalleryOption
        ) {
            // Opens the in-app Gallery limited to one selection with its tab bar hidden; the pick
            // returns to openGallery.
            val intent = Intent(this, Gallery::class.java)
                .putExtra("title", getString(R.string.txt_gallery))
                .putExtra("mode", 2)
                .putExtra("maxSelection", 1)
                .putExtra("tabBarHidden", true)
            openGallery.launch(intent)
        }
    }

    private fun startCrop() {
        // Asks the crop screen for a square (1:1, non-rectangle) crop of photoURI, passed as a
        // string.
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.apply {
            putExtra("file", photoURI.toString())
            putExtra("title", getString(R.string.edit_profile_confirm_photo_title))
            putExtra("rectangle", false)
            putExtra("x_ratio", 1)
            putExtra("y_ratio", 1)
        }
        cropImage.launch(intent)
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // The "package:<packageName>" URI opens this app's own details page, where the user can
        // grant the denied permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        appDetails.launch(intent)
    }

    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir can return null, in which case createTempFile falls back to the
        // default temporary directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * The toolbar's up arrow closes the screen; the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a single-permission rationale for CAMERA. In the dialog, OK asks again or, if the
     * permission is permanently denied, offers settings; No closes the whole activity.
     */
    private fun rationaleCamera(request: QuickPermissionsRequest) {
        val stAppName = getString(R.string.title_use_camera)
        val stPermissionTitle = getString(R.string.media_activity_permission_needed_camera_title)
        val stPermissionMessage = getString(R.string.media_activity_permission_needed_camera)
        val cameraRationale = RationaleInfo(
            Manifest.permission.CAMERA,
            stAppName,
            stPermissionTitle,
            stPermissionMessage
        )

        // When nothing is permanently denied, dispatchTakePictureIntent starts the permission
        // request again, which can bring this dialog back if the user refuses again.
        permissionRationaleDialog(this, arrayOf(cameraRationale), request).apply {
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                if (request.permanentlyDeniedPermissions.isNotEmpty()) {
                    dialog.dismiss()
                    showSettingsDialog()
                } else
                    dispatchTakePictureIntent()
            }
            setNegativeButton(getString(R.string.txt_no)) { _, _ ->
                finish()
            }
        }.show()
    }

    /**
     * Shows the read and the write storage rationales together in one dialog; each uses its title
     * resource both as title and as permission title.
     */
    private fun rationaleGallery(request: QuickPermissionsRequest) {
        val readStorageTitle = getString(R.string.read_storage_permission_title)
        val readStoragePermTitle = getString(R.string.read_storage_permission_title)
        val readStorageDesc = getString(R.string.read_storage_permissions_desc)

        val writeStorageTitle = getString(R.string.write_storage_permission_title)
        val writeStoragePermTitle = getString(R.string.write_storage_permission_title)
        val writeStorageDesc = getString(R.string.write_storage_permissions_desc)

        val readStorageRationale = RationaleInfo(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            readStorageTitle,
            readStoragePermTitle,
            readStorageDesc
        )

        val writeStorageRationale = RationaleInfo(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            writeStorageTitle,
            writeStoragePermTitle,
            writeStorageDesc
        )

        // Same button logic as rationaleCamera: asking again when nothing is permanently denied
        // reruns dispatchGalleryIntent, while No finishes the activity.
        permissionRationaleDialog(this, arrayOf(readStorageRationale, writeStorageRationale), request).apply {
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                if (request.permanentlyDeniedPermissions.isNotEmpty()) {
                    dialog.dismiss()
                    showSettingsDialog()
                } else
                    dispatchGalleryIntent()
            }
            setNegativeButton(getString(R.string.txt_no)) { _, _ ->
                finish()
            }
        }.show()
    }

    /**
     * Layout resource for this screen, the one ActivityEditProfileBinding is generated from.
     */
    override fun getLayoutResId(): Int = R.layout.activity_edit_profile
}
