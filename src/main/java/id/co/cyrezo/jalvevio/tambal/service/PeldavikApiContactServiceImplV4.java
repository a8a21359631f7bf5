/*
 * Adds no behavior of its own: the only constructor hands the AppConfig to
 * PeldavikApiContactServiceImpl, and every method comes from that class.
 */
package id.co.cyrezo.jalvevio.tambal.service;

import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiContactServiceImpl;

/**
 * The contact API the sync service uses (PeldavikSyncModule provides it): the contact service of
 * the api package on the module's configuration.
 * Missing from the tree; written from its callers.
 */
public class PeldavikApiContactServiceImplV4 extends PeldavikApiContactServiceImpl {

    public PeldavikApiContactServiceImplV4(AppConfig appConfig) {
        super(appConfig);
    }
}
