/*
 * Runs a sticker search tab made of a text field, a group of keyword chips, a four-column result
 * grid, a loading overlay and child fragments for error states. onCreateView inflates the binding,
 * picks the search language and asks for keyword tags. onViewCreated then observes three
 * activity-scoped view-model streams: keyword tags drawn as chips, search results handled by
 * StickerResultObserver, and connectivity changes. A search starts from the keyboard's search or
 * enter action or from a chip tap, and both pass searchLang to searchStickers. The result observer
 * switches between tags, results and a no-result message, and on errors it adds a child fragment
 * tagged "STATE_FRAGMENT" whose retry comes back through onRetryConnection. Binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.MJTConnectivityManager
import com.zenrovio.mojitokcore.MJTManager
import com.zenrovio.mojitokcore.internal.AnalyticsLogger
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokcore.schema.response.data.MJTSticker
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.databinding.TabSearchStickersBinding
import com.zenrovio.mojitokuikit.ui.state.ConnectionRetryListener
import com.zenrovio.mojitokuikit.ui.state.ErrorStateFragment
import com.zenrovio.mojitokuikit.ui.state.RetryStateFragment
import com.zenrovio.mojitokuikit.ui.state.ServerErrorStateFragment
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerImpressionLogger
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewUtils
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.KeywordTagViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.StickerSearchViewModel
import java.util.Locale

/**
 * Implements ConnectionRetryListener so the retry state fragments added into
 * mjt_search_sticker_layout can ask this tab to redraw or reload after a connection failure.
 */
class SearchStickerFragment: Fragment(), ConnectionRetryListener {

    /** ViewBinding  */
    private var binding: TabSearchStickersBinding? = null
    /**
     * Throws a NullPointerException when called before onCreateView or after onDestroyView,
     * because binding is null outside that window. Every view access in this class, including
     * those from the nested result observer, goes through it.
     */
    private fun requireBinding(): TabSearchStickersBinding {
        return binding!!
    }

    /**
     * layout items
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * The lateinit view fields are assigned in onCreateView and keep pointing at those views.
     * Touching any of them before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var textInputLayout: TextInputLayout
    /**
     * Built once per view with LENGTH_SHORT and shown again each time an empty query is submitted.
     */
    private lateinit var enterSearchTermSnackbar: Snackbar
    private lateinit var editText: EditText

    /**
     * ViewModels
     */
    private val keywordViewModel: KeywordTagViewModel by activityViewModels()
    /**
     * activityViewModels scopes these view models to the host activity, so they outlive this
     * fragment's view. Their last results are observed again when the view is recreated.
     */
    private val choiceViewModel: MJTStickerChoiceViewModel by activityViewModels()
    private val stickerSearchViewModel: StickerSearchViewModel by activityViewModels()

    /**
     * chip colors
     */
    private val chipColors = listOf(
        R.color.mjtColorYellowChip,
        R.color.mjtColorOrangeChip,
        R.color.mjtColorGreenChip,
        R.color.mjtColorBlueChip,
        R.color.mjtColorPinkChip,
        R.color.mjtColorPurpleChip
    )

    /**
     * sticker search lang
     */
    private var searchLang = "en"

    /**
     * Only builds views and wires listeners here. The data observers are attached later in
     * onViewCreated with viewLifecycleOwner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DLog.v("$TAG: cv")
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = TabSearchStickersBinding.inflate(inflater, container, false)

        with(requireBinding()) {
            // ui initialization (search layout)
            textInputLayout = searchStickerEditTextLayout // search layout
            // The end icon works as a clear button. It resets the query in the view model, empties
            // the field, which also fires the empty branch of afterTextChanged, and then shows the
            // tag view.
            textInputLayout.setEndIconOnClickListener {
                stickerSearchViewModel.clearSearch()

                clearSearch()
                showSearchUi()
            }
            // Hidden at first because the field starts empty. afterTextChanged toggles it from
            // then on.
            textInputLayout.isEndIconVisible = false
            editText = searchEditText // edittext

            // set search lang
            searchLang = requireContext().getString(R.string.ui_language)
            // A non-null getSearchLang() wins for the keyword tags. Otherwise the UI language is
            // used, with "ko" mapped to "en". The searchLang field keeps the chosen value, so
            // searches and retry reloads use the same language as the tags.
            val lang = MJTManager.searchLang ?: run {
                if (searchLang == "ko") {
                    searchLang = "en" // ko -> en
                }
                searchLang
            }
            searchLang = lang
            // Requests the tags as soon as the view is built. The LOADING, SUCCESS or ERROR result
            // reaches the keywordTags observer registered in onViewCreated.
            keywordViewModel.loadKeywordTags(lang)

            // ui initialization (recyclerview)
            recyclerView = searchStickerRecyclerView
            // it show when user clicks search button, without search word
            enterSearchTermSnackbar =
                Snackbar.make(
                    root,
                    getString(R.string.search_sticker_try_keyword_body),
                    Snackbar.LENGTH_SHORT
                )

            // block touches while loading
            stateLoading.progressBarLayout.setOnTouchListener(NoOpTouchListener)
        }// --

        // bind edittext
        with (editText) {
            /**
             * It should always be touched to get the cursor.
             */
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {

                    // Shows the cursor on any touch. Returning false leaves the event unconsumed,
                    // so the EditText still handles focus and opens the keyboard as usual.
                    editText.isCursorVisible = true

                    return false
                }
            })

            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // Accepts either the IME search action or a hardware ENTER key event. Any other
                // action id falls straight through to return false.
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    DLog.d("$TAG: search edittext actionid=[$actionId] kecode=[${event?.keyCode}]")

                    // actionId: xml -> edittext -> imeOptions or inputType
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        val searchKeyword = view.text.toString()

                        // Only a zero-length string counts as empty here. A query made only of
                        // spaces is still sent to searchStickers.
                        if (searchKeyword.isNotEmpty()) {
                            // searchLang is the value fixed in onCreateView, so typed searches,
                            // chip searches and the tags all use one language.
                            stickerSearchViewModel.searchStickers(searchKeyword, searchLang)
                            editText.isCursorVisible = false // hide cursor
                            // Clears any earlier no-result message before the LOADING and SUCCESS
                            // updates arrive.
                            requireBinding().stateEmpty.noSearchResult.visibility = View.GONE

                            hideKeyboard()
                        } else { // searchKeyword.isEmpty()
                            enterSearchTermSnackbar.show()
                        }
                    }

                    // Returning false in both paths lets the default editor handling run as well.
                    return false
                }

            })

            addTextChangedListener(object : TextWatcher {
                // Also runs when the result observer calls setText with the last query. A
                // non-empty query only shows the clear icon there and leaves the result layout as
                // it is.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.isNotEmpty()) {
                        textInputLayout.isEndIconVisible = true
                    } else if (s != null && s.isEmpty()) {
                        // An emptied field, whether from the user deleting text or from
                        // clearSearch, brings back the tags and hides both the grid and the
                        // no-result message.
                        textInputLayout.isEndIconVisible = false
                        requireBinding().keywordTagLayout.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        requireBinding().stateEmpty.noSearchResult.visibility = View.GONE
                    }
                }

                // Left empty: only the final text matters here, so afterTextChanged does all the
                // work.
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })
        }

        // add view defaults
        ViewUtils.applyDefaults(editText)
        // Applies the shared view defaults to the loading spinner once at creation. The LOADING
        // branch of the result observer applies them again.
        ViewUtils.applyDefaults(requireBinding().stateLoading.progressBar)
        return requireBinding().root
    }

    /**
     * Nulling binding releases the view hierarchy while the fragment object itself stays alive.
     * Any requireBinding call after this point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        DLog.v("$TAG: dv")
        binding = null
    }

    override fun onPause() {
        super.onPause()

        DLog.v("$TAG: p")
    }

    override fun onResume() {
        super.onResume()

        DLog.v("$TAG: r")
    }

    override fun onRetryConnection(cmd: String) {
        DLog.v("$TAG: onRetryConnection $cmd")

        // The command string is the one the retry fragment was created with. Commands not listed
        // here are ignored.
        when (cmd) {
            "SEARCH_TAB" -> {
                // "SEARCH_TAB" comes from a failed keyword-tag load, so the tags are fetched again
                // before the tag view is shown.
                applySearchLang()
                showSearchUi()
            }
            "SEARCH_TAB_VISIBLE" -> {
                // "SEARCH_TAB_VISIBLE" comes from a failed sticker search. This path only restores
                // the tag view and does not run the search again.
                showSearchUi()
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed.
     * They can also never touch a null binding through requireBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DLog.v("$TAG: vc")

        // keyword tag live data
        keywordViewModel.keywordTags.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                FetchResult.Status.SUCCESS -> {
                    // Throws a NullPointerException if a SUCCESS result arrives with null data.
                    val keywords = result.data!!

                    DLog.d("$TAG: keywordTags success size=[${keywords.size}]")

                    // hide prograss bar
                    requireBinding().stateLoading.progressBarLayout.visibility = View.GONE

                    // 1. success -> show chip layout
                    val chipGroup = requireBinding().keywordTagChipGroup
                    // Shows at most the first ten tags. For example, 15 keywords give 10 chips and
                    // 3 keywords give 3; minOf keeps subList from going past the end of a short
                    // list.
                    renderChips(chipGroup, keywords.subList(0, minOf(keywords.size, 10)))
                }
                // Removes any earlier state fragment before adding a new one. This keeps only one
                // "STATE_FRAGMENT" in the container at a time.
                FetchResult.Status.ERROR -> {
                    DLog.e("$TAG: keywordTags error\n${result.message}")

                    // hide prograss bar
                    requireBinding().stateLoading.progressBarLayout.visibility = View.GONE

                    // clear state fragment
                    clearStateFragment()

                    when(result.errorCode) {
                        // These two codes are only logged. No state fragment is added, so the tab
                        // keeps its current layout.
                        4001,
                        4003 -> {
                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")
                        }
                        5000 -> {
                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")

                            // 2. error -> show error layout
                            childFragmentManager.beginTransaction()
                                .add(
                                    R.id.mjt_search_sticker_layout,
                                    ServerErrorStateFragment(),
                                    "STATE_FRAGMENT"
                                )
                                .commit()
                        }
                        4008 -> {
                            // The retry fragment carries "SEARCH_TAB". Tapping retry there reaches
                            // onRetryConnection, which reloads the tags.
                            val f = RetryStateFragment.RetryStateFactory.create(
                                "SEARCH_TAB"
                            )

                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")

                            // 3. error -> show no connection layout
                            childFragmentManager.beginTransaction()
                                .add(R.id.mjt_search_sticker_layout, f, "STATE_FRAGMENT")
                                .commit()
                        }
                        else -> {
                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")

                            // unexpected error
                            childFragmentManager.beginTransaction()
                                .add(
                                    R.id.mjt_search_sticker_layout,
                                    ErrorStateFragment(),
                                    "STATE_FRAGMENT"
                                )
                                .commit()
                        }
                    }
                }
                // The loading overlay consumes touches through NoOpTouchListener, so the chips
                // below cannot be tapped until a SUCCESS or ERROR result hides it.
                FetchResult.Status.LOADING -> {
                    DLog.d("$TAG: keywordTags loading")

                    // show progress bar
                    requireBinding().stateLoading.progressBarLayout.visibility = View.VISIBLE
                }
            }
        })

        // search result sticker live data
        stickerSearchViewModel.stickers.observe(viewLifecycleOwner, StickerResultObserver(this))

        // connectivity change live data
        stickerSearchViewModel.connectivityStatus.observe(
            viewLifecycleOwner,
            object : Observer<MJTConnectivityManager.ConnectivityStatus> {
                override fun onChanged(connectivityStatus: MJTConnectivityManager.ConnectivityStatus) {
                    // Only the switch to online does anything. Offline updates are ignored.
                    if (connectivityStatus.isOnline()) {
                        DLog.d("$TAG: Online status=$connectivityStatus")

                        try { // try to update tab on network recovery
                            // Redraws every bound item only when results are on screen and the
                            // adapter holds at least one sticker, so items bound while offline are
                            // drawn again. Any exception from the redraw is caught and logged so a
                            // connectivity update cannot crash the tab.
                            if (this@SearchStickerFragment.recyclerView.isVisible) {
                                val adapter = this@SearchStickerFragment.recyclerView.adapter
                                if (adapter != null) {
                                    if (adapter.itemCount > 0) {
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            DLog.e("$TAG: Connectivity UI Updating Failed : ${e.message}")
                        }
                    }
                }

            }
        )
    }

    /**
     * observer for sticker result
     */
    class StickerResultObserver(
        private val fragment: SearchStickerFragment): Observer<FetchResult<List<MJTSticker>>> {

        /**
         * A nested, not inner, class, so it reaches the fragment's private members through the
         * fragment reference passed in. It relies on that fragment's view still existing, which
         * the viewLifecycleOwner registration keeps true.
         */
        override fun onChanged(result: FetchResult<List<MJTSticker>>) {
            when (result.status) {
                FetchResult.Status.SUCCESS -> {
                    val stickers = result.data!!

                    DLog.d("$TAG: stickerList success size=[${stickers.size}]")

                    // hide prograss bar
                    fragment.requireBinding().stateLoading.progressBarLayout.visibility = View.GONE

                    // 1. success -> show text edit, search result, hide key layout
                    fragment.requireBinding().searchStickerEditTextLayout.visibility = View.VISIBLE

                    // lastQuery decides which layout shows. It is null after clearSearch on the
                    // view model, or when nothing has been searched yet.
                    val keyword = fragment.stickerSearchViewModel.lastQuery

                    // 1-1. search no result
                    if (stickers.isEmpty()) {

                        // 1-1-a. search no result & keyword is not exist
                        if (keyword == null) {

                            // chip layout
                            fragment.requireBinding().keywordTagLayout.visibility = View.VISIBLE
                            // no search result
                            fragment.requireBinding().stateEmpty.noSearchResult.visibility = View.GONE
                            // recycler
                            fragment.recyclerView.visibility = View.GONE

                            DLog.d("$TAG: Tag layout, searchResult=[${stickers.size}], keyword=[$keyword]")

                        } else { // 1-1-b. search no result & keyword exists

                            // Writes the query back into the field, for example when the view is
                            // rebuilt and the activity-scoped view model replays its last result.
                            fragment.editText.setText(keyword)

                            // no search result
                            fragment.requireBinding().stateEmpty.noSearchResult.visibility = View.VISIBLE
                            // chip layout
                            fragment.requireBinding().keywordTagLayout.visibility = View.INVISIBLE
                            // recycler
                            fragment.recyclerView.visibility = View.GONE

                            DLog.d("$TAG: no search result, searchResult=[${stickers.size}], keyword=[$keyword]")
                        }
                    } else { // 1-2. search result
                        if (keyword != null) {
                            fragment.editText.setText(keyword)
                        }

                        // show recycler
                        fragment.recyclerView.visibility = View.VISIBLE
                        // no search message
                        fragment.requireBinding().stateEmpty.noSearchResult.visibility = View.GONE
                        // chip layout
                        fragment.requireBinding().keywordTagLayout.visibility = View.INVISIBLE

                        DLog.d("$TAG: search result, searchResult=[${stickers.size}], keyword=[$keyword]")
                    }

                    // A new adapter is created on every SUCCESS, even for an empty list. That
                    // replaces any earlier results in the grid.
                    val adapter = MJTStickersAdapter(fragment, stickers)
                    adapter.setStickerClickListener(object :
                        OnStickerClickListener {
                        // Looks the sticker up by adapter position. The choice event records the
                        // field's current text as the search term.
                        override fun onStickerClick(
                            holder: StickerViewHolder,
                            view: View,
                            position: Int
                        ) {
                            // sticker
                            val sticker = adapter.getSticker(position)

                            // update sticker choice event
                            val stickerChoiceEvent = MJTChoiceMeta(
                                sticker.id,
                                sticker.stickerPackId,
                                AnalyticsLogger.SourceType.SEARCH,
                                fragment.editText.text.toString()
                            )

                            fragment.choiceViewModel.setStickerSelected(
                                sticker,
                                stickerChoiceEvent,
                                AnalyticsLogger.SourceType.SEARCH
                            )
                            // Each tapped sticker is both reported as the selection and added to
                            // the recent list.
                            fragment.choiceViewModel.insertStickerRecent(sticker)

                            // hide keyboard
                            fragment.recyclerView.requestFocus()
                            // Moving focus to the grid takes it off the EditText before the
                            // keyboard is hidden.
                            fragment.hideKeyboard()
                        }
                    })

                    with(fragment.recyclerView) {
                        // Shares one view pool from RecycledPoolProvider. recycleChildrenOnDetach
                        // returns this grid's item views to that pool when the grid is detached,
                        // so other grids can reuse them.
                        setRecycledViewPool(RecycledPoolProvider.get())
                        layoutManager =
                            GridLayoutManager(context, 4).apply {
                                recycleChildrenOnDetach = true
                            }
                        this.adapter = adapter

                        // Logs one impression batch per SUCCESS holding every returned sticker id.
                        // An empty result logs nothing.
                        val ids = stickers.map { it.id }.toMutableList()
                        // insert search sticker impression log
                        if (ids.isNotEmpty()) {
                            StickerImpressionLogger.logStickerIds(AnalyticsLogger.SourceType.SEARCH, ids)
                        }
                    }

                }
                // Same error handling as the keyword-tag observer, except for the retry command.
                FetchResult.Status.ERROR -> {
                    DLog.d("$TAG: stickerList error\n\n${result.message}")

                    // hide progress bar
                    fragment.requireBinding().stateLoading.progressBarLayout.visibility = View.GONE

                    // clear state fragment
                    fragment.clearStateFragment()

                    when (result.errorCode) {
                        4001,
                        4003 -> {
                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")
                        }
                        5000 -> {
                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")

                            // 2. error -> show error layout
                            fragment.childFragmentManager.beginTransaction()
                                .add(
                                    R.id.mjt_search_sticker_layout,
                                    ServerErrorStateFragment(),
                                    "STATE_FRAGMENT"
                                )
                                .commit()
                        }
                        4008 -> {
                            // "SEARCH_TAB_VISIBLE" makes onRetryConnection only restore the tag
                            // view rather than reload tags.
                            val f = RetryStateFragment.RetryStateFactory.create(
                                "SEARCH_TAB_VISIBLE"
                            )

                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")

                            // 3. error -> show no connection layout
                            fragment.childFragmentManager.beginTransaction()
                                .add(R.id.mjt_search_sticker_layout, f, "STATE_FRAGMENT")
                                .commit()

                            DLog.d("$TAG: add STATE_FRAGMENT SEARCH_TAB_VISIBLE")
                        }
                        else -> {
                            DLog.e("$TAG: [${result.errorCode}]\nerrorMessage=[${result.message}]")

                            // unexpected error
                            fragment.childFragmentManager.beginTransaction()
                                .add(
                                    R.id.mjt_search_sticker_layout,
                                    ErrorStateFragment(),
                                    "STATE_FRAGMENT"
                                )
                                .commit()
                        }
                    }
                }
                FetchResult.Status.LOADING -> {
                    DLog.d("$TAG: stickerList loading")

                    // show progress bar
                    fragment.requireBinding().stateLoading.progressBarLayout.visibility = View.VISIBLE
                    ViewUtils.applyDefaults(fragment.requireBinding().stateLoading.progressBar)
                    // Hides old results while a new search is loading, so stale stickers never
                    // show under the spinner.
                    fragment.recyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * hide keyboard
     */
    private fun hideKeyboard() {
        // requireActivity throws when the fragment is not attached to an activity. The catch turns
        // that, and any other failure here, into a debug log.
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the EditText's window token, so the keyboard is hidden whichever view currently
            // has focus in that window.
            imm.hideSoftInputFromWindow(editText.windowToken, 0) // hide keyboard
        } catch (e: Exception) {
            DLog.d("${e.message}")
        }
    }

    /**
     * search lang
     */
    private fun applySearchLang() {
        // Reloads tags with searchLang, the language chosen for the first load.
        keywordViewModel.loadKeywordTags(searchLang)
    }

    /**
     * clear search
     */
    private fun clearSearch() {
        editText.isCursorVisible = false // hide cursor

        // Clearing the text fires afterTextChanged with an empty value, which hides the clear icon
        // and restores the tag layout.
        editText.text?.clear()

        textInputLayout.isEndIconVisible = false

        hideKeyboard()
    }

    /**
     * show search main ui
     */
    private fun showSearchUi() {
        // result layout
        requireBinding().searchStickerEditTextLayout.visibility = View.VISIBLE
        // chip layout
        requireBinding().keywordTagLayout.visibility = View.VISIBLE
        // no search result
        requireBinding().stateEmpty.noSearchResult.visibility = View.GONE
        // recyclerview
        recyclerView.visibility = View.GONE
    }

    /**
     * clear state fragment
     */
    private fun clearStateFragment() {
        // Looks up the single state fragment by its shared tag. Nothing happens when none is
        // present.
        val fragment =
            childFragmentManager.findFragmentByTag("STATE_FRAGMENT")

        fragment?.let {
            DLog.d("$TAG: clear STATE_FRAGMENT")
            // Runs the removal at once, so it is gone before the caller adds a replacement.
            // Because state loss is allowed, this does not throw after the activity has saved its
            // state.
            childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * render chip layout
     */
    private fun renderChips(chipGroup: ChipGroup, keywords: List<String>) {
        // Inflates through a clone wrapped in R.style.MaterialTheme so the Material Chip views get
        // the theme they need, whatever the host's theme.
        val inflater = layoutInflater
            .cloneInContext(ContextThemeWrapper(requireActivity(), R.style.MaterialTheme))
        // remove previous views
        chipGroup.removeAllViews()

        for (keywordIndex in keywords.indices) {

            val chip = inflater.inflate(
                R.layout.view_holder_single_chip, chipGroup, false
            ) as Chip
            chip.isCheckable = false

            // Builds a "# " label from the first character in upper case and the rest in lower
            // case, for example "hAPPY" becomes "# Happy". The unformatted keyword is still the
            // one searched.
            val keyword = run {
                "# ${keywords[keywordIndex][0].uppercaseChar()}" + keywords[keywordIndex].substring(
                    1
                ).lowercase(Locale.getDefault())
            }
            chip.text = keyword

            // Cycles through the six colours by index, so chip 0 and chip 6 are both yellow and
            // chip 7 is orange.
            chip.setChipBackgroundColorResource(
                chipColors[keywordIndex % chipColors.size]
            )

            // click listener
            chip.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (view is Chip) {
                        // Puts the raw keyword in the field, which shows the clear icon through
                        // afterTextChanged. It then searches with the same string and searchLang
                        // as a typed query.
                        editText.setText(keywords[keywordIndex])

                        // search
                        stickerSearchViewModel.searchStickers(
                            keywords[keywordIndex],
                            searchLang
                        )
                        editText.isCursorVisible = false // hide cursor
                        requireBinding().stateEmpty.noSearchResult.visibility = View.GONE

                        // hide keyboard
                        hideKeyboard()
                    }
                }
            })

            chipGroup.addView(chip) // add view
        }
    }

    /**
     * companion
     */
    companion object {

        /** dlog tag  */
        const val TAG = "MJTSearchStickerFragment"
    }

    /**
     * Touch listener that consumes every touch event.
     */
    object NoOpTouchListener : View.OnTouchListener {
        /**
         * Returning true marks every touch as handled, so views beneath the loading overlay never
         * receive it.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // consume the event
            return true
        }
    }

}
