/*
 * Holds one deferred pin change, made of a type, a JSON payload and a room id, and sends it to the
 * server through DataManager when start is called. Each start builds a fresh DataManager from the
 * shared Retrofit service, preferences and Realm singletons. It subscribes on the io scheduler and
 * returns at once. The only outcome is a log line on failure or on an unknown type.
 */
package com.peldavik.kiwari.appmaster.service;

import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;

import java.util.Collections;

import rx.schedulers.Schedulers;

/**
 * A background job that sends a change already stored locally to the app server: "add_pin" and
 * "delete_pin" pin or unpin one chat room. The job carries the room as JSON and its room id.
 */
public class AppJobService {

  private static final String TAG = AppJobService.class.getSimpleName();

  /**
   * One of "add_pin" or "delete_pin"; start matches these strings exactly and only logs a warning
   * for anything else.
   */
  private final String type;
  private final String json;
  /**
   * Widened to long when sent, so the server sees the same numeric value, for example 42 becomes
   * 42L.
   */
  private final int roomId;

  private AppJobService(String type, String json, int roomId) {
    this.type = type;
    this.json = json;
    this.roomId = roomId;
  }

  /**
   * The only way to build a job; no argument is checked here.
   */
  public static AppJobService newInstance(String type, String json, int roomId) {
    return new AppJobService(type, json, roomId);
  }

  public String getType() {
    return type;
  }

  public String getJson() {
    return json;
  }

  public int getRoomId() {
    return roomId;
  }

  /**
   * Runs the job on the io scheduler; a failure is only logged (the local change stays).
   */
  public static void start(AppJobService job) {
    DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
        PreferencesHelper.getInstance(), RealmHelper.getInstance());
    // A switch on a String compares with equals, so a null type would throw NullPointerException
    // here.
    switch (job.type) {
      case "add_pin":
        // The API takes a list of ids, so a one-element list pins just this room; with no
        // observeOn, the empty success callback runs on the io thread.
        dataManager.addPinChats(Collections.singletonList((long) job.roomId))
            .subscribeOn(Schedulers.io())
            .subscribe(result -> { }, throwable -> Log.e(TAG, "add_pin failed", throwable));
        break;
      case "delete_pin":
        dataManager.deletePinChats(Collections.singletonList((long) job.roomId))
            .subscribeOn(Schedulers.io())
            .subscribe(result -> { }, throwable -> Log.e(TAG, "delete_pin failed", throwable));
        break;
      // An unknown type does no network work and leaves any local change as it was.
      default:
        Log.w(TAG, "unknown job " + job.type);
    }
  }
}
