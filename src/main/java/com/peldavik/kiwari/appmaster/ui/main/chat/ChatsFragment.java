/*
 * Shows the user's chat rooms as a paged, scrolling list and turns each click into either opening
 * a room or toggling it in a multi-select set. ChatsPresenter is attached as the view's driver and
 * calls back through the ChatsMvpView methods. Those methods feed rooms into ChatAdapter and keep
 * the empty-state and loading views in step with the adapter's item count. Rooms tagged by long
 * press are kept in taggedChatRoom, and while that list is non-empty a plain click also toggles
 * selection. Each selection change is reported to the host activity's ChatSelectedListener, and
 * peldavikChatRooms collects every batch passed to showChatrooms.
 */
package com.peldavik.kiwari.appmaster.ui.main.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomFragment;
import com.peldavik.kiwari.appmaster.ui.main.MainPresenter;
import com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.BroadcastStatisticUpdaterUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.EndlessRecyclerViewScrollListener;
import com.peldavik.kiwari.appmaster.util.SpaceLastItemDecoration;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChatsFragment extends Fragment implements ChatsMvpView, PeldavikBaseChatFragment.ChatSelectedListener {
  /**
   * Set in onAttach only when the host activity implements the listener; onItemClicked and
   * onItemLongClicked call it with no null check, so those paths need such a host.
   */
  protected PeldavikBaseChatFragment.ChatSelectedListener chatSelectedListener;
  protected Unbinder unbinder;
  protected ChatAdapter adapter;
  protected LinearLayoutManager layoutManager;
  protected ChatsPresenter presenter;
  protected MainPresenter mainPresenter;
  MainTabbedActivity mainActivity;
  protected AlertDialog loading;
  @BindView(R.id.layout_empty_state) protected LinearLayout layoutEmptyState;
  @BindView(R.id.rv_chatrooms) protected RecyclerView rvChatrooms;
  @BindView(R.id.progressChatList) protected ProgressBar progressChatList;
  @BindView(R.id.view_loading_chats) protected ViewGroup viewLoadingChats;
  /**
   * Rooms currently selected; a non-empty list puts plain clicks into selection mode, and
   * contains/remove rely on the room objects' equals.
   */
  protected List<PeldavikChatRoom> taggedChatRoom = new ArrayList<>();
  /**
   * Only appended to by showChatrooms, with no de-duplication across pages; its emptiness decides
   * whether pinned chats are loaded, and clearChatSelected reads it.
   */
  protected List<PeldavikChatRoom> peldavikChatRooms = new ArrayList<>();

  public ChatsFragment() {
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Timber.d("onCreateView...");
    View view = inflater.inflate(R.layout.fragment_chats, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Shown by onItemClicked before a room opens and dismissed in onResume when the user comes
    // back to this screen.
    loading = AndroidUtil.setLoading(getContext());
    return view;
  }

  /**
   * The presenter must exist before checkPeldavikUser, and the adapter before attachView and
   * getChatrooms, because showChatrooms writes straight into the adapter.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initPresenter();
    presenter.checkPeldavikUser();
    initAdapter();
    Timber.d("onActivityCreated...");
    presenter.attachView(this);
    presenter.getChatrooms(1);
  }

  /**
   * Set true by a long press and reset by clearSelectionActionMode.
   */
  protected boolean isSelected=false;

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The listener comes from getActivity rather than the context argument.
    if (getActivity() instanceof PeldavikBaseChatFragment.ChatSelectedListener){
      chatSelectedListener= (PeldavikBaseChatFragment.ChatSelectedListener) getActivity();
    }
  }
  @Override public void onStart() {
    super.onStart();
    Timber.d("onStart...");
  }
  protected void initAdapter() {
    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    rvChatrooms.setLayoutManager(layoutManager);
    // onLoadMore asks the presenter for page + 1; for example, a callback with page 1 fetches page
    // 2.
    rvChatrooms.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override public void onLoadMore(int page) {
        presenter.getChatrooms(page + 1);
      }
    });
    rvChatrooms.addItemDecoration(new SpaceLastItemDecoration());

    setAdapter();
  }
  /**
   * Installs a new, empty adapter and hands it forceSignOut as a callback; the click handlers look
   * up the room by position in the adapter's data at the moment of the click.
   */
  public void setAdapter(){
    adapter = new ChatAdapter(getActivity(), this::forceSignOut);
    adapter.setOnItemClickListener((view, position) -> {
      onItemClicked(adapter.getData().get(position));
    });
    adapter.setOnLongItemClickListener((view, position) -> {
      onItemLongClicked(adapter.getData().get(position));
    });

    rvChatrooms.setAdapter(adapter);
  }
  @Override public void onDestroyView() {
    super.onDestroyView();
    // After unbind, the bound view fields are null, as ChatsFragment_ViewBinding shows, so view
    // callbacks arriving after this would touch null views.
    unbinder.unbind();
    presenter.detachView();
    Timber.d("onDestroyView...");
  }

  /**
   * Builds the presenter only once, so the same presenter survives view recreation; forceSignOut
   * also calls this so it works before onViewCreated has run.
   */
  protected void initPresenter() {
    if (presenter == null) {
      presenter = new ChatsPresenter(new DataManager(RetrofitService.Creator.getInstance(),
          PreferencesHelper.getInstance(), RealmHelper.getInstance()));
      mainActivity=new MainTabbedActivity();
    }
  }



  public void forceSignOut() {

    initPresenter();
    presenter.forceSignout();
  }
  @Override public void onChatSelected(List<PeldavikChatRoom> chatRooms) {

  }


  /**
   * Re-applies selection marks first: any incoming room whose id matches a tagged room has its
   * last comment marked selected. Example: tagged ids {5} and incoming ids {3, 5} mark room 5,
   * then both rooms are appended and passed to the adapter.
   */
  @Override public void showChatrooms(List<PeldavikChatRoom> chatRooms) {
    for (PeldavikChatRoom chatRoom:taggedChatRoom) {
      for (PeldavikChatRoom peldavikChatRoom:chatRooms) {
        if(chatRoom.getId() == peldavikChatRoom.getId()){
          peldavikChatRoom.getLastComment().setSelected(true);
        }
      }
    }

    // Checked before addAll, so pinned chats load only while no rooms have arrived; an empty first
    // batch leaves the list empty and the next call loads them again.
    if (peldavikChatRooms.isEmpty()){
      loadPinedChats();
    }


    peldavikChatRooms.addAll(chatRooms);

    adapter.addOrUpdate(chatRooms);
    setEmptyState();
  }

  public void refreshChatrooms() {
    presenter.getChatrooms(1,true);
  }
  public void loadPinedChats(){
    presenter.loadPinChats();
  }
  /**
   * The list smooth-scrolls to the top only when it is already near it: a first visible position
   * of 0, 1 or 2 scrolls to 0, while 3 or more keeps the user's place. An empty list reports -1,
   * which also scrolls.
   */
  @Override public void updateChatroom(PeldavikChatRoom chatRoom) {
    adapter.addOrUpdate(chatRoom);
    int firstViewPosition = layoutManager.findFirstVisibleItemPosition();
    if (firstViewPosition < 3) rvChatrooms.smoothScrollToPosition(0);
    setEmptyState();
  }

  @Override public void removeChatroom(PeldavikChatRoom chatRoom) {
    adapter.remove(chatRoom);
    setEmptyState();
  }

  /**
   * Always hides the full-screen loading view, so any change to adapter contents ends the initial
   * loading state.
   */
  private void setEmptyState() {
    if (adapter.getItemCount() > 0) {
      layoutEmptyState.setVisibility(View.GONE);
    } else {
      layoutEmptyState.setVisibility(View.VISIBLE);
    }
    viewLoadingChats.setVisibility(View.GONE);
  }

  /**
   * Replaces the tagged list instead of clearing it, asks the adapter to clear selection across
   * every room received so far, then redraws the whole list.
   */
  public void clearChatSelected() {
    Log.d(ChatRoomFragment.class.getSimpleName(),
        "" + peldavikChatRooms.size());
    taggedChatRoom=new ArrayList<>();
    adapter.clearSelectedChat(peldavikChatRooms);
    adapter.notifyDataSetChanged();
  }

  /**
   * The full-screen placeholder appears only when the list is empty and the empty state is hidden,
   * and the small progress bar appears only when the placeholder is not showing. Example: a first
   * load with no items shows the placeholder alone, and a later page load with items shows the
   * progress bar alone.
   */
  @Override public void showLoading() {
    if (adapter.getItemCount() < 1 && layoutEmptyState.getVisibility() != View.VISIBLE) {
      viewLoadingChats.setVisibility(View.VISIBLE);
    }

    if (viewLoadingChats.getVisibility() != View.VISIBLE) {
      progressChatList.setVisibility(View.VISIBLE);
    }
  }

  @Override public void dismissLoading() {
    progressChatList.setVisibility(View.GONE);

    // Uses the same empty-list condition as showLoading; when items are present, setEmptyState has
    // already hidden the placeholder.
    if (adapter.getItemCount() < 1 && layoutEmptyState.getVisibility() != View.VISIBLE) {
      viewLoadingChats.setVisibility(View.GONE);
    }
  }

  @Override public void showChannelDetail(Chatroom chatroom) {

    openChatRoom(chatroom);
  }

  /**
   * Overload for the app's stored Chatroom, used for channels; the PeldavikChatRoom overload below
   * opens all other rooms.
   */
  protected void openChatRoom(Chatroom chatroom) {
    ChatRoomNavigator.openChatRoom(getContext(), chatroom).start();

  }

  protected void openChatRoom(PeldavikChatRoom room) {
    ChatRoomNavigator.openChatRoom(getContext(), room).start();
  }

  @Override public void showToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  @Override public void finish() {
    // Any exception is swallowed, including the NullPointerException thrown when the fragment is
    // detached and getActivity returns null.
    try {
      getActivity().finish();
    } catch (Exception e) {}
  }

  @Override public void updatePinnedChatsIds(List<Long> pinnedChatIds) {
    // Pins are set before sort so the sort sees the new ids; the cast below throws
    // ClassCastException unless the host is MainTabbedActivity.
    adapter.setPinnedChatRoom(pinnedChatIds);
    adapter.sort();
    adapter.notifyDataSetChanged();
    ((MainTabbedActivity) getActivity()).updatePInnedChatPosition();
  }

  @Override public void onResume() {
    super.onResume();
    loading.dismiss();
  }

  /**
   * Outside selection mode the room is marked read and then opened. A channel opens from the
   * locally stored Chatroom, refreshed with the SDK room's name and avatar; if nothing is stored,
   * the presenter fetches it and later calls showChannelDetail. Every other room opens directly.
   */
  public void onItemClicked(PeldavikChatRoom chatRoom) {
    if (taggedChatRoom.size() > 0) {
      // in selection mode a click toggles the room's selection
      if (chatRoom.getLastComment() != null) {
        if (!taggedChatRoom.contains(chatRoom)) {
          chatRoom.getLastComment().setSelected(true);
          taggedChatRoom.add(chatRoom);
        } else {
          chatRoom.getLastComment().setSelected(false);
          taggedChatRoom.remove(chatRoom);
        }
      }

      adapter.addOrUpdate(chatRoom);
      chatSelectedListener.onChatSelected(taggedChatRoom);
    } else {
      if (loading != null) loading.show();
      broadcastStatusUpdate(chatRoom);
      if (chatRoom.isChannel()) {

        Chatroom chatroom = RealmHelper.getInstance()
            .getChatroomByPeldavikId(Long.toString(chatRoom.getId()));

        if (chatroom != null) {
          chatroom.setChatName(chatRoom.getName());
          chatroom.setPeldavikRoomName(chatRoom.getName());
          chatroom.setGroup_avatar_url(chatRoom.getAvatarUrl());
          openChatRoom(chatroom);
        } else {
          presenter.getChannel(chatRoom);
        }
      } else {
        openChatRoom(chatRoom);
      }
    }
  }

  /**
   * A long press starts or extends selection mode, and a second long press on a tagged room untags
   * it. The listener then receives the updated list, which may be empty. Rooms without a last
   * comment return early and can never be tagged.
   */
  public void onItemLongClicked(PeldavikChatRoom chatRoom) {

    if (chatRoom.getLastComment() == null){
      return;
    }
    isSelected=true;
      if (!taggedChatRoom.contains(chatRoom)) {
        if (chatRoom.getLastComment()!= null) {
          chatRoom.getLastComment().setSelected(true);
        }
        taggedChatRoom.add(chatRoom);
      } else {
        if (chatRoom.getLastComment()!= null) {
          chatRoom.getLastComment().setSelected(false);
        }
        taggedChatRoom.remove(chatRoom);
      }

    adapter.addOrUpdate(chatRoom);
    chatSelectedListener.onChatSelected(taggedChatRoom);
  }

  /**
   * Publishes a "read" status for the room id, zeroes the local unread count and redraws only that
   * row; indexOf relies on equals, and a room that is not in the adapter is left unredrawn.
   */
  protected void broadcastStatusUpdate(PeldavikChatRoom chatRoom) {
    BroadcastStatisticUpdaterUtil.getInstance().updateByRoom(chatRoom.getId(), "read");
    chatRoom.setUnreadCount(0);

    int position = adapter.getData().indexOf(chatRoom);
    if (position != -1) {
      adapter.notifyItemChanged(position);
    }
  }
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("NLOG", "onActivityResult: " + data);
  }

  /**
   * Removes every tagged room from the adapter, then empties the tagged list; the loop changes the
   * adapter and not taggedChatRoom, so iterating it is fine.
   */
  public void clearSelectionActionMode() {
    for (PeldavikChatRoom peldavikChatRoom: taggedChatRoom) {
      if (peldavikChatRoom.getLastComment()!= null) {
        peldavikChatRoom.getLastComment().setSelected(true);
      }
      adapter.remove(peldavikChatRoom);
    }
    taggedChatRoom.clear();
    isSelected = false;
  }
  /**
   * Removal is left to the adapter; unlike removeChatroom, this does not refresh the empty state.
   */
  public void clearChat(List<PeldavikChatRoom> peldavikChatRoomsDeleted){
    adapter.deleteChatroom(peldavikChatRoomsDeleted);
  }
  public List<Long> getPinnedChats(){
    // These are the ids the adapter holds, as last set through updatePinnedChatsIds.
    return adapter.getPinnedList();
  }
}
