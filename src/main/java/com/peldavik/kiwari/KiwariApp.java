/*
 * Application that injects its analytic service before the parent's startup runs. It answers the
 * parent's campaign queries from that service and holds a single SFTApiService for the process.
 */
package com.peldavik.kiwari;

import com.peldavik.kiwari.appmaster.KiwariMasterApp;

import javax.inject.Inject;

import sft.service.api.SFTApiService;

import id.jalvevio.android.analytic.AnalyticService;

/**
 * The kiwari flavour's application: KiwariMasterApp plus the install-campaign hooks, answered by
 * the analytic service that AnalyticComponent injects.
 */
public class KiwariApp extends KiwariMasterApp {

    @Inject
    AnalyticService mAnalyticService;

    /**
     * Created with the application, so every caller of getSftApiService gets this same instance.
     */
    private final SFTApiService sftApiService = new SFTApiService();

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the field is set before the parent's startup;
        // the campaign methods still tolerate null.
        DaggerAnalyticComponent.create().inject(this);
        super.onCreate();
    }

    @Override
    public String getCampaignName() {
        return mAnalyticService == null ? null : mAnalyticService.getCampaignName();
    }

    @Override
    public boolean isNeedToOpenCampaign() {
        // True only when the service exists, a campaign name is known and the redirect is not yet
        // marked accomplished; after makeCampaignAccomplished it returns false.
        return mAnalyticService != null && getCampaignName() != null && !mAnalyticService.isRequestRedirectCampaignAccomplished();
    }

    @Override
    public void makeCampaignAccomplished() {
        if (mAnalyticService != null) mAnalyticService.setRequestRedirectCampaignAccomplished();
    }

    /** The secure file transfer client the SFT chat room and service share. */
    public SFTApiService getSftApiService() {
        return sftApiService;
    }
}
