/*
 * Shows a set of audio items or documents before sending, lets the user caption each one and
 * mention room members, then hands the list back to the calling screen as an activity result. The
 * "media_type" extra picks the mode: "audio" reads MediaBucketItem objects from "EXTRA_DATA", and
 * any other value turns each uri in "uris" into an ExternalDocument. A ViewPager shows one item at
 * a time, and a horizontal thumbnail list both drives it and follows it. Caption text is reloaded
 * from the current item while paging and written back through the view model's caption observer.
 * Typing "@" filters ChatRoomActivity.roomMember into the mention list, and picked members are
 * rewritten as "@[email] " in the captions only when the send button is pressed.
 */
package id.jalvevio.android.ui.attachment.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.vanniktech.emoji.EmojiPopup
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAttachmentDocumentPreviewBinding
import id.jalvevio.android.ui.attachment.document.adapter.DocumentPreviewAdapter
import id.jalvevio.android.ui.attachment.document.adapter.DocumentPreviewThumbnailAdapter
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.media.gallery.utils.EmojiPageTransformer
import id.jalvevio.android.utils.file.FileUtil
import id.jalvevio.android.utils.view.MentionUser
import id.jalvevio.android.utils.view.insertSpannableString
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.media.MediaBucketItem
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttachmentDocumentPreviewActivity: JalveVioActivity<ActivityAttachmentDocumentPreviewBinding>(),
    DocumentPreviewThumbnailAdapter.Listener, MentionAdapter.Listener {

    /**
     * Its caption LiveData is observed to store edits on the current item, and it is also handed
     * to the layout binding in onCreate.
     */
    private val vm by viewModel<AttachmentDocumentViewModel>()
    private lateinit var emojiPopup: EmojiPopup
    private lateinit var mentionAdapter: MentionAdapter
    private lateinit var pagerAdapter: DocumentPreviewAdapter
    private lateinit var thumbnailAdapter: DocumentPreviewThumbnailAdapter
    private var currentSelected = 0
    /**
     * Document-mode list; the same instance is given to both adapters and returned as the result,
     * so caption edits made on it reach the caller.
     */
    private var mediaBerkasItems: ArrayList<ExternalDocument> = arrayListOf()
    private var mediaAudioItems: ArrayList<MediaBucketItem> = arrayListOf()
    /**
     * Pairs of (displayed mention text, member email), kept in pick order; picking a member twice
     * adds a duplicate pair.
     */
    private var mentionUser: ArrayList<Pair<String, String>> = arrayListOf()
    /**
     * Never reassigned in this class, so setStartPosition always opens the first page.
     */
    private var startPosition: Int = 0

    private var fileUris: ArrayList<Uri>? = null

    private var listMentionShown = false

    /**
     * Only the exact string "audio" selects audio mode; any other extra value means documents.
     */
    private var mediaType = "audio"

    override fun getLayoutResId(): Int = R.layout.activity_attachment_document_preview
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null){
            // The "media_type" extra is required, because the !! throws when it is absent.
            mediaType = intent.getStringExtra("media_type")!!
            if (mediaType == "audio") {
                mediaAudioItems = intent.getParcelableArrayListExtra<MediaBucketItem>("EXTRA_DATA")!!
                this.binding.mediaSize = mediaAudioItems.size
            } else {
                // When "uris" is missing, fileUris stays null, the document list stays empty and
                // mediaSize becomes 0.
                fileUris = intent.getParcelableArrayListExtra("uris")
                fileUris?.forEach {
                    // The File returned for each uri provides the name, extension, length and
                    // absolute path stored on the new ExternalDocument.
                    val file = FileUtil.shareFrom(this, it)

                    val media = ExternalDocument()
                    media.file_name = file.name
                    media.extension = file.extension
                    // The Long length is narrowed to Int, so a size above Int.MAX_VALUE does not
                    // fit.
                    media.file_size = file.length().toInt()
                    media.file_path = file.absolutePath
                    mediaBerkasItems.add(media)
                }
                this.binding.mediaSize = mediaBerkasItems.size
            }
            this.binding.vm = vm
            this.binding.hidePlus = intent.getBooleanExtra("hide_plus", false)
        }
        Log.e("File Uris", fileUris.toString())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(if (mediaType == "audio") R.string.attachment_document_send_audio else R.string.attachment_document_send_doc)
        }

        // setup rv mention
        setupRvMention()

        // Leaves through onBackPressed, so the current list is returned under "media_buckets"
        // rather than "EXTRA_DATA".
        binding.addMedia.onClick {
            onBackPressed()
        }

        binding.btnEmoji.onClick {
            emojiPopup.toggle()
        }

        // Every recorded mention is replaced in every item's caption, not only in the caption
        // where it was typed. For example, the pair (D, E) turns the caption "hi D" into "hi @[E]
        // " with a case-sensitive match.
        binding.btnKirim.onClick {
            // Replace mention display names with their tagged form
            if (mentionUser.isNotEmpty()) {
                mentionUser.forEach {
                    if (mediaType == "audio") {
                        mediaAudioItems.forEach { bucket ->
                            bucket.caption = bucket.caption.replace(it.first, "@[${it.second}] ", false)
                        }
                    } else {
                        mediaBerkasItems.forEach { bucket ->
                            bucket.caption = bucket.caption.replace(it.first, "@[${it.second}] ", false)
                        }
                    }
                }
            }

            val intent = Intent()
            // The send result uses the key "EXTRA_DATA", while back navigation uses
            // "media_buckets".
            if (mediaType == "audio") intent.putParcelableArrayListExtra("EXTRA_DATA", mediaAudioItems) else intent.putParcelableArrayListExtra("EXTRA_DATA", mediaBerkasItems)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            // Runs repeatedly during a swipe and reloads the caption field from the item now
            // shown. Each setText also triggers afterTextChanged, so mention parsing runs on the
            // loaded caption.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mediaType == "audio")
                    binding.caps.setText(mediaAudioItems.get(binding.pager.currentItem).caption)
                else binding.caps.setText(mediaBerkasItems.get(binding.pager.currentItem).caption)

                thumbnailAdapter.setLastClickPositionBySwipe(position)
            }

            override fun onPageSelected(position: Int) {}

        })

        // Each edit re-parses the whole caption to decide whether the mention list is shown.
        binding.caps.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                parseText(s.toString())
            }

        })
        setUpEmojiPopup()
        initViewsAndSetAdapter()
        observe()
    }

    private fun observe() {
        // Null values are ignored; any other value overwrites the caption of the page currently
        // shown, so the page index at the moment of the edit decides which item it lands on.
        vm.caption.observe(this, Observer {
            it?.let { text ->
                if (mediaType == "audio")
                mediaAudioItems[binding.pager.currentItem].caption = text
                else mediaBerkasItems[binding.pager.currentItem].caption = text
            }
        })
    }

    /**
     * The adapters are filled before setStartPosition, because the pager can only move to a page
     * its adapter already holds.
     */
    private fun initViewsAndSetAdapter() {
        pagerAdapter = DocumentPreviewAdapter(this, mediaType)
        thumbnailAdapter = DocumentPreviewThumbnailAdapter(this, mediaType, this)

        binding.pager.adapter = pagerAdapter
        if (mediaType == "audio") {
            pagerAdapter.updateDataAudio(mediaAudioItems)
            thumbnailAdapter.updateDataAudio(mediaAudioItems)
        } else {
            pagerAdapter.updateData(mediaBerkasItems)
            thumbnailAdapter.updateData(mediaBerkasItems)
        }
        binding.rvThumbnail.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvThumbnail.adapter = thumbnailAdapter

        setStartPosition()

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                currentSelected = i
            }

            override fun onPageScrollStateChanged(i: Int) {}

            override fun onPageSelected(i: Int) {}

        })
    }

    /**
     * The popup is attached to the caption field, and the button icon switches to a keyboard while
     * the popup is open and back to the emoji icon when it is dismissed.
     */
    private fun setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder
            .fromRootView(binding.root)
            .setOnEmojiBackspaceClickListener { }
            .setOnEmojiClickListener { _, _ -> }
            .setOnEmojiPopupShownListener { binding.btnEmoji.setImageResource(R.drawable.ic_keyboard) } // change drawable to keyboard
            .setOnSoftKeyboardOpenListener { }
            .setOnEmojiPopupDismissListener {
                binding.btnEmoji.setImageResource(R.drawable.ic_emoji)
            }
            .setOnSoftKeyboardCloseListener { }
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setPageTransformer(EmojiPageTransformer())
            .build(binding.caps)
    }

    private fun setupRvMention() {
        mentionAdapter = MentionAdapter(this)
        binding.rvMention.adapter = mentionAdapter
    }

    override fun onThumbnailClick(pos: Int) {
        binding.pager.currentItem = pos
    }

    /**
     * Items are removed by equality with the passed object, so in audio mode only the audio
     * argument matters and in document mode only the media argument. When the list becomes empty,
     * the adapters are refreshed and the screen leaves through onBackPressed.
     */
    override fun onRemoveMedia(media: ExternalDocument?, audio: MediaBucketItem?, pos: Int) {
        if (mediaType == "audio") {
            mediaAudioItems.remove(audio)
            this.binding.mediaSize = mediaAudioItems.size
            if (mediaAudioItems.isEmpty()) {

                pagerAdapter.updateDataAudio(mediaAudioItems)
                thumbnailAdapter.updateDataAudio(mediaAudioItems)

                val intent = Intent()
                intent.putExtra("clear_media", true)
                setResult(Activity.RESULT_OK, intent)

                onBackPressed()
            } else {
                pagerAdapter.updateDataAudio(mediaAudioItems)
                thumbnailAdapter.updateDataAudio(mediaAudioItems)
            }
        } else {
            mediaBerkasItems.remove(media)
            this.binding.mediaSize = mediaBerkasItems.size
            Log.d("TESTREMOVE", "isi array = ${mediaBerkasItems.size}")
            if (mediaBerkasItems.isEmpty()) {
                pagerAdapter.notifyDataSetChanged()

                val intent = Intent()
                intent.putExtra("clear_media", true)
                setResult(Activity.RESULT_OK, intent)

                onBackPressed()
            } else {
                pagerAdapter.updateData(mediaBerkasItems)
                thumbnailAdapter.updateData(mediaBerkasItems)
            }
        }
    }

    override fun onMemberClick(member: PeldavikRoomMember) {
        insertMention(member)
    }

    /**
     * The displayed text is stored with the member's email so the send button can later swap it
     * for the tagged form; the spannable itself goes into the caption through
     * insertSpannableString.
     */
    private fun insertMention(member: PeldavikRoomMember) {
        val username: String = member.username

        // Remember the displayed mention text together with the member's email
        val name = MentionUser(username).spannableString.toString()
        val email = member.email
        mentionUser.add(Pair(name, email))

        replace(MentionUser(username).spannableString)
    }

    private fun replace(charSequence: CharSequence) {
        // Assumes the caption field's text is non-null.
        binding.caps.text!!.insertSpannableString(charSequence)
    }

    private fun parseText(text: String) {
        val s = text.split("[ \\.]".toRegex())
        for (i in s.indices) {
            if (s[i].isNotEmpty() && s[i][0] == '@') {
                if (s[i].length > 1 && s[i][1] == '@') {
                    listMentionShown = false
                    binding.showMention = false

                    continue
                }

                println(s[i])
                val filterList = ArrayList<PeldavikRoomMember>()
                for (member in ChatRoomActivity.roomMember) {
                    if (member.email != caUser()?.peldavik_email && member.username.contains(s[i].substring(1, s[i].length), true)) filterList.add(member)
                }
                if (filterList.isNotEmpty()) {
                    mentionAdapter.setData(filterList)

                    listMentionShown = true
                    // Even when members match, the list is shown only in a group room that is not
                    // a channel.
                    binding.showMention = ChatRoomActivity.room.isGroup && !ChatRoomActivity.room.isChannel
                } else {
                    listMentionShown = false
                    binding.showMention = false
                }
            } else {
                listMentionShown = false
                binding.showMention = false
            }
        }
    }

    /**
     * With startPosition 0, neither size check is true, so the pager goes to page 0. A position
     * greater than the size of either list sends the pager to the last item of the active list and
     * returns before the page limit is set.
     */
    private fun setStartPosition() {
        if (startPosition >= 0) {
            if (startPosition > mediaAudioItems.size || startPosition > mediaBerkasItems.size) {
                if (mediaType == "audio")
                binding.pager.currentItem = mediaAudioItems.size - 1
                else binding.pager.currentItem = mediaBerkasItems.size - 1
                return
            } else binding.pager.currentItem = startPosition
        } else binding.pager.currentItem = 0
        // ViewPager raises a limit below 1 to its default of 1.
        binding.pager.offscreenPageLimit = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow reuses onBackPressed, so it returns the same result as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns RESULT_OK with the current list, including edited captions. Mentions are left in
     * their displayed form because they are rewritten only on send.
     */
    override fun onBackPressed() {
        val intent = Intent()
        if (mediaType == "audio") {
            intent.putExtra("media_buckets", mediaAudioItems)
        } else {
            intent.putExtra("media_buckets", mediaBerkasItems)
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
