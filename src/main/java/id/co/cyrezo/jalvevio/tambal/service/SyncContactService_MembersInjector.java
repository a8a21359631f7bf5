/*
 * Sets the five injected fields of a SyncContactService, one per static method, each writing the
 * field directly. The class has only static members and a private constructor, so it is never
 * instantiated. The fields must be visible in this package for these writes to compile. Nothing
 * checks for null, and each call replaces whatever the field held.
 */
package id.co.cyrezo.jalvevio.tambal.service;

import com.peldavik.kiwari.peldavik.api.PeldavikApiContactService;
import com.peldavik.kiwari.peldavik.api.android.ContactService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabaseAndroid;

/**
 * Dagger members injector of SyncContactService: sets its @Inject fields.
 * Missing from the tree (generated code); written from DaggerSyncContactInjector.
 */
public final class SyncContactService_MembersInjector {

    /**
     * Private so no instance is made; all use goes through the static methods.
     */
    private SyncContactService_MembersInjector() {
    }

    public static void injectMPeldavikApiContactService(SyncContactService instance, PeldavikApiContactService mPeldavikApiContactService) {
        instance.mPeldavikApiContactService = mPeldavikApiContactService;
    }

    public static void injectMPeldavikChatDatabaseAndroid(SyncContactService instance, PeldavikChatDatabaseAndroid mPeldavikChatDatabaseAndroid) {
        instance.mPeldavikChatDatabaseAndroid = mPeldavikChatDatabaseAndroid;
    }

    public static void injectMRestoreContactService(SyncContactService instance, PeldaVikApiRestoreContactService mRestoreContactService) {
        instance.mRestoreContactService = mRestoreContactService;
    }

    public static void injectMAppConfig(SyncContactService instance, AppConfigAndroid mAppConfig) {
        instance.mAppConfig = mAppConfig;
    }

    public static void injectMContactService(SyncContactService instance, ContactService mContactService) {
        instance.mContactService = mContactService;
    }
}
