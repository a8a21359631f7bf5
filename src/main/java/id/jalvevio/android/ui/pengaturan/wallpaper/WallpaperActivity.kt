/*
 * Lets the user choose a wallpaper from a saved list or add a new one from the device gallery. A
 * new image goes from a storage permission check, to the Gallery picker, to a 9:16 crop screen,
 * then is compressed into the output directory and passed to the view model's saveWallpaper. The
 * view model's observed list fills the adapter, and the selected entry's URI is stored in prefs
 * under "user_wallpaper". When permissions are refused, the rationale dialog either asks again or,
 * after a permanent denial, leads to the app's system settings.
 */
package id.jalvevio.android.ui.pengaturan.wallpaper

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityWallpaperBinding
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.ui.pengaturan.wallpaper.adapter.WallpaperAdapter
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.Wallpaper
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.permissions.RationaleInfo
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class WallpaperActivity : JalveVioActivity<ActivityWallpaperBinding>(), WallpaperAdapter.Listener {

    val vm: WallpaperViewModel by viewModel()
    private lateinit var wallpaperAdapter: WallpaperAdapter

    /**
     * Rationale and permanent denial share one handler, and rationaleGallery tells them apart by
     * checking permanentlyDeniedPermissions.
     */
    private val permissionGalleryOption = QuickPermissionsOptions(
        handleRationale = true, rationaleMethod = { req -> rationaleGallery(req) },
        permanentDeniedMethod = { req -> rationaleGallery(req) }
    )

    private var listWallpaper: List<Wallpaper> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before setupRecyclerView, because reading the lateinit field
        // earlier would throw.
        wallpaperAdapter = WallpaperAdapter(this)
        setupToolbar()
        setupRecyclerView()

        binding.pickImage.onClick { dispatchGalleryIntent() }

        vm.getSavedWallpaper()
        observe()
    }

    private fun observe() {
        vm.listWallpaper.observe(this) { dataList ->
            listWallpaper = dataList
            wallpaperAdapter.setData(dataList as MutableList<Wallpaper>)
            // Each selected item writes the pref, so with several selected the last one wins, and
            // with none the stored value stays unchanged.
            dataList.forEach {
                if (it.isSelected) prefs.setValue("user_wallpaper", it.stringUri)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.wallpaper_title)
        }
    }

    private fun setupRecyclerView() {
        binding.rvWallpaper.apply {
            adapter = wallpaperAdapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back, and the item still goes to super.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun dispatchGalleryIntent() {
        // The block runs only once both storage permissions are granted, and refusals go to
        // rationaleGallery.
        runWithPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, options = permissionGalleryOption) {
            // The extras limit the picker to one item with the tab bar hidden.
            openGallery.launch(
                    Intent(this, Gallery::class.java)
                            .putExtra("title", getString(R.string.txt_gallery))
                            .putExtra("mode", 2)
                            .putExtra("maxSelection", 1)
                            .putExtra("tabBarHidden", true)
            )
        }
    }

    private val openGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Only the first returned item is used. Its id is appended to the image or video
            // MediaStore content URI, depending on isVideo.
            it?.data?.getParcelableArrayListExtra<MediaBucketItem>("result")?.let { items ->
                photoURI = if (!items[0].isVideo) {
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, items[0].id.toString())
                } else {
                    Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, items[0].id.toString())
                }
                // photoURI is assigned just before startCrop, which reads it.
                startCrop()
            }
        }
    }

    /**
     * This is lateinit, so reading it before a gallery result arrives throws.
     */
    private lateinit var photoURI: Uri

    private fun startCrop() {
        // The crop screen gets the picked URI as a string and is asked for a rectangle with a 9:16
        // ratio.
        cropImage.launch(Intent(this, ImageCropActivity::class.java).apply {
            putExtra("file", photoURI.toString())
            putExtra("title", getString(R.string.wallpaper_title_crop))
            putExtra("rectangle", true)
            putExtra("x_ratio", 9)
            putExtra("y_ratio", 16)
        })
    }

    private val cropImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it?.data?.getStringExtra("file_path")?.let { filePath ->
                val photoDate = Date().time
                val originPhoto = File(filePath)
                val photo = File(getOutputDirectory(), "CA-Wallpaper-${photoDate}.jpg")
                // Compressor.compress is a suspend call, so saveWallpaper runs only after the
                // compressed file has been written.
                GlobalScope.launch {
                    // This applies the library's default constraints and writes the result to
                    // photo instead of the library's default location.
                    Compressor.compress(this@WallpaperActivity, originPhoto) {
                        default()
                        destination(photo)
                    }
                    vm.saveWallpaper(photo, photoDate)
                }
            }
        }
    }

    /**
     * The URI takes the form package:<this app's package>, which opens this app's page in system
     * settings.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        appDetails.launch(intent)
    }

    /**
     * The result is ignored. Permissions are checked again the next time the pick button is
     * pressed.
     */
    private val appDetails = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    override fun getLayoutResId() = R.layout.activity_wallpaper

    /**
     * This prefers a "Wallpaper" folder in the first external media directory. mkdirs returns
     * false when the folder already exists, so the existence check decides, and filesDir is used
     * when no media dir is available.
     */
    fun getOutputDirectory(): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, "Wallpaper").apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    /**
     * The view model changes the selection, and its new list reaches observe, which rewrites the
     * pref.
     */
    override fun onItemClick(wallpaper: Wallpaper) = vm.updateSelected(wallpaper)

    private fun rationaleGallery(request: QuickPermissionsRequest) {
        // There is one RationaleInfo per requested permission, with the title string passed in two
        // positions.
        val listInfo = arrayOf(
                RationaleInfo(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.read_storage_permission_title), getString(R.string.read_storage_permission_title), getString(R.string.read_storage_permissions_desc)),
                RationaleInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_storage_permission_title), getString(R.string.write_storage_permission_title), getString(R.string.write_storage_permissions_desc))
        )
        permissionRationaleDialog(this, listInfo, request).apply {
            // A permanently denied permission no longer shows the system prompt, so the user is
            // sent toward settings. Otherwise the whole permission request is run again.
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                if (request.permanentlyDeniedPermissions.isNotEmpty()) {
                    dialog.dismiss()
                    showSettingsDialog()
                } else dispatchGalleryIntent()
            }
            // Declining closes the whole screen.
            setNegativeButton(getString(R.string.txt_no)) { _, _ -> finish() }
        }.show()
    }

    /**
     * This is shown only after a permanent denial. Its positive button leads to the app's settings
     * page.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle("Need Permissions")
            setMessage("This app needs permission to use this feature. You can grant them in app settings.")
            setPositiveButton("GOTO SETTINGS") { dialog, _ ->
                dialog.cancel()
                openSettings()
            }
            setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        }
        builder.show()
    }

}
