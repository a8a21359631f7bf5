/*
 * Shows an image picked for a story, lets the user run it through the photo editor, and uploads a
 * compressed copy through StoryViewModel. The path comes in as an intent extra and is kept in
 * filePath. The editor's result can replace it, and preview, compression, editing and deletion all
 * read that field. View-model observers drive a progress dialog and error toasts. On success they
 * delete the file and restart MainActivity as a new task, and backing out deletes the file as
 * well.
 */
package id.jalvevio.android.ui.story.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityPreviewStoryBinding
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.gallery.FileUtils
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.ImageEditorIntentBuilder
import id.jalvevio.android.ui.story.StoryViewModel
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewStoryActivity : JalveVioActivity<ActivityPreviewStoryBinding>() {

    companion object {
        /**
         * Required extra; when it is missing the activity finishes right away.
         */
        const val EXTRA_FILE_PATH = "extra_file_path"

        /**
         * Request code that onActivityResult matches to recognise the editor's result.
         */
        const val REQ_EDIT_FILE = 90
    }

    private val vm by viewModel<StoryViewModel>()
    /**
     * Set from the intent extra, then replaced by the editor's output path whenever the image was
     * edited.
     */
    private lateinit var filePath: String

    override fun getLayoutResId() = R.layout.activity_preview_story

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        if (intent.hasExtra(EXTRA_FILE_PATH)) {
            filePath = intent.getStringExtra(EXTRA_FILE_PATH)!!

            setImgPreview(filePath)
        } else {
            finish()
        }

        // Compressor.compress is a suspend function; it can be called here because Anko's
        // coroutine onClick runs the handler inside a coroutine.
        binding.fabSend.onClick {
            // Compress with the library's default constraints before uploading
            val compressedImageFile = Compressor.compress(this@PreviewStoryActivity, File(filePath)) {
                default()
            }
            // The view model gets a file URI for the compressed copy, not for the original file.
            vm.postStory(Uri.fromFile(compressedImageFile))
        }

        observe()
    }

    private fun observe() {
        vm.isUploadLoading.observe(this, Observer {
            if (it) {
                caProgress.show(this, getString(R.string.story_uploading))
            } else {
                caProgress.dismiss()
            }
        })
        // Deletes the file filePath currently names, which may be the edited output. Then opens
        // MainActivity with "extras_posted_story" set to true, and CLEAR_TASK with NEW_TASK
        // removes this activity and everything beneath it.
        vm.storyPosted.observe(this, Observer { storyDetail ->
            deleteFile()

            intentFor<MainActivity>("extras_posted_story" to true).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
            finish()
        })
        vm.showError.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setImgPreview(filePath: String) {
        Glide.with(this)
            .load(filePath)
            .into(binding.imgPreview)
    }

    /**
     * Removes only the file filePath points to at call time; the compressed copy is left alone.
     */
    private fun deleteFile() {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Both the toolbar navigation and the home menu item route here, so every way back discards
     * the current file.
     */
    override fun onBackPressed() {
        deleteFile()
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.media_gallery_filter_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.edit_photo -> {
                gotoPhotoEditor(File(filePath))
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with this request code is handled, so a cancelled edit keeps
        // the current file.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_EDIT_FILE) {
            handleEditorImage(data)
        }
    }

    private fun handleEditorImage(data: Intent?) {
        data?.let {
            val resultPath = it.getStringExtra(ImageEditorIntentBuilder.OUTPUT_PATH)!!

            // The preview switches to the output path only when the editor reports the image as
            // edited; otherwise the earlier file stays in use.
            if (it.getBooleanExtra("is_image_edited", false)) {
                filePath = resultPath
                setImgPreview(filePath)
            }
        }
    }

    private fun gotoPhotoEditor(file: File) {
        // A new output file from FileUtils is given to the editor as its destination.
        val outputPath = FileUtils.genEditFile()

        try {
            val intent = ImageEditorIntentBuilder(this, file.path, outputPath.absolutePath)
                .withAddText()
                .withPaintFeature()
                .withFilterFeature()
                .withRotateFeature()
                .withCropFeature()
                .withBrightnessFeature()
                .withSaturationFeature()
                .withBeautyFeature()
                .forcePortrait(false)
                .setSupportActionBarVisibility(false)
                .build()

            // Started for a result with REQ_EDIT_FILE, so the outcome comes back through
            // onActivityResult.
            EditImageActivity.start(this, intent, REQ_EDIT_FILE)
        } catch (e: Exception) {
        }
    }
}
