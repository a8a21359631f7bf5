package com.peldavik.kiwari.appmaster.ui.searchchat;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.DateUtil;
import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * One search result row: room name, a last-message preview highlighted with the query, the time,
 * an unread badge, a pin marker and an avatar.
 */
public class SearchChatViewHolder extends RecyclerView.ViewHolder {

    private final SearchChatActivity activity;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_chatroom_name)
    TextView tvChatroomName;

    @BindView(R.id.tv_last_message)
    TextView tvLastMessage;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.layout_unread_count)
    FrameLayout layoutUnreadCount;

    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;

    @BindView(R.id.llChatroom)
    LinearLayout llChatroom;

    @BindView(R.id.iv_pin)
    CircleImageView iv_pin;

    @BindView(R.id.layout_header)
    LinearLayout llHeader;

    @BindView(R.id.tv_header)
    TextView tvHeader;

    public SearchChatViewHolder(SearchChatActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Chatroom chatroom, PeldavikChatRoom peldavikChatRoom,
                     SearchChatAdapter.SearchChatsListener listener, String query, List<Long> pinnedChats) {
        // A room counts as pinned when its id is in pinnedChats.
        Boolean isPinned = pinnedChats.contains(peldavikChatRoom.getId());

        iv_pin.setVisibility(View.GONE);

        llChatroom.setOnClickListener(v -> listener.onClickLChatroom(chatroom, peldavikChatRoom));

        tvChatroomName.setText(peldavikChatRoom.getName());


        PeldavikComment lastComment = peldavikChatRoom.getLastComment();

        PeldavikChatRoom peldavikChatRoomCheck = peldavikChatRoom;
        PeldavikComment lastCommentCheck = peldavikChatRoomCheck.getLastComment();
        // Channels hide the preview when there is no last comment or when it is a system event.
        // Other rooms always show the preview, empty when there is no comment.
        if (peldavikChatRoom.isChannel()) {
            if (lastCommentCheck != null) {
                tvLastMessage.setVisibility(View.VISIBLE);
                tvLastMessage.setText(PeldavikMessageUtil.getReadableMessage(lastCommentCheck));

                if (lastCommentCheck.getType() == PeldavikComment.Type.SYSTEM_EVENT) {
                    tvLastMessage.setVisibility(View.GONE);
                }
            } else {
                tvLastMessage.setVisibility(View.GONE);
            }
        } else {
            tvLastMessage.setVisibility(View.VISIBLE);
            // Mentions are normalized first, then the result is parsed as HTML.
            tvLastMessage.setText(lastComment != null ? Html.fromHtml(PeldavikMessageUtil.getNormalizeMention(peldavikChatRoom.getLastComment())) : "");
        }


        if (peldavikChatRoom.getLastComment() != null) {

            // A missing raw type is written back as "text" on the room's own comment object, so
            // the model itself is changed.
            if (peldavikChatRoom.getLastComment().getRawType() == null) {
                peldavikChatRoom.getLastComment().setRawType("text");
            }

            // Text comments grey the name and highlight the preview. Other types highlight the
            // room name and keep the preview set above.
            if (peldavikChatRoom.getLastComment().getRawType().equals("text")) {
                tvChatroomName.setTextColor(Color.GRAY);

                try {
                    if (!peldavikChatRoom.getLastComment().isDeleted() && !peldavikChatRoom.getLastComment().isHardDeleted()) {
                        AndroidUtil.setSpannableHighlightText(peldavikChatRoom.getLastComment().getMessage(), query, tvLastMessage);
                    } else {
                        // Deleted messages show fixed replacement text, which is still
                        // highlighted.
                        AndroidUtil.setSpannableHighlightText("pesan telah dihapus", query, tvLastMessage);
                    }
                } catch (Exception e) {
                    // highlighting failures are ignored
                }
            } else {
                AndroidUtil.setSpannableHighlightText(peldavikChatRoom.getName(), query, tvChatroomName);
            }

            tvTime.setText(DateUtil.getLastMessageTimestamp(peldavikChatRoom.getLastComment().getTime()));
        }

        tvUnreadCount.setText(String.format("%d", peldavikChatRoom.getUnreadCount()));

        // The count text is always set, but the badge is hidden when the count is zero.
        if (peldavikChatRoom.getUnreadCount() == 0) {
            layoutUnreadCount.setVisibility(View.GONE);
        } else {
            layoutUnreadCount.setVisibility(View.VISIBLE);
        }

        if (isPinned) {
            iv_pin.setVisibility(View.VISIBLE);
        } else {
            iv_pin.setVisibility(View.GONE);
        }

        displayImage(peldavikChatRoom);

    }

    private void displayImage(PeldavikChatRoom peldavikChatRoom) {
        // Shows a person icon while the avatar loads, with no animation and a centre crop.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .dontAnimate()
                .centerCrop();

        Nirmana.getInstance().get()
                .setDefaultRequestOptions(requestOptions)
                .load(peldavikChatRoom.getAvatarUrl())
                .into(ivPhoto);

    }

    /**
     * The conversation header shows only at adapter position 0 on a row flagged first. The message
     * header shows on any message row flagged first.
     */
    private void setHeader(Chatroom chatroom) {
        if (!chatroom.isMessage()) {
            boolean showHeader = getAdapterPosition() == 0 && chatroom.isFirstCategory();
            llHeader.setVisibility(showHeader ? View.VISIBLE : View.GONE);
            tvHeader.setText(R.string.txt_conversations);
        } else {
            llHeader.setVisibility(chatroom.isFirstCategory() ? View.VISIBLE : View.GONE);
            tvHeader.setText(R.string.txt_messages);
        }
    }
}
