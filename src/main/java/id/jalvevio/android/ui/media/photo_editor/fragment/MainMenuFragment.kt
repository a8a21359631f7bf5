/*
 * Serves as the editor's first pager page. It has no behaviour of its own, so onShow and
 * backToMain do nothing.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditImageMainMenuBinding
import id.jalvevio.android.ui.media.MediaFragment

/** The editor's first page; the tool buttons sit in the activity's own layout. */
class MainMenuFragment : MediaFragment<MediaFragmentEditImageMainMenuBinding>() {

    companion object {
        fun newInstance(): MainMenuFragment = MainMenuFragment()
    }

    override fun getLayoutResId(): Int = R.layout.media_fragment_edit_image_main_menu

    override fun onShow() {}

    override fun backToMain() {}
}
