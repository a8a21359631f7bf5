/*
 * Shows a discover screen: it asks the view model for a list of other users, sorts them into five
 * tabbed pages and tints the selected tab's icon. onCreate binds the view model, starts loading
 * and registers the observers. When listAllAccount emits, setupViewPager builds the pager and
 * tabs, and the loading flag is cleared. Other observed values switch the page from a chip choice,
 * open a chat room or show an error toast. The options menu leads to a webview, a bot-builder
 * dialog, private bots or search, and creating it pairs with onDestroy to log open and close
 * tracking events with the elapsed time.
 */
package id.jalvevio.android.ui.discover

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityDiscoverBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.TrackingParameters
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.discover.adapter.DiscoverPagerAdapter
import id.jalvevio.android.ui.discover.private_bots.PrivateBotsActivity
import id.jalvevio.android.ui.discover.search.DiscoverSearchActivity
import id.jalvevio.android.ui.webview.JalveVioWebviewActivity
import id.jalvevio.android.utils.dpToPx
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.library.biz.service.AnalyticService
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscoverActivity : JalveVioActivity<ActivityDiscoverBinding>() {

    private val vmDiscover : DiscoverViewModel by viewModel()
    override fun getLayoutResId() = R.layout.activity_discover
    private lateinit var pagerAdapter : DiscoverPagerAdapter
    private lateinit var trackingManager : TrackingManager
    private lateinit var userActivity  : UserActivity
    /**
     * Holds the time in milliseconds when the options menu was last created; onDestroy subtracts
     * it to get the time the menu was open.
     */
    private var timer            : Long             = 0
    /**
     * Becomes true once an open event has been logged, so onDestroy logs a close event only after
     * a matching open event.
     */
    private var isOpen           = false
    private val analyticService: AnalyticService = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.lifecycleOwner  = this
        binding.vm              = vmDiscover
        // Loading starts as true and is cleared only by the listAllAccount observer, and only when
        // it gets a non-empty list.
        binding.isLoading       = true
        vmDiscover.getDiscover()
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        analyticService.firebaseEvent("Open_Jelajah", Bundle(), this)
        observe()
        // Both lateinit fields are read in onCreateOptionsMenu and onDestroy, so they must stay
        // set inside onCreate.
        trackingManager         = TrackingManager(applicationContext)
        userActivity            = UserActivity()
    }

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.jelajah_title)
        }
    }

    private fun setupViewPager(listOtherUser : List<OtherUser>?){
        pagerAdapter = DiscoverPagerAdapter(supportFragmentManager)
        val tabLayout           = binding.tabLayout
        val impactList          = arrayListOf<OtherUser>()
        val gameList            = arrayListOf<OtherUser>()
        val officialList        = arrayListOf<OtherUser>()
        val channelList         = arrayListOf<OtherUser>()
        val allList             = arrayListOf<OtherUser>()

        // On a null or empty list the new adapter is never attached, so no tabs or pages are built
        // on this call.
        if (listOtherUser.isNullOrEmpty()) return
        listOtherUser.run {
            this.forEach { otherUser ->
                allList.add(otherUser)
                // The category name is matched exactly and is case-sensitive; any other name, or a
                // null at any step, leaves the user out of the game and impact lists.
                when (otherUser.additionalInfos?.businessCategory?.name) {
                    "Impact" -> {
                        impactList.add(otherUser)
                    }
                    "Game" -> {
                        gameList.add(otherUser)
                    }
                }
                // The category check above runs first, so a channel or official user in Game or
                // Impact is kept out of these lists. For example, isChannel true with category
                // "Game" ends up only in gameList and allList. isChannel false, isOfficial true
                // and no category ends up in officialList and allList.
                if (otherUser.isChannel                         &&
                     !gameList.contains(otherUser)              &&
                     !impactList.contains(otherUser)
                ) channelList.add(otherUser)

                if (!otherUser.isChannel                        &&
                     otherUser.isOfficial                       &&
                    !gameList.contains(otherUser)               &&
                    !impactList.contains(otherUser)
                ) officialList.add(otherUser)

            }
        }

        pagerAdapter.apply {
            // This addFrag order fixes page indices 0 to 4; the chip mapping in observe and the
            // icon indices below rely on it.
            addFrag(DiscoverFragment.newInstance(officialList.toArrayList()), getString(R.string.jelajah_official_account))
            addFrag(DiscoverFragment.newInstance(channelList.toArrayList()), getString(R.string.jelajah_channel_account))
            addFrag(DiscoverFragment.newInstance(gameList.toArrayList()), getString(R.string.jelajah_game))
            addFrag(DiscoverFragment.newInstance(impactList.toArrayList()), getString(R.string.jelajah_impact))
            addFrag(DiscoverFragment.newInstance(allList.toArrayList()), getString(R.string.jelajah_all_account))
        }

        binding.viewPager.adapter = pagerAdapter
        // Only onPageSelected does work here; it re-tints the icons for the page that becomes
        // current.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                setTabLayoutIconTint(position)
            }
        })

        // setupWithViewPager creates the tabs from the adapter's pages, so it must run before the
        // margin loop and the icon calls below read tabCount and getTabAt.
        tabLayout.setupWithViewPager(binding.viewPager)
        // Space the tabs apart; the last one also gets an end margin
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabLayout.tabCount) {
            val tabView = tabStrip.getChildAt(i)
            // The cast assumes each tab view in the strip has LinearLayout parameters; the dpToPx
            // value for 8 is truncated to whole pixels by toInt.
            val p       = tabView.layoutParams as LinearLayout.LayoutParams
            p.marginStart = dpToPx(tabLayout.resources, 8f).toInt()
            if (i == tabLayout.tabCount - 1){
                p.marginEnd = dpToPx(tabLayout.resources, 8f).toInt()
            }
            tabView.layoutParams = p
            tabLayout.requestLayout()
        }
        tabLayout.getTabAt(0)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_jelajah_official_account))
        tabLayout.getTabAt(1)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_jelajah_channel))
        tabLayout.getTabAt(2)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_jelajah_game))
        tabLayout.getTabAt(3)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_jelajah_impact))
        tabLayout.getTabAt(4)?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_jelajah_all))

        // The tint is applied here for the first page by hand, because no page-selected callback
        // is made for the page shown at start.
        setTabLayoutIconTint(0)
    }

    /**
     * Gives the selected tab's icon the accent colour and every other icon the base text colour;
     * the safe calls skip a tab that is missing or has no icon.
     */
    private fun setTabLayoutIconTint(selectedPosition: Int){
        val tabLayout = binding.tabLayout
        for (i in 0 until tabLayout.tabCount){
            val color = if (i == selectedPosition){
                ContextCompat.getColor(this, R.color.colorAccent)
            } else {
                ContextCompat.getColor(this, R.color.baseTextColor)
            }
            tabLayout.getTabAt(i)?.icon?.setTint(color)
        }
    }

    private fun observe() {
        vmDiscover.listAllAccount.observe(this){
            setupViewPager(it)
            // A null or empty result leaves the loading flag set to true.
            binding.isLoading = (it == null  || it.isEmpty())
        }
        // Maps a chip choice to the page index set by the addFrag order above; any value not
        // listed falls back to the first page.
        vmDiscover.chipSelected.observe(this) { chipSelected ->
            val position = when (chipSelected) {
                ChipSelected.OFFICIAL_ACCOUNT -> 0
                ChipSelected.CHANNEL_ACCOUNT  -> 1
                ChipSelected.GAME             -> 2
                ChipSelected.IMPACT           -> 3
                ChipSelected.ALL              -> 4
                else                          -> 0
            }
            binding.viewPager.currentItem = position
        }
        // A non-null room is passed to the chat room as the "room" extra; null emissions are
        // ignored.
        vmDiscover.openRoom.observe(this){
            it?.run {
                AnkoInternals.internalStartActivity(this@DiscoverActivity, ChatRoomActivity::class.java, arrayOf("room" to this))
            }
        }
        vmDiscover.showError.observe(this){
            toast(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_jelajah, menu)
        // Each time the menu is created, the timer restarts and a new open event is logged, so the
        // close event measures from the most recent menu creation.
        timer = System.currentTimeMillis()
        userActivity.apply {
            act1 = CustomEventParameter.OPEN_TAB_MENU
            act2 = CustomEventParameter.JELAJAH
            act3 = CustomEventParameter.EMPTY
        }
        trackingManager.addEventUserActivity(userActivity)
        isOpen = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each branch falls through to the superclass call, so the value it returns is the result for
     * every item, including home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            android.R.id.home -> onBackPressed()
            R.id.menu_jelajah_about_bot -> {
                val url = getString(R.string.jelajah_about_bot_url)
                startActivity(JalveVioWebviewActivity.generateIntent(this, getString(R.string.jelajah_about_bot), url))
            }
            R.id.menu_jelajah_create_bot -> {
                showDialogBotBuilder(this)
            }
            R.id.menu_jelajah_private_account -> {
                AnkoInternals.internalStartActivity(this, PrivateBotsActivity::class.java, arrayOf())
            }
            R.id.menu_jelajah_search -> AnkoInternals.internalStartActivity(this, DiscoverSearchActivity::class.java, arrayOf())
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates a custom layout into a cancelable dialog and sets its rounded background after
     * show(), which creates the dialog. The open button asks the view model to open the bot
     * builder and then dismisses the dialog; the close view only dismisses it.
     */
    private fun showDialogBotBuilder(context: Context): AlertDialog{
        val alertDialog    = AlertDialog.Builder(context)
        val openBotBuilder = layoutInflater.inflate(R.layout.discover_bot_builder_dialog, null)
        alertDialog.setView(openBotBuilder)
        alertDialog.setCancelable(true)
        val dialog         = alertDialog.show()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_rounded_alert_dialog))
        val btnOpenBotBuilder = openBotBuilder.findViewById<Button>(R.id.btnOpenBotBuilder)
        btnOpenBotBuilder.onClick {
            vmDiscover.openBotBuilder()
            dialog.dismiss()
        }
        val viewCloseDialog   = openBotBuilder.findViewById<TextView>(R.id.viewCloseDialog)
        viewCloseDialog.onClick {
            dialog.dismiss()
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isOpen) {
            // The elapsed time goes into the shared resultTimer before the close event is added.
            // For example, a menu created at 10000 ms and destroyed at 25000 ms gives 15000.
            TrackingParameters.resultTimer = System.currentTimeMillis() - timer
            userActivity.apply {
                act1 = CustomEventParameter.CLOSE_TAB_MENU
                act2 = CustomEventParameter.JELAJAH
                act3 = CustomEventParameter.EMPTY
            }
            trackingManager.addEventUserActivity(userActivity)
            // Resetting the flag stops a second close event from being logged for the same open
            // event.
            isOpen = false
        }
    }

    /**
     * Copies a nullable list into a new ArrayList, so each fragment gets its own copy; a null
     * receiver gives an empty list.
     */
    private fun List<OtherUser>?.toArrayList() : ArrayList<OtherUser>{
        val arrayList = arrayListOf<OtherUser>()
        this?.forEach {
            arrayList.add(it)
        }
        return arrayList
    }
}
