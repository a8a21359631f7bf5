/*
 * Shows recent stickers in a four-column grid. Each emission of
 * RecentStickerViewModel.recentStickers rebuilds the adapter from the list sorted newest first. A
 * tap reports the sticker to the activity-wide MJTStickerChoiceViewModel and records it as recent.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrovio.mojitokcore.internal.AnalyticsLogger
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokuikit.databinding.TabRecentStickersBinding
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.RecentStickerViewModel

/** Tab page 0: the stickers chosen lately, newest first; an empty text when there are none. */
class RecentFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the observer returns early while it is
     * null.
     */
    private var binding: TabRecentStickersBinding? = null
    /**
     * Activity scope, so the choice is shared with whatever else in the activity reads this
     * ViewModel.
     */
    private val choiceViewModel: MJTStickerChoiceViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = TabRecentStickersBinding.inflate(inflater, container, false)
        binding = b
        // Grids given the same shared pool can reuse each other's holders.
        b.recyclerView.setRecycledViewPool(RecycledPoolProvider.sharedPool())
        b.recyclerView.layoutManager = GridLayoutManager(b.root.context, 4)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it outlives view recreation but not the fragment.
        val recentViewModel = ViewModelProvider(this)[RecentStickerViewModel::class.java]
        recentViewModel.recentStickers.observe(viewLifecycleOwner) { recents ->
            val b = binding ?: return@observe
            // Example: entries selected at 10, 30 and 20 ms show in the order 30, 20, 10.
            val stickers = recents.sortedByDescending { it.selectedAt }.map { it.mjtSticker }
            b.recentStickerEmptyText.visibility = if (stickers.isEmpty()) View.VISIBLE else View.GONE
            // Not trending, so adapter positions equal list indexes and getSticker(position) needs
            // no shift.
            val adapter = MJTStickersAdapter(this, stickers)
            adapter.setStickerClickListener(object : OnStickerClickListener {
                override fun onStickerClick(holder: StickerViewHolder, view: View, position: Int) {
                    val sticker = adapter.getSticker(position)
                    val source = AnalyticsLogger.SourceType.RECENT
                    choiceViewModel.setStickerSelected(sticker, MJTChoiceMeta(sticker.id, sticker.stickerPackId, source, null), source)
                    // The selection goes to the choice ViewModel first, and then the same sticker
                    // is stored as recent.
                    choiceViewModel.insertStickerRecent(sticker)
                }
            })
            b.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
