/*
 * RecyclerView adapter that shows contacts and narrows them by a case-insensitive name search. It
 * keeps the full list given to setUsers and a filtered list that the rows read. SeachFilter builds
 * a new filtered list from the full one and swaps it in when publishing. The filter also keeps the
 * lowercased query so each bound row can highlight the matching part of the name.
 */
package com.peldavik.kiwari.appmaster.ui.searchcontact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

public class SearchContactAdapter extends RecyclerView.Adapter<SearchContactViewHolder> implements Filterable {

    /**
     * usersOriginal is the source for every filter pass; usersFilter is what getItemCount and
     * onBindViewHolder read, and after setUsers both point at the same list.
     */
    private List<User> usersOriginal = new ArrayList<>();
    private List<User> usersFilter = new ArrayList<>();
    private AppCompatActivity activity;

    private SearchContactListener listener;
    private SeachFilter filter;

    public SearchContactAdapter(SearchContactActivity activity, SearchContactListener listener) {
        this.activity = activity;
        this.filter = new SeachFilter();
        this.listener = listener;
    }

    public void setUsers(List<User> usersOriginal) {
        this.usersOriginal = usersOriginal;
        this.usersFilter = usersOriginal;
    }

    @Override
    public SearchContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new SearchContactViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(SearchContactViewHolder holder, int position) {
        // Passes the last query so the row can highlight it; the query is lowercase while the name
        // keeps its case.
        holder.bind(usersFilter.get(position), listener, filter.getQueryText());
    }

    @Override
    public int getItemCount() {
        return usersFilter == null ? 0 : usersFilter.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public interface SearchContactListener {
        void onClickLContact(User user);
        void onPhotoClicked(User user);
        void onClickFavorite(User user);
    }

    private class SeachFilter extends Filter{

        /**
         * Starts empty, so rows bound before any search get an empty highlight query.
         */
        private String query = "";

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Written on the filter's worker thread and read on the UI thread when rows bind.
            query = charSequence.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();
            List<User> origins = usersOriginal;
            List<User> filteredResult = new ArrayList<>();
            for (int i = 0; i < origins.size(); i++){
                String fullname = origins.get(i).getFullname();
                // Users with no full name never match, even on an empty query. Example: query "an"
                // keeps "Anna" and "Dan", whose lowercased names contain "an", and drops "Bob".
                if(fullname == null || !fullname.toLowerCase().contains(query)){
                    continue;
                }
                filteredResult.add(origins.get(i));
            }
            filterResults.values = filteredResult;
            filterResults.count = filteredResult.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the shown list with the new ArrayList and leaves usersOriginal untouched,
            // so a shorter query can widen the results again.
            usersFilter = (List<User>) filterResults.values;
            notifyDataSetChanged();
        }

        public String getQueryText(){
            return query;
        }
    }
}
