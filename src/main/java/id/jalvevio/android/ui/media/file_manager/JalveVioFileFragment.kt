/*
 * Shows a chat room's document files in a paged, searchable list and lets the user open, share,
 * forward or delete them. The fragment asks the view model for pages of type "doc" for the room
 * passed in its arguments. LiveData observers then append or replace the list on screen, track
 * page count and loading state, report deletions and deliver downloaded files. The fileOpen flag
 * decides whether a finished download is opened in a viewer or shared as a batch. Selection
 * changes come back from the adapter through onSelectionState, which swaps the menu between search
 * and selection actions and tells the host through the sharing listener.
 */
package id.jalvevio.android.ui.media.file_manager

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
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentFileManagerFileBinding
import id.jalvevio.android.ui.media.MediaViewModel
import id.jalvevio.android.ui.media.file_manager.adapter.FileAdapter
import id.jalvevio.android.ui.media.file_manager.utils.PaginationScrollListener
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.domain.models.media.FileManagerResponse.FileManager

import java.io.File
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_file_manager_file.*
import org.jetbrains.anko.support.v4.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter, search-text and action-expand listener interfaces itself, so file
 * clicks, selection changes and search events all land in this one object and share its fields.
 */
class JalveVioFileFragment :
    JalveVioFragment<FragmentFileManagerFileBinding>(), FileAdapter.Listener,
    SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * The page most recently requested, starting at 1; the first request in onViewCreated asks for
     * this page before any scrolling happens.
     */
    private var mediaPage = 1
    private val vm: MediaViewModel by viewModel()
    /**
     * Set true when a further page is requested and set back from the view model's pageProgress,
     * so the scroll listener does not fire overlapping requests.
     */
    private var isPageLoading = false
    private var lastPage = false
    /**
     * Stays 0 until the totalPages observer delivers a value, so no extra page can be requested
     * before the first response arrives.
     */
    private var totalPages = 0
    private lateinit var mAdapter: FileAdapter
    /**
     * Must be set through setSharingListener before the first selection change, because
     * onSelectionState reads it and an unset lateinit property throws.
     */
    private lateinit var callback: SharingListener
    private var deleteSize = 0
    /**
     * Holds the adapter's current selection as passed to onSelectionState; delete, share and
     * forward all act on this list.
     */
    private var selectedMedia: ArrayList<FileManager> = arrayListOf()
    /**
     * Stays null until onCreateOptionsMenu runs; onSelectionState skips all menu toggling while it
     * is null.
     */
    private var xMenu: Menu? = null
    /**
     * Filled from addMedia/replaceMedia, separately from itemList; both lists are pruned when
     * files are deleted.
     */
    private var mediaList: ArrayList<FileManager> = arrayListOf()
    /**
     * Mirrors what the adapter shows when no search is active; search filters from it and restores
     * it when the query is cleared.
     */
    private var itemList: ArrayList<FileManager> = arrayListOf()
    /**
     * True while a search result is shown, which stops the scroll listener from loading more pages
     * into a filtered view.
     */
    private var filterMode = false
    /**
     * Set by a single-file click and cleared in openFile, so the next downloadMultiple result is
     * opened instead of shared.
     */
    private var fileOpen = false
    private val downloadedUri = arrayListOf<Uri>()
    private lateinit var androidRoomsInfoItem: PeldavikChatRoom

    fun setSharingListener(callback: SharingListener) {
        this.callback = callback
    }

    override fun getLayoutResId(): Int = R.layout.fragment_file_manager_file

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment must be created with a "room" parcelable argument; without one the !!
        // throws before any view is built.
        androidRoomsInfoItem = this.arguments?.getParcelable<PeldavikChatRoom>("room")!!

        return super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // Binds the layout's data bindings to this fragment's lifecycle.
        binding.setLifecycleOwner(this)

        mAdapter = FileAdapter(requireContext(), this).apply {
            rv_file.adapter = this
        }
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv_file.layoutManager = linearLayoutManager
        // Paging rule: with totalPages 3, page 1 loads at start, the first scroll to the end
        // requests page 2, and the next requests page 3 and sets lastPage. After that mediaPage <
        // totalPages fails, so no more requests are made.
        rv_file.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {

                // Paging is skipped while a filtered result is shown, so new pages never mix into
                // search results.
                if (!filterMode && mediaPage < totalPages) {
                    isPageLoading = true
                    mediaPage += 1
                    // Computed after the increment, so lastPage turns true just as the final page
                    // is requested.
                    lastPage = mediaPage == totalPages
                    vm.getMedia(
                        requireActivity(),
                        androidRoomsInfoItem.id,
                        mediaPage,
                        null,
                        "doc"
                    )
                }

            }

            override fun getTotalPageCount(): Int = totalPages
            override fun isLastPage(): Boolean = lastPage
            override fun isLoading(): Boolean = isPageLoading

        })

        // Loads the first page straight away; further pages come only through the scroll listener
        // above.
        vm.getMedia(requireActivity(), androidRoomsInfoItem.id, mediaPage, null, "doc")
        observe()
    }

    private fun observe() {
        // A deleted batch leaves both backing lists, clears the selection and then redraws the
        // adapter from the pruned itemList.
        vm.fileDeleted.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                // removeAll matches by equals, so files equal to a deleted one are removed as
                // well.
                mediaList.removeAll(it)
                itemList.removeAll(it)
                resetSelected()
                mAdapter.replaceData(itemList)
            }
        })

        // Next pages are appended to itemList and to the adapter together, keeping the two in the
        // same order.
        vm.addItem.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                itemList.addAll(it)
                mAdapter.addData(it)
            }

        })

        // A full replacement (such as a fresh first page) resets itemList so later searches filter
        // the new data.
        vm.replaceItem.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                itemList.clear()
                itemList.addAll(it)
                mAdapter.replaceData(it)
            }

        })

        vm.addMedia.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mediaList.addAll(it)
            }
        })

        vm.replaceMedia.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mediaList.clear()
                mediaList.addAll(it)
            }
        })

        vm.totalPages.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                totalPages = it
            }

        })

        // The observer gets a list from a partial delete. An empty list shows one message and a
        // non-empty list shows another; the list's contents are not used.
        vm.partialyDeleted.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.isEmpty()) {
                    val snackBar =
                        Snackbar.make(
                            binding.root,
                            "Berkas ini tidak bisa dihapus karena bukan milik Anda",
                            Snackbar.LENGTH_SHORT
                        )
                    snackBar.show()
                } else {
                    val snackBar =
                        Snackbar.make(
                            binding.root,
                            "Beberapa berkas tidak bisa dihapus karena bukan milik Anda",
                            Snackbar.LENGTH_SHORT
                        )
                    snackBar.show()
                }
            }
        })

        vm.pageProgress.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                isPageLoading = it
            }
        })

        // Shows or hides the blocking progress dialog while the view model downloads files.
        vm.isDownloading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it)
                    caProgress.show(requireContext(), getString(R.string.txt_loading))
                else
                    caProgress.dismiss()
            }
        })

        vm.downloadMultiple.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Single-file open path, taken after onFileClick: only the first downloaded record
                // is used, and nothing opens if its readableFilePath is null.
                if (fileOpen) {
                    caProgress.dismiss()
                    it.get(0).record.readableFilePath?.let { path ->
                        val fileUri = FileProvider.getUriForFile(
                            requireContext(),
                            "id.jalvevio.android.contentprovider",
                            File(path)
                        )
                        openFile(fileUri)
                    }
                } else {
                    // Share path: turns every downloaded record that has a readable path into a
                    // content URI, skipping records with no path.
                    downloadedUri.clear()
                    for (file in it) {
                        file.record.readableFilePath?.let { path ->
                            val fileUri = FileProvider.getUriForFile(
                                requireContext(),
                                "id.jalvevio.android.contentprovider",
                                File(path)
                            )
                            downloadedUri.add(fileUri)
                        }
                    }

                    // Shares only when every selected file produced a URI. For example, 3 selected
                    // but 2 paths gives 2 URIs and nothing is shared.
                    if (selectedMedia.size == downloadedUri.size) {
                        resetSelected()
                        // Share all downloaded files through the system chooser
                        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        // A wildcard MIME type is used because the batch can mix document types.
                        shareIntent.type = "*/*"
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedUri)
                        startActivity(Intent.createChooser(shareIntent, ""))
                    } else {
                        Log.e("File Manager", "Error Occured")
                    }
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        xMenu = menu
        inflater.inflate(R.menu.menu_file_manager, menu)
        val mSearchMenuItem: MenuItem = menu.findItem(R.id.action_search)
        // The search item always stays in the action bar and expands into its SearchView when
        // tapped.
        mSearchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        val searchView = mSearchMenuItem.actionView as SearchView
        // search_src_text is the SearchView's inner text field, restyled here with the app's
        // background and a 14sp text size.
        val action = searchView.findViewById<EditText>(R.id.search_src_text)
        action.setBackgroundResource(R.drawable.bg_edit_text)
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        searchView.setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // Does nothing with an empty selection; otherwise it records the count and asks
                // the view model to delete only after the user confirms.
                if (selectedMedia.isNotEmpty()) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setMessage(getString(R.string.media_confirmation_delete))
                        .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                            dialog.dismiss()
                            deleteSize = selectedMedia.size
                            vm.deleteFile(selectedMedia)
                        }
                        .setNegativeButton(getString(R.string.batal))
                        { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }

            R.id.action_bagikan -> {
                // fileOpen is normally false here, so the downloadMultiple observer takes the
                // share-chooser branch for this batch.
                vm.downloadFile(requireContext(), selectedMedia)
            }

            R.id.action_forward -> {
                // Passes the selected files to SearchActivity as extras in forward mode, then
                // clears the selection here.
                startActivity<SearchActivity>(
                    "forward" to true,
                    "file_manager" to selectedMedia
                )
                resetSelected()
            }
        }
        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Consumes the submit key; all filtering happens as the text changes.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A query of only whitespace counts as empty and restores the full list.
        if (newText!= null && newText.trim().isNotEmpty()) {
            val filteredValues: ArrayList<FileManager> = arrayListOf()
            val categoryValues:ArrayList<FileManager> = arrayListOf()
            // Category rows are always kept, and matching files are added after their category.
            // With no matches, only category rows go to the adapter, but the list is hidden behind
            // noItem.
            itemList.forEach({
                // A missing caption becomes an empty string, so such files can match only by file
                // name. The comparison lowercases both sides with the default locale, so matching
                // ignores case.
                val caption = it.caption?.toLowerCase(Locale.getDefault()) ?: ""
                val filename = it.original_filename.toLowerCase(Locale.getDefault())

                if (it.media_type == "category") {
                    categoryValues.add(it)
                } else {
                    if (caption.contains(newText.toLowerCase(Locale.getDefault())) || filename.contains(
                            newText.toLowerCase(Locale.getDefault())
                        )
                    ){
                        filteredValues.add(it)
                        categoryValues.add(it)
                    }
                }
            })

            // filterMode stays false when nothing matches, so paging is not blocked while the
            // empty state is shown.
            if(filteredValues.isEmpty())
            {
                filterMode = false
                noItem.visibility = View.VISIBLE
                rv_file.visibility = View.GONE
            }else{
                filterMode = true
                noItem.visibility = View.GONE
                rv_file.visibility = View.VISIBLE
            }

            mAdapter.replaceData(categoryValues)
            return true
        } else {
            noItem.visibility = View.GONE
            rv_file.visibility = View.VISIBLE
            filterMode = false
            mAdapter.replaceData(itemList)
            return false
        }
    }

    /**
     * Expanding search marks filter mode at once, pausing paging before any text is typed.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        filterMode = true
        return true
    }

    /**
     * Collapsing search restores the full list and hides the empty-state view; paging resumes
     * because filterMode is cleared.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        filterMode = false
        mAdapter.replaceData(itemList)
        noItem.visibility = View.GONE
        return true
    }

    override fun onFileClick(currentItem: FileManager) {
        // Downloads just this file; with fileOpen set, the downloadMultiple observer opens it
        // instead of sharing it.
        fileOpen = true
        vm.downloadFile(requireContext(), listOf(currentItem))
    }

    override fun onSelectionState(state: Boolean, selectedList: ArrayList<FileManager>) {
        selectedMedia = selectedList
        // Assumes the host activity is JalveVioMediaActivity; any other host makes this cast throw.
        if (selectedList.isNotEmpty()) {
            (activity as JalveVioMediaActivity).supportActionBar?.title =
                getString(R.string.media_selected, selectedList.size)
        } else {
            (activity as JalveVioMediaActivity).supportActionBar?.title = getString(R.string.media_media)
        }
        // While selecting, search is hidden and delete, share and forward are shown. Forward is
        // shown for any non-empty selection; an empty selection leaves it as it was. Leaving
        // selection mode hides all three and brings back search.
        xMenu?.let {
            if (state) {
                it.findItem(R.id.action_search).isVisible = false
                it.findItem(R.id.action_delete).isVisible = true
                it.findItem(R.id.action_bagikan).isVisible = true

                when {
                    selectedList.size > 1 -> {
                        it.findItem(R.id.action_forward).isVisible = true
                    }
                    selectedList.size == 1 -> {
                        it.findItem(R.id.action_forward).isVisible = true
                    }
                }

            } else {
                it.findItem(R.id.action_search).isVisible = true
                it.findItem(R.id.action_bagikan).isVisible = false
                it.findItem(R.id.action_delete).isVisible = false
                it.findItem(R.id.action_forward).isVisible = false
            }
        }
        // Tells the host about the new selection mode after the title and menu are updated.
        callback.onSelectionMode(state)
    }

    /**
     * Delegates to the adapter; deletion, forwarding and a complete share all call this to drop
     * the selection.
     */
    fun resetSelected() {
        mAdapter.resetSelected()
    }

    private fun openFile(fileUri:Uri)
    {
        // The MIME type comes from the content resolver for the FileProvider URI and may be null.
        val mimeType = requireContext().contentResolver.getType(fileUri)
        val mIntent = Intent()
        mIntent.action = Intent.ACTION_VIEW
        mIntent.setDataAndType(fileUri, mimeType)
        // Lets the viewer app read the content URI, which it could not open without this grant.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(mIntent)
        // Cleared after launching, so later downloads go back to the share path.
        fileOpen = false
    }
}
