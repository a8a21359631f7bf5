/*
 * Shows the device user's contacts as one sectioned list on an attached view. Users are read from
 * a local Realm store through DataManager. arrangeContacts orders them as the logged-in user, then
 * favorites, then other contacts, and stores section sizes on ContactViewHolder. Adding or
 * removing a favorite runs an Rx chain that reloads local contacts and redraws, and detachView
 * cancels those subscriptions. It can also look up a phone number in the device address book and
 * send a call system event.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.RxUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContactsPresenter extends BasePresenter<ContactsMvpView> {

  protected final DataManager dataManager;

  protected Subscription getContactsSubscription;
  protected Subscription addFavoriteSubscription;
  protected Subscription deleteFavoriteSubscription;
  ContentResolver mContentResolver;

  public ContactsPresenter(DataManager dataManager, ContentResolver contentResolver) {
    this.dataManager = dataManager;
    mContentResolver = contentResolver;
  }

  /**
   * Runs synchronously on the calling thread and needs an attached view, unlike getContacts, which
   * moves the same work to a background thread.
   */
  public void getLocalContacts(){
    checkViewAttached();
    getMvpView().showContacts(arrangeContacts(getRealmHelper().getAllNonOfficialContacts()));
  }

  protected RealmHelper getRealmHelper(){
    return dataManager.getRealmHelper();
  }

  public void showContacts(List<User> users){
    if (isViewAttached()){

    }
  }

  /**
   * Does nothing when no view is attached, so nothing is queued in that case.
   */
  public void getContacts() {
    if (isViewAttached()) {
      checkViewAttached();
      RxUtil.unsubscribe(getContactsSubscription);

      // Refreshes contacts through getUsersContact, then reads the non-official contacts and
      // arranges them, all off the main thread, logging each step's duration in milliseconds.
      new AsyncTask(){
        @Override protected Object doInBackground(Object[] objects) {
          long startTime;
          long ellapsed;
          startTime = System.currentTimeMillis();
          getRealmHelper().getUsersContact();
          ellapsed = System.currentTimeMillis() - startTime;
          Log.i("EllapsedFetchContact", " "+ellapsed+ "ms");
          startTime =  System.currentTimeMillis();
          List<User> users = getRealmHelper().getAllNonOfficialContacts();
          ellapsed = System.currentTimeMillis() - startTime;
          Log.i("EllapsedFetchContact", " "+ellapsed+ "ms");

          startTime =  System.currentTimeMillis();
          RealmList<User> realmUsers = arrangeContacts(users);
          ellapsed = System.currentTimeMillis() - startTime;
          Log.i("EllapsedFetchContact", " "+ellapsed+ "ms");

          startTime =  System.currentTimeMillis();
          return realmUsers;
        }

        @Override protected void onPostExecute(Object o) {
          List<User> realmUsers  = (List<User>) o;
          // The view can detach while the background work runs, so it is checked again on the main
          // thread before drawing.
          if (isViewAttached())
            if (realmUsers.size() > 1)
              getMvpView().showContacts(realmUsers);
          super.onPostExecute(o);
        }
      }.execute();
    }
  }

  /**
   * Marks the user as a favorite, then reloads every local contact with concatMap and redraws on
   * the main thread. Errors show the message as a toast, and the loading indicator is dismissed in
   * both paths.
   */
  public void addFavoriteContact(long userId) {
    checkViewAttached();

    getMvpView().showLoading();

    addFavoriteSubscription =
        dataManager.addFavoriteContact(userId, true)
            .concatMap(user -> dataManager.getContactsLocal())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<User>>() {
              @Override
              public void call(List<User> users) {
                // Passing the full list size makes ContactViewHolder count all loaded users, not
                // just public ones: 20 users give a contact size of 19.
                RealmList<User> realmUsers = arrangeContacts(users, users.size());
                if (isViewAttached()) {
                  getMvpView().showContacts(realmUsers);
                  getMvpView().dismissLoading();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
                if (isViewAttached()) {
                  getMvpView().showToast(throwable.getMessage());
                  getMvpView().dismissLoading();
                }
              }
            });
  }

  /**
   * Mirrors addFavoriteContact but clears the favorite flag before reloading and redrawing.
   */
  public void removeFavoriteContact(long userId) {
    checkViewAttached();


    getMvpView().showLoading();

    deleteFavoriteSubscription =
        dataManager.deleteFavoriteContact(userId, true)
            .concatMap(user -> dataManager.getContactsLocal())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(users -> {
              RealmList<User> realmUsers = arrangeContacts(users, users.size());
              if (isViewAttached()) {
                getMvpView().showContacts(realmUsers);
                getMvpView().dismissLoading();
              }
            }, throwable -> {
              throwable.printStackTrace();
              if (isViewAttached()) {
                getMvpView().showToast(throwable.getMessage());
                getMvpView().dismissLoading();
              }
            });
  }

  /**
   * The value -1 tells the two-argument form to size the contact section from the public contacts
   * it finds.
   */
  public RealmList<User> arrangeContacts(List<User> users){
    return  arrangeContacts(users, -1);
  }

  /**
   * Builds the list in this order: logged-in user (category 1), favored clones (category 2), then
   * remaining contacts (category 4). The first row of each section is flagged with
   * setFirstInCategory.
   */
  public RealmList<User> arrangeContacts(List<User> users, int contactSize) {
    List<User> contacts = new ArrayList<>();
    List<User> favoredContacts = new ArrayList<>();
    List<User> publicContacts = new ArrayList<>();

    try {
      long startTime =  System.currentTimeMillis();
      for (User contact : users) {
        try {
          // The phone is the third underscore-separated part of the email, cut at "@":
          // "a_b_628123@x" gives "+628123". An email with fewer parts, no "@" or null throws, and
          // the catch below drops that contact from the list.
          String phone = contact.getPeldavikEmail().split("_")[2];
          phone = phone.substring(0, phone.indexOf("@"));
          phone = "+" + phone;
          // Only real contacts that are not channels, official accounts or bots are kept.
          if (!contact.isChannel() && !contact.isOfficial() && contact.isContact() && !contact.isBot()) {
            if (contact.isFavored()) {
              try {
                // Favorites go into their section as clones with category 2, and the duplicate
                // check below relies on User.equals.
                User favoredClone = contact.clone();
                favoredClone.setContactCategory(2);
                if (favoredContacts.isEmpty()) {
                  favoredClone.setFirstInCategory(true);
                }
                if (!favoredContacts.contains(favoredClone)){
                  favoredContacts.add(favoredClone);
                }
              } catch (CloneNotSupportedException e) {
                e.printStackTrace();
              }
            }

            // A favored contact is not listed again among the public contacts.
            if (contact.isOfficial() || contact.isFavored()) continue;
            contact.setContactCategory(4);
            if (publicContacts.isEmpty()) {
              contact.setFirstInCategory(true);
            }
            publicContacts.add(contact);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }


      long ellapsed = System.currentTimeMillis() - startTime;
      startTime =  System.currentTimeMillis();
      Log.i("EllapsedArrange", " "+ellapsed+ "ms");

      // If any step from here throws, the outer catch returns whatever was added to contacts.
      // Because rows are only added at the end, a failure before that point gives an empty list.
      User user = dataManager.getPreferencesHelper().getLoggedInUser();
      user.setContactCategory(1);
      user.setFirstInCategory(true);

      User discover = new User();
      discover.setFullname("DISCOVER");
      discover.setDescription("");
      discover.setContactCategory(3);
      discover.setFirstInCategory(true);

      contacts.add(user);
      contacts.addAll(favoredContacts);
      contacts.addAll(publicContacts);


      // These static sizes are shared with ContactViewHolder. Five public contacts with
      // contactSize -1 give a contact size of 4.
      ContactViewHolder.setFavoriteSize(favoredContacts.size());
      ContactViewHolder.setContactSize((contactSize == -1 ? publicContacts.size() : contactSize) - 1);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Copies the rows into a new RealmList, the type callers pass to the view.
    RealmList<User> realmContacts = new RealmList<>();
    for (User contact : contacts) {
      realmContacts.add(contact);
    }
    return realmContacts;
  }

  /**
   * Forwards the event with peldavikId placed second, as DataManager expects. The result is only
   * logged, and the subscription is not stored, so detachView does not cancel it.
   */
  public void systemEventMessege(
          String roomId,
          String data,
          Boolean incoming,
          String event,
          String peldavikId){

    dataManager.systemEventMessege(roomId, peldavikId, data, incoming, event)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(stringObjectMap -> Log.d("[CALL]", "Success send system event Callee"),
                    throwable -> Log.d("[CALL]", String.valueOf(throwable.getMessage())));
  }

  /**
   * Cancels the stored Rx subscriptions so their callbacks stop reaching the detached view.
   */
  @Override public void detachView() {
    super.detachView();
    RxUtil.unsubscribe(getContactsSubscription);
    RxUtil.unsubscribe(addFavoriteSubscription);
    RxUtil.unsubscribe(deleteFavoriteSubscription);
  }

  /**
   * Queries the platform PhoneLookup filter URI with the URL-encoded number. It returns true when
   * at least one row matches, and false for a null number, a null cursor or no rows.
   */
  public boolean contactExists(String number) {
    if (number != null) {
      Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
              Uri.encode(number));

      String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID,
              ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
      Cursor cur = mContentResolver.query(lookupUri,
              mPhoneNumberProjection, null, null, null);
      try {
        if (cur != null && cur.moveToFirst())
          return true;

      } finally {
        // Runs even after the early return, so the cursor is always closed once obtained.
        if (cur != null)
          cur.close();
      }
      return false;
    } else {
      return false;
    }
  }
}
