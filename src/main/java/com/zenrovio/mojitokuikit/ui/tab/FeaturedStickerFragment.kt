/*
 * Shows one featured sticker pack in a four-column grid and reports the sticker the user taps. The
 * fragment makes its own FeaturedStickerViewModel in onCreate, inflates the view in onCreateView,
 * then observes that model's pack data in onViewCreated. Each new pack builds a fresh adapter,
 * click handler and grid layout. A tap looks up the sticker and passes it to the activity-scoped
 * choice view model, which marks it selected and then adds it to recents. The view binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.AnalyticsLogger
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import com.zenrovio.mojitokuikit.databinding.TabStickerPackBinding
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewType
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.FeaturedStickerViewModel

class FeaturedStickerFragment : Fragment() {
    private var _binding: TabStickerPackBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView

    private lateinit var featuredStickerViewModel: FeaturedStickerViewModel
    /**
     * Scoped to the activity, so other fragments in the same activity see the same selection
     * state.
     */
    private val viewModel: MJTStickerChoiceViewModel by activityViewModels()

    companion object {
        const val TAG = "MJTFeaturedStickerFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DLog.v("MJTFeaturedStickerFragment: c")

        // Scoped to this fragment, so the pack data survives view recreation but not the
        // fragment's destruction.
        featuredStickerViewModel = ViewModelProvider(this)[FeaturedStickerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DLog.v("MJTFeaturedStickerFragment: cv")
         _binding = TabStickerPackBinding.inflate(inflater, container, false)
        val root = binding.root

        recyclerView = binding.recyclerView

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DLog.v("MJTFeaturedStickerFragment: dv")
        // After this the binding getter throws, so no code may touch it until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DLog.v("MJTFeaturedStickerFragment: vc")

        // Tied to viewLifecycleOwner so emissions stop once the view is destroyed; recyclerView is
        // already set because onCreateView runs first.
        featuredStickerViewModel.packLiveData.observe(viewLifecycleOwner, StickerPackObserver())
    }

    inner class StickerPackObserver : Observer<MJTStickerPack> {
        override fun onChanged(pack: MJTStickerPack) {
            val adapter = StickerPackAdapter(this@FeaturedStickerFragment, pack, true)
            // Set after construction because the handler needs the finished adapter to look up
            // stickers by position.
            adapter.listener = StickerClickHandler(adapter)

            recyclerView.apply {
                // The pool is shared with other lists, and recycleChildrenOnDetach returns this
                // grid's holders to it when the grid is detached.
                setRecycledViewPool(RecycledPoolProvider.sharedPool())
                layoutManager = GridLayoutManager(context, 4).apply {
                    recycleChildrenOnDetach = true
                    spanSizeLookup = FeaturedSpanSizeLookup(adapter)
                }
                this.adapter = adapter
            }
        }
    }

    inner class StickerClickHandler(private val adapter: StickerPackAdapter) : OnStickerClickListener {
        override fun onStickerClick(
            holder: StickerViewHolder,
            view: View,
            position: Int,
        ) {
            // The adapter resolves the clicked position to its sticker.
            val sticker: MJTSticker = adapter.getSticker(position)
            val source: AnalyticsLogger.SourceType = AnalyticsLogger.SourceType.SPOTLIGHT
            val meta = MJTChoiceMeta(
                sticker.id,
                sticker.stickerPackId,
                source,
                null
            )
            // Selection is recorded before the sticker is added to recents.
            viewModel.run {
                setStickerSelected(sticker, meta, source)
                insertStickerRecent(sticker)
            }
        }
    }

    class FeaturedSpanSizeLookup(private val adapter: StickerPackAdapter): GridLayoutManager.SpanSizeLookup() {
        // Header and pack info rows take the full width of the 4-column grid
        override fun getSpanSize(position: Int): Int {
            val viewType: Int = adapter.getItemViewType(position)
            // For example, a featured header returns 4 and fills its own row, while each sticker
            // returns 1, so four stickers share a row.
            return if (viewType == ViewType.FEATURED_HEADER.value() ||
                viewType == ViewType.PACK_INFO.value()) 4
            else 1
        }
    }
}
