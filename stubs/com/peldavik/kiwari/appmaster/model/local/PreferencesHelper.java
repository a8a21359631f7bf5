// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/model/local/PreferencesHelper.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.model.local;

import com.peldavik.kiwari.appmaster.model.pojo.User;

import java.util.ArrayList;
import java.util.List;

public class PreferencesHelper {
    private static PreferencesHelper instance;
    private boolean synced, production, firstimeClickContact = true, freshInstall;
    private User loggedInUser;
    private String groupNameTemp, groupAvatarTemp;

    public static PreferencesHelper getInstance() {
        if (instance == null) instance = new PreferencesHelper();
        return instance;
    }

    public void setSynced(boolean synced) { this.synced = synced; }

    public boolean isProduction() { return production; }

    public boolean getLoggedInStatus() { return loggedInUser != null; }

    public User getLoggedInUser() { return loggedInUser; }

    public void putGroupNameTemp(String groupNameTemp) { this.groupNameTemp = groupNameTemp; }

    public boolean isFirstimeClickContact() { return firstimeClickContact; }

    public void setFirstimeClickContact(boolean firstimeClickContact) { this.firstimeClickContact = firstimeClickContact; }

    public void putGroupAvatarTemp(String groupAvatarTemp) { this.groupAvatarTemp = groupAvatarTemp; }

    public List<Long> getDeletedRoom() { return new ArrayList<>(); }

    public void putFreshInstall(boolean isInstall) { this.freshInstall = isInstall; }
}
