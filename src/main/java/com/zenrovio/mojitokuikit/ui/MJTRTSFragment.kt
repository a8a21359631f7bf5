/*
 * A fragment that shows a horizontal strip of stickers matching a typed keyword, and stays hidden
 * until a non-empty successful result arrives. Callers first hand it an EditText through
 * setEditText, then call one of the searchAndUpdate overloads. Each overload passes the keyword
 * and the resolved language to MJTRTViewModel's delayed search, but only when the network is up
 * and the RTS flag is on. The observer set up in onViewCreated builds a fresh adapter for each
 * result. Sticker taps go to the activity-scoped choice view model, which records the selection
 * and adds the sticker to recents.
 */
package com.zenrovio.mojitokuikit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.internal.AnalyticsLogger as EventTracker
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokcore.schema.type.MJTRTSOptimizer
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.databinding.FragmentRtsBinding
import com.zenrovio.mojitokuikit.ui.tab.OnStickerClickListener
import com.zenrovio.mojitokuikit.ui.tab.RtsStickerAdapter
import com.zenrovio.mojitokuikit.util.AnalyticsLogger
import com.zenrovio.mojitokuikit.util.ConnectivityUtil
import com.zenrovio.mojitokuikit.util.FeatureFlags
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.viewmodel.MJTRTViewModel
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel

class MJTRTSFragment(private var options: Array<MJTRTSOptimizer> = emptyArray()) : Fragment() {
    private var _binding: FragmentRtsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! on the nulled backing field.
     */
    private val binding get() = _binding!!



    private lateinit var rtsLayout: View
    private lateinit var viewModel: MJTRTViewModel
    private lateinit var recyclerView: RecyclerView



    /**
     * Stays null until setEditText is called. The no-argument searchAndUpdate then only logs an
     * error, and click metadata reads the text from this field at tap time.
     */
    private var editText: EditText? = null


    /**
     * Scoped to the host activity, so any other fragment of that activity obtained through
     * activityViewModels sees the same selection and recents.
     */
    val stickerChoiceViewModel: MJTStickerChoiceViewModel by activityViewModels()

    /**
     * Overwritten in onCreateView, so a search started before the view exists uses "en".
     */
    private var lang: String = "en"
    companion object{const val TAG = "MJTRTSFragment"}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DLog.v("$TAG: c")
        // Scoped to the fragment rather than its view, so the LiveData from getRTS keeps its last
        // value across view re-creation.
        viewModel = ViewModelProvider(this)[MJTRTViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DLog.v("$TAG: cv")

        _binding = FragmentRtsBinding.inflate(inflater, container, false)

        val root: View = binding.root
        rtsLayout = root
        // Revealed only by a SUCCESS result with at least one sticker.
        rtsLayout.visibility = View.GONE // hide by default.

        val recyclerViewInstance = binding.rtsRecyclerView
        recyclerView = recyclerViewInstance

        // Share one recycled view pool between RTS lists.
        recyclerViewInstance.setRecycledViewPool(RecycledPoolProvider.sharedPool())

        val llManager = LinearLayoutManager(recyclerViewInstance.context, LinearLayoutManager.HORIZONTAL,false)
        // Returns child views to the shared pool when the list detaches, so other lists using the
        // same pool can reuse them.
        llManager.recycleChildrenOnDetach = true
        recyclerViewInstance.layoutManager = llManager


        lang = requireContext().getString(R.string.ui_language)
        // For example, a ui_language of "ko" with MJTManager.searchLang null becomes "en"; every
        // other combination keeps the resource value.
        if( MJTManager.searchLang == null && lang == "ko" ) lang = "en"

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DLog.v("$TAG: dv")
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

    override fun onStart() {
        super.onStart()
        DLog.v("$TAG: start")
    }

    override fun onStop() {
        super.onStop()
        DLog.v("$TAG: stop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DLog.v("$TAG: vc")

        // Bound to viewLifecycleOwner, so the observer is dropped in onDestroyView. A re-created
        // view registers a new one and immediately receives the latest result again.
        viewModel.getRTS().observe(viewLifecycleOwner, object : Observer<FetchResult<List<MJTSticker>>> {
            override fun onChanged(result: FetchResult<List<MJTSticker>>) {
                when (result.status) {
                    FetchResult.Status.SUCCESS -> {

                        // SUCCESS is expected to carry non-null data; a null here throws.
                        DLog.d("$TAG: RTS success size=[${result.data!!.size}]" )

                        val dataLists = result.data

                        if( dataLists.size == 0 ) {
                            rtsLayout.visibility = View.GONE
                        } else {

                            rtsLayout.visibility = View.VISIBLE

                            // 1. Bind and add adapter
                            val adapter = RtsStickerAdapter(this@MJTRTSFragment, dataLists)
                            // Every success replaces the previous adapter. The listener looks the
                            // sticker up by position in this specific adapter, so taps always
                            // refer to the list currently shown.
                            adapter.clickListener = (object : OnStickerClickListener {
                                override fun onStickerClick(
                                    holder: StickerViewHolder,
                                    view: View,
                                    position: Int,
                                ) {
                                    DLog.v("$TAG: sticker adatpter click")
                                    val sticker = adapter.getSticker(position)
                                    val sourceType = EventTracker.SourceType.RTS
                                    // The metadata captures the sticker id, its pack id, the RTS
                                    // source and the editor's text at the moment of the tap.
                                    stickerChoiceViewModel.setStickerSelected(
                                        sticker,
                                        MJTChoiceMeta(
                                            sticker.id,
                                            sticker.stickerPackId,
                                            sourceType,
                                            editText?.text.toString()
                                        ),
                                        sourceType
                                    )

                                    // Runs after the selection, so the tapped sticker is both
                                    // reported and stored as recent.
                                    stickerChoiceViewModel.insertStickerRecent(sticker)
                                }
                            })

                            recyclerView.adapter = adapter

                            // 2. Log impression
                            val stickerIds = dataLists.map { it.id }
                            if( stickerIds.isNotEmpty() ) {
                                AnalyticsLogger.logImpressions(EventTracker.SourceType.RTS, stickerIds.toMutableList())
                            }
                        }
                    }
                    FetchResult.Status.ERROR -> {
                        // Hiding here also removes stickers left from an earlier success.
                        rtsLayout.visibility = View.GONE // Error → hide
                        DLog.e("$TAG: RTS error\n ${result.errorCode} ${result.message}")
                    }
                    FetchResult.Status.LOADING -> {
                        // Visibility and adapter are left untouched, so the previous results stay
                        // on screen while a new search runs.
                        DLog.d("$TAG: RTS loading")
                    }
                }
            }
        })
    }

    /**
     * Reads the keyword from the stored editor at call time; it does nothing, with no log, when
     * offline or when the flag is off.
     */
    fun searchAndUpdate() {
        if (ConnectivityUtil.isNetworkAvailable() && FeatureFlags.rtsEnabled) {
            val editText = this.editText
            if (editText != null) {
                val keyword = editText.text.toString()
                viewModel.searchAndUpdateDelayed(keyword, lang)
            } else {
                DLog.e("$TAG:  need editText first")
            }
        }
    }

    fun setEditText(editText: EditText) {
        this.editText = editText
    }

    /**
     * Has the same gating as the other overload, but wraps the call in a try block. An exception
     * from the view model, including an uninitialized viewModel before onCreate, is logged instead
     * of propagated.
     */
    fun searchAndUpdate(keyword: String) {
        if (ConnectivityUtil.isNetworkAvailable() && FeatureFlags.rtsEnabled) {
            try {
                viewModel.searchAndUpdateDelayed(keyword, lang)
            } catch (e: Exception) {
                DLog.e("$TAG: ailed to run search  keyword=[$keyword] : ${e.message}")
            }
        }
    }
}
