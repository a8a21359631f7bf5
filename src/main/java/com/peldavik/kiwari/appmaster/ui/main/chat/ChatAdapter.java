/*
 * Keeps the list of chat rooms shown by a RecyclerView, inflating item_chatroom rows and binding
 * each room through ChatViewHolder. Both addOrUpdate overloads, both deleteChatroom overloads and
 * clearSelectedChat change data, re-sort it with sort() and then refresh the whole list, while
 * remove() drops one row without sorting. The pinned list of room IDs drives the sort order and is
 * handed to every ChatViewHolder along with the click listeners and ChatListener.
 */
package com.peldavik.kiwari.appmaster.ui.main.chat;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.ui.base.SortedRecyclerAdapter;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {
  public interface ChatListener {
    void peldavikUserNotSet();
  }

  /**
   * Rows in display order; getData returns this same list, so changes made through it skip sorting
   * and change notifications.
   */
  protected ArrayList<PeldavikChatRoom> data = new ArrayList<>();
  protected SortedRecyclerAdapter.OnItemClickListener itemClickListener;
  protected SortedRecyclerAdapter.OnLongItemClickListener longItemClickListener;
  /**
   * Room IDs currently pinned, filled by setPinnedChatRoom and read by the second comparator in
   * sort().
   */
  private List<Long> pinned = new ArrayList<>();
  private ChatListener listener;
  Context context;

  public ChatAdapter(Context context, ChatListener listener) {
    this.listener = listener;
    this.context = context;
  }

  protected @LayoutRes int getItemResourceLayout(int viewType) {
    return R.layout.item_chatroom;
  }

  /**
   * The listener fields are read when each holder is created, so a listener set later only reaches
   * holders created after that.
   */
  @NonNull @Override public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ChatViewHolder(getView(parent, viewType), itemClickListener, longItemClickListener,
        listener, pinned);
  }

  protected View getView(ViewGroup parent, int viewType) {
    return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
  }

  @Override public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
    holder.bind(data.get(position), context);
  }

  /**
   * Matching uses indexOf, so it goes by PeldavikChatRoom.equals. A match is replaced in place and a
   * new room is appended; sorting then puts it in its final position.
   */
  public void addOrUpdate(PeldavikChatRoom chatRoom) {
    int position = data.indexOf(chatRoom);
    if (position == -1) {
      data.add(chatRoom);
    } else {
      data.set(position, chatRoom);
    }

    sort();
    notifyDataSetChanged();
  }

  /**
   * Unlike the list overload, this one leaves the room's ID in pinned.
   */
  public void deleteChatroom(PeldavikChatRoom chatRoom) {
    int position = data.indexOf(chatRoom);
    if (position != -1){
      data.remove(chatRoom);
    }
    sort();
    notifyDataSetChanged();
  }

  public void deleteChatroom(List<PeldavikChatRoom> peldavikChatRooms){
    for (PeldavikChatRoom q : peldavikChatRooms){
      int pos = data.indexOf(q);
      if (pos != -1){
        // The removed room's ID is also dropped from pinned, so the pinned list only names rooms
        // still in data.
        if (pinned.contains(q.getId())){
          pinned.remove(q.getId());
        }
        data.remove(q);
      }
    }
    sort();
    notifyDataSetChanged();
  }

  /**
   * Same matching as the single-room overload, but sorting and the refresh happen once for the
   * whole batch.
   */
  public void addOrUpdate(List<PeldavikChatRoom> chatRoomList) {
    Log.e("XLOG", "AOU2");
    int oldLength = data.size();
    for (PeldavikChatRoom chatRoom : chatRoomList) {
      int position = data.indexOf(chatRoom);
      if (position == -1) {
        data.add(chatRoom);
      } else {
        data.set(position, chatRoom);
      }
    }
    sort();
    notifyDataSetChanged();
  }

  /**
   * An empty argument deselects the last comment of every room in data; otherwise only the passed
   * rooms are deselected, walking from last to first.
   */
  public void clearSelectedChat(List<PeldavikChatRoom> peldavikChatRooms){
    int pos = peldavikChatRooms.size()-1;

    if (peldavikChatRooms.isEmpty()){

      for (PeldavikChatRoom room : data){
        if (room.getLastComment() != null && room.getLastComment().isSelected()){
          room.getLastComment().setSelected(false);
        }
      }
    }

    while (pos >= 0){

      if (peldavikChatRooms.get(pos).getLastComment() != null&&peldavikChatRooms.get(pos).getLastComment().isSelected()) {
        peldavikChatRooms.get(pos).getLastComment().setSelected(false);
      }
      pos--;
    }
    sort();
    notifyDataSetChanged();
  }

  /**
   * Two passes: the first orders by last comment time in descending order, puts rooms without a
   * comment after those with one, and orders two comment-less rooms by lower-cased name. The
   * second moves pinned rooms ahead of unpinned ones; because two pinned rooms compare as 0 and
   * Collections.sort is stable, pinned rooms keep their order from the first pass.
   */
  public void sort(){
    Collections.sort(data, new Comparator<PeldavikChatRoom>() {
      @Override public int compare(PeldavikChatRoom o1, PeldavikChatRoom o2) {
        int compare = 0;
        if (o1.getLastComment() != null && o2.getLastComment() != null) {
          // The arguments are swapped for descending order: a room at time 10 against one at time
          // 5 gives a negative result, so the time-10 room comes first.
          compare = o2.getLastComment().getTime().compareTo(o1.getLastComment().getTime());
        } else if (o1.getLastComment() != null && o2.getLastComment() == null) {
          compare = -1;
        } else if (o1.getLastComment() == null && o2.getLastComment() != null) {
          compare = 1;
        } else {
          // If both has no lastcomment, we compare by RoomName
          compare = o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        }
        return compare;
      }
    });

    Collections.sort(data, new Comparator<PeldavikChatRoom>() {
      @Override public int compare(PeldavikChatRoom o1, PeldavikChatRoom o2) {
        int compare = 1;
        boolean o1Pinned = pinned.contains(o1.getId());
        boolean o2Pinned = pinned.contains(o2.getId());

        // Example: pinned A against unpinned B returns -1, so A comes before B whatever their
        // comment times.
        if (o1Pinned && o2Pinned) {
          compare = 0;
        } else if (!o1Pinned && o2Pinned) {
          compare = 1;
        } else if (o1Pinned && !o2Pinned) {
          compare = -1;
        } else if (!o1Pinned && !o2Pinned) {

          // Unpinned pairs follow the same rules as the first pass, so their relative order
          // matches it.
          if (o1.getLastComment() != null && o2.getLastComment() != null) {
            compare = o2.getLastComment().getTime().compareTo(o1.getLastComment().getTime());
          } else if (o1.getLastComment() != null && o2.getLastComment() == null) {
            compare = -1;
          } else if (o1.getLastComment() == null && o2.getLastComment() != null) {
            compare = 1;
          } else {
            // If both has no lastcomment, we compare by RoomName
            compare = o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
          }
        }
        return compare;
      }
    });
  }

  @Override public int getItemCount() {
    return data.size();
  }

  /**
   * Removes one row with a targeted notification and no re-sort, since taking out an item leaves
   * the remaining rows in sorted order; pinned is left unchanged.
   */
  public void remove(PeldavikChatRoom chatRoom) {
    int index = data.indexOf(chatRoom);
    if (index != -1) {
      data.remove(index);
      notifyItemRemoved(index);
    }
  }

  public ArrayList<PeldavikChatRoom> getData() {
    return data;
  }

  /**
   * Refills the list instance already handed to each ChatViewHolder instead of replacing it; row
   * order is not recomputed until the next sort() call.
   */
  public void setPinnedChatRoom(List<Long> pinnedChatRoom){
    pinned.clear();
    pinned.addAll(pinnedChatRoom);
    notifyDataSetChanged();
  }

  public List<Long> getPinnedList(){
    return pinned;
  }

  public void setOnItemClickListener(SortedRecyclerAdapter.OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setOnLongItemClickListener(SortedRecyclerAdapter.OnLongItemClickListener longListener) {
    this.longItemClickListener = longListener;
  }


}
