package com.peldavik.sdk.data.model;

import android.content.Context;
import android.net.Uri;

import com.peldavik.sdk.chat.core.data.model.PeldavikComment;

import java.util.List;

/**
 * Stand-in for the older chat SDK's chat UI settings (com.peldavik.sdk.data.model.PeldavikChatConfig),
 * written from its callers. Colours and icons are accepted and not used; flags, handlers,
 * ringtone and mention settings are kept for the code that reads them.
 */
public class PeldavikChatConfig {
    public interface NotificationClickListener { void onClick(Context context, PeldavikComment comment); }
    public interface ReplyNotificationHandler { void onSend(Context context, PeldavikComment comment); }
    public interface ForwardCommentHandler { void forward(List<PeldavikComment> comments); }
    public interface CommentInfoHandler { void showInfo(PeldavikComment comment); }
    public interface ColorInterceptor { int getColor(PeldavikComment comment); }
    public interface SenderNameInterceptor { String getSenderName(PeldavikComment comment); }

    /** Whether deleting comments is offered, and whether it deletes for everyone. */
    public static class DeleteCommentConfig {
        private boolean enableDeleteComment, enableHardDelete;
        public DeleteCommentConfig setEnableDeleteComment(boolean value) { enableDeleteComment = value; return this; }
        public DeleteCommentConfig setEnableHardDelete(boolean value) { enableHardDelete = value; return this; }
        public boolean isEnableDeleteComment() { return enableDeleteComment; }
        public boolean isEnableHardDelete() { return enableHardDelete; }
    }

    private boolean blockContactEnable;
    private boolean enableLog;
    private boolean enableReplyNotification;
    private int inlineReplyColor;
    private int showKeyboardIcon = com.peldavik.sdk.R.drawable.ic_peldavik_keyboard;
    private int showEmojiIcon = com.peldavik.sdk.R.drawable.ic_peldavik_emot;
    private boolean enableFcmPushNotification;
    private boolean onlyEnablePushNotificationOutsideChatRoom;
    private boolean enableTakePicture;
    private boolean customNotificationChannel;
    private boolean enableForwardComment;
    private boolean enableCommentInfo;
    private boolean enableRequestPermission;
    private int notificationBigIcon;
    private Uri ringtone;
    private PeldavikMentionConfig mentionConfig = new PeldavikMentionConfig();
    private NotificationClickListener notificationClickListener;
    private ReplyNotificationHandler replyNotificationHandler;
    private ForwardCommentHandler forwardCommentHandler;
    private CommentInfoHandler commentInfoHandler;
    private PeldavikNotificationBuilderInterceptor notificationBuilderInterceptor;
    private PeldavikNotificationChannelInterceptor notificationChannelInterceptor;
    private Object imageCompressionConfig;
    /** Colour resources of the quoted-message bar and sender name (set by setReplyBarColor/setReplySenderColor). */
    private int replyBarColor = com.peldavik.sdk.R.color.camat_black_60;
    private int replySenderColor = com.peldavik.sdk.R.color.camat_black_60;
    private ColorInterceptor roomReplyBarColorInterceptor = comment -> replyBarColor;
    private ColorInterceptor roomSenderNameColorInterceptor = comment -> replySenderColor;
    private SenderNameInterceptor roomSenderNameInterceptor = comment -> comment.getSender();
    private final DeleteCommentConfig deleteCommentConfig = new DeleteCommentConfig();

    public PeldavikChatConfig setSwipeRefreshColorScheme(int... colors) { return this; }
    public PeldavikChatConfig setLeftBubbleColor(int value) { return this; }
    public PeldavikChatConfig setLeftBubbleTextColor(int value) { return this; }
    public PeldavikChatConfig setLeftBubbleTimeColor(int value) { return this; }
    public PeldavikChatConfig setLeftLinkTextColor(int value) { return this; }
    public PeldavikChatConfig setLeftProgressFinishedColor(int value) { return this; }
    public PeldavikChatConfig setTitleColor(int value) { return this; }
    public PeldavikChatConfig setSubtitleColor(int value) { return this; }
    public PeldavikChatConfig setRightBubbleColor(int value) { return this; }
    public PeldavikChatConfig setRightProgressFinishedColor(int value) { return this; }
    public PeldavikChatConfig setSelectedBubbleBackgroundColor(int value) { return this; }
    public PeldavikChatConfig setReadIconColor(int value) { return this; }
    public PeldavikChatConfig setAppBarColor(int value) { return this; }
    public PeldavikChatConfig setSystemMessageBubbleColor(int value) { return this; }
    public PeldavikChatConfig setAccentColor(int value) { return this; }
    public PeldavikChatConfig setAccountLinkingTextColor(int value) { return this; }
    public PeldavikChatConfig setAccountLinkingBackground(int value) { return this; }
    public PeldavikChatConfig setButtonBubbleTextColor(int value) { return this; }
    public PeldavikChatConfig setButtonBubbleBackBackground(int value) { return this; }
    public PeldavikChatConfig setReplyBarColor(int value) { replyBarColor = value; return this; }
    public PeldavikChatConfig setReplySenderColor(int value) { replySenderColor = value; return this; }
    public PeldavikChatConfig setCancelRecordIcon(int value) { return this; }
    public PeldavikChatConfig setEmptyRoomImageResource(int value) { return this; }
    public PeldavikChatConfig setNotificationSmallIcon(int value) { return this; }
    public PeldavikChatConfig setEmptyRoomTitle(String value) { return this; }
    public PeldavikChatConfig setEmptyRoomSubtitle(String value) { return this; }
    public PeldavikChatConfig setBlockContactEnable(boolean value) { blockContactEnable = value; return this; }
    public boolean isBlockContactEnable() { return blockContactEnable; }
    public PeldavikChatConfig setEnableLog(boolean value) { enableLog = value; return this; }
    public PeldavikChatConfig setEnableReplyNotification(boolean value) { enableReplyNotification = value; return this; }
    public PeldavikChatConfig setInlineReplyColor(int color) { inlineReplyColor = color; return this; }
    public int getShowKeyboardIcon() { return showKeyboardIcon; }
    public int getShowEmojiIcon() { return showEmojiIcon; }
    public boolean isEnableLog() { return enableLog; }
    public PeldavikChatConfig setEnableFcmPushNotification(boolean value) { enableFcmPushNotification = value; return this; }
    public boolean isEnableFcmPushNotification() { return enableFcmPushNotification; }
    public PeldavikChatConfig setOnlyEnablePushNotificationOutsideChatRoom(boolean value) { onlyEnablePushNotificationOutsideChatRoom = value; return this; }
    public boolean isOnlyEnablePushNotificationOutsideChatRoom() { return onlyEnablePushNotificationOutsideChatRoom; }
    public PeldavikChatConfig setEnableTakePicture(boolean value) { enableTakePicture = value; return this; }
    public boolean isEnableTakePicture() { return enableTakePicture; }
    public PeldavikChatConfig setCustomNotificationChannel(boolean value) { customNotificationChannel = value; return this; }
    public boolean isCustomNotificationChannel() { return customNotificationChannel; }
    public PeldavikChatConfig setEnableForwardComment(boolean value) { enableForwardComment = value; return this; }
    public boolean isEnableForwardComment() { return enableForwardComment; }
    public PeldavikChatConfig setEnableCommentInfo(boolean value) { enableCommentInfo = value; return this; }
    public boolean isEnableCommentInfo() { return enableCommentInfo; }
    public PeldavikChatConfig setEnableRequestPermission(boolean value) { enableRequestPermission = value; return this; }
    public boolean isEnableRequestPermission() { return enableRequestPermission; }

    public PeldavikChatConfig setNotificationBigIcon(int icon) { notificationBigIcon = icon; return this; }
    public int getNotificationBigIcon() { return notificationBigIcon; }
    public PeldavikChatConfig setRingtone(Uri ringtone) { this.ringtone = ringtone; return this; }
    public Uri getRingtone() { return ringtone; }
    public PeldavikChatConfig setMentionConfig(PeldavikMentionConfig mentionConfig) { this.mentionConfig = mentionConfig; return this; }
    public PeldavikMentionConfig getMentionConfig() { return mentionConfig; }
    public PeldavikChatConfig setNotificationClickListener(NotificationClickListener listener) { notificationClickListener = listener; return this; }
    public NotificationClickListener getNotificationClickListener() { return notificationClickListener; }
    public PeldavikChatConfig setReplyNotificationHandler(ReplyNotificationHandler handler) { replyNotificationHandler = handler; return this; }
    public ReplyNotificationHandler getReplyNotificationHandler() { return replyNotificationHandler; }
    public PeldavikChatConfig setForwardCommentHandler(ForwardCommentHandler handler) { forwardCommentHandler = handler; return this; }
    public ForwardCommentHandler getForwardCommentHandler() { return forwardCommentHandler; }
    public PeldavikChatConfig setCommentInfoHandler(CommentInfoHandler handler) { commentInfoHandler = handler; return this; }
    public CommentInfoHandler getCommentInfoHandler() { return commentInfoHandler; }
    public PeldavikChatConfig setNotificationBuilderInterceptor(PeldavikNotificationBuilderInterceptor interceptor) { notificationBuilderInterceptor = interceptor; return this; }
    public PeldavikChatConfig setNotificationChannelInterceptor(PeldavikNotificationChannelInterceptor interceptor) { notificationChannelInterceptor = interceptor; return this; }
    public PeldavikChatConfig setPeldavikImageCompressionConfig(Object config) { imageCompressionConfig = config; return this; }
    public ColorInterceptor getRoomReplyBarColorInterceptor() { return roomReplyBarColorInterceptor; }
    public ColorInterceptor getRoomSenderNameColorInterceptor() { return roomSenderNameColorInterceptor; }
    public SenderNameInterceptor getRoomSenderNameInterceptor() { return roomSenderNameInterceptor; }
    public DeleteCommentConfig getDeleteCommentConfig() { return deleteCommentConfig; }
    public PeldavikChatConfig enableDebugMode(boolean enable) { return this; }
    public PeldavikChatConfig setStatusBarColor(int value) { return this; }
}
