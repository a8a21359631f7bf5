/*
 * Shows a four-column grid of emoji characters for the photo editor and passes a tapped emoji to
 * the hosting EditImageActivity. When the view is created, it reads the photo_editor_emoji string
 * array and turns each hex code entry into characters. It then loads that list into an
 * EmojiItemAdapter, which reports clicks back to this fragment through its Listener.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentListEmojiBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.adapter.EmojiItemAdapter

class EmojiListFragment : MediaFragment<MediaFragmentListEmojiBinding>(), EmojiItemAdapter.Listener {

    private lateinit var mAdapter: EmojiItemAdapter

    override fun getLayoutResId(): Int = R.layout.media_fragment_list_emoji

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be the image editor
        val parent = requireActivity() as EditImageActivity
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        mAdapter = EmojiItemAdapter(this)
        binding.rvEmojiItem.layoutManager = gridLayoutManager
        binding.rvEmojiItem.adapter = mAdapter
        mAdapter.updateData(getEmojis())
    }

    /**
     * Toggles the bottom sheet, switches the activity to sticker-adjust mode and then adds the
     * emoji; the cast throws if the host is not EditImageActivity.
     */
    override fun onEmojiClick(sticker: String, pos: Int) {
        val parent = requireActivity() as EditImageActivity
        parent.toggleBottomSheet()
        parent.mode = EditImageActivity.MODE_STICKER_ADJUST
        parent.addEmoji(sticker)
    }

    private fun getEmojis(): ArrayList<String> {
        val emojis = arrayListOf<String>()
        requireContext().resources.getStringArray(R.array.photo_editor_emoji).forEach {
            emojis.add(convertEmoji(it))
        }
        return emojis
    }

    // Turns a code point written as a prefixed hex string into its characters
    private fun convertEmoji(emoji: String): String {
        // An entry that fails to parse stays empty, and that empty string is still added to the
        // list.
        var returnedEmoji = ""
        try {
            // Drops the first two characters and parses the rest as base 16; for example, a
            // two-character prefix followed by 1F600 gives code point 128512.
            val convertEmojiToInt = emoji.substring(2).toInt(16)
            // For code points above 0xFFFF, toChars returns a surrogate pair, so the result can be
            // two chars long.
            returnedEmoji = String(Character.toChars(convertEmojiToInt))
        } catch (e: NumberFormatException) {
        }
        return returnedEmoji
    }

    override fun backToMain() {
    }

    override fun onShow() {
    }

    companion object {
        val TAG: String = EmojiListFragment::class.java.name
        const val INDEX = 1

        fun newInstance(): EmojiListFragment {
            return EmojiListFragment()
        }
    }
}
