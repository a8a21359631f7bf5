/*
 * Contract for storing the logged-in user's local data, a sync-completion call and a contact-ready
 * flag, with setup inherited from PeldavikDatabase.
 */
package com.peldavik.kiwari.peldavik.api.db;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.auth.LocalUserData;

public interface PeldavikAuthDatabase extends PeldavikDatabase {

    /* Manage LocalUserData */
    void saveUserData(LocalUserData userData);
    void completeSync();
    LocalUserData getUserData();
    boolean isUserLoggedIn();
    void deleteLocalUserData();

    boolean isContactReady();

    void setContactReady(boolean isContactReady);
}
