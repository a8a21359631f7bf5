/*
 * Mutable Realm object holding a single int; the no-argument constructor leaves it 0.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import io.realm.RealmObject;

/**
 * An int boxed as a Realm object, for lists of ids (group admins).
 */
public class RealmInt extends RealmObject {
    private int value;

    public RealmInt() {
    }

    public RealmInt(int value) {
        this.value = value;
    }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
