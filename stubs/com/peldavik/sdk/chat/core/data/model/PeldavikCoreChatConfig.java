/* Stand-in for the chat SDK's chat configuration (com.peldavik.sdk, missing): written from App.kt and ChatRepositoryImpl. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikCoreChatConfig {
    /** Told whether a room was already stored when its state changes (ChatRepositoryImpl). */
    public interface BlockListener { void notifyData(boolean stored); }

    private boolean debugMode, enableFcmPushNotification;
    private NotificationListener notificationListener;
    private BlockListener blockClass;

    public PeldavikCoreChatConfig enableDebugMode(boolean enable) { debugMode = enable; return this; }
    public boolean isDebugMode() { return debugMode; }
    public PeldavikCoreChatConfig setNotificationListener(NotificationListener l) { notificationListener = l; return this; }
    public NotificationListener getNotificationListener() { return notificationListener; }
    public boolean isEnableFcmPushNotification() { return enableFcmPushNotification; }
    public void setEnableFcmPushNotification(boolean enable) { enableFcmPushNotification = enable; }
    public BlockListener getBlockClass() { return blockClass; }
    public void setBlockClass(BlockListener blockClass) { this.blockClass = blockClass; }
}
