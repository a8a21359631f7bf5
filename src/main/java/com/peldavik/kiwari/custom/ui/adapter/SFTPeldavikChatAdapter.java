/*
 * Picks view types, layouts and view holders for chat comments on top of PeldavikChatAdapter, and
 * filters request-unlock comments out of some add paths. getItemViewTypeCustomMessage turns a
 * comment into a number, getItemResourceLayout turns that number into a layout, and
 * onCreateViewHolder inflates it through getView and wraps it in a holder. The three switches
 * share one integer space, so a new type needs an unused number and matching cases in each.
 * Numbers this class does not handle fall through to the superclass. Single add, single
 * addOrUpdate and list addOrUpdate drop request-unlock comments, while list add and update pass
 * lists through unchanged.
 */
package com.peldavik.kiwari.custom.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.peldavik.kiwari.R;
import com.peldavik.kiwari.appmaster.util.chatajaviewholder.JalveVioAudioViewHolder;
import com.peldavik.kiwari.appmaster.util.chatajaviewholder.JalveVioContactViewHolder;
import com.peldavik.kiwari.appmaster.util.chatajaviewholder.JalveVioFileViewHolder;
import com.peldavik.kiwari.appmaster.util.chatajaviewholder.JalveVioImageViewHolder;
import com.peldavik.kiwari.appmaster.util.chatajaviewholder.JalveVioTextViewHolder;
import com.peldavik.kiwari.appmaster.util.chatajaviewholder.JalveVioVideoViewHolder;
import com.peldavik.kiwari.custom.ui.adapter.viewholder.SFTPeldavikFileViewHolder;
import com.peldavik.kiwari.custom.ui.adapter.viewholder.SFTPeldavikSelfFileViewHolder;
import com.peldavik.kiwari.custom.utils.SFTUtils;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikBaseMessageViewHolder;
import com.peldavik.sdk.ui.adapter.viewholder.StickerViewHolderMe;
import com.peldavik.sdk.ui.adapter.viewholder.StickerViewHolderOther;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat adapter that adds layouts and holders for SFTUtils payload types, stickers and jalvevio
 * layouts, and drops request-unlock comments before they reach the list.
 */
public class SFTPeldavikChatAdapter extends PeldavikChatAdapter{

    /**
     * Type for SFT file comments from other senders, shown in the locked file layout; 28 is the
     * sender's own variant.
     */
    private static final int TYPE_FILE_OTHER_SECURE = 27;
    private static final int TYPE_FILE_ME_SECURE = 28;
    /**
     * Kept so the sticker holders can be given the Activity.
     */
    private Activity context;

    public SFTPeldavikChatAdapter(Activity context, boolean isRooms){
        super(context, isRooms);
        this.context = context;
    }

    public SFTPeldavikChatAdapter(Activity context, boolean isRooms, boolean isMainRoom){
        super(context, isRooms, isMainRoom);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected int getItemViewTypeCustomMessage(PeldavikComment peldavikComment, int position) {
        // Case-sensitive email equality decides the own or other variant of every type chosen
        // below.
        boolean isMe = peldavikComment.getSenderEmail().equals(peldavikAccount.getEmail());
        // Stickers are tested before the SFT payload, so a sticker comment never gets a secure
        // file type.
        if (isStickers(peldavikComment)) {
            // 29: own sticker, 30: other's sticker
            return isMe ? 29 : 30;
        } else if (isMe) {
            // Own SFT payloads go to the self file holder, which can show the upload icon.
            if (SFTUtils.isSFTPayloadType(peldavikComment.getExtraPayload())){
                return TYPE_FILE_ME_SECURE;
            }
            // 15: own multi-line text, 1: own text
            return peldavikComment.getMessage().contains(System.getProperty("line.separator"))
                    ? 15 : 1;
        } else {
            // Other senders' SFT payloads go to the locked file holder.
            if (SFTUtils.isSFTPayloadType(peldavikComment.getExtraPayload()))
                return TYPE_FILE_OTHER_SECURE;
            // 16: other's multi-line text, 2: other's text
            return peldavikComment.getMessage().contains(System.getProperty("line.separator"))
                    ? 16 : 2;
        }
    }

    /**
     * Types 1, 2, 15, 16, 22 and 23 have no case here, so their layouts come from the superclass
     * even though onCreateViewHolder gives them jalvevio holders.
     */
    @Override
    protected int getItemResourceLayout(int viewType) {
        switch (viewType){
            case TYPE_FILE_ME_SECURE:
                return R.layout.item_peldavik_chat_sft_me;
            case TYPE_FILE_OTHER_SECURE:
                return R.layout.item_peldavik_chat_file_locked;
            case 29:
                return R.layout.jalvevio_sticker_me;
            case 30:
                return R.layout.jalvevio_sticker_other;

            // In the file, video, image and audio pairs below, the odd number is the own variant
            // and the even number the other sender's.
            case 7:
                return R.layout.item_jalvevio_chat_file_me;
            case 8:
                return R.layout.item_jalvevio_chat_file;
            case 5:
                return R.layout.item_jalvevio_chat_video_me;
            case 6:
                return R.layout.item_jalvevio_chat_video;
            case 3:
                return R.layout.item_jalvevio_chat_image_me;
            case 4:
                return R.layout.item_jalvevio_chat_image;
            case 9:
                return R.layout.item_jalvevio_chat_audio_me;
            case 10:
                return R.layout.item_jalvevio_chat_audio;
            default:
                return super.getItemResourceLayout(viewType);
        }
    }

    @Override
    public PeldavikBaseMessageViewHolder<PeldavikComment> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates the layout chosen by getItemResourceLayout for the same viewType, so
        // a holder's expected views must exist in that layout.
        switch (viewType) {
            case 29:
                return new StickerViewHolderMe(context, getView(parent, viewType),
                        itemClickListener, longItemClickListener, replyItemClickListener);
            case 30:
                return new StickerViewHolderOther(context,getView(parent, viewType),
                        itemClickListener, longItemClickListener, replyItemClickListener);
            // Single-line and multi-line text, own and other, all share one holder; only the
            // layout differs.
            case 15:
            case 1:
            case 16:
            case 2:
                return new JalveVioTextViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener);

            // The own secure holder gets the upload icon listener; the other-sender holder does
            // not.
            case TYPE_FILE_ME_SECURE:
                return new SFTPeldavikSelfFileViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener, uploadIconClickListener, replyItemClickListener);
            case TYPE_FILE_OTHER_SECURE:
                return new SFTPeldavikFileViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener, replyItemClickListener);

            case 7:
            case 8:
                return new JalveVioFileViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener, uploadIconClickListener,
                        replyItemClickListener);

            case 5:
            case 6:
                return new JalveVioVideoViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener, uploadIconClickListener,
                        replyItemClickListener);
            case 3:
            case 4:
                return new JalveVioImageViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener, uploadIconClickListener,
                        replyItemClickListener);

            case 9:
            case 10:
                return new JalveVioAudioViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener,
                        replyItemClickListener);

            case 22:
            case 23:
                return new JalveVioContactViewHolder(getView(parent, viewType),
                        itemClickListener, longItemClickListener,
                        replyItemClickListener);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void addOrUpdate(PeldavikComment peldavikComment) {
        // Request-unlock comments are dropped silently and never reach the list.
        if (SFTUtils.isSFTRequestUnlockType(peldavikComment.getExtraPayload())) return;
        super.addOrUpdate(peldavikComment);
    }

    @Override
    public int add(PeldavikComment peldavikComment) {
        // A dropped comment returns the current size instead of an insert position, for example 10
        // for a list of 10 items with nothing inserted.
        if (SFTUtils.isSFTRequestUnlockType(peldavikComment.getExtraPayload())) return data.size();
        return super.add(peldavikComment);
    }

    @Override
    public void add(List<PeldavikComment> comments) {
        // No request-unlock filtering on this path.
        super.add(comments);
    }

    @Override
    public void addOrUpdate(List<PeldavikComment> peldavikComments) {
        // Filters into a new list, so the caller's list is left unchanged; if every comment is
        // filtered, the superclass gets an empty list.
        List<PeldavikComment> filteredComments = new ArrayList<>();
        for (PeldavikComment peldavikComment : peldavikComments){
            if (!SFTUtils.isSFTRequestUnlockType(peldavikComment.getExtraPayload()))filteredComments.add(peldavikComment);
        }
        super.addOrUpdate(filteredComments);
    }

    @Override
    public void update(List<PeldavikComment> peldavikComments) {
        // Passes comments through unfiltered.
        super.update(peldavikComments);
    }
}
