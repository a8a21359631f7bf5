/* Stand-in for the older chat SDK's reply preview above the message field (com.peldavik.sdk.ui.view.PeldavikReplyPreviewView): written from its callers. */
package com.peldavik.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember;
import com.peldavik.sdk.util.MessageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PeldavikReplyPreviewView extends LinearLayout {
    protected PeldavikComment originComment;
    protected TextView sender;
    protected TextView content;
    protected ImageView image;
    protected ImageView icon;
    protected ImageView closeButton;
    protected Map<String, PeldavikRoomMember> members = new HashMap<>();

    public PeldavikReplyPreviewView(Context context) {
        super(context);
        injectViews();
    }

    public PeldavikReplyPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the child views: icon, picture, sender line, content line, close button. */
    protected void injectViews() {
        if (content != null) return;
        setOrientation(HORIZONTAL);
        Context context = getContext();
        icon = new ImageView(context);
        image = new ImageView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        sender = new TextView(context);
        content = new TextView(context);
        texts.addView(sender);
        texts.addView(content);
        closeButton = new ImageView(context);
        closeButton.setOnClickListener(v -> close());
        addView(icon);
        addView(image);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(closeButton);
    }

    protected void applyAttrs(Context context, AttributeSet attrs) {
    }

    public void setMembers(Map<String, PeldavikRoomMember> members) {
        this.members = members == null ? new HashMap<>() : members;
    }

    public void bind(PeldavikComment comment) {
        injectViews();
        originComment = comment;
        if (comment == null) {
            setVisibility(GONE);
            return;
        }
        sender.setText(comment.getSender());
        content.setText(comment.isAttachment() ? comment.getAttachmentName() : comment.getMessage());
        setVisibility(VISIBLE);
    }

    public PeldavikComment getOriginComment() {
        return originComment;
    }

    public void close() {
        originComment = null;
        setVisibility(GONE);
    }

    protected void showImage(File file) {
        MessageUtils.showImage(file, image);
    }

    protected void showBlurryImage(PeldavikComment comment) {
        MessageUtils.showBlurryImage(comment, image);
    }

    protected void configureColor(PeldavikComment comment) {
    }
}
