/*
 * Backs a list of User rows. The caller either replaces the whole list through setUsers or appends
 * pages through addUsers. Each row view is built from the item_official_contact layout and bound
 * to the user at its position. Every view holder gets the same OfficialListener, so a tap on any
 * row reaches one callback.
 */
package com.peldavik.kiwari.appmaster.ui.official;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

public class OfficialAccountAdapter extends RecyclerView.Adapter<OfficialAccountViewHolder> {

  private OfficialListener listener;

  private List<User> users;
  private OfficialAccountActivity activity;
  private FragmentActivity fragment;
  private Context context;


  public OfficialAccountAdapter(OfficialAccountActivity activity, OfficialListener listener,
                                Context context) {
    this.listener = listener;
    this.activity = activity;
    this.context = context;
    users = new ArrayList<>();
  }

  public OfficialAccountAdapter(FragmentActivity fragment, OfficialListener listener) {
    this.fragment = fragment;
    this.listener = listener;
    users = new ArrayList<>();
  }

  /**
   * The adapter keeps its own list and refills it after clearing, so later changes to the caller's
   * list don't show up; a full refresh follows.
   */
  public void setUsers(List<User> usersItems) {
    users.clear();
    users.addAll(usersItems);
    notifyDataSetChanged();
  }

  public void addUsers(List<User> newDiscovers) {
    // The size is read before appending so the notified range starts at the old end: 20 rows plus
    // 20 new users gives an insert at 20 of 20 items.
    int lastSize = users.size();
    users.addAll(newDiscovers);
    notifyItemRangeInserted(lastSize, newDiscovers.size());
  }

  @Override public OfficialAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row view itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_official_contact, parent, false);
    return new OfficialAccountViewHolder(listener, view);
  }

  @Override public void onBindViewHolder(OfficialAccountViewHolder holder, int position) {
    holder.bind(users.get(position), context);
  }

  @Override public int getItemCount() {
    return users.size();
  }

  public interface OfficialListener {

    void officialClick(User user);
  }
}
