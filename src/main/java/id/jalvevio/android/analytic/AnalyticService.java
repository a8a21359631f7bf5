/*
 * Contract for an analytics back end. initApp starts it and reports the outcome through
 * AnalyticCallback, after which install logging, event tagging and a stored campaign with an
 * accomplished flag become usable.
 */
package id.jalvevio.android.analytic;

import android.app.Application;

public interface AnalyticService {

    void logUserInstall();
    void initApp(Application app, AnalyticCallback callback);
    void doTagging(String code, String content);
    void trackVIewContent(String content);
    String getCampaignName();

    boolean isRequestRedirectCampaignAccomplished();

    void setRequestRedirectCampaignAccomplished();

    interface AnalyticCallback{
        void onInitAnalyticSuccess(String s);
        void onInitAnalyticFail(Exception e);
    }
}
