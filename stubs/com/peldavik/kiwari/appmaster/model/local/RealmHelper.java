// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/model/local/RealmHelper.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.model.local;

import com.peldavik.kiwari.appmaster.model.pojo.User;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {
    private static RealmHelper instance;
    private final List<User> contacts = new ArrayList<>();

    public static RealmHelper getInstance() {
        if (instance == null) instance = new RealmHelper();
        return instance;
    }

    public void saveContacts(List<User> contacts) { this.contacts.addAll(contacts); }

    public List<User> getAllNonOfficialContacts() {
        List<User> result = new ArrayList<>();
        for (User user : contacts) if (!user.isOfficial()) result.add(user);
        return result;
    }

    public List<User> getAllNonOfficialContactsForAddGroup() { return getAllNonOfficialContacts(); }
}
