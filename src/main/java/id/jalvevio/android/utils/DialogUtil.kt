/*
 * Builds confirmation dialogs from layouts or the Material builder and wires each button to a
 * caller callback. In every button handler the callback runs before the dialog is dismissed. The
 * first two functions return the dialog unshown, so the caller decides when to show it. The
 * delete-history dialog is shown immediately and nothing is returned.
 */
package id.jalvevio.android.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.jalvevio.android.R
import org.jetbrains.anko.sdk27.coroutines.onClick

object DialogUtil {

    fun dialogFirstUseLinphone(context: Context, updateState: () -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_connected_device)
        dialog.setCancelable(true)
        // The !! makes a layout that lacks this id fail with a NullPointerException as soon as the
        // dialog is built.
        dialog.findViewById<Button>(R.id.btn_done)!!.setOnClickListener {
            updateState()
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.btn_open_settings)!!.setOnClickListener {
            val intent = Intent()

            // Opens the system settings page for this app's notification channel, identified by
            // the id in string resources. The new-task flag lets a non-activity context start it.
            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getString(
                R.string.linphone_notification_service_channel_id));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);

            dialog.dismiss()
        }
        return dialog

    }

    fun dialogSyncContact(context: Context, izinkanCallback: () -> Unit, skipCallback: () -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_sync_contact)
        // The dialog isn't cancelable, so back presses or outside taps can't close it and the user
        // must pick one of the two buttons.
        dialog.setCancelable(false)
        val btnDone = dialog.findViewById<MaterialButton>(R.id.btn_izinkan)!!
        btnDone.onClick {
            izinkanCallback()
            dialog.dismiss()
        }
        val btnSkip = dialog.findViewById<TextView>(R.id.btn_skip)!!
        btnSkip.onClick {
            skipCallback()
            dialog.dismiss()
        }


        return dialog
    }

    fun dialogDeleteAllHistory(context: Context,message: String, deleteHistory: () -> Unit) {
        MaterialAlertDialogBuilder(context,R.style.AlertDialogTheme)
            .setMessage(message)
            .setPositiveButton("Hapus") { dialog, which ->
                deleteHistory()
                dialog.dismiss()
            }.show()
    }

}
