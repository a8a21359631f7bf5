/*
 * Shows one user's stories full screen as a swipeable pager kept in step with a segmented progress
 * indicator that advances every five seconds. The story list arrives in the launching intent, is
 * reversed, and feeds both the pager adapter and the indicator's segment count; indicator
 * callbacks move the pager, and each page selection binds that story, refreshes seen data and
 * posts an UpdateFragment event. Tap areas on either side step back or forward, pause while
 * pressed and hide the controls on long press. The owner gets a seen-user bottom sheet and a
 * delete menu, while other viewers get a reply box that opens a chat room. View model LiveData
 * drives these results, and the activity returns RESULT_OK with a flag saying whether stories
 * changed.
 */
package id.jalvevio.android.ui.story.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityReadStoryBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.story.StoryViewModel
import id.jalvevio.android.ui.story.read.adapter.SeenUserAdapter
import id.jalvevio.android.ui.story.read.adapter.ViewPagerAdapter
import id.jalvevio.domain.models.story.StoryDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.shts.android.storiesprogressview.StoriesProgressView
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own page-change listener and progress listener, so the pager and the indicator drive
 * each other through onPageSelected, onNext and onPrev.
 */
class ReadStoryActivity : JalveVioActivity<ActivityReadStoryBinding>(),
    ViewPager.OnPageChangeListener, StoriesProgressView.StoriesListener {

    private val vm by viewModel<StoryViewModel>()
    /**
     * Every handler indexes this list by the pager's current item, so it must hold exactly one
     * entry per page.
     */
    private lateinit var listStoryDetail: MutableList<StoryDetail>
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var seenUserAdapter: SeenUserAdapter
    /**
     * Pager index of the story whose deletion was last requested from the menu.
     */
    private var posDeleted = 0
    /**
     * Set when a story is marked seen or deleted, and returned to the caller under
     * EXTRA_UPDATE_STORY in onBackPressed.
     */
    private var updateStory = false
    /**
     * Collects each value emitted by the view model's isSeen.
     */
    private val listSeenStory = arrayListOf<Int>()

    private var isMyStory = false
    private lateinit var fullname: String
    private lateinit var avatarUrl: String

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    companion object {
        const val EXTRA_LIST_STORY_DETAIL = "extra_story_detail"
        const val EXTRA_AVATAR_URL = "extra_avatar_url"
        const val EXTRA_MY_STORY = "extra_my_story"
        const val EXTRA_UPDATE_STORY = "update_story"
        private const val STORY_DURATION = 5000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hide status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        seenUserAdapter = SeenUserAdapter()

        // Without the list extra the screen is closed straight away.
        if (intent.hasExtra(EXTRA_LIST_STORY_DETAIL)) {
            listStoryDetail =
                intent.getParcelableArrayListExtra<StoryDetail>(EXTRA_LIST_STORY_DETAIL) as MutableList<StoryDetail>
            // Reversed in place, so the last incoming element becomes page 0; stories [A, B, C]
            // are shown as C, B, A.
            listStoryDetail.reverse()
            // Taken from the first story after reversal; a null name becomes an empty string.
            fullname = listStoryDetail[0].fullname ?: ""
            avatarUrl = intent.getStringExtra(EXTRA_AVATAR_URL)!!
            isMyStory = intent.getBooleanExtra(EXTRA_MY_STORY, false)
            viewPagerAdapter.setData(listStoryDetail, arrayListOf())
        } else {
            onBackPressed()
        }

        // Opens the seen-user sheet only when the current story has viewers, and pauses the
        // indicator so the story does not advance beneath the sheet.
        binding.seenCounter.onClick {
            val listUserSeen = listStoryDetail[binding.viewPager.currentItem].listOfUserSeen
            if (listUserSeen.isNotEmpty()) {
                seenUserAdapter.setData(listUserSeen)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.storyIndicator.pause()
            }
        }
        binding.btnSend.apply {
            isEnabled = false
        }

        // Re-evaluated on every text change, so the send button is enabled only while the box
        // holds at least one character.
        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnSend.apply {
                    isEnabled = !s.isNullOrEmpty()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The reply targets the story on the current page; its outcome arrives through
        // openChatroom and isReplyLoading.
        binding.btnSend.onClick {
            val story = listStoryDetail[binding.viewPager.currentItem]
            vm.sendReply(story, binding.edtComment.text.toString())
        }

        // setupToolbar needs fullname, avatarUrl and isMyStory from above, and setupViewPager
        // binds page 0, which uses the seen adapter created earlier.
        setupToolbar()
        setupViewPager()
        setupBottomSheet()

        observe()
    }

    private fun observe() {
        vm.isSeen.observe(this, Observer {
            updateStory = true
            listSeenStory.add(it)
        })

        // After a deletion the flag is set before leaving through onBackPressed, so the returned
        // result reports the change.
        vm.isDeleted.observe(this, Observer {
            updateStory = true
            Snackbar.make(
                binding.root, getString(R.string.story_success_delete),
                Snackbar.LENGTH_SHORT
            ).show()
            onBackPressed()
        })

        // Clears the reply text, then opens the chat room with the emitted map's chatroom and
        // story values under the keys room and extra_reply_story.
        vm.openChatroom.observe(this, Observer {
            binding.edtComment.setText("")
            startActivity<ChatRoomActivity>(
                "room" to it["chatroom"],
                "extra_reply_story" to it["story"]
            )
        })

        // Both loading observers share caProgress, so either one turning false dismisses the
        // dialog.
        vm.isDeleteLoading.observe(this, Observer {
            if (it) caProgress.show(this, getString(R.string.story_deleting))
            else caProgress.dismiss()
        })

        vm.isReplyLoading.observe(this, Observer {
            if (it) caProgress.show(this, "Mohon tunggu...")
            else caProgress.dismiss()
        })
    }

    /**
     * Starts each view visible but transparent and fades it in; clearing the listener drops the
     * one set by hideViewWithAnim, which would otherwise set the view GONE when this fade ends.
     */
    private fun showViewWithAnim(listView: List<View>) {
        listView.forEach {
            it.visibility = View.VISIBLE
            it.alpha = 0f
            it.animate()
                .translationY(0F)
                .alpha(1F)
                .setListener(null)
        }
    }

    /**
     * Visibility becomes GONE only when the fade ends, so the view keeps its space while it fades
     * out.
     */
    private fun hideViewWithAnim(listView: List<View>) {
        listView.forEach { view ->
            view.animate()
                .translationY(0F)
                .alpha(0F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Press length in milliseconds above which releasing a tap area is consumed rather than
     * treated as a click.
     */
    var limit = 500L

    var pressTime = 0L

    /**
     * ACTION_DOWN returns false so click and long-click detection still run. On ACTION_UP, a press
     * longer than limit returns true and swallows the click: 700 ms gives 500 < 700, so no skip,
     * while 200 ms falls through and the click skips.
     */
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                binding.storyIndicator.pause()
                return@OnTouchListener false
            }

            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                binding.storyIndicator.resume()
                // Show the controls again on release
                val listView = listOf(binding.toolbar, binding.topFrame, binding.bottomFrame)
                showViewWithAnim(listView)
                if (!isMyStory)
                    showViewWithAnim(listOf(binding.viewComment))

                return@OnTouchListener limit < now - pressTime
            }
        }
        // Other actions, such as moves, are not consumed.
        return@OnTouchListener false
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = viewPagerAdapter
            addOnPageChangeListener(this@ReadStoryActivity)
            // Called directly because the pager does not report its initial page, so the first
            // story is bound and marked seen here.
            onPageSelected(0)
        }

        binding.storyIndicator.apply {
            // One segment per story, so segment index and pager page stay aligned.
            setStoriesCount(listStoryDetail.size)
            setStoryDuration(STORY_DURATION) // <- Set duration
            setStoriesListener(this@ReadStoryActivity)
            startStories()
        }

        // The indicator is paused while the reply box has focus; the tap handlers clear focus,
        // which resumes it.
        binding.edtComment.onFocusChange { _, hasFocus ->
            if (hasFocus)
                binding.storyIndicator.pause()
            else binding.storyIndicator.resume()
        }

        binding
            .frameNext.apply {
                // skip ends the current segment, which calls onNext and moves the pager.
                setOnClickListener {
                    binding.storyIndicator.skip()
                    binding.edtComment.clearFocus()
                }

                // Long press hides the controls, and the comment box too for others' stories;
                // ACTION_UP in onTouchListener shows them again.
                setOnLongClickListener {
                    val listViews = listOf(binding.toolbar, binding.topFrame, binding.bottomFrame)
                    hideViewWithAnim(listViews)
                    if (!isMyStory)
                        hideViewWithAnim(listOf(binding.viewComment))
                    return@setOnLongClickListener true
                }

                setOnTouchListener(onTouchListener)
            }

        binding.framePrev.apply {
            setOnClickListener {
                // reverse steps the indicator back, which calls onPrev.
                binding.storyIndicator.reverse()
                binding.edtComment.clearFocus()
            }

            setOnLongClickListener {
                val listViews = listOf(binding.toolbar, binding.topFrame, binding.bottomFrame)
                hideViewWithAnim(listViews)
                if (!isMyStory)
                    hideViewWithAnim(listOf(binding.viewComment))
                return@setOnLongClickListener true
            }

            setOnTouchListener(onTouchListener)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.fullname = fullname
        binding.avatarUrl = avatarUrl
        binding.setMyStory(isMyStory)
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)
        // The sheet starts hidden and opens only from the seen counter.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.bottomSheet.rvUserSeen.apply {
            layoutManager =
                LinearLayoutManager(this@ReadStoryActivity, RecyclerView.VERTICAL, false)
            adapter = seenUserAdapter
        }
    }

    /**
     * The result is always RESULT_OK; only the updateStory flag tells the caller whether anything
     * changed.
     */
    override fun onBackPressed() {
        val intent = Intent().putExtra(EXTRA_UPDATE_STORY, updateStory)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The delete menu appears only for the owner's stories; without it only the home button is
        // handled.
        if (isMyStory)
            menuInflater.inflate(R.menu.menu_read_story, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Deletes the story on the current page; success arrives through isDeleted.
            R.id.menu_story_delete -> {
                posDeleted = binding.viewPager.currentItem
                vm.deleteStory(listStoryDetail[posDeleted].id)
            }
        }
        return true
    }

    override fun onPageScrollStateChanged(p0: Int) {}

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

    override fun onPageSelected(position: Int) {
        val storyDetail = listStoryDetail[position]
        binding.storyDetail = storyDetail
        if (isMyStory) {
            // For the owner, the sheet's counter and list are refreshed to match the selected
            // story.
            binding.bottomSheet.tvSeenCounter.text =
                getString(R.string.story_seen_counter, storyDetail.count_of_seen)
            seenUserAdapter.setData(storyDetail.listOfUserSeen)
        }
        // Posts the selected position on the default EventBus for any subscriber.
        EventBus.getDefault().post(UpdateFragment(position))
        // Only other people's stories are marked seen, and only once each, since stories already
        // flagged is_seen are skipped.
        if (!storyDetail.is_seen && !isMyStory) {
            vm.updateSeen(storyDetail)
        }
    }

    private fun timestampToDate(timestamp: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        return sdf.parse("2010-10-15T09:27:37Z")
    }

    override fun onComplete() {}

    /**
     * On the first page there is nothing earlier, so the call does nothing.
     */
    override fun onPrev() {
        val currentItem = binding.viewPager.currentItem - 1
        if (currentItem < 0) return
        binding.viewPager.setCurrentItem(currentItem)
    }

    /**
     * Past the last page the pager clamps the index, so the final story stays on screen.
     */
    override fun onNext() {
        val vp = binding.viewPager
        vp.setCurrentItem(vp.currentItem + 1, true)
    }

    override fun onDestroy() {
        // The indicator is destroyed before the activity so its running animation stops with the
        // screen.
        binding.storyIndicator.destroy()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.activity_read_story

    /**
     * Event carrying the index of the newly selected page.
     */
    data class UpdateFragment(val currentItem: Int)
}
