/*
 * Implements the tracking service by forwarding each event to DSCRestService, stamped with the
 * time of the call. Every method follows one pattern: build the request Observable, run it on the
 * RxJava 2 io scheduler, deliver the result on the Android main thread, and log the response text
 * or the error under the TRAXER tag. Methods return at once and discard the subscription, so
 * callers learn nothing of success or failure. A single instance, reached through getInstance,
 * holds the REST proxy from DSCRestService.Creator.
 */
package id.telkom.mobile_tracking_systems.service.impl.client;

import android.util.Log;

import id.telkom.mobile_tracking_systems.service.TrackingServiceDSC;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TrackingServiceDSCKOkHttpImpl implements TrackingServiceDSC {
    /**
     * Shared proxy from Creator; every event method sends through it.
     */
    private DSCRestService mDscRestService;

    /**
     * Private, so getInstance is the only way to obtain an object. Taking the proxy from Creator
     * means this object and any other Creator caller share one Retrofit client.
     */
    private TrackingServiceDSCKOkHttpImpl() {
        mDscRestService = DSCRestService.Creator.getInstance();
    }

    public static TrackingServiceDSC instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static TrackingServiceDSC getInstance() {
        if (instance == null) {
            instance = new TrackingServiceDSCKOkHttpImpl();
        }
        return instance;
    }

    /**
     * Formats the current time with two-digit day, month abbreviation in the default locale,
     * four-digit year, and 24-hour time, with milliseconds after a colon rather than a dot. A new
     * SimpleDateFormat is made on each call because that class isn't thread-safe, and the event
     * methods may be called from any thread.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS");
        return simpleDateFormat.format(date);
    }

    @Override
    public void sendTrackingApp(String platform, String version) {
        // subscribeOn moves the network call off the caller's thread, and observeOn hands the
        // result to the main thread, where body.string() reads the response Retrofit has already
        // buffered. An IOException thrown there is routed to the error consumer. Timeouts and
        // non-2xx replies, which the RxJava2 adapter signals as HttpException, also reach the
        // error consumer.
        mDscRestService.sendTrackingApp(getCurrentDate(), platform, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e));
    }

    @Override
    public void sendTrackingResumeState(RESUME_STATE state) {
        // The enum constant's name() is sent as launch_type, so renaming a RESUME_STATE constant
        // changes the value sent.
        mDscRestService.sendTrackingLaunchResume(getCurrentDate(), state.name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendTrackingNetwork(String ipAddress, String networkType, String carrier) {
        // Arguments follow the order of the REST method's query parameters; swapping two would
        // send each value under the other's key.
        mDscRestService.sendTrackingNetwork(getCurrentDate(), ipAddress, networkType, carrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendDeviceProperties(String deviceName, String ram, String storage, String cpu, String fw) {
        // Each argument reaches the server unchanged as a string, so the units for RAM and storage
        // are whatever the caller writes into them.
        mDscRestService.sendTrackingDeviceProperties(getCurrentDate(), deviceName, ram, storage, cpu, fw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendLocation(String country, String city, String latitude, String longitude) {
        mDscRestService.sendUserLocation(getCurrentDate(), country, city, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendUserActivity(String activity1) {
        // Overload resolution picks the DSCRestService variant with the same number of slots, and
        // that choice decides which activity keys fall back to N/A.
        mDscRestService.sendUserActivity(getCurrentDate(), activity1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendUserActivity(String activity1, String activity2) {
        mDscRestService.sendUserActivity(getCurrentDate(), activity1, activity2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendUserActivity(String activity1, String activity2, String activity3) {
        // Three-slot form, where the caller fills every activity column.
        mDscRestService.sendUserActivity(getCurrentDate(), activity1, activity2, activity3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }

    @Override
    public void sendUserDetail(String userid, String email, String name, String phone, String gender, String avaUrl) {
        // The profile fields go in as query parameters of a GET, so they are carried in the
        // request URL itself.
        mDscRestService.sendUserDetails(getCurrentDate(), userid, email, name, phone, gender, avaUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        body -> Log.i("TRAXER", "RESPONSE " + body.string()),
                        e -> Log.i("TRAXER", "RESPONSE  ERR ", e)
                );
    }
}
