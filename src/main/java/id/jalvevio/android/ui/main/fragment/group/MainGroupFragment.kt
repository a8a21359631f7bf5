/*
 * Shows the group chat rooms in a vertical list with multi-select, and keeps that list in step
 * with ChatViewModel results and EventBus events. Room lists arrive through onRoomListReceived,
 * which sorts them, moves pinned rooms to the top and hands them to RoomListAdapter. A
 * SelectionTracker keyed by PeldavikChatRoom records the chosen rooms, copies them into
 * selectedRoomList and posts the tracker itself on EventBus. The view model's clear, pin and mute
 * results, and the matching public methods, then edit groupRoomList in place, refresh the adapter
 * and clear the selection. Tapping a room opens a channel or chat screen.
 */
package id.jalvevio.android.ui.main.fragment.group

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentMainGroupBinding
import id.jalvevio.android.ui.chat.ChannelRoomActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.android.ui.main.fragment.adapter.RoomItemDetailsLookup
import id.jalvevio.android.ui.main.fragment.adapter.RoomKeyProvider
import id.jalvevio.android.ui.main.fragment.adapter.RoomListAdapter
import id.jalvevio.android.ui.main.group.CreateGroupActivity
import id.jalvevio.android.utils.JalveVioRoomSorter
import id.jalvevio.android.utils.isNetworkConnected
import id.jalvevio.domain.models.JalveVioChatRoom

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainGroupFragment : JalveVioFragment<FragmentMainGroupBinding>(), RoomListAdapter.Listener {

  private val vm: ChatViewModel by viewModel()

  private var tracker: SelectionTracker<PeldavikChatRoom>? = null
  /**
   * Backing list for the adapter: each handler changes it and then passes it to mAdapter.setData,
   * so its order is the order on screen. onRoomListReceived may swap in the event's own list
   * object instead of copying it.
   */
  private var groupRoomList: ArrayList<PeldavikChatRoom> = arrayListOf()
  /**
   * Not private, so code outside the fragment can read the current selection; it is rewritten on
   * every selection change.
   */
  var selectedRoomList: List<PeldavikChatRoom> = listOf()
  private var mapComments: Map<Long, List<PeldavikComment>> = mapOf()
  /**
   * Rooms with unreadCount above zero, appended to each time a room list is received.
   */
  private var unreadRooms = arrayListOf<PeldavikChatRoom>()

  private lateinit var mAdapter: RoomListAdapter
  private lateinit var mLayoutManager: LinearLayoutManager
  private lateinit var smoothScroller: LinearSmoothScroller

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    observe()
    // Registered only while the view exists, from onViewCreated to onDestroyView.
    EventBus.getDefault()
        .register(this)
  }

  private fun setupRecyclerView() {
    // Snapping to the start lines a target row up with the top of the list instead of just
    // bringing it into view.
    smoothScroller = object : LinearSmoothScroller(requireContext()) {
      override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
      }
    }
    mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    binding.rvChat.apply {
      layoutManager = mLayoutManager
      mAdapter = RoomListAdapter(this@MainGroupFragment)
      adapter = mAdapter
    }

    // Selection keys are the PeldavikChatRoom objects themselves, found through RoomKeyProvider
    // and RoomItemDetailsLookup, and the storage strategy stores them as Parcelables.
    tracker = SelectionTracker.Builder(
        "group-selection",
        binding.rvChat,
        RoomKeyProvider(mAdapter),
        RoomItemDetailsLookup(binding.rvChat),
        StorageStrategy.createParcelableStorage(PeldavikChatRoom::class.java)
    ).build()

    tracker?.let { trackersRoom ->
      mAdapter.tracker = trackersRoom
      trackersRoom.addObserver(
          object : SelectionTracker.SelectionObserver<PeldavikChatRoom>() {
            override fun onSelectionChanged() {
              super.onSelectionChanged()
              // Subscribers get the tracker, not a copy, so they read the live selection when they
              // handle the event.
              selectedRoomList = trackersRoom.selection.toList()
              EventBus.getDefault()
                  .post(trackersRoom)
            }
          }
      )
    }
  }

  private fun observe() {
    // A null value is ignored; true shows the loading dialog, false dismisses it.
    vm.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
      isLoading?.let {
        if (it) {
          caProgress.show(requireContext(), getString(R.string.txt_loading))
        } else {
          caProgress.dismiss()
        }
      }
    })

    vm.roomCleared.observe(viewLifecycleOwner, Observer { cleared ->
      if (cleared) {
        tracker?.apply {
          // The selection names the rooms to drop, so it must be read before clearSelection;
          // clearing first would leave nothing to remove.
          groupRoomList.removeAll(selection.toList())
          mAdapter.setData(true, groupRoomList)
          clearSelection()
        }
      }
    })

    vm.pinRoomSuccess.observe(viewLifecycleOwner, Observer { isPinned ->
      isPinned?.let {
        tracker?.apply {
          if (isPinned) {
            // Expects at least one selected room; only the first one is pinned.
            val selectedRoom = selection.toList()[0]
            groupRoomList.remove(selectedRoom)
            // The flag goes into the room's options before addOrUpdate saves it, so the stored
            // room matches the list, and onRoomListReceived later reads the same key with
            // optBoolean.
            selectedRoom.options.put("is_pinned", true)
            // The pinned room is placed at the front before JalveVioRoomSorter runs.
            groupRoomList.add(0, selectedRoom)
            PeldavikCore.getDataStore()
                .addOrUpdate(selectedRoom)
            JalveVioRoomSorter.sort(groupRoomList)
            mAdapter.setData(true, groupRoomList)
            clearSelection()
            Snackbar.make(binding.root, R.string.main_chat_pinned, Snackbar.LENGTH_SHORT)
                .show()
          } else {
            val selectedRoom = selection.toList()[0]
            selectedRoom.options.put("is_pinned", false)
            groupRoomList.remove(selectedRoom)
            // The unpinned room goes to the end before JalveVioRoomSorter runs.
            groupRoomList.add(selectedRoom)
            PeldavikCore.getDataStore()
                .addOrUpdate(selectedRoom)
            JalveVioRoomSorter.sort(groupRoomList)
            mAdapter.setData(true, groupRoomList)
            clearSelection()
            Snackbar.make(binding.root, R.string.main_chat_unpinned, Snackbar.LENGTH_SHORT)
                .show()
          }
        }
      }
    })

    // The emitted value is not used; any emission re-sorts, refreshes, clears the selection and
    // shows the unmute message.
    vm.mutedRoom.observe(viewLifecycleOwner, Observer {
      JalveVioRoomSorter.sort(groupRoomList)
      mAdapter.setData(true, groupRoomList)
      tracker?.clearSelection()
      Snackbar.make(binding.root, R.string.main_unmute_chat, Snackbar.LENGTH_SHORT)
          .show()
    })

    vm.errorMessage.observe(viewLifecycleOwner, Observer {
      it?.let {
        Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT)
            .apply { show() }
            .show()
      }
    })
  }

  override fun onDestroyView() {
    // Unregistering before the view goes away stops onRoomListReceived from touching binding and
    // the adapter after that.
    EventBus.getDefault()
        .unregister(this)
    super.onDestroyView()
  }

  override fun onRoomClick(currentItem: PeldavikChatRoom) {
    // Channels open without a network check; other rooms need a connection and carry their stored
    // comments from the Peldavik data store as the "comments" extra.
    if (currentItem.isChannel) {
      requireActivity().startActivity<ChannelRoomActivity>("room" to currentItem)
    } else {
      if (isNetworkConnected(requireContext())) {
        val comments = PeldavikCore.getDataStore()
            .getComments(currentItem.id)
        requireActivity().startActivity<ChatRoomActivity>("room" to currentItem, "comments" to comments)
      } else {
        Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_SHORT)
            .show()
      }
    }
  }

  /**
   * Does nothing when no tracker has been built.
   */
  fun clearSelection() {
    tracker?.apply {
      clearSelection()
    }
  }

  /**
   * EventBus calls this for each posted JalveVioChatRoom, on the posting thread by default, and
   * only while registered. binding.isChatListEmpty follows the incoming groupRoom alone, not the
   * merged list.
   */
  @Subscribe
  fun onRoomListReceived(chatRoom: JalveVioChatRoom) {
    binding.isChatListEmpty = chatRoom.groupRoom.isEmpty()
    // With replace false the new rooms are appended without checking for ones already in the list.
    if (chatRoom.replace) groupRoomList = chatRoom.groupRoom else groupRoomList.addAll(chatRoom.groupRoom)

    // Rooms with id 0 first, then by newest last comment
    groupRoomList.sortWith(Comparator { old: PeldavikChatRoom?, new: PeldavikChatRoom? ->
      when {
        // In this order, null pairs count as equal and id 0 beats any timestamp. Two id 0 rooms
        // and equal times count as equal.
        old == null || new == null -> 0
        old.id == 0L && new.id == 0L -> 0
        old.id == 0L -> -1
        new.id == 0L -> 1
        else -> new.lastComment.time.time.compareTo(old.lastComment.time.time)
      }
    })

    // Example: sorted [A, B(pinned), C, D(pinned)] becomes [B, D, A, C]; pinned rooms move to the
    // front and both groups keep their sorted order.
    val pinnedRoom = arrayListOf<PeldavikChatRoom>()
    for (room in groupRoomList) {
      if (room.options.optBoolean("is_pinned", false)) pinnedRoom.add(room)
      if (room.unreadCount > 0) unreadRooms.add(room)
    }
    groupRoomList.removeAll(pinnedRoom)
    groupRoomList.addAll(0, pinnedRoom)
    mAdapter.setData(true, groupRoomList)
    mapComments = chatRoom.comments
    // The list is then shown from its first row.
    smoothScroller.targetPosition = 0
    mLayoutManager.scrollToPositionWithOffset(0, 0)
  }

  /**
   * Does the same as the mutedRoom observer, for callers outside the view model.
   */
  fun muttedRoom() {
    JalveVioRoomSorter.sort(groupRoomList)
    mAdapter.setData(true, groupRoomList)
    tracker?.clearSelection()
    Snackbar.make(binding.root, R.string.main_unmute_chat, Snackbar.LENGTH_SHORT)
        .show()
  }

  /**
   * Same steps as the pinRoomSuccess observer; it relies on the tracker still holding the room
   * that was pinned or unpinned, so it must run before anything clears the selection.
   */
  fun pinRoomSuccess(isPinned: Boolean) {
    tracker?.apply {
      if (isPinned) {
        val selectedRoom = selection.toList()[0]
        groupRoomList.remove(selectedRoom)
        selectedRoom.options.put("is_pinned", true)
        groupRoomList.add(0, selectedRoom)
        PeldavikCore.getDataStore()
            .addOrUpdate(selectedRoom)
        JalveVioRoomSorter.sort(groupRoomList)
        mAdapter.setData(true, groupRoomList)
        clearSelection()
        Snackbar.make(binding.root, R.string.main_chat_pinned, Snackbar.LENGTH_SHORT)
            .show()
      } else {
        val selectedRoom = selection.toList()[0]
        selectedRoom.options.put("is_pinned", false)
        groupRoomList.remove(selectedRoom)
        groupRoomList.add(selectedRoom)
        PeldavikCore.getDataStore()
            .addOrUpdate(selectedRoom)
        JalveVioRoomSorter.sort(groupRoomList)
        mAdapter.setData(true, groupRoomList)
        clearSelection()
        Snackbar.make(binding.root, R.string.main_chat_unpinned, Snackbar.LENGTH_SHORT)
            .show()
      }
    }
  }

  /**
   * Unlike the roomCleared observer, this also sets the empty-list flag from the rooms that
   * remain.
   */
  fun roomCleared() {
    tracker?.apply {
      groupRoomList.removeAll(selection.toList())
      mAdapter.setData(true, groupRoomList)
      clearSelection()
      binding.isChatListEmpty = groupRoomList.isEmpty()
    }
  }

  override fun onNewGroupClick() {
    requireActivity().startActivity<CreateGroupActivity>()
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_main_group
  }
}
