/*
 * Extends the general API puller with a way to hand it the document types supported on Android.
 */
package com.peldavik.kiwari.peldavik.api.android;

import com.peldavik.kiwari.peldavik.api.PeldavikApiPullerService;
import com.peldavik.kiwari.peldavik.api.android.entity.SupportedDocuments;

import java.util.List;

public interface PeldavikApiPullerAndroidService extends PeldavikApiPullerService {

    void setSupportedDocuments(List<SupportedDocuments> supportedDocuments);
}
