/*
 * Stand-in for the older chat SDK's message list adapter (com.peldavik.sdk.ui.adapter.PeldavikChatAdapter):
 * written from its callers. Keeps the room's comments newest first, picks a view type and layout per
 * comment and binds the SDK view holders.
 */
package com.peldavik.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikAudioViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikBaseMessageViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikContactViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikFileViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikImageViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikTextViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikVideoViewHolder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeldavikChatAdapter extends RecyclerView.Adapter<PeldavikBaseMessageViewHolder<PeldavikComment>> {
    protected static final int TYPE_MESSAGE_ME = 1, TYPE_MESSAGE_OTHER = 2, TYPE_IMAGE_ME = 3, TYPE_IMAGE_OTHER = 4,
            TYPE_VIDEO_ME = 5, TYPE_VIDEO_OTHER = 6, TYPE_FILE_ME = 7, TYPE_FILE_OTHER = 8, TYPE_AUDIO_ME = 9,
            TYPE_AUDIO_OTHER = 10, TYPE_REPLY_ME = 11, TYPE_REPLY_OTHER = 12, TYPE_SYSTEM_EVENT = 13,
            TYPE_LOCATION_ME = 17, TYPE_LOCATION_OTHER = 18, TYPE_CONTACT_ME = 22, TYPE_CONTACT_OTHER = 23;

    /** Newest first: by time, then by id. */
    private static final Comparator<PeldavikComment> NEWEST_FIRST = (a, b) -> {
        int t = b.getTime().compareTo(a.getTime());
        return t != 0 ? t : Long.compare(b.getId(), a.getId());
    };

    protected final Context context;
    protected final boolean groupChat;
    protected final boolean mainRoom;
    protected final List<PeldavikComment> data = new ArrayList<>();
    protected PeldavikAccount peldavikAccount;
    protected Map<String, PeldavikRoomMember> roomMembers = new HashMap<>();
    protected OnItemClickListener itemClickListener;
    protected OnLongItemClickListener longItemClickListener;
    protected ReplyItemClickListener replyItemClickListener;
    protected OnUploadIconClickListener uploadIconClickListener;

    public PeldavikChatAdapter(Context context, boolean groupChat) {
        this(context, groupChat, true);
    }

    public PeldavikChatAdapter(Context context, boolean groupChat, boolean mainRoom) {
        this.context = context;
        this.groupChat = groupChat;
        this.mainRoom = mainRoom;
        this.peldavikAccount = Peldavik.getPeldavikAccount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }
    public void setOnLongItemClickListener(OnLongItemClickListener listener) { longItemClickListener = listener; }
    public void setOnUploadIconClickListener(OnUploadIconClickListener listener) { uploadIconClickListener = listener; }

    public void setRoomMembers(Map<String, PeldavikRoomMember> roomMembers) {
        this.roomMembers = roomMembers == null ? new HashMap<>() : roomMembers;
    }

    public List<PeldavikComment> getData() { return data; }

    @Override
    public int getItemCount() { return data.size(); }

    protected boolean isMine(PeldavikComment comment) {
        return peldavikAccount != null && comment.getSenderEmail() != null
                && comment.getSenderEmail().equals(peldavikAccount.getEmail());
    }

    @Override
    public int getItemViewType(int position) {
        PeldavikComment comment = data.get(position);
        boolean me = isMine(comment);
        switch (comment.getType()) {
            case IMAGE: return me ? TYPE_IMAGE_ME : TYPE_IMAGE_OTHER;
            case VIDEO: return me ? TYPE_VIDEO_ME : TYPE_VIDEO_OTHER;
            case FILE: return me ? TYPE_FILE_ME : TYPE_FILE_OTHER;
            case AUDIO: return me ? TYPE_AUDIO_ME : TYPE_AUDIO_OTHER;
            case REPLY: return me ? TYPE_REPLY_ME : TYPE_REPLY_OTHER;
            case CONTACT: return me ? TYPE_CONTACT_ME : TYPE_CONTACT_OTHER;
            case LOCATION: return me ? TYPE_LOCATION_ME : TYPE_LOCATION_OTHER;
            case SYSTEM_EVENT: return TYPE_SYSTEM_EVENT;
            case CUSTOM: return getItemViewTypeCustomMessage(comment, position);
            default: return me ? TYPE_MESSAGE_ME : TYPE_MESSAGE_OTHER;
        }
    }

    protected int getItemViewTypeCustomMessage(PeldavikComment comment, int position) {
        return isMine(comment) ? TYPE_MESSAGE_ME : TYPE_MESSAGE_OTHER;
    }

    /** Every SDK type shows in the SDK's one plain message layout; subclasses give their own. */
    protected int getItemResourceLayout(int viewType) {
        return R.layout.item_peldavik_chat_message;
    }

    protected View getView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(getItemResourceLayout(viewType), parent, false);
    }

    /** A sticker is a custom comment whose payload type is "sticker". */
    protected boolean isStickers(PeldavikComment comment) {
        try {
            JSONObject payload = new JSONObject(comment.getExtraPayload());
            return "sticker".equals(payload.optString("type"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public PeldavikBaseMessageViewHolder<PeldavikComment> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        switch (viewType) {
            case TYPE_IMAGE_ME:
            case TYPE_IMAGE_OTHER:
                return new PeldavikImageViewHolder(view, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
            case TYPE_VIDEO_ME:
            case TYPE_VIDEO_OTHER:
                return new PeldavikVideoViewHolder(view, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
            case TYPE_FILE_ME:
            case TYPE_FILE_OTHER:
                return new PeldavikFileViewHolder(view, itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
            case TYPE_AUDIO_ME:
            case TYPE_AUDIO_OTHER:
                return new PeldavikAudioViewHolder(view, itemClickListener, longItemClickListener, replyItemClickListener);
            case TYPE_CONTACT_ME:
            case TYPE_CONTACT_OTHER:
                return new PeldavikContactViewHolder(view, itemClickListener, longItemClickListener, replyItemClickListener);
            default:
                return new PeldavikTextViewHolder(view, itemClickListener, longItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(PeldavikBaseMessageViewHolder<PeldavikComment> holder, int position) {
        PeldavikComment comment = data.get(position);
        holder.setMessageFromMe(isMine(comment));
        holder.setGroupChat(groupChat);
        holder.setRoomMembers(roomMembers);
        PeldavikComment older = position + 1 < data.size() ? data.get(position + 1) : null;
        holder.setShowDate(older == null || !sameDay(older, comment));
        holder.setShowBubbleIndicator(older == null || older.getSenderEmail() == null
                || !older.getSenderEmail().equals(comment.getSenderEmail()));
        holder.bind(comment);
    }

    private static boolean sameDay(PeldavikComment a, PeldavikComment b) {
        Calendar ca = Calendar.getInstance(), cb = Calendar.getInstance();
        ca.setTime(a.getTime());
        cb.setTime(b.getTime());
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Position of the comment (matched by unique id or id), or -1. */
    public int findPosition(PeldavikComment comment) {
        for (int i = 0; i < data.size(); i++) {
            PeldavikComment c = data.get(i);
            if (c.equals(comment) || (comment.getId() > 0 && c.getId() == comment.getId())) return i;
        }
        return -1;
    }

    /** Inserts in time order; returns the position. */
    public int add(PeldavikComment comment) {
        int i = 0;
        while (i < data.size() && NEWEST_FIRST.compare(data.get(i), comment) < 0) i++;
        data.add(i, comment);
        notifyItemInserted(i);
        return i;
    }

    public void add(List<PeldavikComment> comments) {
        for (PeldavikComment c : comments) {
            if (findPosition(c) < 0) data.add(c);
        }
        data.sort(NEWEST_FIRST);
        notifyDataSetChanged();
    }

    public void addOrUpdate(PeldavikComment comment) {
        int position = findPosition(comment);
        if (position < 0) {
            add(comment);
        } else {
            data.set(position, comment);
            notifyItemChanged(position);
        }
    }

    public void addOrUpdate(List<PeldavikComment> comments) {
        for (PeldavikComment c : comments) {
            int position = findPosition(c);
            if (position < 0) data.add(c);
            else data.set(position, c);
        }
        data.sort(NEWEST_FIRST);
        notifyDataSetChanged();
    }

    public void update(List<PeldavikComment> comments) {
        addOrUpdate(comments);
    }

    public void remove(PeldavikComment comment) {
        int position = findPosition(comment);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<PeldavikComment> getSelectedComments() {
        List<PeldavikComment> selected = new ArrayList<>();
        for (PeldavikComment c : data) if (c.isSelected()) selected.add(c);
        return selected;
    }

}
