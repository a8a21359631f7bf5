/*
 * Shows media items in a swipeable pager, with a header of sender name, timestamp and caption.
 * From this screen the user can download, share, forward or delete the item on show. onCreate
 * fills mediaList from one of two sources: a single chat comment when from_chat is set, or a
 * passed list with a start position. It then binds the header from the start item, builds the
 * pager and subscribes to MediaViewModel LiveData. Page callbacks keep currentSelected updated,
 * and menu actions and the delete observer use it as the index into mediaList. Deleted items build
 * up in deletedMedia and go back to the caller in a RESULT_OK intent.
 */
package id.jalvevio.android.ui.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityMediaViewerBinding
import id.jalvevio.android.databinding.MediaComponentDownloadProgressDialogBinding
import id.jalvevio.android.ui.media.adapter.MediaViewerPagerAdapter
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.event.NeedUpdateComments
import id.jalvevio.domain.models.media.FileManagerResponse.FileManager
import id.jalvevio.domain.models.permissions.RationaleInfo
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaViewerActivity : JalveVioActivity<ActivityMediaViewerBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_media_viewer

    // The pager of the binding, named as the layout's id
    private val pager get() = binding.pager

    private val vm by viewModel<MediaViewModel>()
    /**
     * True when the data store already has a local path for the chat comment, or once
     * downloadSuccess reports true. It decides whether the download menu item is visible.
     */
    private var isDownloaded = false
    /**
     * Saved in onCreateOptionsMenu so the downloadSuccess observer can hide the download item
     * later. It is null until the menu has been created.
     */
    private var xMenu: Menu? = null
    /**
     * Both the dialog and its binding are created anew in downloadMedia. The downloadProgress
     * observer writes into mBinding, so progress is dropped while no dialog has been built.
     */
    private var downloadDialog: AlertDialog? = null
    private var mBinding: MediaComponentDownloadProgressDialogBinding? = null
    /**
     * Read from the paused or reset player in the page callbacks. Nothing in this class reads
     * these values back.
     */
    private var playbackPosition: Long = 0
    /**
     * Index of the page to show. It is set from the intent in onCreate and reset to the removed
     * index after a delete.
     */
    private var startPosition = 0
    private var currentWindow = 0
    /**
     * Set only in onPageScrolled, so it stays 0 until the pager reports a scroll. Every menu
     * action and the delete observer index mediaList with it.
     */
    private var currentSelected = 0
    private lateinit var pagerAdapter: MediaViewerPagerAdapter
    /**
     * onCreate reads it with !! at startPosition, so either intent branch must supply a non-empty
     * list that covers that index.
     */
    private var mediaList: ArrayList<FileManager>? = null
    private var deleteAction = false
    private val deletedMedia = ArrayList<FileManager>()
    private var isFromChat = false
    private var name: String? = null
    private var showNavigation: Boolean = false
    /**
     * Set only in the from_chat branch. downloadMedia reads it, so a download must only start
     * after that branch has run.
     */
    private lateinit var comment: PeldavikComment
    private var localPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK

        findViewById<MaterialToolbar>(R.id.toolbar).overflowIcon?.setColorFilter(
            resources.getColor(android.R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )

        // Making the toolbar the support action bar is what lets onCreateOptionsMenu and the
        // home-up item below act on it.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        intent?.let {
            if (it.getBooleanExtra("from_chat", false)) {
                isFromChat = true
                // The parcelled comment is passed through ChCrypto.aesDecrypt before any field is
                // read. The !! means a from_chat intent must carry EXTRA_DATA.
                comment = ChCrypto.aesDecrypt(it.getParcelableExtra<PeldavikComment>("EXTRA_DATA")!!)

                Log.e("From Chat Reply", "${comment.id}")

                // extraPayload is parsed as JSON only to read "size" into byte_size. A missing
                // payload leaves byte_size null.
                val payload = if (comment.extraPayload != null) JSONObject(comment.extraPayload) else null
                val extra = if (comment.extras != null) comment.extras else null
                extra?.let {
                    it.optBoolean("is_encrypted", false)
                }
                startPosition = 0
                name = comment.sender
                showNavigation = true
                // When the data store knows a local path, that path becomes public_url and the
                // item is marked downloaded. Otherwise the remote attachment URI is used.
                val localFile = PeldavikCore.getDataStore().getLocalPath(comment.id)
                isDownloaded = localFile != null
                val filePath: String = localFile?.absolutePath ?: comment.attachmentUri.toString()

                // Replies take the caption from extras unless the extras caption is empty
                var caption = if (comment.type == PeldavikComment.Type.REPLY) {
                     if (comment.extras != null) {
                         val extrasCaption = comment.extras.optString("caption", "")
                         if (extrasCaption.isEmpty()) comment.caption else extrasCaption
                    } else comment.caption
                } else {
                    comment.caption
                }

                // Builds a one-item list from the comment. content_type is "image" when isImage is
                // true and "video" otherwise, and the page callbacks test it with
                // contains("video").
                mediaList = arrayListOf(
                    FileManager().copy(
                        caption = caption,
                        id = comment.id,
                        byte_size = payload?.optLong("size"),
                        timestamp_long = comment.time.time,
                        content_type = if (comment.isImage) "image" else "video",
                        media_type = if (comment.isImage) "image" else "video",
                        public_url = filePath,
                        is_downloaded = isDownloaded
                    )
                )
            } else {
                isFromChat = false
                // A caller that does not pass start_position or show_navigation opens on item 0
                // with navigation hidden.
                mediaList = it.getParcelableArrayListExtra("media_list")
                startPosition = it.getIntExtra("start_position", 0)
                name = it.getStringExtra("name")
                showNavigation = it.getBooleanExtra("show_navigation", false)
            }
        }

        // The header prefers timestamp_long. Otherwise the timestamp string is parsed by DateUtil,
        // an empty string gives 0L, and a non-empty string that fails to parse throws on the !!.
        if (mediaList!![startPosition].timestamp_long == null) {
            val dateLong = if (mediaList!![startPosition].timestamp.isEmpty()) 0L else DateUtil().convertToDate(mediaList!![startPosition].timestamp)!!.time
            binding.timestamp = dateLong
        } else {
            binding.timestamp = mediaList!![startPosition].timestamp_long
        }
        binding.name = name
        // Chat captions are used as they are. List captions go through aesDecrypt with the item's
        // room_id converted to Long as the second argument.
        mediaList!![startPosition].caption?.let {
            val caption = if (isFromChat) it
            else ChCrypto.aesDecrypt(it, mediaList!![startPosition].room_id.toLong())
            binding.caption = caption
        }
        binding.media = mediaList!![startPosition]
        binding.showNavigation = showNavigation

        // The pager is built after the header is bound, and the observers are attached last.
        initViewsAndSetAdapter()
        observe()
    }

    private fun observe() {
        // Both loading flags drive the same caProgress indicator, so whichever flag changes last
        // decides whether it is shown.
        vm.isLoading.observe(this, Observer {
            it?.let {
                if (it) caProgress.show(this, getString(R.string.txt_loading))
                else caProgress.dismiss()
            }
        })

        vm.isDownloading.observe(this, Observer {
            it?.let {
                if (it) caProgress.show(this, getString(R.string.txt_loading))
                else caProgress.dismiss()
            }
        })

        vm.downloadMultiple.observe(this, Observer {
            it?.let {
                val uris = arrayListOf<Uri>()
                uris.clear()
                it.forEach { result ->
                    uris.add(
                        FileProvider.getUriForFile(
                            this,
                            "id.jalvevio.android.contentprovider",
                            File(result.record.readableFilePath)
                        )
                    )
                }

                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    startActivity(Intent.createChooser(this, ""))
                }
            }
        })

        // Removes the item at currentSelected and rebuilds the pager at that same index. When the
        // last item goes, the activity returns RESULT_OK with isDelete and the deleted items, then
        // finishes.
        vm.fileDeleted.observe(this, Observer {
            it?.let {
                mediaList?.let { list ->
                    deleteAction = true
                    deletedMedia.addAll(it)
                    list.removeAt(currentSelected)
                    startPosition = currentSelected
                    updateViewpager()
                    if (list.isEmpty()) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("isDelete", deleteAction)
                        resultIntent.putExtra("media", deletedMedia as Serializable?)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        })

        // The Long progress is truncated to Int for the dialog binding. For example, 42L shows as
        // 42.
        vm.downloadProgress.observe(this, Observer {
            it?.let { progressL ->
                val progress = progressL.toInt()
                mBinding?.progress = progress
            }
        })

        // A false value only closes the progress dialog. A true value closes it, hides the download
        // item through the saved menu, and posts NeedUpdateComments so comment lists pick up the
        // new local file.
        vm.downloadSuccess.observe(this, Observer {
            it?.let {
                if (it) {
                    Snackbar.make(binding.root, getString(R.string.media_saved_to_local), Snackbar.LENGTH_SHORT).show()
                    downloadDialog?.dismiss()
                    isDownloaded = true
                    xMenu?.findItem(R.id.media_download)?.isVisible = !isDownloaded
                    EventBus.getDefault().post(NeedUpdateComments(false, "$localClassName on save media"))
                } else {
                    downloadDialog?.dismiss()
                }
            }
        })
    }

    /**
     * Clamps startPosition before setting the page. With 3 items, -1 selects page 0, while 5
     * selects page 2 and returns before offscreenPageLimit is set.
     */
    private fun setStartPosition() {
        mediaList?.let { mediaList ->
            if (startPosition >= 0) {
                if (startPosition > mediaList.size) {
                    pager.currentItem = mediaList.size - 1
                    return
                } else {
                    pager.currentItem = startPosition
                }
            } else {
                pager.currentItem = 0
            }
            pager.offscreenPageLimit = 0
        }
    }

    /**
     * The adapter shares the same mediaList instance, so the removals made in the delete observer
     * show up once updateViewpager rebuilds it.
     */
    private fun initViewsAndSetAdapter() {
        mediaList?.let { mediaList ->
            pagerAdapter = MediaViewerPagerAdapter(this, mediaList)
            pager.adapter = pagerAdapter

            setStartPosition()

            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                // ViewPager calls this repeatedly during a drag with the index of the leftmost
                // visible page. Each call updates currentSelected and the header, and pauses any
                // video on that page after saving its position.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    currentSelected = position
                    this@MediaViewerActivity.mediaList?.let { list ->
                        list[position].caption?.let { str ->
                            val caption = if (isFromChat) str
                            else ChCrypto.aesDecrypt(str, list[position].room_id.toLong())
                            binding.caption = caption
                        }
                        binding.media = list[position]
                    }

                    if (mediaList[position].content_type.contains("video", true)) {
                        // Relies on each page view being tagged "view" followed by its position,
                        // which is how the video page for that index is found.
                        val videoView = pager.findViewWithTag<View>("view$position")
                            .findViewById<PlayerView>(R.id.video_view)
                        videoView?.apply {
                            if (player != null) {
                                val player = (player as SimpleExoPlayer)
                                playbackPosition = player.currentPosition
                                currentWindow = player.currentWindowIndex
                                player.playWhenReady = false
                            }
                        }
                    }
                }

                // When a video page is selected, its source is rebuilt from the local copy or from
                // public_url. The player is left paused at the start.
                override fun onPageSelected(position: Int) {
                    if (mediaList[position].content_type.contains("video", true)) {
                        val videoView = pager.findViewWithTag<View>("view$position")
                            ?.findViewById<PlayerView>(R.id.video_view)
                        videoView?.apply {
                            if (player != null) {
                                val player = (player as SimpleExoPlayer)
                                // A known local copy is read from its path through
                                // DefaultDataSourceFactory, which also resolves file and content
                                // URIs. Otherwise public_url is streamed by a plain HTTP factory.
                                val localFile = PeldavikCore.getDataStore().getLocalPath(mediaList[position].id)
                                val videoSource = if (localFile != null) {
                                    val userAgent = Util.getUserAgent(this@MediaViewerActivity, "ExampleChat!")
                                    val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(this@MediaViewerActivity, userAgent)
                                    ExtractorMediaSource.Factory(dataSourceFactory)
                                        .setExtractorsFactory(DefaultExtractorsFactory())
                                        .createMediaSource(Uri.fromFile(localFile))
                                } else {
                                    val userAgent = "ExampleChat!"
                                    ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory(userAgent))
                                        .createMediaSource(Uri.parse(mediaList[position].public_url))
                                }

                                playbackPosition = player.currentPosition
                                currentWindow = player.currentWindowIndex
                                // Preparing with resetPosition and resetState both true, then
                                // seeking to window 0 at 0 ms, discards the earlier playback
                                // state.
                                player.prepare(videoSource, true, true)
                                player.playWhenReady = false
                                player.seekTo(0, 0L)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * A new adapter replaces the old one so every page is recreated. setStartPosition then shows
     * whatever item moved into the removed index.
     */
    private fun updateViewpager() {
        mediaList?.let { mediaList ->
            pagerAdapter = MediaViewerPagerAdapter(this, mediaList)
            pager.adapter = pagerAdapter
            setStartPosition()
            pagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A result intent is set only if at least one delete happened. Otherwise the activity just
     * finishes with no result.
     */
    override fun onBackPressed() {
        if (deleteAction) {
            val resultIntent = Intent()
            resultIntent.putExtra("isDelete", deleteAction)
            resultIntent.putExtra("media", deletedMedia as Serializable?)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        val videoView = findViewById<PlayerView>(R.id.video_view)
        if (videoView != null && videoView.player != null) {
            val player = videoView.player
            player.playWhenReady = false
            player.stop()
            player.seekTo(0)
        }
    }

    /**
     * The back key is routed through onBackPressed so the delete result is set, and returning true
     * consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        xMenu = menu
        menuInflater.inflate(R.menu.media_viewer_menu, menu)
        // Reply and tampilkan are always hidden. Delete, forward and share are hidden for chat
        // media. Download visibility is only changed for chat media, where it is shown while
        // nothing is stored locally.
        menu.findItem(R.id.media_reply).isVisible = false
        menu.findItem(R.id.media_delete).isVisible = !isFromChat
        menu.findItem(R.id.media_forward).isVisible = !isFromChat
        menu.findItem(R.id.media_bagikan).isVisible = !isFromChat
        menu.findItem(R.id.media_tampilkan).isVisible = false

        if (isFromChat) {
            menu.findItem(R.id.media_download).isVisible = !isDownloaded
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every action targets mediaList[currentSelected]. Forward opens SearchActivity with a
     * one-item list. Share downloads the file and then shares it through the downloadMultiple
     * observer. Delete asks for confirmation first and leaves list changes to the fileDeleted
     * observer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.media_download -> downloadMedia()
            R.id.media_forward -> mediaList?.let { list ->
                startActivity<SearchActivity>(
                    "forward" to true,
                    "file_manager" to arrayListOf(list[currentSelected])
                )
            }
            R.id.media_bagikan -> mediaList?.let {
                vm.downloadFile(this, listOf(it[currentSelected]))
            }
            R.id.media_delete -> MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.media_confirmation_delete))
                .setPositiveButton(getString(R.string.delete)) { d, _ ->
                    d.dismiss()
                    mediaList?.let { vm.deleteFile(listOf(it[currentSelected])) }
                }
                .setNegativeButton(getString(R.string.batal)) { d, _ -> d.dismiss() }
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The body runs only once WRITE_EXTERNAL_STORAGE is granted through mediaPermissionOption. It
     * builds a fresh progress dialog starting at 0 and then downloads the comment's attachmentUri
     * under attachmentName.
     */
    private fun downloadMedia() {
        runWithPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            options = mediaPermissionOption
        ) {
            mBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.media_component_download_progress_dialog,
                null,
                false
            )
            mBinding?.title = getString(R.string.media_saving_media)
            mBinding?.progress = 0

            // The dialog cannot be cancelled. It is dismissed when the download reports its result.
            val builder = AlertDialog.Builder(this).apply {
                setCancelable(false)
                setView(mBinding?.root)
            }
            downloadDialog = builder.create().apply {
                show()
            }

            // The remote attachmentUri is always the download source, even when public_url holds a
            // local path.
            val url = comment.attachmentUri.toString()
            vm.downloadFile(comment, comment.attachmentName, url)
        }
    }

    /**
     * The same dialog serves both the rationale and the permanently-denied case. OK continues
     * the permission request only when no permission is permanently denied.
     */
    private fun mediaPermissionsDialog(request: QuickPermissionsRequest) {
        val title = getString(R.string.write_storage_permission_title)
        val desc = getString(R.string.write_storage_permissions_desc)
        permissionRationaleDialog(this,
            arrayOf(RationaleInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, title, title, desc)),
            request
        ).apply {
            setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty()) request.proceed()
            }
            setCancelable(false)
            // The negative button only closes the dialog, so the permission request is never
            // continued and the download body does not run.
            setNegativeButton(getString(R.string.tidak)) { d, _ ->
                d.dismiss()
            }
            show()
        }
    }

    /**
     * handleRationale set to true sends both the rationale case and the permanently denied case to
     * mediaPermissionsDialog, which decides whether to proceed.
     */
    private val mediaPermissionOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { request -> mediaPermissionsDialog(request) },
        permanentDeniedMethod = { request -> mediaPermissionsDialog(request) }
    )

}
