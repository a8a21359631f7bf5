/*
 * Shows a mixed list of Realm objects, Chatrooms and Users, as item_contact rows, limited to the
 * subset whose name contains the query. setShareableObjectsFiltered stores the full list and
 * reapplies the last query through getFilterByName, which rebuilds the subset. Neither method
 * notifies, so callers refresh the RecyclerView after either call.
 */
package com.peldavik.kiwari.appmaster.ui.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.qisme.appmaster.R;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmObject;

/**
 * Chatrooms and users to share to; getFilterByName keeps those whose name holds the query.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
    private final ShareActivity activity;
    private List<RealmObject> shareableObjects = new ArrayList<>();
    private List<RealmObject> shareableObjectsFiltered = new ArrayList<>();
    private String query = "";

    public ShareAdapter(ShareActivity activity) {
        this.activity = activity;
    }

    public void setShareableObjectsFiltered(List<RealmObject> shareableObjects) {
        this.shareableObjects = shareableObjects;
        getFilterByName(query);
    }

    public void getFilterByName(String query) {
        this.query = query;
        List<RealmObject> result = new ArrayList<>();
        for (RealmObject object : shareableObjects) {
            // The name is the Chatroom's chat name or the User's full name. Any other type gets
            // null and shows only while the query is empty.
            String name = object instanceof Chatroom ? ((Chatroom) object).getChatName()
                    : object instanceof User ? ((User) object).getFullname() : null;
            // An empty query keeps every object; otherwise a null name never matches. The query
            // must not be null.
            if (query.isEmpty() || (name != null && name.toLowerCase().contains(query))) result.add(object);
        }
        shareableObjectsFiltered = result;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // Each row gets its object together with the query.
        holder.bind(shareableObjectsFiltered.get(position), query);
    }

    @Override
    public int getItemCount() {
        return shareableObjectsFiltered.size();
    }
}
