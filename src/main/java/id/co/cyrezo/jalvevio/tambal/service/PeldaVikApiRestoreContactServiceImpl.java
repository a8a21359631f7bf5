/*
 * Stores the given AppConfig in a final field at construction and declares nothing else; the
 * interface it implements has no methods.
 */
package id.co.cyrezo.jalvevio.tambal.service;

import com.peldavik.kiwari.peldavik.api.conf.AppConfig;

/**
 * The contact-restore API on the given configuration (see PeldaVikApiRestoreContactService).
 * Missing from the tree; written from its callers.
 */
public class PeldaVikApiRestoreContactServiceImpl implements PeldaVikApiRestoreContactService {

    private final AppConfig mAppConfig;

    public PeldaVikApiRestoreContactServiceImpl(AppConfig appConfig) {
        this.mAppConfig = appConfig;
    }
}
