/*
 * Loads the device's phone contacts, drops duplicate numbers and numbers already known locally as
 * users, sorts the rest by name, and tracks which of them the user tags for invitation. Loading
 * runs in an AsyncTask whose result reaches the view through showContact, which also reports the
 * tag count and closes the loading dialog. Tag toggles update the shared nonCAContacts and
 * taggedObjects lists and push them again. getTagged turns the tagged contacts into the number
 * list handed to sendInvites.
 */
package com.peldavik.kiwari.appmaster.ui.invitecontact;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class InviteContactPresenter extends BasePresenter<InviteContactMvpView> {

  private DataManager dataManager;
  /**
   * Contacts left after number de-duplication. The next list holds those not matched to a local
   * user, which is what the view shows, and the last holds the tagged ones, at most 100.
   */
  private List<PhoneContact> normalContacts = new ArrayList<>();
  private List<PhoneContact> nonCAContacts = new ArrayList<>();
  private List<PhoneContact> taggedObjects = new ArrayList<>();

  public InviteContactPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * Requires an attached view. The dialog is shown before the background task starts, and
   * showContact dismisses it when the task finishes.
   */
  public void getContactWithLoading(){
    checkViewAttached();
    getMvpView().showLoading();
    new getContactList().execute();
  }

  /**
   * Each phone row yields a normalised number and a display name. An empty result yields an empty
   * list, and an exception returns the rows read so far.
   */
  private List<PhoneContact> getContactPhoneNumbers() {
    List<PhoneContact> phoneList = new ArrayList<>();
    try {
      Cursor phones = getContext().getContentResolver()
          .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
              new String[]{
                  ContactsContract.CommonDataKinds.Phone.NUMBER,
                  ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
              null, null, null);
      Timber.d("Contacts...");

      if (phones != null) {
        phones.moveToFirst();
        while (!phones.isAfterLast()) {
          String number = phones
              .getString(
                  phones.getColumnIndex(
                      ContactsContract.CommonDataKinds.Phone.NUMBER));
          String name = phones
              .getString(
                  phones.getColumnIndex(
                      ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

          phoneList.add(new PhoneContact(AndroidUtil.normalizePhoneNumber(number), name));
          phones.moveToNext();
        }
        phones.close();
      }
    } catch (Exception ignored) {
      // Do Nothing
    }
    return phoneList;
  }

  public List<PhoneContact> getContact(List<PhoneContact> deviceContactLists) {
    List<String> numbers = new ArrayList<>();
    List<String> contactCA = new ArrayList<>();

    // Keeps the first contact for each number; for example, the rows (Ana, 0812) and (Ana Work,
    // 0812) leave only Ana.
    for (PhoneContact data : deviceContactLists){
      if (!numbers.contains(data.getPhone_number())){
        numbers.add(data.getPhone_number());
        normalContacts.add(data);
      }
    }

    // Collects the phone numbers of locally stored users. contactCA is read right after subscribe
    // returns, so only numbers delivered by then are excluded below.
    dataManager.getContactsLocal()
        .subscribe(contacts -> {
              for (User contact: contacts){
                if (contact.getPhoneNumber() != null){
                  contactCA.add(contact.getPhoneNumber());
                }
              }
            },
            throwable -> {
              throwable.printStackTrace();
              if (isViewAttached()){
                getMvpView().showToast(throwable.getMessage());
              }
            });

    // Contacts with a null number are left out entirely, as are those matching a local user's
    // number.
    for (PhoneContact phone : normalContacts){
      if (phone.getPhone_number() != null){
        if (!contactCA.contains(phone.getPhone_number())){
          nonCAContacts.add(phone);
        }
      }
    }

    // Null names sort as empty strings, so they come first. String.compareTo is case-sensitive, so
    // "Zed" sorts before "ana".
    Collections.sort(nonCAContacts, new Comparator<PhoneContact>() {
      @Override
      public int compare(PhoneContact phoneContact, PhoneContact t1) {
        String name = phoneContact.getContact_name() == null ? "" : phoneContact.getContact_name();
        String other = t1.getContact_name() == null ? "" : t1.getContact_name();
        return name.compareTo(other);
      }
    });

    return nonCAContacts;
  }

  public void doTagging(PhoneContact contact){
    // Relies on PhoneContact equality to find the row. Tagging is a toggle, and the 100 limit
    // applies only when adding, so the 101st tag is refused with a toast while untagging always
    // works.
    int index = nonCAContacts.indexOf(contact);
    if (!taggedObjects.contains(contact)){
      if (taggedObjects.size() >= 100){
        getMvpView().showToast("Tidak bisa lebih dari 100");
        return;
      }
      contact.setTagged(true);
      taggedObjects.add(contact);
    } else {
      contact.setTagged(false);
      taggedObjects.remove(contact);
    }
    // Writes the changed contact back at its position before pushing the list again.
    nonCAContacts.set(index, contact);

    showContact();
  }

  private void showContact() {
    checkViewAttached();
    if (isViewAttached()){
      getMvpView().showContact(nonCAContacts);
      getMvpView().showCount(taggedObjects.size());
      getMvpView().dismissLoading();
    }
  }

  public void getTagged(){
    checkViewAttached();
    List<String> phones = new ArrayList<>();
    // Tagged contacts with a null number are skipped.
    for (PhoneContact contact : taggedObjects) {
      if (contact.getPhone_number() != null) {
        phones.add(contact.getPhone_number());
      }
    }
    if (isViewAttached()){
      getMvpView().sendInvites(phones);
    }
  }

  /**
   * Background loader: doInBackground runs off the main thread, while onProgressUpdate and
   * onPostExecute run on it, so view calls happen only there.
   */
  private class getContactList extends AsyncTask<List<PhoneContact>, Integer, List<PhoneContact>> {

    @Override
    protected List<PhoneContact> doInBackground(List<PhoneContact>... lists) {
      return getContact(getContactPhoneNumbers());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
      // Forwards the first progress value as a percentage.
      getMvpView().setProgressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(List<PhoneContact> phoneContacts) {
      super.onPostExecute(phoneContacts);
      // Ignores its argument and pushes the presenter's nonCAContacts again, which getContact
      // filled and returned.
      showContact();
    }
  }
}
