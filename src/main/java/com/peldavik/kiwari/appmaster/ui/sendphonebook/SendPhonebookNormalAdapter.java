/*
 * Shows the device contacts in a RecyclerView and filters them by name as the user types.
 * setSendAblePhonebook stores one list as both the unfiltered source and the shown list. The inner
 * filter builds a new matching list from the source in performFiltering and swaps it in when
 * publishing results, and each bound row receives the current query for highlighting.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

public class SendPhonebookNormalAdapter extends RecyclerView.Adapter<SendPhonebookNormalViewHolder> implements Filterable{

    private SendPhoneBookActivity activity;
    /**
     * Rows currently displayed; each filter result replaces this reference.
     */
    private List<PhoneBookV2> sendAblePhonebook;
    /**
     * Unfiltered source that every search runs against, so clearing the query brings back all
     * contacts.
     */
    private List<PhoneBookV2> phonebookOriginals;
    private PhonebookFilter filter;

    public SendPhonebookNormalAdapter(SendPhoneBookActivity activity) {
        this.activity = activity;
        this.filter = new PhonebookFilter();
        sendAblePhonebook = new ArrayList<>();
        phonebookOriginals = new ArrayList<>();
    }

    @NonNull
    @Override
    public SendPhonebookNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phonebook, parent, false);
        return new SendPhonebookNormalViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SendPhonebookNormalViewHolder holder, int position) {
        // Passes the last query so the row can highlight the matching part of the name.
        holder.bind(sendAblePhonebook.get(position), filter.getQueryText());
    }

    public void setSendAblePhonebook(List<PhoneBookV2> phonebook) {
        // Both fields point at the caller's list without copying it, and no notify call is made
        // here, so the caller must refresh the adapter.
        this.phonebookOriginals = phonebook;
        this.sendAblePhonebook = phonebook;
    }

    @Override
    public int getItemCount() {
        if (this.sendAblePhonebook == null) {
            return 0;
        } else {
            return sendAblePhonebook.size();
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class PhonebookFilter extends Filter {
        private String query = "";
        @Override
        protected FilterResults performFiltering(CharSequence textSearch) {
            // Both the query and the names are lowercased, so matching ignores case: query "HO"
            // matches "Home" and "Photo Lab".
            query = textSearch.toString().toLowerCase();
            final FilterResults result = new FilterResults();
            final List<PhoneBookV2> filterPhonebook = phonebookOriginals;
            final List<PhoneBookV2> phonebook = new ArrayList<>(filterPhonebook.size());

            // An empty query keeps every contact, because every name contains the empty string.
            for (int i = 0, l = filterPhonebook.size(); i < l; i++) {
                String name = filterPhonebook.get(i).getName().toLowerCase();
                if (name.contains(query)) {
                    final PhoneBookV2 phonebookUser = filterPhonebook.get(i);
                    phonebook.add(phonebookUser);
                }
            }

            result.values = phonebook;
            result.count = phonebook.size();

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android runs publishResults on the main thread, so this is where the swapped list
            // reaches the RecyclerView.
            sendAblePhonebook = (List<PhoneBookV2>) results.values;
            notifyDataSetChanged();
        }

        /**
         * Empty until the first filter runs; after that it holds the lowercased text of the latest
         * search.
         */
        public String getQueryText() {
            return query;
        }
    }
}
