/*
 * Extends the api package's puller with a list of the document types the device supports, set by
 * setSupportedDocuments and read back by getSupportedDocuments; all pulling itself is inherited.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import com.peldavik.kiwari.peldavik.api.android.PeldavikApiPullerAndroidService;
import com.peldavik.kiwari.peldavik.api.android.entity.SupportedDocuments;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikSyncDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The puller service on Android: the puller of the api package plus the list of document types
 * the device supports.
 * Missing from the tree; written from its callers.
 */
public class PeldavikApiPullerServiceAndroidImpl<T> extends PeldavikApiPullerServiceImpl<T> implements PeldavikApiPullerAndroidService {

    /**
     * Starts empty so getSupportedDocuments returns a list before the first set, though
     * setSupportedDocuments can still store null.
     */
    private List<SupportedDocuments> mSupportedDocuments = new ArrayList<>();

    public PeldavikApiPullerServiceAndroidImpl(AppConfig appConfig, PeldavikSyncDatabase peldavikDatabase) {
        super(appConfig, peldavikDatabase);
    }

    @Override
    public void setSupportedDocuments(List<SupportedDocuments> supportedDocuments) {
        // The list reference is kept as given, so later changes the caller makes to it show up
        // here.
        this.mSupportedDocuments = supportedDocuments;
    }

    public List<SupportedDocuments> getSupportedDocuments() {
        return mSupportedDocuments;
    }
}
