// TEMPORARY (uia; needs owner core): stands in for the same class in src/main/java, which is left out of the build, with only the members uia's screens call. Remove when core's class is in the build.
package com.peldavik.kiwari.appmaster.model.local;

import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.pojo.UsersContact;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {
    private static RealmHelper INSTANCE;

    public static RealmHelper getInstance() {
        if (INSTANCE == null) INSTANCE = new RealmHelper();
        return INSTANCE;
    }

    public User updateUser(User u) { return u; }
    public Chatroom getChatroomByPeldavikId(String id) { return null; }
    public User getContactByPeldavikEmail(String peldavikEmail) { return null; }
    public User getContactNonOffcialByPeldavikEmail(String peldavikEmail) { return null; }
    public void saveContacts(List<User> contacts) { }
    public void deleteContacts() { }
    public List<User> getAllContacts() { return new ArrayList<>(); }
    public List<User> getAllNonOfficialContacts() { return new ArrayList<>(); }
    public List<User> getAllNonOfficialContacts(int page) { return new ArrayList<>(); }
    public UsersContact getUsersContact() { return null; }
    public Chatroom getOfficialChatroom(User user) { return null; }
    public List<User> getAllNonGroupParticipants(Chatroom chatroom) { return new ArrayList<>(); }
}
