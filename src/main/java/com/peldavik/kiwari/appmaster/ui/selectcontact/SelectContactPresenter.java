/*
 * Supplies contacts to SelectContactMvpView from two sources, each mapped into User objects. One
 * is the Realm store, read on a background thread in getContacts. The other is synced phone
 * contacts delivered through the SyncContactService callback. The presenter also clears stored
 * group-draft preferences, sorts contacts into display categories, and checks whether a phone
 * number exists in the device address book through the ContentResolver passed in by the activity.
 */
package com.peldavik.kiwari.appmaster.ui.selectcontact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.AdditionalInfos;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;

import id.co.cyrezo.jalvevio.tambal.service.SyncContactService;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SelectContactPresenter extends BasePresenter<SelectContactMvpView>
    implements SyncContactService.GetSyncedContactCallback {

  private final DataManager dataManager;
  ContentResolver mContentResolver;

  public SelectContactPresenter(DataManager dataManager, ContentResolver contentResolver) {
    this.dataManager = dataManager;
    this.mContentResolver = contentResolver;
  }

  public void getContacts() {
    checkViewAttached();

    // The Realm read runs off the main thread. onPostExecute then delivers the result on the main
    // thread, where the view can be updated, casting the raw result to List<User>.
    new AsyncTask() {
      @Override protected Object doInBackground(Object[] params) {
        return dataManager.getRealmHelper().getAllNonOfficialContacts();
      }

      @Override protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        getMvpView().showContacts((List<User>) o);
      }
    }.execute();
  }

  public void reset() {
    // Overwrites the temporary group avatar and name with empty strings.
    dataManager.getPreferencesHelper().putGroupAvatarTemp("");
    dataManager.getPreferencesHelper().putGroupNameTemp("");
  }

  @Override public void onGetSynchronizedContacts(List<SynchronizedContact> phoneContacts) {
    List<User> contacts = new ArrayList<>();
    // Each synced contact becomes a fresh User with an empty AdditionalInfos, and an empty input
    // list pushes an empty list to the view.
    for (SynchronizedContact rawContact : phoneContacts) {
      User user = new User();
      user.setPeldavikEmail(rawContact.getPeldavikEmail());
      user.setFullname(rawContact.getFullname());
      user.setDescription(rawContact.getDescription());
      user.setChannel(rawContact.getIsChannel());
      user.setBot(rawContact.getIsBot());
      user.setAvatarUrl(rawContact.getAvatarUrl());
      user.setAdditionalInfos(new AdditionalInfos());
      contacts.add(user);
    }
    getMvpView().showContacts(contacts);
  }

  @Override public void onSyncContactDone() {

  }

  public RealmList<User> arrangeContacts(List<User> contacts) {
    // Logged-in user first, then favourite contacts (category 2), then the other personal contacts (category 4)
    List<User> arrangedList = new ArrayList<>();
    List<User> favoredList = new ArrayList<>();
    List<User> officialList = new ArrayList<>();
    try {

      long ellapsed = System.currentTimeMillis();
      for (User contact : contacts) {
        try {
          String peldavikEmail = contact.getPeldavikEmail();
          // The email is expected to have at least three underscore-separated parts with an '@' in
          // the third. For example, "a_b_62811@host" gives e = "62811" and phoneNumber "+62811". A
          // null email, fewer parts or a missing '@' throws, and the inner catch then skips that
          // contact entirely.
          String[] parts = peldavikEmail.split("_");
          String e = parts[2];
          int idx = e.indexOf("@");
          e = e.substring(0, idx);
          String phoneNumber = "+" + e;

          // Channels, officials, non-contacts and bots are left out of every category.
          if (contact.isChannel() || contact.isOfficial() || !contact.isContact() || contact
              .isBot()) {
            continue;
          }
          if (contact.isFavored()) {
            try {
              // Favoured contacts are cloned, so category 2 and the first-in-category flag go on
              // the copy. Only the first clone added is flagged as first.
              User clone = contact.clone();
              clone.setContactCategory(2);
              if (favoredList.isEmpty()) {
                clone.setFirstInCategory(true);
              }
              favoredList.add(clone);
            } catch (CloneNotSupportedException e1) {
              e1.printStackTrace();
            }
          }

          // Here the original object itself is tagged with category 4 and added, so items in the
          // caller's list are changed. The first such contact is flagged as first in its category.
          if (!contact.isOfficial() && !contact.isFavored()) {
            contact.setContactCategory(4);
            if (officialList.isEmpty()) {
              contact.setFirstInCategory(true);
            }
            officialList.add(contact);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      ellapsed = System.currentTimeMillis() - ellapsed;
      System.currentTimeMillis();
      Log.i("EllapsedArrange", " " + ellapsed + "ms");
      // If reading or tagging the logged-in user throws, the outer catch leads to an empty
      // RealmList, since nothing has been added to arrangedList yet.
      User me = dataManager.getPreferencesHelper().getLoggedInUser();
      me.setContactCategory(1);
      me.setFirstInCategory(true);

      User title = new User();
      title.setFullname("DISCOVER");
      title.setDescription("");
      title.setContactCategory(3);
      title.setFirstInCategory(true);

      arrangedList.add(me);
      arrangedList.addAll(favoredList);
      arrangedList.addAll(officialList);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Copies the arranged users one by one into a RealmList created with the no-argument
    // constructor, which is not managed by a Realm.
    RealmList<User> realmList = new RealmList<>();
    for (User contact : arrangedList) {
      realmList.add(contact);
    }
    return realmList;
  }

  public boolean contactExists(String number) {
    if (number == null) {
      return false;
    }
    // PhoneLookup matches the encoded number against the address book's stored numbers. A null
    // cursor or a query with no rows gives false, and the cursor is closed on every path.
    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
        Uri.encode(number));
    String[] mPhoneNumberProjection = {
        ContactsContract.PhoneLookup._ID,
        ContactsContract.PhoneLookup.NUMBER,
        ContactsContract.PhoneLookup.DISPLAY_NAME
    };
    Cursor cur = mContentResolver.query(uri, mPhoneNumberProjection, null, null, null);
    try {
      if (cur != null && cur.moveToFirst()) {
        return true;
      }
    } finally {
      if (cur != null)
        cur.close();
    }
    return false;
  }
}
