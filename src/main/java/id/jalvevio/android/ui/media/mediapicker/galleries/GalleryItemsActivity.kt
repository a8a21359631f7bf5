/*
 * Shows the media the user picked, either from the camera or from the gallery, in a swipeable
 * pager with a thumbnail strip, a caption box and an emoji popup, and returns the list to the
 * caller when the user sends it. `selectedMedia` is the shared state: the pager, the thumbnail
 * adapter, the caption observer, the photo editor result and removal all read or rewrite its
 * entries, indexed by `pager.currentItem`. Typing in the caption box feeds `parseText`, which
 * filters `ChatRoomActivity.roomMember` into the mention list. Picking a member records a
 * display-text and email pair, and on send every such display text in every caption is rewritten
 * to `@[email] `. Video pages are paused and reset through the page-change callbacks.
 */
package id.jalvevio.android.ui.media.mediapicker.galleries

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import kotlinx.android.synthetic.main.activity_gallery_filter.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGalleryFilterBinding
import id.jalvevio.android.ui.camera.CameraActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.media.gallery.FileUtils
import id.jalvevio.android.ui.media.gallery.GalleryViewModel
import id.jalvevio.android.ui.media.gallery.utils.EmojiPageTransformer
import id.jalvevio.android.ui.media.mediapicker.adapters.GalleryItemsAdapter
import id.jalvevio.android.ui.media.mediapicker.adapters.GalleryItemsThumbnailAdapter
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.ImageEditorIntentBuilder
import id.jalvevio.android.utils.asUri
import id.jalvevio.android.utils.view.MentionUser
import id.jalvevio.android.utils.view.insertSpannableString
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File

/**
 * Receives thumbnail clicks and removals through `GalleryItemsThumbnailAdapter.Listener`, and
 * member picks from the mention list through `MentionAdapter.Listener`.
 */
class GalleryItemsActivity : JalveVioActivity<ActivityGalleryFilterBinding>(),
    GalleryItemsThumbnailAdapter.Listener, MentionAdapter.Listener {

    /**
     * The view model is obtained through Koin's `viewModel()` delegate and is also handed to the
     * binding in `onCreate`.
     */
    private val vm: GalleryViewModel by viewModel()

    /**
     * These adapters and the popup are lateinit, so the `onCreate` listeners that use them work
     * only once `setUpEmojiPopup` and `initViewsAndSetAdapter` have run.
     */
    private lateinit var emojiPopup: EmojiPopup
    private lateinit var pagerAdapter: GalleryItemsAdapter
    private lateinit var thumbnailAdapter: GalleryItemsThumbnailAdapter
    private lateinit var mentionAdapter: MentionAdapter

    override fun getLayoutResId(): Int = R.layout.activity_gallery_filter

    /**
     * Holds the same list object as `CameraActivity.cameraSelectedMedia` or
     * `Gallery().selectedMedia()`, so caption and path edits made through it land in that list.
     */
    private var selectedMedia: ArrayList<MediaBucketItem> = arrayListOf()

    /**
     * Filled from the ExoPlayer when a video page is scrolled away from or selected.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    private var fromCamera = false
    private var mediaType: String? = null
    private var startPosition: Int = 0
    private var currentSelected = 0
    /**
     * Tracks the same value that is written to `binding.showMention`.
     */
    private var listMentionShown = false
    private var kirim = false

    /**
     * The media list must be loaded before the binding, menu and adapters read its size or items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromCamera = intent.getBooleanExtra("from_camera", false)
        mediaType = intent.getStringExtra("MEDIA_TYPE")
        selectedMedia = if (fromCamera) {
            CameraActivity.cameraSelectedMedia
        } else {
            Gallery().selectedMedia()
        }
        setupToolbar()

        val sender = intent.getStringExtra("EXTRA_USERNAME")
        binding.penerima = sender ?: Gallery.mTitle
        binding.mediaSize = selectedMedia.size
        binding.hidePlus = intent.getBooleanExtra("hide_plus", false)
        binding.vm = vm
        setupRvMention()

        // The plus button only goes back, so the user can add media on the previous screen.
        binding.addMedia.onClick { onBackPressed() }

        binding.btnEmoji.onClick {
            emojiPopup.toggle()
        }

        // Plain text replacement, case-sensitive, applied to every caption. For example, a
        // recorded pair ("X", "e") turns the caption "hi X" into "hi @[e] ".
        binding.btnKirim.onClick {
            if (mentionUser.isNotEmpty()) {
                mentionUser.forEach { m ->
                    for (gi in selectedMedia) {
                        gi.caption = gi.caption.replace(m.first, "@[${m.second}] ", false)
                    }

                }
            }

            kirim = true
            val result = Intent()
            // The possibly edited list is returned to the caller under `selected_media` with
            // RESULT_OK.
            result.putParcelableArrayListExtra("selected_media", selectedMedia)
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll frame: it shows the current item's caption and keeps the
                // thumbnail highlight in step. Setting the text also fires the TextWatcher below
                // and so `parseText`.
                binding.caps.setText(selectedMedia[pager.currentItem].caption)
                thumbnailAdapter.setLastClickPositionBySwipe(position)
            }

            override fun onPageSelected(position: Int) {
            }

        })

        binding.caps.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit re-checks the whole caption for a mention fragment.
                parseText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        setUpEmojiPopup()
        initViewsAndSetAdapter()
        observe()

    }


    private fun setupToolbar() {
        window.statusBarColor = Color.parseColor("#333333")
        val flags = window.decorView.systemUiVisibility
        // Dark status bar icons off: clear the light status bar flag
        window.decorView.systemUiVisibility = flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR).inv()
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun setupRvMention() {
        mentionAdapter = MentionAdapter(this@GalleryItemsActivity)
        binding.rvMention.adapter = mentionAdapter
    }

    /**
     * Kept so the edit item's visibility can be reached after inflation.
     */
    private var xMenu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.xMenu = menu
        menuInflater.inflate(R.menu.media_gallery_filter_menu, menu)
        xMenu?.let {
            // Reads the first item, so the list must not be empty when the menu is built. Editing
            // is offered only if that first item is an image.
            it.findItem(R.id.edit_photo).isVisible = selectedMedia[0].isImage
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.edit_photo -> editImageClick()

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looks up only the first `video_view` in the hierarchy, then stops that player and
        // rewinds it.
        findViewById<PlayerView>(R.id.video_view)?.let {
            it.player?.let { ply ->
                ply.playWhenReady = false
                ply.stop()
                ply.seekTo(0)
            }
        }
    }

    override fun onThumbnailClick(media: MediaBucketItem, pos: Int) {
        pager.currentItem = pos
    }

    override fun onMemberClick(member: PeldavikRoomMember) {
        insertMention(member)
    }

    /**
     * Each pair is (mention display text, member email). Entries are only added, so the send
     * button rewrites every mention picked during this screen.
     */
    private var mentionUser = arrayListOf<Pair<String, String>>()
    private fun insertMention(member: PeldavikRoomMember) {
        val username = MentionUser(member.username)
        val spn = username.spannableString
        val spnString = spn.toString()
        mentionUser.add(Pair(spnString, member.email))
        // A fresh span for the same username is inserted into the caption at the cursor by
        // `insertSpannableString`.
        replace(MentionUser(member.username).spannableString)
    }

    private fun replace(sequence: CharSequence) {
        val editable = binding.caps.text
        editable!!.insertSpannableString(sequence)
    }


    private fun parseText(text: String) {
        val list = text.split("[ \\.]".toRegex())
        list.forEach {
            if (it.isNotEmpty() && it[0] == '@') {
                if (it.length > 1 && it[1] == '@') {
                    listMentionShown = false
                    binding.showMention = false
                } else {
                    println(it)
                    val mentionList = ArrayList<PeldavikRoomMember>()
                    ChatRoomActivity.roomMember.forEach { m ->
                        if (m.email != caUser()?.peldavik_email) {
                            if (m.username.contains(it.substring(1, it.length), true)) {
                                mentionList.add(m)
                            }
                        }
                    }
                    if (mentionList.isNotEmpty()) {
                        mentionAdapter.setData(mentionList)
                        listMentionShown = true
                        // Even with matches, the list is made visible only in a group room that is
                        // not a channel.
                        binding.showMention = (ChatRoomActivity.room.isGroup && !ChatRoomActivity.room.isChannel)
                    } else {
                        listMentionShown = false
                        binding.showMention = false
                    }
                }
            } else {
                listMentionShown = false
                binding.showMention = false
            }
        }
    }


    private fun editImageClick() {
        // The editor writes into a newly generated file, and the result comes back through
        // `onActivityResult` under request code 9.
        val file = FileUtils.genEditFile()
        val mediaPath = selectedMedia[pager.currentItem].filePath
        try {
            val outputPath = file.absolutePath

            /**
             * Open Photo Editor
             */
            val intent = ImageEditorIntentBuilder(this, mediaPath, outputPath)
                    .withAddText()
                    .withPaintFeature()
                    .withFilterFeature()
                    .withRotateFeature()
                    .withCropFeature()
                    .withBrightnessFeature()
                    .withSaturationFeature()
                    .withBeautyFeature()
                    .forcePortrait(true)
                    .setSupportActionBarVisibility(false)
                    .build()
            EditImageActivity.start(this, intent, 9)
        } catch (e: Exception) {
            Log.e("Photo Editor Error", e.toString())
            Toast.makeText(this, getString(R.string.media_no_image_to_edit), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRemoveMedia(media: MediaBucketItem, pos: Int) {
        selectedMedia.remove(media)
        // The item is also removed from the gallery selection, but only when a media type was
        // passed in.
        mediaType?.let {
            Gallery().removeSelectedMedia(it, media)
        }

        // Removing the last item leaves the screen. Otherwise both adapters and the count are
        // refreshed from the same list.
        if (selectedMedia.isEmpty()) {
            onBackPressed()
        } else {
            pagerAdapter.updateData(selectedMedia)
            thumbnailAdapter.updateData(selectedMedia)
            binding.mediaSize = selectedMedia.size
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9 matches the one passed to `EditImageActivity.start`.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            handleEditorImage(data)
        }
    }

    private fun handleEditorImage(data: Intent?) {
        data?.let {
            var newFilePath = it.getStringExtra("output_path")
            val isImageEdit = it.getBooleanExtra("is_image_edited", false)
            // If the editor reports no change, the source path is kept, so the item still points
            // at a real file.
            if (!isImageEdit) {
                newFilePath = it.getStringExtra("source_path")
            }
            newFilePath?.let { new ->
                selectedMedia[pager.currentItem].filePath = new
                pagerAdapter.updateData(selectedMedia)
                thumbnailAdapter.updateData(selectedMedia)
            }
        }
    }

    private fun observe() {
        // Each non-null caption from the view model is stored on the current item. When the media
        // came from the gallery, it is also written to the gallery's list at the same index.
        vm.caption.observe(this, Observer { c ->
            c?.let {
                selectedMedia[pager.currentItem].caption = it
                if (!fromCamera) {
                    Gallery().selectedMedia()[pager.currentItem].caption = it
                }
            }
        })
    }

    private fun setUpEmojiPopup() {
        // The popup is tied to the caption field, and its shown and dismissed listeners swap the
        // button icon between keyboard and emoji.
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root)
                .setOnEmojiBackspaceClickListener { }
                .setOnEmojiClickListener { _, _ -> }
                .setOnEmojiPopupShownListener(object : OnEmojiPopupShownListener {
                    override fun onEmojiPopupShown() {
                        btn_emoji.setImageResource(R.drawable.ic_keyboard)
                    }
                })
                .setOnSoftKeyboardOpenListener { }
                .setOnEmojiPopupDismissListener(object : OnEmojiPopupDismissListener {
                    override fun onEmojiPopupDismiss() {
                        btn_emoji.setImageResource(R.drawable.ic_emoji)
                    }
                })
                .setOnSoftKeyboardCloseListener { }
                .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
                .setPageTransformer(EmojiPageTransformer())
                .build(binding.caps)
    }

    /**
     * Negative values go to page 0, and values past the list size go to the last page. For
     * example, with 3 items a start of 7 selects index 2 and returns before the offscreen limit is
     * set.
     */
    private fun setStartPosition() {
        if (startPosition >= 0) {
            if (startPosition > selectedMedia.size) {
                pager.currentItem = selectedMedia.size - 1
                return
            } else {
                pager.currentItem = startPosition

            }
        } else {
            pager.currentItem = 0
        }
        pager.offscreenPageLimit = 0
    }

    private fun initViewsAndSetAdapter() {
        // The pager and the thumbnail strip are both filled from `selectedMedia` and must be
        // refreshed together whenever it changes.
        pagerAdapter = GalleryItemsAdapter(context = this)
        pager.adapter = pagerAdapter
        pagerAdapter.updateData(selectedMedia)

        thumbnailAdapter = GalleryItemsThumbnailAdapter(mContext = this, listener = this)
        thumbnailAdapter.updateData(selectedMedia)

        binding.rvThumbnail.apply {
            layoutManager = LinearLayoutManager(this@GalleryItemsActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = thumbnailAdapter
        }
        setStartPosition()
        // Video pages are looked up by the tag "view" plus their index, so the pager adapter must
        // tag each page that way.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                currentSelected = i
                // Scrolling a video page saves its player's position and window and pauses it, so
                // it does not keep playing offscreen.
                if (selectedMedia[i].isVideo) {
                    val vView = pager.findViewWithTag<View>("view$i").findViewById<PlayerView>(R.id.video_view)
                    if (vView!!.player != null) {
                        val player = vView.player as SimpleExoPlayer?
                        playbackPosition = player!!.currentPosition
                        currentWindow = player.currentWindowIndex
                        player.playWhenReady = false
                    }
                }
            }

            override fun onPageSelected(i: Int) {
                if (selectedMedia[i].isVideo) {
                    val vView = pager.findViewWithTag<View>("view$i").findViewById<PlayerView>(R.id.video_view)
                    if (vView!!.player != null) {
                        val player = vView.player as SimpleExoPlayer?
                        playbackPosition = player!!.currentPosition
                        currentWindow = player.currentWindowIndex
                        // Reloading from the file path with position and state reset leaves the
                        // selected video paused at its start.
                        val uri = File(selectedMedia[i].filePath).absolutePath.asUri()
                        player.prepare(buildMediaSource(uri!!), true, true)
                        player.playWhenReady = false
                        player.seekTo(0, 0L)
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // Builds a progressive source for a single local file, with a user agent from ExoPlayer's
        // `Util`.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "JalveVio!"))
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

}
