/*
 * Shows one story's picture as a page of the story pager, reading the story and its index from the
 * fragment arguments; onViewCreated loads the picture with Glide.
 */
package id.jalvevio.android.ui.story.read

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentReadStoryItemBinding
import id.jalvevio.domain.models.story.StoryDetail

/**
 * One page of ReadStoryActivity's pager: shows the story given in "extra_story" (its index in
 * "extra_pos", as ViewPagerAdapter passes them).
 */
class ReadStoryItemFragment : JalveVioFragment<FragmentReadStoryItemBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_read_story_item

    /**
     * Read from the arguments on every access; null when there are no arguments or no story, and
     * the page then stays blank.
     */
    val story: StoryDetail?
        get() = arguments?.getParcelable("extra_story")

    /**
     * 0 when the fragment has no arguments.
     */
    val position: Int
        get() = arguments?.getInt("extra_pos") ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imgStory = view.findViewById<ImageView>(R.id.img_story)
        story?.let {
            // Image stories show their file; video stories show their thumbnail.
            val url = if (it.thumbnail_url.isNotEmpty()) it.thumbnail_url else it.public_url
            Glide.with(this).load(url).into(imgStory)
        }
    }
}
