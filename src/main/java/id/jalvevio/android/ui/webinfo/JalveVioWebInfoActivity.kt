/*
 * Shows a static info screen whose back arrow and bottom button both simply close the activity.
 */
package id.jalvevio.android.ui.webinfo

import android.os.Bundle
import android.widget.ImageView

import com.google.android.material.button.MaterialButton

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityWebinfoBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class JalveVioWebInfoActivity : JalveVioActivity<ActivityWebinfoBinding>() {
    /**
     * Tells the base activity which layout to inflate for binding.
     */
    override fun getLayoutResId(): Int = R.layout.activity_webinfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.arrow_icon).onClick {
            finish()
        }
        // Despite its layout-style id, this view is a MaterialButton, and it closes the screen
        // just as the arrow does.
        findViewById<MaterialButton>(R.id.linearLayout4).onClick {
            finish()
        }
    }
}
