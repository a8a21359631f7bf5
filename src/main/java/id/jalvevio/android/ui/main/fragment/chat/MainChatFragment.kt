/*
 * Shows the user's chat rooms in a RecyclerView with long-press multi-selection, and keeps a local
 * room list in step with room batches posted on EventBus and with results from ChatViewModel.
 * onRoomListReceived replaces or extends singleRoomList, orders it by latest comment, lifts pinned
 * rooms to the top and hands it to the adapter. Pin, unpin, mute and clear results, whether from
 * ViewModel observers or from the public methods, act on the rooms held by the SelectionTracker,
 * redraw the adapter and clear the selection. setupRecyclerView must run before observe and before
 * EventBus registration, because every handler reads mAdapter and tracker.
 */
package id.jalvevio.android.ui.main.fragment.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentMainChatBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.android.ui.main.fragment.adapter.RoomItemDetailsLookup
import id.jalvevio.android.ui.main.fragment.adapter.RoomKeyProvider
import id.jalvevio.android.ui.main.fragment.adapter.RoomListAdapter
import id.jalvevio.android.utils.JalveVioRoomSorter
import id.jalvevio.android.utils.isNetworkConnected
import id.jalvevio.domain.models.JalveVioChatRoom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives room clicks from RoomListAdapter; the fields below are shared state read and written by
 * the observers, EventBus handlers and public methods alike.
 */
class MainChatFragment : JalveVioFragment<FragmentMainChatBinding>(), RoomListAdapter.Listener {

    private val vm: ChatViewModel by viewModel()

    private lateinit var smoothScroller: LinearSmoothScroller
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Stays null until setupRecyclerView builds it; selection keys are the room objects
     * themselves, stored as Parcelables.
     */
    private var tracker: SelectionTracker<PeldavikChatRoom>? = null
    lateinit var mAdapter: RoomListAdapter

    /**
     * Working copy of the room list; every change to it is pushed to the adapter with
     * setData(false, ...).
     */
    private var singleRoomList: ArrayList<PeldavikChatRoom> = ArrayList()
    /**
     * Gets each room whose unreadCount is above zero in onRoomListReceived, which only ever
     * appends to it.
     */
    private var unreadRooms: ArrayList<PeldavikChatRoom> = ArrayList()
    /**
     * Rewritten on every selection change so that callers outside the fragment can read the
     * current selection.
     */
    var selectedRoomList: List<PeldavikChatRoom> = emptyList()
    /**
     * Comments keyed by room id, taken from the last JalveVioChatRoom received.
     */
    private var mapComments: Map<Long, List<PeldavikComment>> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_main_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before observe and EventBus registration, since those callbacks use mAdapter
        // and tracker.
        setupRecyclerView()

        observe()

        // Registered only while the view exists, from onViewCreated to onDestroyView.
        EventBus.getDefault().register(this)
    }

    private fun setupRecyclerView(){
        // SNAP_TO_START brings a scroll target to the top edge of the list instead of the nearest
        // edge.
        smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }

        mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvChat.apply {
            layoutManager = mLayoutManager
            mAdapter = RoomListAdapter(this@MainChatFragment)
            adapter = mAdapter
        }

        // RoomKeyProvider maps adapter positions to rooms through mAdapter, and
        // RoomItemDetailsLookup finds the item under a touch; the string id tags this selection in
        // saved state.
        tracker = SelectionTracker.Builder<PeldavikChatRoom>(
            "room-selection",
            binding.rvChat,
            RoomKeyProvider(mAdapter),
            RoomItemDetailsLookup(binding.rvChat),
            StorageStrategy.createParcelableStorage(PeldavikChatRoom::class.java)
        ).build()

        tracker?.let { tracker ->
            mAdapter.tracker = tracker
            tracker.addObserver(object : SelectionTracker.SelectionObserver<PeldavikChatRoom>(){
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    // Copies the selection before posting, so subscribers that read
                    // selectedRoomList see the new state; the tracker itself is the posted event.
                    selectedRoomList = tracker.selection.toList()
                    EventBus.getDefault().post(tracker)
                }
            })
        }
    }

    private fun observe() {
        vm.isLoading.observe(viewLifecycleOwner) { loading ->
            loading?.let {
                // A null value is skipped, true shows the loading dialog and false dismisses it.
                if (it) caProgress.show(requireContext(), getString(R.string.txt_loading))
                else caProgress.dismiss()
            }
        }

        // On true, drops the selected rooms from the list; unlike roomCleared() it leaves
        // chatListEmpty untouched.
        vm.roomCleared.observe(viewLifecycleOwner) { res ->
            if (res) {
                tracker?.let {
                    singleRoomList.removeAll(it.selection.toList())
                    mAdapter.setData(false, singleRoomList)
                    it.clearSelection()
                }
            }
        }

        vm.pinRoomSuccess.observe(viewLifecycleOwner) { res ->
            res?.let {
                tracker?.let { track ->
                    if (res) {
                        // Needs a non-empty selection, since indexing an empty list throws; with
                        // several rooms selected only the first in selection order is pinned.
                        val roomSelected = track.selection.toList()[0]
                        singleRoomList.remove(roomSelected)
                        roomSelected.options.put("is_pinned", true)
                        // The room is moved to the front before sorting, but its final place is
                        // set by JalveVioRoomSorter, which runs afterwards.
                        singleRoomList.add(0, roomSelected)
                        PeldavikCore.getDataStore().addOrUpdate(roomSelected)
                        JalveVioRoomSorter.sort(singleRoomList)
                        mAdapter.setData(false, singleRoomList)
                        track.clearSelection()
                        Snackbar.make(binding.root, getString(R.string.main_chat_pinned), Snackbar.LENGTH_SHORT).show()
                    } else {
                        // Unpinning moves the room to the end of the list before the sort reorders
                        // it.
                        val roomSelected = track.selection.toList()[0]
                        roomSelected.options.put("is_pinned", false)
                        singleRoomList.remove(roomSelected)
                        singleRoomList.add(roomSelected)
                        PeldavikCore.getDataStore().addOrUpdate(roomSelected)
                        JalveVioRoomSorter.sort(singleRoomList)
                        mAdapter.setData(false, singleRoomList)
                        track.clearSelection()
                        Snackbar.make(binding.root, getString(R.string.main_chat_unpinned), Snackbar.LENGTH_SHORT).show()
                    }
                }
            }

        }

        // Any emitted value triggers a re-sort and redraw; the value itself is not read.
        vm.mutedRoom.observe(viewLifecycleOwner) {
            JalveVioRoomSorter.sort(singleRoomList)
            mAdapter.setData(false, singleRoomList)
            tracker?.clearSelection()
            Snackbar.make(binding.root, getString(R.string.main_unmute_chat), Snackbar.LENGTH_SHORT).show()
        }

        vm.errorMessage.observe(viewLifecycleOwner) {
            it?.let { message -> Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).apply { show() }.show() }
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so no handler runs after the binding's
        // view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onRoomClick(room: PeldavikChatRoom) {
        // Opens the room only when a network is connected, passing the room and the comments the
        // data store holds for its id.
        if (isNetworkConnected(requireContext())) {
            val peldavikComment = PeldavikCore.getDataStore().getComments(room.id)
            requireActivity().startActivity<ChatRoomActivity>("room" to room, "comments" to peldavikComment)
        } else {
            Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Clearing fires onSelectionChanged, which empties selectedRoomList and posts the tracker
     * again.
     */
    fun clearSelection() {
        tracker?.clearSelection()
    }

    @Subscribe
    fun onRoomListReceived(chatRoom: JalveVioChatRoom) {
        // The empty flag reflects the incoming batch, not the merged list, so appending an empty
        // batch sets it even when rooms are already shown.
        binding.chatListEmpty = chatRoom.singleRoom.isEmpty()

        // With replace set, singleRoomList becomes the same list object as chatRoom.singleRoom
        // rather than a copy.
        if (chatRoom.replace) singleRoomList = chatRoom.singleRoom
        else singleRoomList.addAll(chatRoom.singleRoom)

        // Ordering: a null on either side counts as equal, a room with id 0 always goes first, and
        // the rest run newest last comment first. Rooms whose last comments share a timestamp
        // compare as equal.
        singleRoomList.sortWith(Comparator { o1, o2 ->
            when {
                o1 == null || o2 == null -> 0
                o1.id == 0L && o2.id == 0L -> 0
                o1.id == 0L -> -1
                o2.id == 0L -> 1
                else -> o2.lastComment.time.time.compareTo(o1.lastComment.time.time)
            }
        })

        // Example: after sorting, [A t=5, P t=3 pinned, B t=1] gives pins [P] and a final list of
        // [P, A, B]. Pinned rooms keep their sorted order among themselves.
        val pins: MutableList<PeldavikChatRoom> = ArrayList()
        for (room in singleRoomList) {
            if (room.options.optBoolean("is_pinned", false)) {
                pins.add(room)
            }

            if (room.unreadCount > 0) {
                unreadRooms.add(room)
            }
        }

        singleRoomList.removeAll(pins)
        singleRoomList.addAll(0, pins)
        mAdapter.setData(false, singleRoomList)
        mapComments = chatRoom.comments

        // scrollToPositionWithOffset jumps straight to the top; the scroller's target is only set
        // and is not started here.
        smoothScroller.targetPosition = 0
        mLayoutManager.scrollToPositionWithOffset(0, 0)
    }


    @Subscribe
    fun onUserTyping(peldavikChatRoomEvent: PeldavikChatRoomEvent) {
        // Only TYPING events reach the adapter; every other room event is ignored.
        if (peldavikChatRoomEvent.event == PeldavikChatRoomEvent.Event.TYPING) {
            mAdapter.updateTyping(peldavikChatRoomEvent.roomId, peldavikChatRoomEvent.isTyping)
        }
    }

    /**
     * Does nothing until setupRecyclerView has assigned mAdapter, which lets the host call it
     * before the view exists.
     */
    fun muttedRoom() {
        if (::mAdapter.isInitialized) {
            JalveVioRoomSorter.sort(singleRoomList)
            mAdapter.setData(false, singleRoomList)
            tracker?.clearSelection()
            Snackbar.make(
                binding.root,
                getString(R.string.main_unmute_chat),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs the same steps as the pinRoomSuccess observer, for hosts that report the result
     * directly; it has the same non-empty-selection precondition.
     */
    fun pinRoomSuccess(res: Boolean) {
        tracker?.let { track ->
            if (res) {
                val roomSelected = track.selection.toList()[0]
                singleRoomList.remove(roomSelected)
                roomSelected.options.put("is_pinned", true)
                singleRoomList.add(0, roomSelected)
                PeldavikCore.getDataStore().addOrUpdate(roomSelected)
                JalveVioRoomSorter.sort(singleRoomList)
                mAdapter.setData(false, singleRoomList)
                track.clearSelection()
                Snackbar.make(binding.root, getString(R.string.main_chat_pinned), Snackbar.LENGTH_SHORT).show()
            } else {
                val roomSelected = track.selection.toList()[0]
                roomSelected.options.put("is_pinned", false)
                singleRoomList.remove(roomSelected)
                singleRoomList.add(roomSelected)
                PeldavikCore.getDataStore().addOrUpdate(roomSelected)
                JalveVioRoomSorter.sort(singleRoomList)
                mAdapter.setData(false, singleRoomList)
                track.clearSelection()
                Snackbar.make(binding.root, getString(R.string.main_chat_unpinned), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same removal as the roomCleared observer, and it also refreshes the empty-list flag from the
     * remaining rooms.
     */
    fun roomCleared(){
        tracker?.let {
            singleRoomList.removeAll(it.selection.toList())
            mAdapter.setData(false, singleRoomList)
            it.clearSelection()
            binding.chatListEmpty = singleRoomList.isEmpty()
        }
    }

    override fun onNewGroupClick() {
    }
}
