/*
 * Reads every device phone entry that has a number, normalises each number and hands the list to a
 * sync use case. It then fetches the remote contact list and reports progress and the outcome
 * through EventBus as SyncContactEvent posts. doWork starts this chain and returns at once. The
 * upload and remote fetch run later in GlobalScope coroutines, so the worker's success result does
 * not wait for them or reflect whether they worked. A single preference flag records a successful
 * remote fetch.
 */
package id.jalvevio.android.services

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract
import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import id.jalvevio.domain.event.SyncContactEvent
import id.jalvevio.domain.models.Contact
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SyncContactWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {

    /**
     * These three dependencies are resolved through Koin when the worker is constructed, before
     * doWork runs.
     */
    private val contactSync: SyncContactUseCase = get()
    private val contactRemote: GetRemoteContactUseCase = get()
    private val prefs: AppPrefs = get()


    /**
     * Returns success whether or not the later sync steps succeed.
     */
    override fun doWork(): ListenableWorker.Result {
        getPhonebook()
        return ListenableWorker.Result.success()
    }


    /**
     * Collects contacts synchronously on the worker thread and then hands off to the asynchronous
     * chain. A null cursor or zero matching rows still calls syncContact, with an empty list.
     */
    private fun getPhonebook() {
        val contactList = mutableListOf<Contact>()
        val cr: ContentResolver = applicationContext.contentResolver
        val columns = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Queries phone data rows, so a contact with several numbers yields one Contact per
        // number. All of them share the same person URI, and rows come back sorted by display
        // name.
        val cursor = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            columns,
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + ">0 AND LENGTH(" + ContactsContract.CommonDataKinds.Phone.NUMBER + ")>0",
            null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        if (cursor != null) {
            // The 50% progress event is posted only when at least one row matches.
            if (cursor.count > 0) {
                EventBus.getDefault()
                    .post(SyncContactEvent(true, success = true, message = "Sinkronasi kontak sedang berlangsung", sync_progress = 50, remote_contact = listOf()))

                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                    val uri =
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
                    val name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val number =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Example: "0812-345 678" becomes "0812345678" after both replacements, then
                    // "+62812345678" after the prefix step below.
                    var phoneNo = number.replace(" ", "")
                    phoneNo = phoneNo.replace("-", "")
                    val firstStr = phoneNo.take(1)
                    // Local numbers starting with 0 get the Indonesian country code
                    if (firstStr == "0") {
                        phoneNo = "+62" + phoneNo.substring(1)
                    }
                    val contact = Contact(
                        contact_name = name,
                        phone_number = phoneNo,
                        person = uri
                    )
                    contactList.add(contact)
                }
            }
            cursor.close()
        }

        // This log call runs right after the coroutine is launched, before the sync has finished.
        syncContact(contactList)
        Log.e("Sync Contact Worker", contactList.toString())
    }

    private fun syncContact(contactList: List<Contact>) {
        GlobalScope.launch {
            // If the flow fails, catch posts a failure event and emits nothing, so
            // getRemoteContact is never reached.
            contactSync.invoke(contactList)
                .onStart {  }
                .catch {
                    EventBus.getDefault()
                        .post(SyncContactEvent(false, success = false, message = "Sinkronasi kontak gagal", sync_progress = 0, remote_contact = listOf()))
                }
                .collect {
                    // Every value the flow emits starts its own remote fetch, so several emissions
                    // lead to several fetches and several completion events.
                    getRemoteContact()
                }
        }
    }

    private fun getRemoteContact() {
        GlobalScope.launch {
            val result =
                withContext(Dispatchers.IO){
                    // Both arguments are passed as null. The call runs on the IO dispatcher while
                    // the result handling continues in the launched coroutine.
                    contactRemote.invoke(null, null)
                }

            when (result) {
                is id.jalvevio.domain.utils.Result.Error -> {
                    EventBus.getDefault()
                        .post(SyncContactEvent(false, success = false, message = "Sinkronasi kontak gagal", sync_progress = 0, remote_contact = listOf()))
                    Log.e("Sync Contact Worker", "Sync Contact Error")
                }
                is id.jalvevio.domain.utils.Result.Success -> {
                    // The flag is set only on Success. Error leaves it unchanged, and any other
                    // Result subtype goes to the empty else branch with no event.
                    prefs.setValue("contactSynced", true)
                    EventBus.getDefault()
                        .post(SyncContactEvent(false, success = true, message = "Kontak anda telah disinkronasi", sync_progress = 100, remote_contact = result.data))
                    Log.e("Sync Contact Worker", "Sync Contact Done")

                }
                else -> {}
            }
        }
    }
}
