/*
 * Shows one downloaded sticker pack, picked by an index argument, as a four-column grid. When the
 * view is created it reads the pack once from the activity-scoped base view model, attaches a
 * click listener that records the selection and a recent entry in the choice view model, and
 * refreshes the grid whenever connectivity reports online. Pack analytics are sent on pause at
 * most once per log interval, timed from the last resume or send. The grid's scroll state is saved
 * to and restored from the instance state bundle.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.AnalyticsLogger.SourceType
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokuikit.databinding.TabStickerPackBinding
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerAnalytics
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewType
import com.zenrovio.mojitokuikit.viewmodel.MJTBaseViewModel
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel

class PackageStickerListFragment : Fragment() {
	
	companion object {
		const val TAG = "MJTPackageStickerListFragment"
		
		const val PACK_INDEX_KEY = "com.zenrovio.mojitokuikit.ui.mjtpackagestickerlistfragment.packindex"
		
		const val STATE_KEY = "com.zenrovio.mojitokuikit.ui.recyclerview.state"
	}
	
	private lateinit var recyclerView: RecyclerView
	private var recyclerViewState: Parcelable? = null
	private var packIndex = 0
	
	private val baseViewModel: MJTBaseViewModel by activityViewModels()
	private val choiceViewModel: MJTStickerChoiceViewModel by activityViewModels()
	
	private var _binding: TabStickerPackBinding? = null
	/**
	 * Throws if used outside the span from onCreateView to onDestroyView, when _binding is null.
	 */
	private val binding get() = _binding!!
	
	/**
	 * onResume always overwrites this before any pause, so the interval check is timed from the
	 * latest resume or successful send.
	 */
	private var lastActiveTime = System.currentTimeMillis() + 60000 // 1 min
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		DLog.v("$TAG: cv")
		// No arguments, or no stored index, both fall back to pack 0.
		packIndex = arguments?.getInt(PACK_INDEX_KEY, 0) ?: 0
		
		_binding = TabStickerPackBinding.inflate(inflater, container, false)
		recyclerView = binding.recyclerView // grid
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		DLog.v("$TAG: dv")
		_binding = null
	}
	
	private fun sendPackAnalytics() {
		// Sends only when more than one log interval has passed; with an interval of 5000 and a
		// resume at t=0, a pause at t=3000 sends nothing, while one at t=6000 sends.
		if (lastActiveTime < System.currentTimeMillis() - StickerAnalytics.getLogInterval()) {
			try {
				// If no adapter was set because the pack was missing, the cast throws, the catch
				// logs it and lastActiveTime keeps its old value.
				val stickerAdapter = (recyclerView.adapter as StickerPackAdapter)
				val idList = stickerAdapter.getStickerIds()
				StickerAnalytics.logPackEvent(SourceType.DOWNLOADED_PACK, idList.toMutableList())
				lastActiveTime = System.currentTimeMillis()
			} catch (e: Exception) {
				DLog.e("$TAG: addAnalyticsEvent Error : ${e.message}")
			}
		}
	}
	
	override fun onPause() {
		super.onPause()
		DLog.v("$TAG: p")
		sendPackAnalytics()
	}
	
	override fun onResume() {
		super.onResume()
		DLog.v("$TAG: r")
		lastActiveTime = System.currentTimeMillis()
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		DLog.v("$TAG: save")
		val state = recyclerView.layoutManager?.onSaveInstanceState()
		state?.let {
			outState.putParcelable(STATE_KEY, it)
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		DLog.v("$TAG: vc")
		
		// The value is read once rather than observed, so if the list has not loaded yet the grid
		// stays empty and the connectivity observer below is never registered.
		val downloadedPacks = baseViewModel.syncDownloadedPacksLiveData.value?.data
		if (downloadedPacks.isNullOrEmpty()) {
			return
		}
		
		// Bounds check: with 3 packs, index 2 passes and index 3 goes to the error log.
		if (downloadedPacks.size - 1 >= packIndex && downloadedPacks[packIndex].mjtOwnership.stickerPack != null) {
			val stickerPack = downloadedPacks[packIndex].mjtOwnership.stickerPack!!
			val adapter = StickerPackAdapter(this@PackageStickerListFragment, stickerPack)
			
			adapter.listener =
				object : OnStickerClickListener {
					override fun onStickerClick(holder: StickerViewHolder, view: View, position: Int) {
						val selectedSticker = adapter.getSticker(position)
						val choiceMeta = MJTChoiceMeta(
							selectedSticker.id,
							selectedSticker.stickerPackId, SourceType.DOWNLOADED_PACK, null
						)
						fetchChoiceViewModel().setStickerSelected(
							selectedSticker,
							choiceMeta,
							SourceType.DOWNLOADED_PACK
						)
						
						fetchChoiceViewModel().insertStickerRecent(selectedSticker)
					}
				}
			
			with(recyclerView) {
				
				setRecycledViewPool(RecycledPoolProvider.getPool())
				
				// Four columns; header and pack-info rows take all 4 spans so they fill a full
				// row, while each sticker takes one cell.
				val layout = GridLayoutManager(context, 4)
				layout.setRecycleChildrenOnDetach(true)
				layout.spanSizeLookup =
					object : GridLayoutManager.SpanSizeLookup() {
						override fun getSpanSize(position: Int): Int {
							return when (adapter.getItemViewType(position)) {
								ViewType.FEATURED_HEADER.viewType -> 4
								ViewType.PACK_INFO.viewType -> 4
								else -> 1
							}
						}
					}
				this.layoutManager = layout
				this.adapter = adapter
			}
		} else {
			DLog.e("$TAG: downloadedPacks stickerPack is null or invalid index=[$packIndex] / size=[${downloadedPacks.size}]")
		}
		
		
		// Tied to viewLifecycleOwner, so the observer stops once the view is destroyed.
		baseViewModel.connectivityStatus.observe(viewLifecycleOwner, Observer {
			
			// 온라인으로 넘어왔을 때만 호출.
			if (it.isOnline()) {
				DLog.d("$TAG: Online status=$it")
				
				try {
					// 프래그먼트가 활성화 상태일 때만 처리해야함.
					if (recyclerView.visibility == View.VISIBLE) {
						val adapter = recyclerView.adapter
						if (adapter != null && adapter.itemCount > 0) {
							adapter.notifyDataSetChanged() // 화면 새로고침
						}
					}
				} catch (e: Exception) {
					DLog.e("$TAG: Connectivity UI Updating Failed : ${e.message}")
				}
			}
		})
	}
	
	/**
	 * Runs after onViewCreated, so the layout manager already exists when a pack was found;
	 * otherwise the null-safe call skips the restore.
	 */
	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		savedInstanceState?.let {
			DLog.v("$TAG: restore")
			recyclerViewState = it.getParcelable<Parcelable>(STATE_KEY)
			recyclerViewState?.let {
				recyclerView.layoutManager?.onRestoreInstanceState(recyclerViewState)
			}
		}
	}
	
	private fun fetchChoiceViewModel(): MJTStickerChoiceViewModel {
		return choiceViewModel
	}
}
