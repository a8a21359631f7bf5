/*
 * Shows a paged grid of a chat room's shared media that the user can search, select, share,
 * forward or delete. The room comes from the fragment arguments, the first page is requested in
 * onViewCreated, and later pages come from the scroll listener; the view model's LiveData results
 * are copied into itemList (what the grid shows) and mediaList (what the viewer browses). Adapter
 * selection callbacks switch the toolbar menu between search mode and action mode. Shares, deletes
 * and viewer results all update both lists and then the adapter.
 */
package id.jalvevio.android.ui.media.file_manager

import android.app.Activity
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentFileManagerMediaBinding
import id.jalvevio.android.ui.media.MediaViewModel
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.file_manager.adapter.MediaAdapter
import id.jalvevio.android.ui.media.file_manager.utils.PaginationScrollListener
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.domain.models.media.FileManagerResponse

import java.io.File
import java.io.Serializable
import java.util.Locale

import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class JalveVioMediaFragment() : JalveVioFragment<FragmentFileManagerMediaBinding>(), MediaAdapter.Listener,
    SearchView.OnQueryTextListener,
    MenuItem.OnActionExpandListener {

    override fun getLayoutResId(): Int = R.layout.fragment_file_manager_media

    /**
     * Set in onCreateView from the "room" argument; its id keys every media request and its name
     * titles the viewer.
     */
    lateinit var androidRoomsInfoItem: PeldavikChatRoom
    internal val vm by viewModel<MediaViewModel>()
    /**
     * Must be set through setSharingListener before the adapter reports a selection change, since
     * onSelectionState calls it without a check.
     */
    private lateinit var callback: SharingListener
    private var deleteSize = 0

    fun setSharingListener(callback: SharingListener) {
        this.callback = callback
    }

    var filterMode = false
    /**
     * Kept from onCreateOptionsMenu so selection changes can show and hide items; null until the
     * menu exists, in which case visibility updates are skipped.
     */
    private var xMenu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment requires a "room" parcelable argument; without it the !! throws before any
        // view is built.
        androidRoomsInfoItem = arguments?.getParcelable<PeldavikChatRoom>("room")!!
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        binding.vm = vm
        binding.lifecycleOwner = this
        mAdapter = MediaAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_media).apply {
            adapter = mAdapter
        }

        // Four columns; the span lookup below lets some rows fill the full width.
        val layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rv_media).layoutManager = layoutManager
        // items of view type 1 take the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 takes all 4 spans so it sits alone on its row; every other item
                // takes 1, giving four per row.
                return if (mAdapter.getItemViewType(position) == 1)
                    4
                else
                    1
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_media)
            .addOnScrollListener(object : PaginationScrollListener(layoutManager) {
                override fun loadMoreItems() {
                    // No paging while a search filter is active, because new items would be mixed
                    // into a filtered list.
                    if (!filterMode && mediaPage < totalPages) {
                        // Marked loading right away so the listener does not fire again; the
                        // pageProgress observer clears it when the view model reports the page is
                        // done.
                        isPageLoading = true
                        mediaPage += 1
                        // Example: with totalPages 3 and mediaPage 2, the page becomes 3 and
                        // lastPage turns true, which stops further requests.
                        lastPage = mediaPage >= totalPages
                        vm.getMedia(requireActivity(), androidRoomsInfoItem.id, mediaPage, null, "media")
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

        // First request uses mediaPage, which starts at 1; totalPages stays 0 until the view model
        // reports it, so paging waits until then.
        vm.getMedia(requireActivity(), androidRoomsInfoItem.id, mediaPage, null, "media")
        observe()
    }

    /**
     * Content URIs built from downloaded files for the multi-share intent; cleared on each
     * download result.
     */
    private val downloadedUri = ArrayList<Uri>()

    private fun observe() {
        vm.fileDeleted.observe(viewLifecycleOwner, {
            if (it != null) {
                // Deleted items are removed from both lists so the grid and the viewer's list stay
                // in step.
                mediaList.removeAll(it)
                itemList.removeAll(it)
                resetSelected()
                mAdapter.replaceData(itemList)
            }
        })

        vm.addItem.observe(viewLifecycleOwner, {
            if (it != null) {
                // itemList is kept alongside the adapter so search can filter it and clearing the
                // search can restore it.
                itemList.addAll(it)
                mAdapter.addData(it)
            }
        })

        vm.replaceItem.observe(viewLifecycleOwner, {
            if (it != null) {
                itemList.clear()
                itemList.addAll(it)
                mAdapter.replaceData(it)
            }
        })

        vm.partialyDeleted.observe(viewLifecycleOwner, {
            if (it != null) {
                // An empty list selects the first message, a non-empty one selects the second.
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

        vm.addMedia.observe(viewLifecycleOwner, {
            if (it != null) {
                // mediaList is fed by its own streams and is what onMediaClick passes to the
                // viewer.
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

        vm.isDownloading.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it) {
                    caProgress.show(requireContext(), getString(R.string.txt_loading))
                } else {
                    caProgress.dismiss()
                }
            }
        })

        vm.downloadMultiple.observe(viewLifecycleOwner, { records ->
            if (records != null) {
                downloadedUri.clear()
                records.forEach {
                    // Records without a readable path add no URI, so the count check below fails
                    // for them.
                    if (it.record.readableFilePath != null) {
                        downloadedUri.add(
                            FileProvider.getUriForFile(
                                requireContext(),
                                "id.jalvevio.android.contentprovider",
                                File(it.record.readableFilePath!!)
                            )
                        )
                    }
                }

                // The share sheet opens only when every selected item produced a URI; for example,
                // 3 selected with 2 paths gives no share.
                if (selectedMedia.size == downloadedUri.size) {
                    // Selection is cleared before the chooser opens, which also returns the menu
                    // to search mode.
                    resetSelected()
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND_MULTIPLE
                        type = "*/*"
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, downloadedUri)
                    }
                    startActivity(Intent.createChooser(shareIntent, ""))
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        xMenu = menu
        inflater.inflate(R.menu.menu_file_manager, menu)
        val searchview = menu.findItem(R.id.action_search)
        // Collapse-action-view lets the search field expand in the toolbar and close again with
        // back.
        searchview.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        val searchView = searchview.actionView as SearchView
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
        searchEditText.setBackgroundResource(R.drawable.bg_edit_text)
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        searchView.setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bagikan -> {
                // Only starts the download; sharing continues in the downloadMultiple observer.
                vm.downloadFile(requireContext(), selectedMedia)
            }
            R.id.action_delete -> {
                // Nothing happens without a selection; otherwise the user must confirm before the
                // view model is asked to delete.
                if (selectedMedia.isNotEmpty()) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setMessage(getString(R.string.media_confirmation_delete))
                        .setPositiveButton(
                            getString(R.string.delete)
                        ) { mediaDialog, _ ->
                            mediaDialog.dismiss()
                            // Recorded at confirmation time, before the view model acts on the
                            // list.
                            deleteSize = selectedMedia.size
                            vm.deleteFile(selectedMedia)
                        }
                        .setNegativeButton(
                            getString(R.string.batal)
                        ) { mediaDialog, _ ->
                            mediaDialog.dismiss()
                        }.show()
                }
            }
            R.id.action_forward -> {
                // Passes the selected list to the search screen as the items to forward, then
                // clears selection here.
                requireActivity().startActivity<SearchActivity>(
                    "forward" to true,
                    "file_manager" to selectedMedia
                )
                resetSelected()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A blank query restores the full itemList and turns paging back on.
        if (newText == null || newText.trim().isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.noItem).visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.rv_media).visibility = VISIBLE
            filterMode = false
            mAdapter.replaceData(itemList)
            return false
        } else {
            val mediaTemp = ArrayList<FileManagerResponse.FileManager>()
            val mediaFiltered = ArrayList<FileManagerResponse.FileManager>()
            itemList.forEach {
                val caption = it.caption?.lowercase(Locale.getDefault()) ?: ""
                val filename = it.original_filename.lowercase(Locale.getDefault())
                // Category entries are always kept so the grouping rows stay in the filtered grid.
                if (it.media_type == "category") {
                    mediaTemp.add(it)
                } else {
                    // Case-insensitive substring match on caption or file name; a null caption
                    // counts as empty. Example: "Pdf" matches the file name "report.PDF".
                    if (caption.contains(newText.lowercase(Locale.getDefault())) ||
                        filename.contains(newText.lowercase(Locale.getDefault()))
                    ) {
                        mediaFiltered.add(it)
                        mediaTemp.add(it)
                    }
                }
            }

            // With no matching media the empty view replaces the grid and paging is allowed again,
            // though the adapter still gets the category-only list.
            if (mediaFiltered.isEmpty()) {
                filterMode = false
                requireView().findViewById<LinearLayout>(R.id.noItem).visibility = VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_media).visibility = GONE
            } else {
                filterMode = true
                requireView().findViewById<LinearLayout>(R.id.noItem).visibility = GONE
                requireView().findViewById<RecyclerView>(R.id.rv_media).visibility = VISIBLE
            }
            mAdapter.replaceData(mediaTemp)
            return true
        }
    }

    /**
     * Sets filter mode as soon as the search view opens, so paging stops before any text is typed.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        filterMode = true
        return true
    }

    /**
     * Closing search restores the full list and hides the empty view.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        filterMode = false
        mAdapter.replaceData(itemList)
        requireView().findViewById<LinearLayout>(R.id.noItem).visibility = GONE
        return true
    }

    override fun onMediaClick(currentItem: FileManagerResponse.FileManager) {
        val intent = Intent(context, MediaViewerActivity::class.java)
        intent.putExtra("name", androidRoomsInfoItem.name)
        // The index into mediaList, found by equality with the clicked item; -1 if that item is
        // not in mediaList.
        intent.putExtra("start_position", mediaList.indexOf(currentItem))
        // ArrayList is Serializable, so the whole list goes in the intent extra.
        intent.putExtra("media_list", mediaList as Serializable)
        intent.putExtra("show_navigation", true)
        // Launched for a result so deletions made in the viewer can be applied here.
        openMediaViewer.launch(intent)
    }

    private var selectedMedia: ArrayList<FileManagerResponse.FileManager> = ArrayList()
    override fun onSelectionState(
        state: Boolean,
        selectedList: ArrayList<FileManagerResponse.FileManager>
    ) {
        // Takes the adapter's list rather than a copy, so share, forward and delete act on what
        // the adapter holds.
        selectedMedia = selectedList
        Log.e("SELECTION", "STATE : $state | SELECTED : ${selectedList.size}")
        if (selectedList.isNotEmpty()) {
            (activity as JalveVioMediaActivity).supportActionBar?.title =
                getString(R.string.media_selected, selectedList.size)
        } else {
            (activity as JalveVioMediaActivity).supportActionBar?.title =
                getString(R.string.media_media)
        }

        xMenu?.let { menu ->
            when (state) {
                // Selection hides search and shows delete, share and forward; forward shows for
                // any selection of one or more.
                true -> {
                    menu.findItem(R.id.action_search).isVisible = false
                    menu.findItem(R.id.action_delete).isVisible = true
                    menu.findItem(R.id.action_bagikan).isVisible = true
                    when {
                        selectedList.size > 1 -> {
                            menu.findItem(R.id.action_forward).isVisible = true
                        }
                        selectedList.size == 1 -> {
                            menu.findItem(R.id.action_forward).isVisible = true
                        }
                    }
                }
                else -> {
                    menu.findItem(R.id.action_search).isVisible = true
                    menu.findItem(R.id.action_bagikan).isVisible = false
                    menu.findItem(R.id.action_delete).isVisible = false
                    menu.findItem(R.id.action_forward).isVisible = false
                }
            }
        }

        // Tells the host whether selection mode is on.
        callback.onSelectionMode(state)
    }

    fun resetSelected() {
        mAdapter.resetSelected()
    }

    /**
     * Items the viewer browses; kept apart from itemList, which holds all grid rows.
     */
    private var mediaList = ArrayList<FileManagerResponse.FileManager>()
    private var itemList = ArrayList<FileManagerResponse.FileManager>()
    private lateinit var mAdapter: MediaAdapter
    var lastPage = false
    var isPageLoading = false
    var totalPages = 0
    var mediaPage = 1

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val openMediaViewer: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let {
                val isDelete = it.getBooleanExtra("isDelete", false)
                val fileDeleted =
                    it.getParcelableArrayListExtra<FileManagerResponse.FileManager>("media")
                // Only an isDelete result changes the lists; the "media" extra lists the items
                // removed in the viewer.
                if (isDelete) {
                    if (fileDeleted != null) {
                        mediaList.removeAll(fileDeleted)
                        itemList.removeAll(fileDeleted)
                    }
                    // Refreshed on every isDelete result, even when no list came back.
                    mAdapter.replaceData(itemList)
                }
            }
        }
    }
}
