/*
 * Shows the links shared in one chat room as a paged list, with search filtering and multi-select
 * actions for sharing, copying, deleting and forwarding. The room comes from the "room" argument.
 * MediaViewModel.getMedia is asked for "link" media page by page, first from onViewCreated and
 * then from the scroll listener. Results come back through the LiveData observed in observe(),
 * which fills itemList (what the adapter shows and what search filters) and mediaList. Selection
 * changes from LinkAdapter arrive in onSelectionState, which switches menu items and the action
 * bar title and tells the SharingListener. setSharingListener must be called before the first
 * selection change.
 */
package id.jalvevio.android.ui.media.file_manager

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentFileManagerLinkBinding
import id.jalvevio.android.ui.media.MediaViewModel
import id.jalvevio.android.ui.media.file_manager.adapter.LinkAdapter
import id.jalvevio.android.ui.media.file_manager.utils.PaginationScrollListener
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.domain.models.media.FileManagerResponse.FileManager

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_file_manager_link.view.*
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's listener for link clicks and selection, and as the search view's query
 * listener.
 */
class JalveVioLinkFragment : JalveVioFragment<FragmentFileManagerLinkBinding>(), LinkAdapter.Listener,
    SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    private val vm by viewModel<MediaViewModel>()
    private lateinit var mAdapter: LinkAdapter

    /**
     * mediaList is filled only by the addMedia and replaceMedia observers and shrunk on deletion;
     * search and the adapter work from itemList instead.
     */
    private var mediaList = arrayListOf<FileManager>()
    /**
     * Replaced by the adapter's own list in onSelectionState; the share and copy actions read from
     * it directly.
     */
    private var selectedMedia = arrayListOf<FileManager>()
    private var itemList = arrayListOf<FileManager>()
    /**
     * Paging starts at page 1. totalPages stays 0 until vm.totalPages emits, so loadMoreItems does
     * nothing before then because 1 < 0 is false.
     */
    private var mediaPage: Int = 1
    private var totalPages = 0
    private var isPageLoading = false
    /**
     * Becomes true when the page just requested equals totalPages. With 3 pages, requesting page 2
     * leaves it false and requesting page 3 sets it.
     */
    private var lastPage = false
    /**
     * Kept from onCreateOptionsMenu. While it is null, onSelectionState skips all menu visibility
     * changes.
     */
    private var xMenu: Menu? = null
    private var deleteSize = 0
    /**
     * Its id is sent with every getMedia request.
     */
    private lateinit var androidRoomsInfoItem: PeldavikChatRoom
    /**
     * lateinit, so onSelectionState throws UninitializedPropertyAccessException if
     * setSharingListener has not been called first.
     */
    private lateinit var callback: SharingListener
    /**
     * While true, the scroll listener fetches no more pages, so new pages are not loaded under a
     * filtered list.
     */
    private var filterMode = false
    private lateinit var clipboard: ClipboardManager

    fun setSharingListener(callback: SharingListener) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The "room" argument is required, because !! throws if it is missing. It is read here so
        // the room is set before onViewCreated uses its id.
        androidRoomsInfoItem = this.arguments?.getParcelable("room")!!

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and xMenu stays null.
        setHasOptionsMenu(true)
        binding.lifecycleOwner = this
        mAdapter = LinkAdapter(requireContext(), this)
        requireView().rv_link.adapter = mAdapter

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().rv_link.layoutManager = linearLayoutManager

        requireView().rv_link.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Extra pages are requested only when the list is not filtered and pages remain.
                // For example, with mediaPage 2 and totalPages 3, page 3 is fetched and lastPage
                // becomes true.
                if (!filterMode && mediaPage < totalPages) {
                    // Set before the request so the scroll listener does not fire again. It is
                    // cleared when vm.pageProgress emits false.
                    isPageLoading = true
                    mediaPage++
                    lastPage = mediaPage == totalPages

                    vm.getMedia(
                        requireActivity(),
                        androidRoomsInfoItem.id,
                        mediaPage,
                        null,
                        "link"
                    )
                }
            }

            override fun getTotalPageCount(): Int {
                return totalPages
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return isPageLoading
            }
        })

        // Requests the first page. Observers are attached just after, and LiveData delivers its
        // latest value to a new active observer.
        vm.getMedia(
            requireActivity(),
            androidRoomsInfoItem.id,
            mediaPage,
            null,
            "link"
        )

        observe()
    }

    private fun observe() {
        // After a delete, the removed items are dropped from both lists and the selection is
        // cleared. The adapter is redrawn from itemList, and the progress shown by the delete
        // dialog is dismissed.
        vm.fileDeleted.observe(viewLifecycleOwner, {
            if (it != null) {
                mediaList.removeAll(it)
                itemList.removeAll(it)
                resetSelected()
                mAdapter.replaceData(itemList)
                caProgress.dismiss()
            }
        })

        vm.addItem.observe(viewLifecycleOwner, {
            if (it != null) {
                // A further page is appended both to itemList and to the adapter, so later
                // searches also cover it.
                itemList.addAll(it)
                mAdapter.addData(it)
            }
        })

        vm.replaceItem.observe(viewLifecycleOwner, {
            if (it != null) {
                // A full replacement resets itemList as well, keeping it equal to what the adapter
                // holds.
                itemList.clear()
                itemList.addAll(it)
                mAdapter.replaceData(it)
            }
        })

        vm.addMedia.observe(viewLifecycleOwner, {
            if (it != null) {
                mediaList.addAll(it)
            }
        })

        vm.replaceMedia.observe(viewLifecycleOwner, {
            if (it != null) {
                mediaList.clear()
                mediaList.addAll(it)
            }
        })

        vm.totalPages.observe(viewLifecycleOwner, {
            if (it != null) {
                totalPages = it
            }
        })

        vm.pageProgress.observe(viewLifecycleOwner, {
            if (it != null) {
                isPageLoading = it
            }
        })

        // An empty list and a non-empty list each show a different fixed snackbar message.
        vm.partialyDeleted.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it.isEmpty()) {
                    Snackbar.make(
                        binding.root,
                        "Berkas ini tidak bisa dihapus karena bukan milik Anda",
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    Snackbar.make(
                        binding.root,
                        "Beberapa berkas tidak bisa dihapus karena bukan milik Anda",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        xMenu = menu
        inflater.inflate(R.menu.menu_file_manager, menu)

        val searchItem = menu.findItem(R.id.action_search)
        // Keeps the search icon in the bar and lets it collapse back to the icon.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)

        val actionView = searchItem.actionView as SearchView

        // Restyles the search view's inner text field, found by its id.
        val search = actionView.findViewById<View>(R.id.search_src_text) as EditText
        search.setBackgroundResource(R.drawable.bg_edit_text)
        search.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        actionView.setOnQueryTextListener(this)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bagikan -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                // Only the first selected link is shared; the share item is visible only when
                // exactly one link is selected.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, selectedMedia[0].original_filename)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "${selectedMedia[0].link_thumbnailer.title}\n${selectedMedia[0].original_filename}")
                startActivity(Intent.createChooser(sharingIntent, selectedMedia[0].original_filename))
                resetSelected()
            }

            R.id.action_copy -> {
                clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                var mClip: ClipData? = null
                selectedMedia.forEach { item ->
                    val clip = ClipData.Item(item.original_filename)
                    // The first selected link creates the clip and is put on the clipboard
                    if (mClip == null) {
                        // The clip's label is the link's thumbnail title and its MIME type is
                        // plain text.
                        mClip = ClipData(
                            ClipDescription(
                                item.link_thumbnailer.title,
                                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)
                            ),
                            clip
                        )
                        clipboard.setPrimaryClip(mClip!!)
                    }

                    mClip!!.addItem(clip)
                }

                Snackbar.make(requireView(), getString(R.string.media_text_copied), Snackbar.LENGTH_SHORT).show()
            }

            R.id.action_delete -> {
                // Nothing happens with no selection. Otherwise the delete request runs only after
                // the user confirms.
                if (selectedMedia.isNotEmpty()) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setMessage(getString(R.string.media_confirmation_delete))
                        .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                            dialog.dismiss()
                            // This progress stays up until the fileDeleted observer dismisses it.
                            caProgress.show(requireContext(), "Menghapus Link...")
                            deleteSize = selectedMedia.size
                            vm.deleteFile(selectedMedia)
                        }
                        .setNegativeButton(getString(R.string.batal)) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }

            R.id.action_forward -> {
                // The selected list is passed to SearchActivity as the "file_manager" extra,
                // together with the "forward" flag.
                requireActivity().startActivity<SearchActivity>(
                    "forward" to true,
                    "file_manager" to selectedMedia
                )
                resetSelected()
            }
        }

        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?) = true

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null or blank query restores the full itemList.
        if (newText != null && newText.trim().isNotEmpty()) {
            val searchList = arrayListOf<FileManager>()
            val tempList = arrayListOf<FileManager>()

            itemList.forEach {
                val caption = it.caption?.toLowerCase(Locale.getDefault()) ?: ""
                val title = it.original_filename.toLowerCase(Locale.getDefault())

                // Items of type "category" are always kept, but only real matches count in
                // tempList. For example, the query "git" over one category and one matching link
                // gives searchList 2 items and tempList 1, so the list stays visible.
                if (it.media_type == "category") {
                    searchList.add(it)
                } else if (caption.contains(newText.toLowerCase(Locale.getDefault()))
                    || title.contains(newText.toLowerCase(Locale.getDefault()))
                ) {
                    tempList.add(it)
                    searchList.add(it)
                }
            }

            // With no real match, the empty view is shown and filterMode is cleared, so paging is
            // allowed again.
            if (tempList.isEmpty()) {
                filterMode = false
                requireView().noItem.visibility = View.VISIBLE
                requireView().rv_link.visibility = View.GONE
            } else {
                filterMode = true
                requireView().noItem.visibility = View.GONE
                requireView().rv_link.visibility = View.VISIBLE
            }

            // The adapter gets searchList, including any category items, even when the list view
            // is hidden.
            mAdapter.replaceData(searchList)

            return true
        } else {
            requireView().noItem.visibility = View.GONE
            requireView().rv_link.visibility = View.VISIBLE
            filterMode = false
            mAdapter.replaceData(itemList)
        }

        // Only the blank-query path returns false.
        return false
    }

    /**
     * Marks the list as filtered as soon as the search expands, which stops pagination.
     */
    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        filterMode = true

        return true
    }

    /**
     * Leaving search restores the unfiltered itemList and hides the empty view.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        filterMode = false
        mAdapter.replaceData(itemList)
        requireView().noItem.visibility = View.GONE

        return true
    }

    override fun onLinkClick(currentItem: FileManager) {
        try {
            // The link text in original_filename is opened as a URI. If no app can handle it, the
            // error is logged instead of crashing.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(currentItem.original_filename)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.e("LINK", "No activity to open link", e)
        }
    }

    override fun onSelectionState(state: Boolean, selectedList: ArrayList<FileManager>) {
        // Keeps the adapter's list itself, so the menu actions see the adapter's current
        // selection.
        selectedMedia = selectedList

        Log.e("SELECTION", "STATE : $state | SELECTED : ${selectedList.size}")

        // The action bar shows the selection count, or the default title when nothing is selected.
        if (selectedList.isNotEmpty()) {
            (activity as JalveVioMediaActivity).supportActionBar?.title = getString(R.string.media_selected, selectedList.size)
        } else {
            (activity as JalveVioMediaActivity).supportActionBar?.title = getString(R.string.media_media)
        }

        xMenu?.let {
            // In selection mode, search is hidden and delete is shown. Forward shows for one or
            // more links, and share and copy only for exactly one. With state true and an empty
            // list, forward, share and copy keep their previous visibility.
            if (state) {
                it.findItem(R.id.action_search).isVisible = false
                it.findItem(R.id.action_delete).isVisible = true

                if (selectedList.size > 1) {
                    it.findItem(R.id.action_forward).isVisible = true
                    it.findItem(R.id.action_bagikan).isVisible = false
                    it.findItem(R.id.action_copy).isVisible = false
                } else if (selectedList.size == 1) {
                    it.findItem(R.id.action_forward).isVisible = true
                    it.findItem(R.id.action_bagikan).isVisible = true
                    it.findItem(R.id.action_copy).isVisible = true
                }
            } else {
                // Leaving selection mode hides every action and brings search back.
                it.findItem(R.id.action_search).isVisible = true

                it.findItem(R.id.action_bagikan).isVisible = false
                it.findItem(R.id.action_delete).isVisible = false
                it.findItem(R.id.action_forward).isVisible = false
                it.findItem(R.id.action_copy).isVisible = false
            }
        }

        // Lets the host know whether selection mode is on.
        callback.onSelectionMode(state)
    }

    /**
     * Clears the selection through the adapter. It runs after a delete, a share or a forward.
     */
    fun resetSelected() {
        mAdapter.resetSelected()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_file_manager_link
    }
}
