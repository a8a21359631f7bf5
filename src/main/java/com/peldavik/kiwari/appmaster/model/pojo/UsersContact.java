/*
 * Holds the user's contact list as a single Realm record wrapping a RealmList of User, so the
 * whole list is stored and read back together.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The stored contact list as one Realm object.
 */
public class UsersContact extends RealmObject {
    /**
     * Null until set; a managed Realm object reads and writes this list through Realm.
     */
    private RealmList<User> model;

    public RealmList<User> getModel() { return model; }
    public void setModel(RealmList<User> model) { this.model = model; }
}
