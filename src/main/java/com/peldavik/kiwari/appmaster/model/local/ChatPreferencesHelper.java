package com.peldavik.kiwari.appmaster.model.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;

/**
 * Notification settings, each with a default and an optional per-room override. They are kept in
 * their own file, "chat.qisme.sp", so PreferencesHelper.clearData leaves them untouched.
 */
public class ChatPreferencesHelper {

    private static ChatPreferencesHelper INSTANCE;

    private SharedPreferences sharedPreferences;

    /**
     * Needs the application instance to exist already, so this cannot run before KiwariMasterApp
     * is set up.
     */
    private ChatPreferencesHelper() {
        this.sharedPreferences = KiwariMasterApp.getInstance()
            .getSharedPreferences("chat.qisme.sp", Context.MODE_PRIVATE);
    }

    /**
     * Created lazily on first call and reused afterwards.
     */
    public static ChatPreferencesHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ChatPreferencesHelper();
        }
        return INSTANCE;
    }

    /**
     * Set is push notification enabled for default
     *
     * @param enable Is push notification enabled or not
     */
    public void setEnableNotification(boolean enable) {
        // apply() updates the in-memory map at once and writes to disk in the background. A read
        // straight after sees the new value.
        sharedPreferences.edit().putBoolean("enable_pn_default", enable).apply();
    }

    /**
     * Used to determine if push notification is enabled or not for default, default value is true
     *
     * @return true if push notification is enabled and false on otherwise
     */
    public boolean isEnableNotification() {
        return sharedPreferences.getBoolean("enable_pn_default", true);
    }

    /**
     * Set is push notification enabled for a room
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @param enable Is push notification enabled or not
     */
    public void setEnableNotification(long roomId, boolean enable) {
        // Per-room keys append the numeric id, e.g. room 42 gives "enable_pn_42". They cannot
        // clash with the "_default" keys.
        sharedPreferences.edit().putBoolean("enable_pn_" + roomId, enable).apply();
    }

    /**
     * Used to determine if push notification is enabled or not for a roomId, default value is from isEnableNotification()
     *
     * @param roomId Room id
     * @return true if push notification is enabled and false on otherwise
     */
    public boolean isEnableNotification(long roomId) {
        // An unset room follows the global setting, read fresh on each call. Changing the global
        // value therefore moves every room that has no override.
        return sharedPreferences.getBoolean("enable_pn_" + roomId, isEnableNotification());
    }

    /**
     * Set ringtone URI
     */
    public void setRingtone(@NonNull String uri) {
        // Writes two keys, "ringtone_uri" and "ringtone_default". They are read back through
        // getRingtoneUri and getRingtone.
        setRingtoneUri(uri);
        sharedPreferences.edit()
            .putString("ringtone_default", uri).apply();
    }

    /**
     * Get the default notification ringtone URI as String
     */
    public String getRingtone() {
        // Returns the stored default, or the system default notification sound URI when unset.
        return sharedPreferences.getString("ringtone_default",
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
    }

    /**
     * Set ringtone into a room
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     */
    public void setRingtone(long roomId, @NonNull String uri) {
        // Like the global setter, this writes both "ringtone_uri_<id>" and "ringtone_<id>".
        // getRingtone(long) reads the latter.
        setRingtoneUri(roomId, uri);
        sharedPreferences.edit()
            .putString("ringtone_" + roomId, uri).apply();
    }

    /**
     * Get ringtone URI as String for a room, default value is from getRingtone.
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @return URI as String
     */
    public String getRingtone(long roomId) {
        // Falls back to the value from setRingtone(String), or to the system default
        // notification URI when that is unset.
        return sharedPreferences.getString("ringtone_" + roomId, getRingtone());
    }

    /**
     * Set ringtone URI as String for default, you have to use it if you use your own NotificationChannel.
     *
     * @param uri URI as String
     */
    public void setRingtoneUri(String uri) {
        sharedPreferences.edit().putString("ringtone_uri", uri).apply();
    }

    /**
     * Get ringtone URI as String for default, default value is null.
     *
     * @return URI as String
     */
    public String getRingtoneUri() {
        // Null means no URI was ever set. Callers must handle it.
        return sharedPreferences.getString("ringtone_uri", null);
    }

    /**
     * Set ringtone URI as String for a room, you have to use it if you use your own NotificationChannel.
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @param uri    URI as String
     */
    public void setRingtoneUri(long roomId, String uri) {
        sharedPreferences.edit().putString("ringtone_uri_" + roomId, uri).apply();
    }

    /**
     * Get ringtone URI as String for a roomId, default value is null.
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @return URI as String
     */
    public String getRingtoneUri(long roomId) {
        return sharedPreferences.getString("ringtone_uri_" + roomId, null);
    }

    /**
     * Set notification ringtone channel for default, you have to use it if you use your own NotificationChannel.
     *
     * @param channel Notification ChannelId
     */
    public void setRingtoneChannel(String channel) {
        sharedPreferences.edit().putString("ringtone_channel_default", channel).apply();
    }

    /**
     * Get notification ringtone channel for default, you have to use it if you use your own NotificationChannel.
     *
     * @return Notification ChannelId
     */
    public String getRingtoneChannel() {
        // The default is derived from the package name, e.g. "com.example.app" gives
        // "com.example.app.peldavik.sdk.notification.channel".
        return sharedPreferences.getString("ringtone_channel_default",
            Peldavik.getApps().getPackageName() + ".peldavik.sdk.notification.channel");
    }

    /**
     * Set notification ringtoneChannel into a room, you have to use it if you use your own NotificationChannel.
     *
     * @param roomId  Room id, you can get from PeldavikChatRoom object
     * @param channel NotificationChannel represent in group or individual
     */
    public void setRoomRingtoneChannel(long roomId, String channel) {
        sharedPreferences.edit().putString("ringtone_channel_" + roomId, channel).apply();
    }

    /**
     * Get notification ringtoneChannel for a roomID, default value is from getRingtoneChannel()
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @return NotificationChannel represent in group or individual
     */
    public String getRoomRingtoneChannel(long roomId) {
        // An unset room uses the global channel, or the derived default when that is unset too.
        return sharedPreferences.getString("ringtone_channel_" + roomId, getRingtoneChannel());
    }

    /**
     * Set is vibration on notification enabled or not for default.
     *
     * @param enable Is vibration on notification enabled or not
     */
    public void setEnableVibration(boolean enable) {
        sharedPreferences.edit().putBoolean("enable_vibration_default", enable).apply();
    }

    /**
     * Used to determine if vibration on notification is enabled or not for default, default value is true
     *
     * @return true if notification vibration is enabled and false on otherwise
     */
    public boolean isEnableVibration() {
        // Vibration is on unless it has been explicitly disabled.
        return sharedPreferences.getBoolean("enable_vibration_default", true);
    }

    /**
     * Set is vibration on notification enabled or not for a room.
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @param enable Is vibration on notification enabled or not
     */
    public void setEnableVibration(long roomId, boolean enable) {
        sharedPreferences.edit().putBoolean("enable_vibration_" + roomId, enable).apply();
    }

    /**
     * Used to determine if vibration on notification is enabled or not for a room, default is from isEnableVibration()
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @return true if notification vibration is enabled and false on otherwise
     */
    public boolean isEnableVibration(long roomId) {
        return sharedPreferences.getBoolean("enable_vibration_" + roomId, isEnableVibration());
    }

    /**
     * Set color of led on notification, you can get this by using Color.rgb(int, int, int) or
     * Color.argb(int, int, int, int) or other ways that return type of int
     *
     * @param ledColor Color of led on notification
     */
    public void setLedColor(@ColorInt int ledColor) {
        sharedPreferences.edit().putInt("led_color_default", ledColor).apply();
    }

    /**
     * Get color of led on notification as int, default is the app's colorPrimary color resource
     *
     * @return Color of led
     */
    @ColorInt public int getLedColor() {
        // The colorPrimary lookup runs on every call, even when a colour is stored, because Java
        // evaluates the default argument first.
        return sharedPreferences.getInt("led_color_default",
            ContextCompat.getColor(KiwariMasterApp.getInstance(), R.color.colorPrimary));
    }

    /**
     * Set color of led on notification for a room, you can get this by using Color.rgb(int, int, int) or
     * Color.argb(int, int, int, int) or other ways that return type of int
     *
     * @param roomId   Room id, you can get from PeldavikChatRoom object
     * @param ledColor Color of led on notification
     */
    public void setLedColor(long roomId, @ColorInt int ledColor) {
        sharedPreferences.edit().putInt("led_color_" + roomId, ledColor).apply();
    }

    /**
     * Get color of led on notification for a room as int, default is from getLedColor()
     *
     * @param roomId Room id, you can get from PeldavikChatRoom object
     * @return Color of led
     */
    @ColorInt public int getLedColor(long roomId) {
        // An unset room uses the global LED colour, which in turn falls back to colorPrimary.
        return sharedPreferences.getInt("led_color_" + roomId, getLedColor());
    }

    //==================================================Clear Data
    /**
     * Clear all data in shared preferences ( push notification, vibration, led, and ringtone)
     */
    public void clearData() {
        // Removes the defaults and every per-room override in this file. All getters then return
        // their built-in defaults.
        sharedPreferences.edit().clear().apply();
    }
}
