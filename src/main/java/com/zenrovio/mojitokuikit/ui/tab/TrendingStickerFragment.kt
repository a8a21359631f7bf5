/*
 * Shows the trending sticker grid and switches between loading, retry and error screens, driven by
 * the results of the activity-shared StickerListViewModel. Observers registered in onViewCreated
 * build a new adapter and a 4-column grid on each success. Each new grid restores the scroll state
 * read in onViewStateRestored. Tapping a sticker selects it through MJTStickerChoiceViewModel and
 * adds it to recents. Error screens are child fragments tagged STATE_FRAGMENT, cleared before each
 * error is shown. On pause, the visible sticker ids go to analytics once the configured interval
 * has passed since resume.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.AnalyticsLogger
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.data.FetchResult as Resource
import com.zenrovio.mojitokuikit.databinding.TabTrendingStickersBinding
import com.zenrovio.mojitokuikit.ui.state.ConnectionRetryListener
import com.zenrovio.mojitokuikit.ui.state.ErrorStateFragment
import com.zenrovio.mojitokuikit.ui.state.RetryStateFragment
import com.zenrovio.mojitokuikit.ui.state.ServerErrorStateFragment
import com.zenrovio.mojitokuikit.util.AnalyticsUtil
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewType
import com.zenrovio.mojitokuikit.util.applyProgressStyle
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.StickerListViewModel

internal class TrendingStickerFragment : Fragment(), ConnectionRetryListener {

  companion object {
    const val TAG = "MJTTrendingStickerFragment"
    /**
     * Bundle key under which the grid layout manager's scroll state is saved and read back.
     */
    const val RECYCLER_STATE_KEY = "com.zenrovio.mojitokuikit.ui.recyclerview.state"
  }

  private var _binding: TabTrendingStickersBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!
  private lateinit var recyclerView: RecyclerView
  /**
   * Set in onViewStateRestored, which runs before the stickers observer can deliver. It is applied
   * to every layout manager built on success.
   */
  private var savedRecyclerState: Parcelable? = null
  private lateinit var progressBarLayout: FrameLayout
  private lateinit var progressBar: ProgressBar
  /**
   * Scoped to the activity, so sibling fragments see the same instance and its cached result.
   */
  private val trendingViewModel: StickerListViewModel by activityViewModels()
  private val stickerChoiceViewModel: MJTStickerChoiceViewModel by activityViewModels()
  /**
   * onResume always overwrites this before onPause can read it.
   */
  private var lastAnalyticsTime = System.currentTimeMillis() + 60000

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    DLog.v("MJTTrendingStickerFragment: cv")
    _binding = TabTrendingStickersBinding.inflate(inflater, container, false)
    recyclerView = binding.recyclerView
    progressBarLayout = binding.stateLoading.progressBarLayout
    progressBar = binding.stateLoading.progressBar
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    DLog.v("MJTTrendingStickerFragment: dv")
    // Drops the binding so the fragment does not hold the destroyed view hierarchy.
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    DLog.v("MJTTrendingStickerFragment: p")
    logStaleAnalytics()
  }

  override fun onResume() {
    super.onResume()
    DLog.v("MJTTrendingStickerFragment: r")
    // Restarts the analytics interval every time the fragment becomes visible.
    lastAnalyticsTime = System.currentTimeMillis()
  }

  override fun onRetryConnection(cmd: String) {
    DLog.v("MJTTrendingStickerFragment: onRetryConnection $cmd")
    // Reacts only to the command this fragment passes to RetryStateFragment for error 4008.
    if (cmd == "TRENDING_TAB") {
      retryLoad()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    DLog.v("MJTTrendingStickerFragment: save")
    // Null until a success has installed a layout manager, in which case nothing is saved.
    val state = recyclerView.layoutManager?.onSaveInstanceState()
    if (state != null) {
      outState.putParcelable(RECYCLER_STATE_KEY, state)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    DLog.v("MJTTrendingStickerFragment: vc")
    // 최근인기 스티커 목록의 상태에 따라 화면을 갱신한다.
    trendingViewModel.stickers.observe(viewLifecycleOwner) { resource ->
      when (resource.status) {
        Resource.Status.SUCCESS -> {
          // The !! makes this throw on a success with null data, so the let below only runs with a
          // list.
          DLog.d("MJTTrendingStickerFragment: trendingStickerList success size=[${resource.data!!.size}]")
          progressBarLayout.visibility = View.INVISIBLE
          resource.data?.let { data ->
            val adapter = MJTStickersAdapter(this, data, true)
            adapter.setStickerClickListener(object : OnStickerClickListener {
              override fun onStickerClick(holder: StickerViewHolder, view: View, position: Int) {
                // Maps the holder's adapter position back to the sticker in the list.
                val sticker = adapter.getSticker(position)
                val sourceType = AnalyticsLogger.SourceType.TRENDING
                val choiceMeta = MJTChoiceMeta(sticker.id, sticker.stickerPackId, sourceType, null)
                stickerChoiceViewModel.setStickerSelected(sticker, choiceMeta, sourceType)
                stickerChoiceViewModel.insertStickerRecent(sticker)
              }
            })
            // Shares view holders with every other list that uses the same provider pool.
            recyclerView.setRecycledViewPool(RecycledPoolProvider.sharedPool)
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4).apply {
              // Returns child views to the shared pool when the RecyclerView detaches, rather than
              // keeping them attached to this grid.
              this.setRecycleChildrenOnDetach(true)
              this.spanSizeLookup = object :
                  GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                  // Headers span all 4 columns. For example, a header followed by 6 stickers lays
                  // out as one header row, then a row of 4 and a row of 2.
                  return if (adapter.getItemViewType(position) == ViewType.TRENDING_HEADER.viewType) {
                    4
                  } else 1
                }
              }
              // The restored state is held by the layout manager and applied on the first layout
              // after the adapter is set.
              if (savedRecyclerState != null) {
                this.onRestoreInstanceState(savedRecyclerState)
              }
            }
            recyclerView.adapter = adapter
          }
        }

        Resource.Status.LOADING -> {
          DLog.d("MJTTrendingStickerFragment: trendingStickerList loading")
          progressBarLayout.visibility = View.VISIBLE
          // Style is reapplied on each loading state.
          progressBar.applyProgressStyle()
        }

        Resource.Status.ERROR -> {
          DLog.d("MJTTrendingStickerFragment: trendingStickerList error\n${resource.message}")
          progressBarLayout.visibility = View.GONE
          // Runs synchronously, so the old state screen is already gone before the asynchronous
          // add below.
          removeStateFragment()
          when (resource.errorCode) {
            // The retry screen receives TRENDING_TAB and later calls back onRetryConnection with
            // it.
            4008 -> {
              val stateFragment = RetryStateFragment.RetryStateFactory.newInstance("TRENDING_TAB")
              DLog.e("MJTTrendingStickerFragment: [${resource.errorCode}]\nerrorMessage=[${resource.message}]")
              childFragmentManager.beginTransaction()
                  .add(R.id.mjt_trending_layout, stateFragment, "STATE_FRAGMENT")
                  .commit()
              DLog.d("MJTTrendingStickerFragment: add STATE_FRAGMENT SEARCH_TAB_VISIBLE")
            }

            5000 -> {
              DLog.e("MJTTrendingStickerFragment: [${resource.errorCode}]\nerrorMessage=[${resource.message}]")
              childFragmentManager.beginTransaction()
                  .add(R.id.mjt_trending_layout, ServerErrorStateFragment(), "STATE_FRAGMENT")
                  .commit()
            }

            // These codes are only logged; no state screen is added, so the area shows neither
            // progress nor an error screen.
            4001,
            4003
                -> {
              DLog.e("MJTTrendingStickerFragment: [${resource.errorCode}]\nerrorMessage=[${resource.message}]")
            }

            else -> {
              // Any other code gets the generic error screen.
              DLog.e("MJTTrendingStickerFragment: [${resource.errorCode}]\nerrorMessage=[${resource.message}]")
              childFragmentManager.beginTransaction()
                  .add(R.id.mjt_trending_layout, ErrorStateFragment(), "STATE_FRAGMENT")
                  .commit()
            }
          }
        }
      }
    }

    // 인터넷이 연결되면 화면을 갱신한다.
    trendingViewModel.connectivityStatus.observe(viewLifecycleOwner) { status ->
      if (status.isOnline()) {
        DLog.d("MJTTrendingStickerFragment: Online status=$status")
        try {
          // Rebinds every item only when the grid is shown and already filled, so an empty or
          // hidden list is left alone.
          if (recyclerView.visibility == View.VISIBLE) {
            recyclerView.adapter?.let { adapter ->
              if (adapter.itemCount > 0) {
                adapter.notifyDataSetChanged()
              }
            }
          }
        } catch (e: Exception) {
          // Failures here are logged and never reach the observer.
          DLog.e("MJTTrendingStickerFragment: Connectivity UI Updating Failed : ${e.message}")
        }
      }
    }
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // Null on first creation, leaving savedRecyclerState unset.
    if (savedInstanceState != null) {
      DLog.v("MJTTrendingStickerFragment: restore")
      savedRecyclerState = savedInstanceState.getParcelable(RECYCLER_STATE_KEY)
    }
  }

  private fun removeStateFragment() {
    // All state screens use this one tag, so removing the first match clears the one currently
    // shown.
    val stateFragment = childFragmentManager.findFragmentByTag("STATE_FRAGMENT")
    if (stateFragment != null) {
      DLog.d("MJTTrendingStickerFragment: clear STATE_FRAGMENT")
      childFragmentManager.beginTransaction().remove(stateFragment)
          .commitNowAllowingStateLoss()
    }
  }

  fun retryLoad() {
    // The outcome arrives through the stickers observer as LOADING, then SUCCESS or ERROR.
    trendingViewModel.loadStickers()
  }

  private fun logStaleAnalytics() {
    // Example: resumed at t=1000 ms, paused at 50000 ms, interval 30000 ms; 1000 < 20000, so an
    // event is logged.
    if (lastAnalyticsTime < System.currentTimeMillis() - AnalyticsUtil.getEventInterval()) {
      try {
        // If no success has set an adapter, this cast throws and the error is only logged.
        val ids = (recyclerView.adapter as MJTStickersAdapter).deliverAdapterViewStickersIds()
        AnalyticsUtil.addEvent(AnalyticsLogger.SourceType.TRENDING, ids.toMutableList())
        // The clock resets only after a successful log, so a failed attempt is retried on the next
        // pause.
        lastAnalyticsTime = System.currentTimeMillis()
      } catch (e: Exception) {
        DLog.e("MJTTrendingStickerFragment: addAnalyticsEvent Error : ${e.message}")
      }
    }
  }
}
