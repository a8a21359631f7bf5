/*
 * Stand-in for the older chat SDK's message bubble holder base
 * (com.peldavik.sdk.ui.adapter.viewholder.PeldavikBaseMessageViewHolder): written from its callers.
 * Looks its views up once through the get...View(itemView) hooks, then binds a comment: message,
 * sender, date and time, state icon, colours, selection.
 */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.chat.core.util.PeldavikDateUtil;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class PeldavikBaseMessageViewHolder<E extends PeldavikComment> extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    protected OnItemClickListener itemClickListener;
    protected OnLongItemClickListener longItemClickListener;

    protected TextView messageTextView;
    protected View messageBubbleView;
    protected ImageView firstMessageBubbleIndicatorView;
    protected TextView forwardedView;
    protected TextView dateView;
    protected TextView timeView;
    protected ImageView messageStateIndicatorView;
    protected ImageView avatarView;
    protected TextView senderNameView;

    protected PeldavikAccount peldavikAccount;
    protected PeldavikMentionConfig mentionConfig;
    protected Map<String, PeldavikRoomMember> roomMembers = new HashMap<>();

    protected E data;
    protected boolean messageFromMe;
    protected boolean showDate;
    protected boolean showBubbleIndicator;
    protected boolean groupChat;
    protected boolean pendingDelete;

    protected int rightBubbleColor = 0xFFDCF8C6;
    protected int leftBubbleColor = 0xFFFFFFFF;
    protected int rightBubbleTextColor = 0xFF000000;
    protected int leftBubbleTextColor = 0xFF000000;
    protected int rightBubbleTimeColor = 0xFF757575;
    protected int leftBubbleTimeColor = 0xFF757575;
    protected int rightLinkTextColor = 0xFF1E88E5;
    protected int leftLinkTextColor = 0xFF1E88E5;
    protected int selectionBackgroundColor = 0x331E88E5;
    protected int readIconColor = 0xFF1E88E5;
    protected int failedToSendMessageColor = 0xFFE53935;
    protected int dateColor = 0xFF757575;
    protected Drawable rightBubbleDrawable;
    protected Drawable leftBubbleDrawable;

    public PeldavikBaseMessageViewHolder(View itemView, OnItemClickListener itemClickListener,
                                         OnLongItemClickListener longItemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        this.longItemClickListener = longItemClickListener;
        peldavikAccount = Peldavik.getPeldavikAccount();
        mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        messageTextView = getMessageTextView(itemView);
        messageBubbleView = getMessageBubbleView(itemView);
        firstMessageBubbleIndicatorView = getFirstMessageBubbleIndicatorView(itemView);
        forwardedView = getForwardedView(itemView);
        dateView = getDateView(itemView);
        timeView = getTimeView(itemView);
        messageStateIndicatorView = getMessageStateIndicatorView(itemView);
        avatarView = getAvatarView(itemView);
        senderNameView = getSenderNameView(itemView);
        loadChatConfig();
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    // ---- view lookups (layouts of the chat items use these ids) ----------------------------
    protected TextView getMessageTextView(View itemView) { return itemView.findViewById(R.id.contents); }
    protected View getMessageBubbleView(View itemView) { return itemView.findViewById(R.id.message); }
    protected ImageView getFirstMessageBubbleIndicatorView(View itemView) { return itemView.findViewById(R.id.bubble); }
    protected TextView getForwardedView(View itemView) { return null; }
    protected TextView getDateView(View itemView) { return itemView.findViewById(R.id.date); }
    protected TextView getTimeView(View itemView) { return itemView.findViewById(R.id.time); }
    protected ImageView getMessageStateIndicatorView(View itemView) { return itemView.findViewById(R.id.icon_read); }
    protected ImageView getAvatarView(View itemView) { return itemView.findViewById(R.id.avatar); }
    protected TextView getSenderNameView(View itemView) { return itemView.findViewById(R.id.name); }

    protected void loadChatConfig() {
        rightBubbleDrawable = bubble(rightBubbleColor);
        leftBubbleDrawable = bubble(leftBubbleColor);
    }

    private static Drawable bubble(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(16f);
        return d;
    }

    // ---- state set by the adapter ----------------------------------------------------------
    public void setMessageFromMe(boolean messageFromMe) { this.messageFromMe = messageFromMe; }
    public void setShowDate(boolean showDate) { this.showDate = showDate; }
    public void setShowBubbleIndicator(boolean showBubbleIndicator) { this.showBubbleIndicator = showBubbleIndicator; }
    public void setGroupChat(boolean groupChat) { this.groupChat = groupChat; }
    public void setRoomMembers(Map<String, PeldavikRoomMember> roomMembers) {
        this.roomMembers = roomMembers == null ? new HashMap<>() : roomMembers;
    }

    // ---- binding ---------------------------------------------------------------------------
    public void bind(E comment) {
        data = comment;
        setUpColor();
        showSenderName(comment);
        showAvatar(comment);
        showDateOrNot(comment);
        showTime(comment);
        showIconReadOrNot(comment);
        showBubble();
        showMessage(comment);
        onCommentSelected(comment);
    }

    protected abstract void showMessage(E comment);

    protected void setUpColor() {
        if (messageBubbleView != null) {
            messageBubbleView.setBackground(messageFromMe ? rightBubbleDrawable : leftBubbleDrawable);
        }
        if (messageTextView != null) {
            messageTextView.setTextColor(messageFromMe ? rightBubbleTextColor : leftBubbleTextColor);
            messageTextView.setLinkTextColor(messageFromMe ? rightLinkTextColor : leftLinkTextColor);
        }
        if (timeView != null) timeView.setTextColor(messageFromMe ? rightBubbleTimeColor : leftBubbleTimeColor);
        if (dateView != null) dateView.setTextColor(dateColor);
    }

    protected void setUpLinks() {
        if (messageTextView != null) Linkify.addLinks(messageTextView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
    }

    protected void showSenderName(E comment) {
        if (senderNameView == null) return;
        senderNameView.setText(Peldavik.getChatConfig().getRoomSenderNameInterceptor().getSenderName(comment));
        senderNameView.setVisibility(groupChat && !messageFromMe && showBubbleIndicator ? View.VISIBLE : View.GONE);
    }

    protected void showAvatar(E comment) {
        if (avatarView != null) avatarView.setVisibility(groupChat && !messageFromMe && showBubbleIndicator ? View.VISIBLE : View.GONE);
    }

    protected void showDateOrNot(E comment) {
        if (dateView == null) return;
        if (showDate && comment.getTime() != null) {
            dateView.setText(DateUtils.isToday(comment.getTime().getTime()) ? "Today"
                    : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(comment.getTime()));
            dateView.setVisibility(View.VISIBLE);
        } else {
            dateView.setVisibility(View.GONE);
        }
    }

    protected void showTime(E comment) {
        if (timeView != null && comment.getTime() != null) {
            timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(comment.getTime()));
        }
    }

    protected void showBubble() {
        if (firstMessageBubbleIndicatorView != null) {
            firstMessageBubbleIndicatorView.setVisibility(showBubbleIndicator ? View.VISIBLE : View.GONE);
            firstMessageBubbleIndicatorView.setColorFilter(messageFromMe ? rightBubbleColor : leftBubbleColor);
        }
    }

    /** The state icon of one's own comment: pending, sent, delivered, read or failed. */
    protected void showIconReadOrNot(E comment) {
        if (messageStateIndicatorView == null) return;
        if (!messageFromMe) {
            messageStateIndicatorView.setVisibility(View.GONE);
            return;
        }
        messageStateIndicatorView.setVisibility(View.VISIBLE);
        messageStateIndicatorView.clearColorFilter();
        switch (comment.getState()) {
            case PeldavikComment.STATE_FAILED:
                messageStateIndicatorView.setImageResource(R.drawable.ic_peldavik_info_time);
                messageStateIndicatorView.setColorFilter(failedToSendMessageColor);
                break;
            case PeldavikComment.STATE_PENDING:
            case PeldavikComment.STATE_SENDING:
                messageStateIndicatorView.setImageResource(R.drawable.ic_peldavik_info_time);
                break;
            case PeldavikComment.STATE_ON_PELDAVIK:
                messageStateIndicatorView.setImageResource(R.drawable.ic_peldavik_sending);
                break;
            case PeldavikComment.STATE_DELIVERED:
                messageStateIndicatorView.setImageResource(R.drawable.ic_peldavik_read);
                break;
            default:
                messageStateIndicatorView.setImageResource(R.drawable.ic_peldavik_read);
                messageStateIndicatorView.setColorFilter(readIconColor);
                break;
        }
    }

    /** Shows the forwarded label when the comment's extras mark it forwarded. */
    protected void showForwarded(TextView forwardedView, E comment) {
        if (forwardedView == null) return;
        JSONObject extras = comment.getExtras();
        boolean forwarded = extras != null && extras.has("is_forwarded");
        forwardedView.setVisibility(forwarded ? View.VISIBLE : View.GONE);
    }

    protected void showForward(E comment) {
        showForwarded(forwardedView, comment);
    }

    protected void onCommentSelected(E comment) {
        itemView.setBackgroundColor(comment.isSelected() ? selectionBackgroundColor : 0);
    }

    /** Mention markup ("@[email]") rendered with the room members' names. */
    protected Spannable renderMention(E comment) {
        String text = comment.getMessage() == null ? "" : comment.getMessage();
        if (mentionConfig == null || !mentionConfig.isEnableMention()) return new SpannableString(text);
        return new com.peldavik.sdk.util.PeldavikSpannableBuilder(text, roomMembers).build();
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (itemClickListener != null && position >= 0) itemClickListener.onItemClick(v, position);
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getAdapterPosition();
        if (longItemClickListener != null && position >= 0) {
            longItemClickListener.onLongItemClick(v, position);
            return true;
        }
        return false;
    }
}
