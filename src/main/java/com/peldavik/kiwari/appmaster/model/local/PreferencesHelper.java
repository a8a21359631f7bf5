/*
 * Keeps the app's small persistent values in one private SharedPreferences file behind a lazily
 * created shared instance. These include production mode, call and first-run flags, a temporary
 * group name and avatar, push-token registration, phone sign-in data, unread count, conference
 * state and a list of deleted room ids. Writes use apply, so later reads see them at once while
 * the disk write happens in the background. The logged-in user and the access token come from
 * QAuthCache, not from this file.
 */
package com.peldavik.kiwari.appmaster.model.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.util.DataUtil;
import com.peldavik.qisme.auth.data.local.QAuthCache;
import com.peldavik.qisme.auth.data.model.QIdentity;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PreferencesHelper {

    /**
     * This field, the constructor and the preferences field are all protected, so subclasses can
     * reach them.
     */
    protected static PreferencesHelper INSTANCE;

    protected SharedPreferences sharedPreferences;

    protected PreferencesHelper() {
        this.sharedPreferences = KiwariMasterApp.getInstance().getSharedPreferences("simple.qisme.sp", Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PreferencesHelper();
        }
        return INSTANCE;
    }

    /**
     * Exposes the raw preferences, which lets callers read or write any key in this same file.
     */
    public SharedPreferences Pref() {
        return sharedPreferences;
    }

    public Boolean isCall() {
        // Returns true until setCall stores a value.
        return Pref().getBoolean("isCall", true);
    }

    public void setCall(boolean isCall) {
        Pref().edit().putBoolean("isCall", isCall).apply();
    }

    public void setSynced(boolean synced) {
        Pref().edit().putBoolean("synced", synced).apply();
    }

    public Boolean isSynced() {
        return Pref().getBoolean("synced", false);
    }

    public boolean isProduction() {
        // Treated as production until setProduction stores false.
        return sharedPreferences.getBoolean("isProduction", true);
    }

    public void setProduction(boolean isProduction) {
        sharedPreferences.edit().putBoolean("isProduction", isProduction).apply();
    }

    public void setFirstClickChat(boolean firstClickChat) {
        Pref().edit().putBoolean("chats", firstClickChat).apply();
    }

    /**
     * Reads the "chats" key, the same key that setFirstClickChat writes, and defaults to true.
     */
    public boolean getFistClickChat() {
        return Pref().getBoolean("chats", true);
    }

    /**
     * Put accessToken as String into SharedPreferences
     *
     * @param accessToken access token to put
     */
    public void putAccessToken(String accessToken) {
        sharedPreferences.edit()
            .putString("accessToken", accessToken)
            .apply();
    }

    /**
     * Used to get accessToken as String from the auth cache
     *
     * @return AccessToken as String
     */
    public String getAccessToken() {
        // The value comes from QAuthCache. The "accessToken" key written by putAccessToken is not
        // read here.
        return QAuthCache.Companion.getAccessToken();
    }

    public boolean getLoggedInStatus() {
        QIdentity loggedInUser = QAuthCache.Companion.getLoggedInUser();
        // Returns true only when QAuthCache holds a user and that user's full name is non-null. A
        // cached identity without a name counts as logged out.
        return loggedInUser != null
            && loggedInUser.getFullname() != null;
    }

    @Deprecated
    public void setLoggedInStatus(boolean loggedInStatus) {
        sharedPreferences.edit()
            .putBoolean("loggedInStatus", loggedInStatus)
            .apply();
    }

    @Deprecated
    public void putLoggedInUser(User loggedInUser) {
        sharedPreferences.edit()
            .putString("loggedInUser", new Gson().toJson(loggedInUser))
            .apply();
    }

    public User getLoggedInUser() {
        // Builds a User by serializing the cached QIdentity to JSON with one Gson instance and
        // parsing it with another. With no cached user, Gson writes "null" and parses that back to
        // null.
        String strUserResponse =
            DataUtil.getGson().toJson(QAuthCache.Companion.getLoggedInUser());
        return DataUtil.getGsonTag().fromJson(strUserResponse, User.class);
    }

    public boolean isMustUpdateApp() {
        return sharedPreferences.getBoolean("mustUpdateApp", false);
    }

    public void setMustUpdateApp(boolean mustUpdateApp) {
        sharedPreferences.edit().putBoolean("mustUpdateApp", mustUpdateApp).apply();
    }

    /**
     * Removes every key in the file, including the deleted-room list, the click times and the
     * conference state.
     */
    public void clearData() {
        sharedPreferences.edit().clear().apply();
    }

    public void putGroupNameTemp(String groupNameTemp) {
        sharedPreferences.edit().putString("group_name_temp", groupNameTemp).apply();
    }

    public String getGroupNameTemp() {
        return sharedPreferences.getString("group_name_temp", "");
    }

    public boolean isFirstimeClickContact() {
        return sharedPreferences.getBoolean("is_first_click_contact", true);
    }

    public void setFirstimeClickContact(boolean firstimeClickContact) {
        sharedPreferences.edit().putBoolean("is_first_click_contact", firstimeClickContact).apply();
    }

    public void putGroupAvatarTemp(String groupAvatarTemp) {
        sharedPreferences.edit().putString("group_avatar_url_temp", groupAvatarTemp).apply();
    }

    public String getGroupAvatarTemp() {
        return sharedPreferences.getString("group_avatar_url_temp", "");
    }

    public void putFirebaseToken(String token) {
        sharedPreferences.edit().putString("firebase_token", token).apply();
        // Resets registerToken to false, so a newly saved token counts as not yet registered.
        setRegister(false);
    }

    public String getFirebaseToken() {
        return sharedPreferences.getString("firebase_token", "");
    }

    public void saveContactCount(int contactCount) {
        sharedPreferences.edit().putInt("contact_count", contactCount).apply();
    }

    public boolean isRegister() {
        return sharedPreferences.getBoolean("registerToken", false);
    }

    public void setRegister(boolean register) {
        sharedPreferences.edit().putBoolean("registerToken", register).apply();
    }

    public void setLastTab(int lastSelectedPageIndex) {
        sharedPreferences.edit().putInt("lastSelectedPage", lastSelectedPageIndex).apply();
    }

    public int getLastTab() {
        return sharedPreferences.getInt("lastSelectedPage", 0);
    }

    public int getContactCount() {
        return sharedPreferences.getInt("contact_count", 0);
    }

    public boolean isMe(User user) {
        // Each call rebuilds the logged-in user from the auth cache through the JSON round trip.
        return getLoggedInUser().getId() == user.getId();
    }

    public boolean isAdminMe(Admins user) {
        return getLoggedInUser().getId() == user.getId();
    }

    public void saveAlarmRequestCode(int requestCode) {
        sharedPreferences.edit().putInt("alarm_request_code", requestCode).apply();
    }

    public int getAlarmRequestCode() {
        return sharedPreferences.getInt("alarm_request_code", 0);
    }

    public void putFirstRegisterAccount(boolean email) {
        sharedPreferences.edit().putBoolean("is_first_register_account", email).apply();
    }

    public boolean isFirstRegisterAccount() {
        return sharedPreferences.getBoolean("is_first_register_account", false);
    }

    public void savePhoneSignIn(String phone) {
        sharedPreferences.edit().putString("sign_in_phone", phone).apply();
    }

    public String getPhoneSignIn() {
        return sharedPreferences.getString("sign_in_phone", null);
    }

    public void savePhonePrefix(String prefix) {
        sharedPreferences.edit().putString("phone_prefix", prefix).apply();
    }

    public String getPhonePrefix() {
        // Falls back to SpecificAppConfig.DEFAULT_COUNTRY_CODE when no prefix has been saved.
        return sharedPreferences.getString("phone_prefix",
            SpecificAppConfig.DEFAULT_COUNTRY_CODE);
    }

    public int getUnreadCount() {
        return sharedPreferences.getInt("unread_count", 0);
    }

    public void saveUnreadCount(int unreadCount) {
        sharedPreferences.edit().putInt("unread_count", unreadCount).apply();
    }

    /**
     * Stores the ids as one comma-joined string with a trailing comma, plus a separate count. For
     * example, [12, 34] is saved as "12,34," with count 2, and an empty list saves "" with count
     * 0.
     */
    public void saveDeletedRoom(List<Long> getDeletedRoom) {
        StringBuilder buff = new StringBuilder();

        for (int i = 0; i < getDeletedRoom.size(); i++) {
            buff.append(getDeletedRoom.get(i)).append(",");
        }
        // The count and the string are written in two separate edits. getDeletedRoom and
        // removeDeletedRoom rely on the two staying in step.
        sharedPreferences.edit().putInt("countDeletedRoom", getDeletedRoom.size()).apply();
        sharedPreferences.edit().putString("savedDeletedRoom", buff.toString()).apply();
    }

    public List<Long> getDeletedRoom() {

        // Reads exactly count tokens. StringTokenizer skips the empty piece after the trailing
        // comma, so "12,34," with count 2 gives [12, 34]. If the count ever exceeded the number of
        // tokens, nextToken would throw NoSuchElementException.
        int countDeletedRoom = sharedPreferences.getInt("countDeletedRoom", 0);
        String savedDeletedRoom = sharedPreferences.getString("savedDeletedRoom", "");
        StringTokenizer st2 = new StringTokenizer(savedDeletedRoom, ",");

        List<Long> myArrInt = new ArrayList<>();

        if (countDeletedRoom > 0) {
            if (!savedDeletedRoom.isEmpty()) {
                for (int i = 0; i < countDeletedRoom; i++) {
                    myArrInt.add(Long.parseLong(st2.nextToken()));
                }
            }
        }

        return myArrInt;
    }

    /**
     * Drops every token equal to the id's decimal text, then rewrites both keys through
     * saveDeletedRoom. For example, "12,34,12," with count 3 and id 12 leaves [34], saved as "34,"
     * with count 1. An id that is not present rewrites the list unchanged.
     */
    public void removeDeletedRoom(long id) {
        String uniqueID = Long.toString(id);

        int countDeletedRoom = sharedPreferences.getInt("countDeletedRoom", 0);
        String savedDeletedRoom = sharedPreferences.getString("savedDeletedRoom", "");
        StringTokenizer st2 = new StringTokenizer(savedDeletedRoom, ",");
        List<Long> myArrInt = new ArrayList<>();
        if (countDeletedRoom > 0) {
            if (!savedDeletedRoom.isEmpty()) {
                for (int i = 0; i < countDeletedRoom; i++) {
                    String token = st2.nextToken();
                    if (!token.equals(uniqueID)) {
                        myArrInt.add(Long.parseLong(token));
                    }
                }
            }
        }

        saveDeletedRoom(myArrInt);
    }

    public String getDeepLink() {
        return sharedPreferences.getString("deeplink", "");
    }

    public void saveDeepLink(String deeplink) {
        sharedPreferences.edit().putString("deeplink", deeplink).apply();
    }

    /**
     * The caller's string is used directly as a key in this same file, defaulting to 0. It
     * therefore shares a namespace with every other key here and is wiped by clearData.
     */
    public Long getLastTimeClick(String uniqueID) {
        return sharedPreferences.getLong(uniqueID, 0);
    }

    public void setLastTimeClick(String uniqueID, Long time) {
        sharedPreferences.edit().putLong(uniqueID, time).apply();
    }

    public boolean isFreshInstall() {
        // Returns true until putFreshInstall stores a value.
        return sharedPreferences.getBoolean("is_fresh_install", true);
    }

    public void putFreshInstall(boolean isInstall) {
        sharedPreferences.edit().putBoolean("is_fresh_install", isInstall).apply();
    }

    public boolean isAutostartEnable() {
        return sharedPreferences.getBoolean("is_autostart_enable", false);
    }

    public void setAutostartEnable(boolean enable) {
        sharedPreferences.edit().putBoolean("is_autostart_enable", enable).apply();
    }

    /**
     * The running flag and the start time are separate keys. Each must be set on its own.
     */
    public void setConferenceRunning(boolean b) {
        sharedPreferences.edit().putBoolean("in_conference_call", b).apply();
    }

    public boolean isConferenceRunning() {
        return sharedPreferences.getBoolean("in_conference_call", false);
    }

    public void setConferenceTime(long startTime) {
        sharedPreferences.edit().putLong("conference_call_time", startTime).apply();
    }

    public long getConferenceTime() {
        // Returns 0 when no start time has been stored.
        return sharedPreferences.getLong("conference_call_time", 0L);
    }
}
