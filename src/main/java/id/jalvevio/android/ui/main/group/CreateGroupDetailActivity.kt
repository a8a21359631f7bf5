/*
 * Lets the user finish creating a group by editing its name and avatar and reviewing the chosen
 * contacts, then asks the view model to create it. The name and avatar URL come in as intent
 * extras. The contact list is shared with CreateGroupActivity through its mutable selection, which
 * both the adapter and the done button read. A new avatar goes camera or gallery, then the crop
 * screen, then vm.uploadFile; the uploadedAvatar observer then replaces groupAvatar. Creation
 * success posts a refresh event and finishes with RESULT_OK, while leaving returns the edited name
 * and avatar with RESULT_CANCELED.
 */
package id.jalvevio.android.ui.main.group

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityCreateGroupDetailBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.main.group.adapter.AddDetailAdapter
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_create_group_detail.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateGroupDetailActivity : JalveVioActivity<ActivityCreateGroupDetailBinding>(),
    AddDetailAdapter.Listener {
    private val vm: CreateGroupViewModel by viewModel()

    private lateinit var trackingManager: TrackingManager
    private lateinit var userActivity: UserActivity

    private lateinit var mAdapter: AddDetailAdapter
    private var imageFile: File? = null
    private var groupName: String = ""
    private var groupAvatar: String = ""
    private var photoURI: Uri? = null
    private var filepath: String? = null

    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun getLayoutResId(): Int = R.layout.activity_create_group_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are force-unwrapped, so the launching screen must always supply group_name
        // and avatar_url or onCreate throws.
        groupName = intent.getStringExtra("group_name")!!
        groupAvatar = intent.getStringExtra("avatar_url")!!


        setupToolbar()
        setupAdapter()
        setupBottomSheet()
        initData()

        // The selection count comes from the shared list, not the adapter, so it stays correct
        // even before any removal callback fires.
        binding.selections = CreateGroupActivity.getSelectedContact().size

        //tracking
        trackingManager = TrackingManager(this.applicationContext)
        userActivity = UserActivity()

        avatar.onClick {
            bottomSheetDialog.show()
        }

        fab_done.onClick {
            // Ids are read from the shared selection at tap time, so removals made through
            // onSelectionRemove are already reflected.
            val listId = mutableListOf<Long>()
            CreateGroupActivity.getSelectedContact().forEach {
                listId.add(it.id.toLong())
            }
            // groupAvatar is either the URL passed in or the value set by the uploadedAvatar
            // observer, whichever was assigned last.
            vm.createGroupV2(groupName, listId, groupAvatar)
        }

        et_group_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field to empty leaves stringCount and groupName at their last
                // non-empty values, since only non-empty text is copied.
                if (s.isNotEmpty()) {
                    binding.stringCount = s.length
                    groupName = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

        })

        observe()

    }

    private fun initData() {
        // Seeds the counter before setText, because the TextWatcher is only attached later in
        // onCreate and will not fire for this initial text.
        binding.stringCount = groupName.length
        et_group_name.setText(groupName)

        // centerCrop followed by circleCrop gives a round avatar, and the default icon shows until
        // the bitmap arrives.
        Glide.with(this)
            .asBitmap()
            .load(groupAvatar)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.group_create_add_detail_ic_default_avatar)
            )
            .into(avatar)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.main_create_group_title)
        }
    }

    private fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this)
        // Inflated with no parent, because BottomSheetDialog.setContentView attaches the view
        // itself.
        val view = layoutInflater.inflate(R.layout.media_add_details_imagechooser, null)
        view.findViewById<TextView>(R.id.option_camera).onClick {
            dispatchTakePictureIntent()
            bottomSheetDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.option_gallery).onClick {
            dispatchGalleryIntent()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(view)
    }

    private fun setupAdapter() {
        mAdapter = AddDetailAdapter(this, this)
        // The tagged contacts are laid out five per row.
        val layoutManager = GridLayoutManager(this, 5)

        rv_tagged_contacts.apply {
            adapter = mAdapter
            this.layoutManager = layoutManager
        }

        mAdapter.updateData(CreateGroupActivity.getSelectedContact())
    }

    private fun observe() {
        // While an upload runs the done button is disabled. Afterwards it is re-enabled only when
        // stringCount > 5, so "Family" (6) enables it and "Team" (4) does not.
        vm.uploadingAvatar.observe(this, Observer { load ->
            if (load) {
                binding.apply {
                    progressAvatar.visibility = View.VISIBLE
                    fabDone.isEnabled = false
                }
            } else {
                binding.progressAvatar.visibility = View.GONE
                binding.fabDone.isEnabled = binding.stringCount > 5
            }
        })
        // The emitted progress value is truncated with toInt before it goes to the progress bar.
        vm.uploadAAvatarProgress.observe(this, Observer {
            it?.let {
                binding.progressAvatar.progress = it.toInt()
            }
        })
        // A null emission is ignored. Otherwise the uploaded value becomes groupAvatar, which
        // createGroupV2 and onBackPressed then use, and its thumbnail URL is shown in place of the
        // local image.
        vm.uploadedAvatar.observe(this, Observer {
            if (it == null) return@Observer
            groupAvatar = it.toString()
            binding.apply {
                Glide.with(root.context)
                    .load(PeldavikFileUtil.getThumbnailURL(it.toString()))
                    .placeholder(R.drawable.default_avatar) //default avatar
                    .into(avatar)
            }
        })

        vm.isLoading.observe(this, Observer {
            it?.let {
                if (it) {
                    caProgress.show(this, getString(R.string.txt_loading))
                } else caProgress.dismiss()
            }
        })

        // Any non-null value counts as success. finish() only schedules destruction, so the
        // tracking lines after it still run.
        vm.groupCreated.observe(this, Observer {
            it ?: return@Observer

            // NeedRefresh carries this activity's local class name as a tag so the receiver can
            // tell where the refresh request came from.
            EventBus.getDefault()
                .post(MainActivity.NeedRefresh(true, this.localClassName + " create room"))

            setResult(Activity.RESULT_OK, Intent())
            finish()

            //tracking
            userActivity.act1 = CustomEventParameter.GROUP_CHAT
            userActivity.act2 = CustomEventParameter.CREATE_GROUP_CHAT
            userActivity.act3 = groupName
            this.trackingManager.addEventUserActivity(userActivity)

        })
    }

    /**
     * Copies the adapter's remaining contacts into the shared selection, so the previous screen
     * and the done button see the removal too.
     */
    override fun onSelectionRemove(selectedList: List<LocalContact>, deletedItem: LocalContact) {
        CreateGroupActivity.getSelectedContact().clear()
        CreateGroupActivity.getSelectedContact().addAll(selectedList)
        binding.selections = selectedList.size
    }

    /**
     * Going back routes through onBackPressed, so the edited name and avatar are returned to the
     * caller.
     */
    override fun onAddParticipant() {
        onBackPressed()
    }

    /**
     * The up arrow behaves like back; super is still called and its return value is passed
     * through.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun dispatchTakePictureIntent() {
        // Runs only after camera permission is granted. The FileProvider authority must match the
        // provider declared by the app for the URI to resolve.
        runWithPermissions(Manifest.permission.CAMERA) {
            val photoFile: File? = createImageFile()
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "id.jalvevio.android.contentprovider",
                    it
                )
                // Kept in a field because the TakePicture contract reports only a boolean, so the
                // result callback needs this URI to find the photo.
                this.photoURI = photoURI
                takePicture.launch(photoURI)
            }
        }
    }

    private fun dispatchGalleryIntent() {
        runWithPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) {
            // Limits the picker to one item, so the result handler only reads the first entry.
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
     * The timestamp only makes names readable; createTempFile adds its own random part so names
     * never clash. A null storage dir makes it fall back to the system temp directory.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                Intent(this, ImageCropActivity::class.java).run {
                    putExtra("file", photoURI.toString())
                    putExtra("title", "Crop Image")
                    cropImage.launch(this)
                }
            }

        }

    /**
     * Converts the single picked media id into a MediaStore content URI, choosing the image or
     * video table from the item's flag.
     */
    private val openGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                result.data?.let { data ->
                    data.getParcelableArrayListExtra<MediaBucketItem>("result")?.let {
                        photoURI = if (!it[0].isVideo) {
                            Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                it[0].id.toString()
                            )
                        } else {
                            Uri.withAppendedPath(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                it[0].id.toString()
                            )
                        }

                        // The extension is derived from the content resolver's MIME type. GIFs are
                        // refused with a snackbar and never reach cropping or upload.
                        photoURI?.let { photoUri ->
                            val extension =
                                MimeTypeMap.getSingleton()
                                    .getExtensionFromMimeType(contentResolver.getType(photoUri))
                            if (extension == "gif") {
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.main_create_group_avatar_no_support),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            } else {
                                Intent(this, ImageCropActivity::class.java).run {
                                    putExtra("file", photoURI.toString())
                                    putExtra("title", "Crop Image")
                                    cropImage.launch(this)
                                }
                            }
                        }
                    }
                }


            }
        }

    /**
     * The crop screen returns a local file path, which is uploaded through the view model; that
     * upload drives the uploadingAvatar, progress and uploadedAvatar observers.
     */
    private val cropImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                result.data?.let { data ->
                    filepath = data.getStringExtra("file_path")
                    imageFile = File(filepath!!)
                    vm.uploadFile(
                        File(filepath!!)
                    )
                }
            }
        }

    /**
     * setResult must come before super.onBackPressed, which finishes the activity. The caller
     * receives the current name and avatar even though the result is RESULT_CANCELED.
     */
    override fun onBackPressed() {
        Intent().let {
            it.putExtra("group_name", groupName)
            it.putExtra("group_avatar", groupAvatar)

            setResult(Activity.RESULT_CANCELED, it);
            super.onBackPressed()
        }
    }
}
