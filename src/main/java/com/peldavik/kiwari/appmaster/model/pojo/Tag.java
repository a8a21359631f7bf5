/*
 * Realm object with an id and a name. toString shows the name when it is set and falls back to the
 * id, e.g. id "a1" with no name prints a1.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import io.realm.RealmObject;

/**
 * The tag of an account's additional infos: an id and an optional name.
 */
public class Tag extends RealmObject {
    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String toString() {
        return name != null ? name : id;
    }
}
