/*
 * Supplies the contact profile screen with data and runs its actions, reporting results through
 * ContactProfileMvpView. getInitialData must run first: it stores the user that blockContact and
 * unblockContact read, after replacing the user's full name with the local contact's name when one
 * exists. Remote results arrive as Rx observables observed on the Android main thread; the block
 * calls also subscribe on the io scheduler, while the DataManager calls leave that to DataManager.
 * contactExists is a separate synchronous query of the device address book.
 */
package com.peldavik.kiwari.appmaster.ui.contactprofile;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.pojo.PhoneContact;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;
import com.peldavik.kiwari.appmaster.util.DateUtil;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;

import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactProfilePresenter extends BasePresenter<ContactProfileMvpView> {

    private final DataManager dataManager;
    /**
     * Set by getInitialData; blockContact and unblockContact need it to be set before they are
     * called.
     */
    private User user;

    public ContactProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getInitialData(User user) {
        checkViewAttached();

        // update fullname user by local contact
        User dbUser = getContactByPeldavikEmail(user.getPeldavikEmail());
        // Only the full name comes from the local record; every other field keeps the value passed
        // in.
        if(dbUser != null) user.setFullname(dbUser.getFullname());

        this.user = user;

        // Channels and bots get no profile fields; official accounts show avatar, name and status
        // only, and all other users also get phone, gender and age.
        if (!user.isChannel() && !user.isBot()) {
            if (user.isOfficial()) {
                getMvpView().loadAvatar(user.getAvatarUrl());
                getMvpView().showName(user.getFullname());
                getMvpView().showStatus(user.getDescription());
            } else {
                getMvpView().loadAvatar(user.getAvatarUrl());
                getMvpView().showName(user.getFullname());
                getMvpView().showPhoneNumber(user.getPhoneNumber());
                getMvpView().showStatus(user.getDescription());
                getMvpView().showGender(user.getGender());
                Date date = DateUtil.dateOnlyStringToDate(user.getDateOfBirth());
                getMvpView().showAge(DateUtil.getAge(date));
            }
        }
    }

    public User getContactByPeldavikEmail(String peldavikEmail) {
        // Looks up the stored non-official contact with this email; getInitialData treats a null
        // result as no local record.
        return dataManager.getRealmHelper().getContactNonOffcialByPeldavikEmail(peldavikEmail);
    }

    public void checkContact(User user) {
        // Channels, bots and official accounts are reported as already existing without asking
        // DataManager.
        if(user.isChannel() || user.isBot() || user.isOfficial()) {
            getMvpView().showAddContact(true);
        } else {
            // The result is delivered on the main thread; the error callback is empty, so on
            // failure the view is not updated.
            dataManager.checkContact(user.getPeldavikEmail())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> getMvpView().showAddContact(aBoolean),throwable -> {});
        }
    }

    public void systemEventMessege(String toEmail, String subject, Boolean isVideoCall, String messageCallee, String messegaCallTypeCallee){
        // Success and failure are only logged under the [CALL] tag; nothing reaches the view.
        dataManager.systemEventMessege(toEmail, messegaCallTypeCallee, subject, isVideoCall, messageCallee)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectJsonResponse -> {
                    Log.d("[CALL]", "Success send system event Callee");
                }, throwable -> {
                    Log.d("[CALL]", String.valueOf(throwable.getMessage()));
                });
    }

    public void addOrUpdateContacts(List<PhoneContact> phoneContact) {
        checkViewAttached();
        dataManager.addOrUpdateContacts(phoneContact)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponse -> {
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    public boolean contactExists(Activity activity, String number) {
        // number is the phone number
        if (number != null) {
            Cursor cur;
            try {
                // The PhoneLookup filter URI matches the number against stored phone numbers;
                // Uri.encode escapes characters such as + or spaces so the number stays one path
                // segment.
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(number));
                String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
                cur = activity.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
            } catch (IllegalArgumentException e) {
                return false;
            }
            try {
                // True when at least one row matches; the finally block closes the cursor on both
                // return paths.
                if (cur != null && cur.moveToFirst()) {
                    return true;
                }
            } finally {
                if (cur != null)
                    cur.close();
            }
            return false;
        } else {
            return false;
        }
    }

    public void blockContact() {
        checkViewAttached();
        PeldavikApi.getInstance().blockUser(user.getPeldavikEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikAccount ->{
                    // The local user is marked blocked only after the server call succeeds, and
                    // before the view is told.
                    user.setBlocked(true);
                    getMvpView().showToast("user telah di blokir..");
                    getMvpView().onSuccessBlockContact();
                },throwable -> getMvpView().showToast("gagal melakuakan pemblokiran: "+throwable.getMessage()));
    }

    public void unblockContact() {
        checkViewAttached();
        PeldavikApi.getInstance().unblockUser(user.getPeldavikEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(peldavikAccount -> {
                    user.setBlocked(false);
                    getMvpView().showToast("user yang di blokir telah dibuka..");
                    getMvpView().onSuccessUnblockContact();
                },throwable -> getMvpView().showToast("gagal melakukan pembukaan blokir: "+throwable.getMessage()));
    }
}
