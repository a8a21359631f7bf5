/*
 * Drives the main tabbed screen: it calls DataManager and the chat API, observes each result on
 * the Android main thread and reports to the attached MainMvpView. It covers the forced-update
 * check, the logged-in user check with tracking events, contact sync, announcements, channel
 * lookup and join, clearing chats and pinning or unpinning rooms. Most methods start with
 * checkViewAttached, so the view must be attached before they are called. Only the update-check
 * subscription is stored; the other requests run to completion on their own.
 */
package com.peldavik.kiwari.appmaster.ui.main;

import android.content.Context;
import android.util.Log;

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager;
import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingParameters;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Channel;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.RxUtil;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainMvpView> {

  private static final String TAG = MainPresenter.class.getSimpleName();

  private final DataManager dataManager;
  /**
   * Held so a new update check, or detachView, can cancel the one in flight.
   */
  private Subscription checkUpdateSubscription;
  /**
   * Scratch list reused by clearchat, which empties and refills it on every call.
   */
  private List<Long> peldavikRoomId = new ArrayList<>();

  public MainPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * Cancels any earlier check first, so only one result can reach the view. A false result does
   * nothing, and an error only prints its stack trace.
   */
  void checkForMustUpdateApp(Context context) {
    checkViewAttached();
    RxUtil.unsubscribe(checkUpdateSubscription);

    checkUpdateSubscription = dataManager.checkForMustUpdateApp(context)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mustUpdate -> {
              // Checked again here because the view may have detached while the request ran. The
              // preference is saved before the activity starts, so the must-update state is stored
              // even if the screen goes away.
              if (isViewAttached() && mustUpdate) {
                dataManager.getPreferencesHelper().setMustUpdateApp(true);
                getMvpView().startForceUpdateActivity();
              }
            },
            Throwable::printStackTrace);
  }

  /**
   * A missing stored user leads to logout, which signs out and opens sign-in. Otherwise it resets
   * the static TrackingParameters fields to placeholder values and then sends the user, device,
   * network operator and location events. Unlike most methods here, it does not call
   * checkViewAttached.
   */
  public void checkLoggedInUser() {
    User user = dataManager.getPreferencesHelper().getLoggedInUser();
    if (user == null) {
      logout();
    } else {
      TrackingManager trackingManager;
      trackingManager = new TrackingManager(getContext());
      // These are static fields, so the reset affects every TrackingManager in the process.
      TrackingParameters.activity1 = "N/A";
      TrackingParameters.activity2 = "N/A";
      TrackingParameters.activity3 = "N/A";
      TrackingParameters.time_spent = "0";
      if (String.format("%d", user.getId()) != null) {
        // The numeric id is sent as text, so an id of 42 becomes "42".
        trackingManager.addEventUserDetails(String.format("%d", user.getId()), user.getEmail(),
                user.getFullname(), user.getPhoneNumber(), user.getGender(), user.getAvatarUrl());
      }
      trackingManager.addEventUserDeviceSpecs();
      trackingManager.addEventNetworkOperator();
      trackingManager.addEventUserLocation();

      // Clears the stored call flag when it is set.
      if (PreferencesHelper.getInstance().isCall() && PreferencesHelper.getInstance().isCall()) {
        PreferencesHelper.getInstance().setCall(false);
      }
    }
  }

  public void setLoggedInStatusTrue() {
    dataManager.getPreferencesHelper().setLoggedInStatus(true);
  }

  /**
   * Results are ignored; only errors are printed.
   */
  public void syncContacts(List<PhoneContact> localPhoneContacts) {
    checkViewAttached();
    dataManager.syncContacts(localPhoneContacts)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> {

            },
            Throwable::printStackTrace);
  }

  public DataManager getDataManager() {
    return dataManager;
  }

  /**
   * Shows loading before any work. An empty list skips the network and just dismisses loading. A
   * failed sync also dismisses loading, but only success reports successSyncContact.
   */
  public void syncContactsManual(List<PhoneContact> localPhoneContacts) {
    checkViewAttached();
    getMvpView().showLoading();
    if (!localPhoneContacts.isEmpty()) {
      dataManager.syncContacts(localPhoneContacts)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(ignored -> {
                        getMvpView().dismissLoadingSyncContact();
                        getMvpView().successSyncContact();
                      },
                      throwable -> {
                        throwable.printStackTrace();
                        getMvpView().dismissLoadingSyncContact();
                      });
    } else {
      getMvpView().dismissLoadingSyncContact();
    }
  }

  /**
   * Results are ignored; only errors are printed.
   */
  public void addOrUpdateContacts(List<PhoneContact> localPhoneContacts) {
    checkViewAttached();
    dataManager.addOrUpdateContacts(localPhoneContacts)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> {

            },
            Throwable::printStackTrace);
  }

  /**
   * Syncs only when the device's contact count has grown since the stored count. For example,
   * stored 10 and device 12 saves 12 and syncs; device 8 saves 8 and does not sync. It builds its
   * own DataManager from the singleton service, preferences and Realm helpers instead of using the
   * dataManager field. It does not check the view.
   */
  public void syncNonContacts(MainTabbedActivity mainTabbedActivity,
      List<PhoneContact> localPhoneContacts) {
    int contact = PreferencesHelper.getInstance().getContactCount();
    int normalContactCount = AndroidUtil.getContactCount(mainTabbedActivity);
    if (normalContactCount > contact) {
      Log.d(TAG, "oldContactCount : " + contact);
      Log.d(TAG, "newContactCount : " + normalContactCount);

      PreferencesHelper.getInstance().saveContactCount(normalContactCount);
      if (localPhoneContacts.size() > 0) {
        new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(),
            RealmHelper.getInstance()).syncContacts(localPhoneContacts)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ignored -> {

                },
                Throwable::printStackTrace);
      }
    } else {
      PreferencesHelper.getInstance().saveContactCount(AndroidUtil.getContactCount(mainTabbedActivity));
    }
  }

  /**
   * Sign-out always runs; navigation to sign-in happens only while a view is attached.
   */
  public void logout() {
    dataManager.signOut();
    if (isViewAttached()) {
      getMvpView().startSignInActivity();
    }
  }

  @Override
  public void detachView() {
    // Cancelling here keeps a late update result from reaching a detached view.
    super.detachView();
    RxUtil.unsubscribe(checkUpdateSubscription);
  }

  /**
   * Shows the announcement only when it is non-null and active.
   */
  public void getLastAnnouncement() {
    checkViewAttached();
    dataManager.getLastAnnouncement()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(announcement -> {
              if (isViewAttached() && announcement != null && announcement.getIsActive()) {
                getMvpView().showAnnouncement(announcement);
              }
            },
            Throwable::printStackTrace);
  }

  public void getChannel(String uniqueId) {
    checkViewAttached();

    // The doOnNext step clears the stored deep link before the view gets the channel, so the link
    // is used once. On error the deep link stays stored.
    dataManager.getChannelChatroom(uniqueId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(channel -> dataManager.getPreferencesHelper().saveDeepLink(""))
        .subscribe(channel -> {
              if (isViewAttached()) {
                getMvpView().getChannel(channel);
              }
            },
            e -> {
              e.printStackTrace();
              isViewAttached();
            });
  }

  public void getMeFeatures() {
    checkViewAttached();

    // The returned object is not used; only errors are printed.
    dataManager.getMeFeatures()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(jsonObject -> {

            },
            Throwable::printStackTrace);
  }

  public void contactCount(int count) {
    dataManager.getPreferencesHelper().saveContactCount(count);
  }

  public void getContactCount() {
    dataManager.getPreferencesHelper().getContactCount();
  }

  /**
   * True when the Realm store holds no non-official contacts.
   */
  public boolean isEmptyContacts() {
    return dataManager.getRealmHelper().getAllNonOfficialContacts().isEmpty();
  }

  /**
   * Collects the ids of the given rooms and asks the chat API to clear their comments on an IO
   * thread. On success, loading is dismissed, success is reported and those rooms are removed from
   * the view. On failure, a toast shows the error message.
   */
  public void clearchat(List<PeldavikChatRoom> peldavikChatRoomList) {
    checkViewAttached();
    getMvpView().showLoading();
    // only the rooms passed in this call are cleared
    peldavikRoomId.clear();
    for (PeldavikChatRoom qr : peldavikChatRoomList) {
      peldavikRoomId.add(qr.getId());
    }

    PeldavikApi.getInstance()
        .clearCommentsByRoomIds(peldavikRoomId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(aBoolean -> {

        })
        .subscribe(aBoolean -> {
              getMvpView().dismissLoading();
              getMvpView().successClearChat();
              getMvpView().removeChatroom(peldavikChatRoomList);
            }
            , throwable -> {
              getMvpView().dismissLoading();
              getMvpView().showToast(throwable.getMessage());
            });
  }

  /**
   * Each room in allPeldavikChatRooms is toggled: a pinned room is unpinned and an unpinned room
   * is pinned. The resulting list is the current pins minus the unpinned ids, followed by the new
   * pins. For example, current [1,2] and rooms [2,3] give unpin [2], pin [3] and result [1,3]. The
   * view receives that list only after the needed requests succeed.
   */
  public void updatePinchat(List<PeldavikChatRoom> allPeldavikChatRooms,
      List<Long> currentPinnedChatRoomIds) {
    checkViewAttached();
    List<Long> pinChatRoomIds = new ArrayList<>();
    List<Long> unPinChatRoomIds = new ArrayList<>();
    List<Long> newPinnedChatRoomIds = new ArrayList<>();
    for (PeldavikChatRoom peldavikChatRoom : allPeldavikChatRooms) {
      long roomId = peldavikChatRoom.getId();
      if (currentPinnedChatRoomIds.contains(roomId)) {
        unPinChatRoomIds.add(roomId);
      } else {
        pinChatRoomIds.add(roomId);
      }
    }

    for (Long pinnedRoomId : currentPinnedChatRoomIds) {
      if (!unPinChatRoomIds.contains(pinnedRoomId)) {
        newPinnedChatRoomIds.add(pinnedRoomId);
      }
    }
    newPinnedChatRoomIds.addAll(pinChatRoomIds);

    // Delete runs first, and add starts only inside its success callback. Pin changes are applied
    // only when the delete has succeeded.
    if (!pinChatRoomIds.isEmpty() && !unPinChatRoomIds.isEmpty()) { // perform add and remove
      dataManager.deletePinChats(unPinChatRoomIds)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(throwable -> {
                throwable.printStackTrace();
                getMvpView().dismissLoading();
                getMvpView().showToast("failure at delete pin  chats");
              }).subscribe(deletePinApiResponse -> {
                dataManager.addPinChats(pinChatRoomIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(addPinApiResponse -> {
                          getMvpView().dismissLoading();
                          getMvpView().successPinChat(newPinnedChatRoomIds);
                        }, throwable -> {
                          throwable.printStackTrace();
                          getMvpView().dismissLoading();
                          getMvpView().showToast("failure at add pin chats");
                        });
              },
              throwable -> {
                throwable.printStackTrace();
                getMvpView().dismissLoading();
                getMvpView().showToast("failure at delete pin  chats");
              });
    } else if (!pinChatRoomIds.isEmpty() && unPinChatRoomIds.isEmpty()) { // perform add
      dataManager.addPinChats(pinChatRoomIds)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(throwable -> {
                throwable.printStackTrace();
                getMvpView().dismissLoading();
                getMvpView().showToast("failure at add pin chats");
              }).subscribe(updatePinApiResponse -> {
                getMvpView().dismissLoading();
                getMvpView().successPinChat(newPinnedChatRoomIds);
              }, throwable -> {
                throwable.printStackTrace();
                getMvpView().dismissLoading();
                getMvpView().showToast("failure at add pin chats");
              });
    } else if (pinChatRoomIds.isEmpty() && !unPinChatRoomIds.isEmpty()) { // perform remove
      dataManager.deletePinChats(unPinChatRoomIds)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(throwable -> {
                throwable.printStackTrace();
                getMvpView().dismissLoading();
                getMvpView().showToast("failure at delete pin chats");
              }).subscribe(deletePinApiResponse -> {
                getMvpView().dismissLoading();
                getMvpView().successPinChat(newPinnedChatRoomIds);
              }, throwable -> {
                throwable.printStackTrace();
                getMvpView().dismissLoading();
                getMvpView().showToast("failure at delete pin chats");
              });
    } else if (pinChatRoomIds.isEmpty() && unPinChatRoomIds.isEmpty()) {
      getMvpView().successPinChat(newPinnedChatRoomIds);
    }
  }

  /**
   * On success the view gets the combined list; on failure a toast. Ids already pinned are not
   * removed from roomIds, so they appear twice.
   */
  public void addPinChats(List<Long> roomIds, List<Long> currentPinnedRoomId) {
    // Current pins come first and the new ids follow, so current [1] and roomIds [2,3] give
    // [1,2,3].
    List<Long> newPinnedChatRoomIds = new ArrayList<>();
    newPinnedChatRoomIds.addAll(currentPinnedRoomId);
    newPinnedChatRoomIds.addAll(roomIds);
    dataManager.addPinChats(roomIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
              throwable.printStackTrace();
              getMvpView().dismissLoading();
              getMvpView().showToast("failure at add pin chats");
            }).subscribe(updatePinApiResponse -> {
              getMvpView().dismissLoading();
              getMvpView().successPinChat(newPinnedChatRoomIds);
            }, throwable -> {
              throwable.printStackTrace();
              getMvpView().dismissLoading();
              getMvpView().showToast("failure at add pin chats");
            });
  }

  /**
   * On success the view receives the current pins without the removed ids.
   */
  public void removePinChats(List<Long> roomIds, List<Long> currentPinnedRoomId) {
    // Works on a copy, so the caller's list is left unchanged. removeAll drops every occurrence,
    // so [1,2,3] minus [2] gives [1,3].
    List<Long> newPinnedChatRoomIds = new ArrayList<>(currentPinnedRoomId);
    newPinnedChatRoomIds.removeAll(roomIds);
    dataManager.deletePinChats(roomIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> {
              throwable.printStackTrace();
              getMvpView().dismissLoading();
              getMvpView().showToast("failure at delete pin chats");
            }).subscribe(updatePinApiResponse -> {
              getMvpView().dismissLoading();
              getMvpView().successPinChat(newPinnedChatRoomIds);
            }, throwable -> {
              throwable.printStackTrace();
              getMvpView().dismissLoading();
              getMvpView().showToast("failure at delete pin chats");
            });
  }

  /**
   * On success the channel is marked joined before the view is told, so the flag is set even if
   * the view has already detached.
   */
  public void joinChannelChatRoom(long chatRoomId, String key, Channel channel) {
    checkViewAttached();
    dataManager.joinChannelRoom(chatRoomId, key)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(chatroom -> {
              channel.setHasJoined(true);
              if (isViewAttached()) {
                getMvpView().showSuccessJoinChannel(chatroom, channel);
              }
            },
            e -> {
              e.printStackTrace();
              if (isViewAttached()) {
                getMvpView().showToast(e.getMessage());
              }
            });
  }
}
