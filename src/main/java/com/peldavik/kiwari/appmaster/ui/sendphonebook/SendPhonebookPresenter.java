/*
 * Loads the device's phone contacts on a background task, merges the several numbers of one
 * contact into one entry, normalizes the numbers, and lets the user tag up to five contacts to
 * send. shownormalphonebook starts the load, and the view receives progress percentages and then
 * both lists. tagPhonebook and removeTaggedPhonebook toggle the tagged flag on the PhoneBookV2
 * objects shared by both lists and then redraw both lists. Loading, tagging and submitting each
 * require an attached view first.
 */
package com.peldavik.kiwari.appmaster.ui.sendphonebook;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;

import com.peldavik.kiwari.appmaster.model.pojo.PhoneBookV2;
import com.peldavik.kiwari.appmaster.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendPhonebookPresenter extends BasePresenter<SendPhonebookMvpView> {

    /**
     * Full contact list from the last load, sorted by name; tagged contacts are the same objects
     * as in taggedPhonebook.
     */
    private List<PhoneBookV2> normalPhonebook;
    /**
     * Contacts chosen for sending, in the order they were tapped, capped at five by tagPhonebook.
     */
    private List<PhoneBookV2> taggedPhonebook;

    public SendPhonebookPresenter() {
        this.normalPhonebook = new ArrayList<>();
        this.taggedPhonebook = new ArrayList<>();
    }


    public void shownormalphonebook() {
        checkViewAttached();
        getMvpView().setProgressbar();
        // An AsyncTask instance can execute only once, so each call creates a new task.
        new loadPhonebook().execute();
    }

    /**
     * Both lists are sent every time so the check marks in the full list and the tagged list stay
     * in step.
     */
    private void showPhonebook() {
        getMvpView().showPhonbook(normalPhonebook);
        getMvpView().showTaggedPhonebook(taggedPhonebook);
    }

    public void tagPhonebook(PhoneBookV2 phonebook) {
        checkViewAttached();
        // Position used to write the toggled contact back into the full list.
        int flag = normalPhonebook.indexOf(phonebook);
        Log.d("DDLOG","index normal kontak"+flag);
        if (!taggedPhonebook.contains(phonebook)){
            // Size is checked before adding, so sizes 0 to 4 accept one more: the fifth tag is
            // allowed, and the sixth shows a toast and returns without changing or redrawing
            // anything.
            if (taggedPhonebook.size() <= 4){
                phonebook.setTagged(true);
                taggedPhonebook.add(phonebook);
            }else {
                getMvpView().showToast("Tidak bisa lebih dari 5");
                return;
            }
        }else {
            phonebook.setTagged(false);
            taggedPhonebook.remove(phonebook);
        }

        normalPhonebook.set(flag,phonebook);

        showPhonebook();
    }

    /**
     * Unlike tagPhonebook, this only ever untags; a contact that is not tagged is left unchanged,
     * but both lists are still redrawn.
     */
    public void removeTaggedPhonebook(PhoneBookV2 phonebook){
        checkViewAttached();
        int flag = normalPhonebook.indexOf(phonebook);
        if (taggedPhonebook.contains(phonebook)){
            phonebook.setTagged(false);
            normalPhonebook.set(flag,phonebook);
            taggedPhonebook.remove(phonebook);
        }
        showPhonebook();
    }

    public void submitTaggedPhonebook() {
        checkViewAttached();
        // An empty selection never reaches the next screen; the user gets a toast instead.
        if (!taggedPhonebook.isEmpty()){
            getMvpView().goToSendPhoneBook(taggedPhonebook);
        }else {
            getMvpView().showToast("Pilih room untuk meneruskan pesan...");
        }
    }

    @Override
    public void checkViewAttached() {
        if (!isViewAttached()) throw new BasePresenter.MvpViewNotAttachedException();
    }

    private class loadPhonebook extends AsyncTask<List<PhoneBookV2>, Integer, List<PhoneBookV2>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<PhoneBookV2> doInBackground(List<PhoneBookV2>... voids) {

            ContentResolver contentResolver = getContext().getContentResolver();
            Cursor cursor = null;

            try {
                // Returns one row per phone number, sorted by display name, so several rows can
                // share the same CONTACT_ID.
                cursor = contentResolver.query
                        (ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.CONTACT_ID},
                                null,
                                null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            } catch (Exception ex) {
                Log.e("Error Contact", ex.getMessage());
            }

            // A failed query yields an empty list rather than an error, so the view then shows no
            // contacts.
            if (cursor == null) {
                return new ArrayList<>();
            }

            int contact_total = cursor.getCount();


            Map<Long, PhoneBookV2> map = new HashMap<Long, PhoneBookV2>();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The percentage uses the zero-based position of the current row: with 200
                    // rows the first row reports 0 and the last reports 99.
                    publishProgress((cursor.getPosition() * 100) / contact_total);

                    // Every number is normalized with country code "62" before it is stored on the
                    // contact.
                    String phoneNumber = normalizePhoneNumber(cursor.getString(
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)),
                            "62");
                    String displayName = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));


                    long id = cursor.getLong(
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                    // several numbers of one contact are merged into a single entry
                    if (map.containsKey(id)) {
                        PhoneBookV2 contact = map.get(id);
                        contact.getPhone_numbers().add(phoneNumber);
                        map.put(id, contact);
                    } else {
                        PhoneBookV2 contact = new PhoneBookV2();
                        contact.setName(displayName);
                        contact.setContact_id(id);
                        contact.getPhone_numbers().add(phoneNumber);
                        map.put(id, contact);
                    }
                }
            }
            cursor.close();

            // The map does not keep the cursor's order, so the list is sorted again by name;
            // String.compareTo is case-sensitive, so "Zed" sorts before "adam".
            ArrayList<PhoneBookV2> list = new ArrayList<>(map.values());

            Collections.sort(list, new Comparator<PhoneBookV2>() {
                @Override
                public int compare(PhoneBookV2 contact1, PhoneBookV2 contact2) {
                    return contact1.getName().compareTo(contact2.getName());
                }
            });

            return list;

        }

        @Override
        protected void onPostExecute(List<PhoneBookV2> phoneBookV2s) {
            super.onPostExecute(phoneBookV2s);
            // Runs on the main thread; it replaces the whole list, pushes both lists to the view
            // and then hides the progress bar.
            normalPhonebook = phoneBookV2s;
            showPhonebook();
            getMvpView().dismissProgressBar();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Forwards the percentage published from doInBackground.
            getMvpView().setProgressUpdate(values[0]);
        }
    }

    /**
     * True only when the number starts with exactly one zero, as in "0123"; "00123" gives false. A
     * one-character string makes substring(1, 2) throw, which normalizePhoneNumber avoids by
     * checking for a length greater than 1.
     */
    private boolean isNumberWithZeroFirst(String phoneNumber) {
        try {
            if (phoneNumber.substring(0, 1).compareTo("0") == 0
                    && phoneNumber.substring(1, 2).compareTo("0") != 0) {
                return true;
            } else {
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Example: "0812-345" is stripped to "0812345", has a single leading zero and becomes
     * "+62812345". "62812" gets a "+" first and stays "+62812". "00123" fails the single-zero
     * test, so the last step turns its leading zeros into "+", giving "+123".
     */
    public String normalizePhoneNumber(String MobileNumberString, String countryCodeString) {
        try {
            if (MobileNumberString.startsWith("62")) {
                MobileNumberString = "+" + MobileNumberString;
            }
            // Keeps only digits and plus signs, dropping spaces, dashes and brackets.
            String number = MobileNumberString.replaceAll("[^+0-9]", "");
            MobileNumberString = number;
            String normalNumbers = number;
            if (number.length() > 1 && isNumberWithZeroFirst(number)) {
                normalNumbers = "+" + countryCodeString + number.substring(1);
            }

            // Up to four leading zeros left by the steps above become one "+"; a number starting
            // with "+" is unchanged.
            normalNumbers = normalNumbers.replaceAll("^[0]{1,4}", "+");
            return normalNumbers;
        } catch (Exception e) {
            System.out.println("CANNOT NORMALIZE " + MobileNumberString);
            // Returns null when the input is null.
            return null;
        }
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Presenter.attachView(MvpView) needs to be called before requesting data to the Presenter");
        }
    }
}
