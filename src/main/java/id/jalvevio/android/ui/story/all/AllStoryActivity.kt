/*
 * Shows the user's contact stories in two lists, newest and already seen, next to an avatar for
 * the user's own stories, and sends taps to either reading or creating a story. onCreate reads the
 * user's own stories from the launching intent, sets up both lists and the avatar, asks
 * StoryViewModel for the user and both contact lists, then observes its LiveData. Every story is
 * opened in ReadStoryActivity with REQ_UPDATE_STORY, and an OK result with "update_story" set to
 * true reloads both contact lists. Creating a story first needs camera, audio and storage
 * permissions, and one dialog explains them both on rationale and on permanent denial.
 */
package id.jalvevio.android.ui.story.all

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAllStoryBinding
import id.jalvevio.android.ui.story.StoryViewModel
import id.jalvevio.android.ui.story.all.adapter.ContactStoryListAdapter
import id.jalvevio.android.ui.story.create.CreateStoryActivity
import id.jalvevio.android.ui.story.read.ReadStoryActivity
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.models.permissions.RationaleInfo
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.models.user.CaUser
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllStoryActivity : JalveVioActivity<ActivityAllStoryBinding>(), ContactStoryListAdapter.ClickListener {

    override fun getLayoutResId() = R.layout.activity_all_story

    /**
     * Two separate adapters for the two lists share this activity as their click listener.
     */
    private lateinit var newestStoriesAdapter: ContactStoryListAdapter
    private lateinit var seenStoriesAdapter: ContactStoryListAdapter
    /**
     * Filled only by the vm.user observer; until it emits, a tap on the avatar does nothing.
     */
    private var user: CaUser? = null

    private val vm: StoryViewModel by viewModel()

    /**
     * Filled once from the intent in onCreate and not reloaded here, so the avatar's look reflects
     * the stories present at launch.
     */
    private var listMyStory = mutableListOf<StoryDetail>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newestStoriesAdapter = ContactStoryListAdapter(this)
        seenStoriesAdapter = ContactStoryListAdapter(this)

        // When the extra is missing, items is null and the list stays empty, so the avatar acts as
        // a create button.
        val items = intent.getParcelableArrayListExtra<StoryDetail>(EXTRA_LIST_MY_STORY)
        items?.let { listMyStory.addAll(it) }

        setupToolbar()
        setupRvStories()
        // Must run after listMyStory is filled, because it reads the list to choose the icon and
        // border.
        setMyStoryButton()

        // These loads start before observe() is called; LiveData hands its latest value to an
        // observer once it becomes active, so an early result is still shown.
        with(vm) {
            getLocalUser()
            getNewestContactStories()
            getSeenContactStories()
        }

        binding.btnCreateStory.onClick {
            createStory()
        }

        observe()
    }

    private fun observe() {
        with(vm) {
            listContactStory.observe(this@AllStoryActivity, Observer {
                // The empty flag and the adapter get the same list, so the empty view and the rows
                // stay in step.
                binding.newestEmpty = it.isEmpty()
                newestStoriesAdapter.setData(it)
            })
            listSeenContactStory.observe(this@AllStoryActivity, Observer {
                binding.seenEmpty = it.isEmpty()
                seenStoriesAdapter.setData(it)
            })
            // The emitted map is read by the keys "listStoryDetail", "avatar" and "myStory"; a
            // missing key passes a null extra.
            openReadStory.observe(this@AllStoryActivity, Observer {
                startActivityForResult<ReadStoryActivity>(
                    REQ_UPDATE_STORY,
                    "extra_story_detail" to it["listStoryDetail"],
                    "extra_avatar_url" to it["avatar"],
                    EXTRA_LIST_MY_STORY to it["myStory"]
                )
            })
            user.observe(this@AllStoryActivity, Observer {
                binding.user = it
                // The user is kept in both the binding and the field, because the avatar click
                // reads the field.
                this@AllStoryActivity.user = it
            })
            showError.observe(this@AllStoryActivity, Observer {
                Toast.makeText(this@AllStoryActivity, it, Toast.LENGTH_SHORT).show()
            })
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.story_jalvevio)
        }
    }

    private fun setupRvStories() {
        with(binding.rvNewestStory) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = newestStoriesAdapter
        }

        with(binding.rvSeenStory) {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = seenStoriesAdapter
        }
    }

    private fun setMyStoryButton() {
        // For example, an empty list shows the add icon with border 0; one or more own stories
        // hide the icon and use border 8.
        if (listMyStory.isEmpty()) {
            binding.icAddStory.visibility = View.VISIBLE
            binding.imgAvatar.borderWidth = 0
        } else {
            binding.icAddStory.visibility = View.GONE
            binding.imgAvatar.borderWidth = 8
        }

        binding.imgAvatar.onClick {
            user?.let {
                if (listMyStory.isEmpty()) {
                    createStory()
                } else {
                    // Copies the current user's fullname onto each of the user's own stories in
                    // place before they are handed to the reader.
                    listMyStory.forEach { story -> story.fullname = it.fullname }
                    startActivityForResult<ReadStoryActivity>(
                        REQ_UPDATE_STORY,
                        "extra_story_detail" to listMyStory,
                        "extra_avatar_url" to it.avatar_url,
                        "extra_my_story" to true
                    )
                }
            }
        }
    }

    private fun createStory() {
        // The block runs only after all three permissions are granted; a denial goes through
        // cameraPermissionOption to the dialog.
        runWithPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, options = cameraPermissionOption) {
            startActivity<CreateStoryActivity>()
        }
    }

    /**
     * This property is set during construction, so it is ready before any click can reach
     * createStory.
     */
    private val cameraPermissionOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { this.cameraPermissionsDialog(it) },
        permanentDeniedMethod = { this.cameraPermissionsDialog(it) })

    private fun cameraPermissionsDialog(it: QuickPermissionsRequest) {
        val recordAudioTitle = getString(R.string.record_audio_permission_title)
        val recordAudioDesc = getString(R.string.record_audio_permissions_desc)
        val storageDesc = getString(R.string.read_storage_permission_title)
        val storageTitle = getString(R.string.read_storage_permissions_desc)
        val cameraTitle = getString(R.string.camera_permission_title)
        val cameraDesc = getString(R.string.camera_permissions_desc)

        // One RationaleInfo per requested permission, each with its permission, a short label, a
        // title and a description, in the order audio, storage, camera.
        val permissionIcon = arrayOf(
            RationaleInfo(
                Manifest.permission.RECORD_AUDIO,
                "Merekam Suara",
                recordAudioTitle,
                recordAudioDesc
            ),
            RationaleInfo(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                "Menyunting Berkas",
                storageDesc,
                storageTitle
            ),
            RationaleInfo(Manifest.permission.CAMERA, "Mengakses Kamera", cameraTitle, cameraDesc)
        )

        val builder = permissionRationaleDialog(this, permissionIcon, it)
        // OK asks for the permissions again only when no permission is permanently denied.
        builder.setPositiveButton("OK") { _, _ ->
            if (it.permanentlyDeniedPermissions.isEmpty()) {
                it.proceed()
            }
        }
        // The dialog cannot be cancelled, so only its two buttons close it.
        builder.setCancelable(false)
        // "TIDAK" only closes the dialog and never calls proceed().
        builder.setNegativeButton("TIDAK") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only OK results for REQ_UPDATE_STORY are handled; null data or a false
            // "update_story" leaves the lists as they are.
            resultCode == Activity.RESULT_OK && requestCode == REQ_UPDATE_STORY -> {
                if (data != null) {
                    val isChanged = data.getBooleanExtra("update_story", false)
                    if (isChanged) {
                        with(vm) {
                            getNewestContactStories()
                            getSeenContactStories()
                        }
                    }
                }

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like back, and super is still called so that its
            // result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClickStory(storyItem: StoryItem) {
        // The view model answers through openReadStory, whose observer starts ReadStoryActivity.
        vm.openReadStory(storyItem)
    }

    companion object {
        const val EXTRA_LIST_MY_STORY = "extra_my_story"
        /**
         * The request code is used by both ways of opening ReadStoryActivity, so either return can
         * trigger the reload.
         */
        const val REQ_UPDATE_STORY = 909
    }
}
