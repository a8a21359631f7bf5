/*
 * Hosts a pack browser made of a state-fragment container, a bottom tab strip of owned packs and a
 * page adapter that shows one page per pack. onCreateView checks connectivity once and shows
 * either a loading or a no-network state fragment. When online, onViewCreated registers observers
 * on the shared view models. Auth success loads downloaded packs, a purchase result with code
 * "0000" re-syncs them, and a ready flag rebuilds the tabs and pages, then removes the state
 * fragment. The binding and the page adapter are created in onCreateView and used by those
 * observers; onDestroyView releases the binding, billing, view pool and image cache.
 */
package com.zenrovio.mojitokuikit.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.AnalyticsLogger
import com.zenrovio.mojitokcore.internal.MJTAuth
import com.zenrovio.mojitokcore.schema.room.dao.MJTDownloadedPack
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.databinding.FragmentBaseBinding
import com.zenrovio.mojitokuikit.ui.setting.MJTSettingsBottomSheetFragment
import com.zenrovio.mojitokuikit.ui.state.AuthFailStateFragment
import com.zenrovio.mojitokuikit.ui.state.ConnectionRetryListener
import com.zenrovio.mojitokuikit.ui.state.LoadingStateFragment
import com.zenrovio.mojitokuikit.ui.state.NoNetworkStateFragment
import com.zenrovio.mojitokuikit.ui.state.RetryStateFragment
import com.zenrovio.mojitokuikit.ui.store.StoreWebViewBottomSheetFragment
import com.zenrovio.mojitokuikit.ui.tab.TabActionListener
import com.zenrovio.mojitokuikit.ui.tab.TabAdapter
import com.zenrovio.mojitokuikit.ui.tab.TabPagerAdapter
import com.zenrovio.mojitokuikit.ui.tab.TabViewHolder
import com.zenrovio.mojitokuikit.util.ConnectivityUtil
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerImageLoader
import com.zenrovio.mojitokuikit.viewmodel.MJTBaseViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.BillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ConnectionRetryListener so a RetryStateFragment shown here can report a retry command
 * back through onRetryConnection.
 */
class MJTBaseFragment: Fragment(), ConnectionRetryListener {
    private var _binding: FragmentBaseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    val binding get() = _binding!!

    /**
     * Both view models are scoped to the host activity, so their LiveData state is shared with
     * other fragments of that activity and survives recreation of this view.
     */
    val mjtBaseViewModel: MJTBaseViewModel by activityViewModels()
    private val mjtBillingViewModel: BillingViewModel by activityViewModels()

    /**
     * Additional Fragment Arguments
     */
    private val height: Int by lazy { arguments?.getInt(ARG_HEIGHT) ?: 0 }

    /**
     * Assigned in onCreateView; the readiness observer in onViewCreated relies on that order,
     * which the fragment lifecycle provides.
     */
    private lateinit var baseFragmentPagerAdapter: TabPagerAdapter

    companion object {
        const val TAG = "MJTBaseFragment"
        const val ARG_HEIGHT = "com.zenrovio.mojitokuikit.mjtbasefragment.height"

        /**
         * Stores the height under ARG_HEIGHT so it survives recreation of the fragment by the
         * system.
         */
        fun newInstance(height: Int) = MJTBaseFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_HEIGHT, height)
            }
        }
    }

    /**
     * Does nothing when no fragment carries the tag; otherwise removes it synchronously and
     * tolerates being called after state was saved, which the delayed clear in onViewCreated can
     * hit.
     */
    private fun clearStateFragment() {
        val oldFragment = this.childFragmentManager.findFragmentByTag("STATE_FRAGMENT")

        oldFragment?.let {
            DLog.d("$TAG: clear STATE_FRAGMENT")
            this.childFragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    }

    private fun onSettingsView() {
        val mjtSettingsSheetFragment = MJTSettingsBottomSheetFragment()
        DLog.d("$TAG: show settings")
        mjtSettingsSheetFragment.show(requireActivity().supportFragmentManager, "MJTSettingsBottomSheetFragment")
    }

    private fun onStoreWebView() {
        val mjtStoreWebViewBottomSheetFragment = StoreWebViewBottomSheetFragment()
        DLog.d("$TAG: show store web view")
        mjtStoreWebViewBottomSheetFragment.show(requireActivity().supportFragmentManager, "MJTStoreWebViewBottomSheetFragment")
    }

    /**
     * The old tagged fragment is removed at once, so only one fragment holds the tag; the replace
     * itself is committed asynchronously.
     */
    private fun setStateFragment(fragment: androidx.fragment.app.Fragment) {
        clearStateFragment()

        this.childFragmentManager.beginTransaction()
            .replace(R.id.mjt_state_fragment_container, fragment, "STATE_FRAGMENT")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DLog.v("$TAG: c")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        DLog.v("$TAG: cv")
        // Reloaded on every view creation and paired with disconnect in onDestroyView.
        mjtBillingViewModel.reloadSkus()

        // The pool is sized here and emptied in onDestroyView, so each view instance starts with a
        // fresh pool.
        RecycledPoolProvider.setPoolSize(22)
        _binding = FragmentBaseBinding.inflate(inflater, container, false)

        baseFragmentPagerAdapter = TabPagerAdapter(this@MJTBaseFragment)

        // Connectivity is sampled only once here; offline, only the no-network state is shown and
        // onViewCreated registers no observers, so a later reconnect does not rebuild this view.
        if(ConnectivityUtil.isNetworkAvailable()) {
            setStateFragment(LoadingStateFragment())

            binding.storeButton.setOnClickListener {
                DLog.v("$TAG: store click")
                onStoreWebView()
            }

            binding.mjtBottomTabLayoutOverlay.visibility = View.VISIBLE
            // The overlay consumes every touch, so tabs stay unclickable until a sync result hides
            // it.
            binding.mjtBottomTabLayoutOverlay.setOnTouchListener { _, _ -> true } // No click event in any tab items
        } else {
            setStateFragment(NoNetworkStateFragment())
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DLog.v("$TAG: dv")

        // Teardown mirrors onCreateView, and the binding is cleared last so nothing above depends
        // on a missing view.
        mjtBillingViewModel.disconnect()
        RecycledPoolProvider.clear()
        StickerImageLoader.clearCache()

        _binding = null
    }

    override fun onPause() {
        super.onPause()
        DLog.v("$TAG: p")

    }

    override fun onResume() {
        super.onResume()
        DLog.v("$TAG: r")
    }

    /**
     * Only the auth network-fail command is handled; any other command is ignored.
     */
    override fun onRetryConnection(cmd: String) {
        DLog.v("$TAG: onRetryConnection $cmd")
        when (cmd) {
            "BASE_FRAGMENT_AUTH_NETWORK_FAIL" -> {
                // This scope is not tied to the fragment lifecycle, so the reconnect keeps running
                // after the view is destroyed.
                CoroutineScope(Dispatchers.IO).launch {
                    MJTAuth.reconnect()
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        DLog.v("$TAG: start")
    }

    override fun onStop() {
        super.onStop()
        DLog.v("$TAG: stop")
        // Pending analytics events are flushed each time the fragment stops.
        AnalyticsLogger.sendEvents()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DLog.v("$TAG: vc")

        // A zero height is only logged; layout continues regardless.
        if (view.height == 0) {
            DLog.e("$TAG: BaseFragmnet height is 0")
        }

        if(ConnectivityUtil.isNetworkAvailable()) {
            mjtBillingViewModel.purchaseEvent.observe(viewLifecycleOwner) { result ->
                DLog.v("$TAG: billingEvent changed [$result]")
                // Any other result code leaves the downloaded packs untouched.
                if (result.code == "0000") {
                    DLog.v("$TAG: 0000 received")
                    mjtBaseViewModel.syncDownloadedPacks()
                }
            }

            mjtBaseViewModel.appTokenLiveData.observe(viewLifecycleOwner) { token->
                DLog.d("$TAG: appTokenState [$token]")
                // FAIL and FAIL_NETWORK swap in an error or retry state. LOADING shows the loading
                // state and hides the tabs until a sync status makes them visible again.
                when(token.code) {
                    MJTAuth.AuthState.SUCCESS.code -> {
                        DLog.d("$TAG: MJTAuth.MJTAppTokenState.SUCCESS !!!")
                        mjtBaseViewModel.initDownloadedPacks()
                    }
                    MJTAuth.AuthState.FAIL.code -> {
                        DLog.e("$TAG:  MJTAuth.MJTAppTokenState.FAIL !!!")
                        // Show Error Fragment
                        setStateFragment(AuthFailStateFragment())
                    }
                    MJTAuth.AuthState.FAIL_NETWORK.code -> {
                        DLog.e("$TAG: MJTAuth.MJTAppTokenState.FAIL_NETWORK !!!")
                        // Show Retry Fragment
                        setStateFragment(RetryStateFragment.newInstance("BASE_FRAGMENT_AUTH_NETWORK_FAIL"))
                    }
                    MJTAuth.AuthState.LOADING.code -> {
                        DLog.d("$TAG: MJTAuth.MJTAppTokenState.LOADING !!!")
                        setStateFragment(LoadingStateFragment())
                        // hide bottom tab items
                        binding.mjtBottomTabLayout.visibility = View.INVISIBLE
                    }
                    else -> {
                        DLog.d("$TAG: waiting for Auth success")
                    }
                }
            }

            // Every status makes the tabs visible. LOADING dims them to alpha 0.3 and raises the
            // overlay to block taps, while SUCCESS and ERROR restore full alpha and drop the
            // overlay.
            mjtBaseViewModel.syncDownloadedPacksLiveData.observe(viewLifecycleOwner) { result ->
                DLog.d("$TAG: syncDownloadedPacks [${result.status}]")
                when (result.status) {
                    FetchResult.Status.SUCCESS -> {
                        // Assumes a SUCCESS result always carries non-null data; a null would
                        // throw here.
                        val downloadedPacks: List<MJTDownloadedPack> = result.data!!
                        DLog.d("$TAG: syncDownloadedPacksLiveData success size=[${downloadedPacks.size}]")

                        binding.mjtBottomTabLayout.visibility = View.VISIBLE
                        binding.mjtBottomTabLayout.alpha = 1.0f
                        binding.mjtBottomTabLayoutOverlay.visibility = View.GONE
                    }
                    FetchResult.Status.ERROR -> {
                        DLog.d("$TAG: syncDownloadedPacksLiveData error\n${result.message}")
                        binding.mjtBottomTabLayout.visibility = View.VISIBLE
                        binding.mjtBottomTabLayout.alpha = 1.0f
                        binding.mjtBottomTabLayoutOverlay.visibility = View.GONE
                    }
                    FetchResult.Status.LOADING -> {
                        DLog.d("$TAG: syncDownloadedPacksLiveData loading")
                        binding.mjtBottomTabLayout.visibility = View.VISIBLE
                        binding.mjtBottomTabLayout.alpha = 0.3f
                        binding.mjtBottomTabLayoutOverlay.visibility = View.VISIBLE
                    }
                }
            }

            mjtBaseViewModel.isDownloadedPacksReady.observe(viewLifecycleOwner) { isReady ->
                if (isReady) {
                    // Reads the latest sync value instead of the readiness flag, so it falls back
                    // to an empty list when no sync has completed.
                    val downloadedPacks: List<MJTDownloadedPack> = mjtBaseViewModel.syncDownloadedPacksLiveData.value?.data ?: emptyList()

                    DLog.d("$TAG: downloadedPacks is ready !!! size=${downloadedPacks.size}")

                    // Packs without a stickerPack are dropped, so tab and page indices count only
                    // packs that have one.
                    val ownedPacksFiltered = downloadedPacks.filter { downloadedPack -> downloadedPack.mjtOwnership.stickerPack != null }.map { it.mjtOwnership.stickerPack!! }

                    DLog.d("$TAG: initialize baseFragmentPageAdapter with ownedPacksFiltered size=[${ownedPacksFiltered.size}]")
                    // keep previous selected key for recreating its position
                    val oldPageKey = baseFragmentPagerAdapter.currentPageKey

                    // update order and content
                    baseFragmentPagerAdapter.updatePacks(ownedPacksFiltered)
                    // show the default position when the previously selected page is not found
                    val newOldPageIndex = if(oldPageKey != null) baseFragmentPagerAdapter.findPageIndexByKey(oldPageKey) else null
                    // Without a previous key, or if it is gone from the new list, the adapter and
                    // the tab strip both fall back to index 1.
                    if (newOldPageIndex == null) {
                        baseFragmentPagerAdapter.showPage(1)
                    }
                    val index = newOldPageIndex ?: 1

                    binding.mjtBottomTabRecyclerView.apply {
                        // A new layout manager and tab adapter replace the previous ones on every
                        // readiness event.
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                        val tabAdapter = TabAdapter(this@MJTBaseFragment, ownedPacksFiltered)
                        tabAdapter.selectItem(index)

                        if (newOldPageIndex != null) {
                            layoutManager?.apply {
                                // The first branch wins near the end. With 20 packs, index 17
                                // scrolls to 18, index 10 to 7 and index 3 to 0. With 6 packs,
                                // index 2 already meets 2 >= 2 and scrolls to 3.
                                val scrollTo = when {
                                    newOldPageIndex >= ownedPacksFiltered.size - 4 -> {
                                        // near to last
                                        newOldPageIndex + 1
                                    }
                                    newOldPageIndex > 4 -> {
                                        newOldPageIndex - 3
                                    }
                                    else -> {
                                        0
                                    }
                                }

                                scrollToPosition(scrollTo)
                            }
                        }

                        // Settings clicks open the settings bottom sheet; tab clicks switch the
                        // page to the clicked position.
                        tabAdapter.listener = (object : TabActionListener {
                            override fun onSettingsClick(holder: TabViewHolder, view: View, position: Int) {
                                DLog.v("$TAG: setting click")
                                onSettingsView()
                            }

                            override fun onTabClick(holder: TabViewHolder, view: View, position: Int) {
                                DLog.v("$TAG: tab click")
                                baseFragmentPagerAdapter.showPage(position)
                            }

                        })
                        this.adapter = tabAdapter
                    }

                    // Runs in the view lifecycle scope, so the pending clear is cancelled if the
                    // view is destroyed within the 500 ms.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Wait briefly before removing the state fragment on the main thread
                        delay(500L)
                        withContext(Dispatchers.Main) {
                            clearStateFragment()
                        }
                    }
                } else {
                    DLog.d("$TAG: downloadedPacks is not ready !!!")
                }
            }

            // The observer is bound to viewLifecycleOwner, so the binding access below happens
            // only while the view exists.
            mjtBaseViewModel.connectivityStatus.observe(viewLifecycleOwner) { status ->
                // refresh the tab list when the network is online
                if (status.isOnline()) {
                    DLog.d("$TAG: Online status=${status}")

                    try {
                        // Only a visible, non-empty tab list is redrawn when the network returns,
                        // and any failure is logged instead of propagated.
                        if(binding.mjtBottomTabRecyclerView.visibility == View.VISIBLE) {
                            binding.mjtBottomTabRecyclerView.adapter?.let {
                                if (it.itemCount > 0) {
                                    it.notifyDataSetChanged()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        DLog.e("$TAG: Connectivity UI Updating Failed : ${e.message}")
                    }
                }
            }
        }
    }
}
