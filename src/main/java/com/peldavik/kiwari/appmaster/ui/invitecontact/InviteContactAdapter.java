/*
 * Feeds the invite list from two lists: the full contact list and the subset currently shown. The
 * activity's search box drives the inner Filter, which builds the subset on a worker thread and
 * swaps it in on the UI thread. Each row is bound with the filter's last query for highlighting.
 */
package com.peldavik.kiwari.appmaster.ui.invitecontact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

public class InviteContactAdapter extends RecyclerView.Adapter<InviteContactViewHolder> {

  private InviteContactActivity activity;

  /**
   * Full list that the filter searches; phoneContactsFilter is the subset that positions and the
   * item count refer to.
   */
  List<PhoneContact> phoneContacts;
  List<PhoneContact> phoneContactsFilter;
  private ForwardInvite filter;

  public InviteContactAdapter(InviteContactActivity activity) {
    this.activity = activity;
    phoneContacts = new ArrayList<>();
    phoneContactsFilter = new ArrayList<>();
    filter = new ForwardInvite();
  }

  public void setContactData(List<PhoneContact> data){
    // Both fields reference the caller's list itself, so the shown list equals the full list until
    // the next filter run.
    phoneContacts = data;
    phoneContactsFilter = data;
  }

  @NonNull
  @Override
  public InviteContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_invitecontact, viewGroup, false);
    return new InviteContactViewHolder(activity, view);
  }

  @Override
  public void onBindViewHolder(InviteContactViewHolder holder, int position) {
    // Binds from the filtered list and passes the latest query so the row can highlight it.
    holder.onBind(phoneContactsFilter.get(position), filter.getQueryText());
  }

  @Override
  public int getItemCount() {
    return phoneContactsFilter == null ? 0 : phoneContactsFilter.size();
  }

  public Filter getFilter() {
    return filter;
  }

  private class ForwardInvite extends Filter {

    private String query = "";

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      query = constraint.toString().toLowerCase();
      FilterResults results = new FilterResults();
      List<PhoneContact> filteredList = new ArrayList<>();
      List<String> phones = new ArrayList<>();
      for (PhoneContact phoneContact : phoneContacts) {
        String name = phoneContact.getContact_name();

        if (name != null && name.toLowerCase().contains(query) && !phones
            .contains(phoneContact.getPhone_number())) {
          filteredList.add(phoneContact);
          phones.add(phoneContact.getPhone_number());
        }
      }

      results.values = filteredList;
      results.count = filteredList.size();
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the UI thread; the new list replaces the shown subset and the whole list is
      // redrawn.
      phoneContactsFilter = (List<PhoneContact>) results.values;
      notifyDataSetChanged();
    }

    public String getQueryText() {
      return query;
    }
  }
}
