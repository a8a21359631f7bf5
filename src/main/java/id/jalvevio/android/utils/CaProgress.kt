package id.jalvevio.android.utils

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import id.jalvevio.android.R

class CaProgress {

    /**
     * Holds the last dialog created by either show method. It stays null until the first show.
     */
    var dialog: Dialog? = null

    /**
     * Show a progress dialog without a specific message.
     *
     * @param context The context.
     * @return The [Dialog] instance.
     */
    fun show(context: Context): Dialog? = show(context, null)

    /**
     * Show a progress dialog with a custom message.
     *
     * @param context The context.
     * @param title   The message to display.
     * @return The [Dialog] instance.
     */
    fun show(context: Context, title: CharSequence? ): Dialog? {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_progress, null)

        // A null title falls back to the default_progress_desc string, so the label is never left
        // empty by this method.
        title?.let { dialogView.findViewById<TextView>(R.id.cp_title)!!.text = it } ?: run { dialogView.findViewById<TextView>(R.id.cp_title)!!.text = context.getString(R.string.default_progress_desc)}

        // ARGB: alpha 0x60 is 96/255, about 38%, so this is a translucent black backdrop behind
        // the card.
        dialogView.findViewById<ConstraintLayout>(R.id.cp_bg_view)!!.setBackgroundColor(Color.parseColor("#60000000"))
        dialogView.findViewById<CardView>(R.id.cp_cardview)!!.setCardBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.windowBackground, null))

        val drawable: Drawable = dialogView.findViewById<ProgressBar>(R.id.cp_pbar)!!.indeterminateDrawable
        setColorFilter(drawable,
            ResourcesCompat.getColor(context.resources, R.color.colorAccent, null))
        dialogView.findViewById<TextView>(R.id.cp_title)!!.setTextColor(
            ResourcesCompat.getColor(context.resources, R.color.baseTextColor, null))

        // Every call builds a new Dialog and replaces the field; a dialog still showing from an
        // earlier call is dismissed first, so none is left on screen.
        dismiss()
        dialog = Dialog(context, R.style.CaProgressBarTheme)
        dialog?.let {
            if (it.isShowing) it.dismiss()
            it.setContentView(dialogView)
            it.show()
        }

        return dialog
    }



    // Displaying loading progress when pin or unpin message
    fun showCustomDialogForPinMessages(context: Context): Dialog? {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_progress_pinned, null)

        // The cp_title text is not set here, so the text comes from the pinned layout itself.
        dialogView.findViewById<ConstraintLayout>(R.id.cp_bg_view)!!.setBackgroundColor(Color.parseColor("#60000000"))
        dialogView.findViewById<CardView>(R.id.cp_cardview)!!.setCardBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.windowBackground, null))

        val drawable: Drawable = dialogView.findViewById<ProgressBar>(R.id.cp_pbar)!!.indeterminateDrawable
        setColorFilter(drawable,
            ResourcesCompat.getColor(context.resources, R.color.colorAccent, null))

        dialogView.findViewById<TextView>(R.id.cp_title)!!.setTextColor(
            ResourcesCompat.getColor(context.resources, R.color.baseTextColor, null))

        dismiss()
        dialog = Dialog(context, R.style.CaProgressBarTheme)
        dialog?.let {
            if (it.isShowing) it.dismiss()
            it.setContentView(dialogView)
            it.show()
        }

        return  dialog
    }


    /**
     * Dismiss the progress dialog if it is currently being shown.
     */
    fun dismiss() {
        // Copied to a local so the null check smart-casts; the property is a mutable var.
        val dialog = this.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setColorFilter(drawable: Drawable, color: Int) {
        // BlendModeColorFilter exists only from API 29 (Q); older devices take the deprecated
        // PorterDuff call. Both use SRC_ATOP, so only the spinner's own pixels are tinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
