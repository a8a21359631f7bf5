// Stands in for the kotlin-android-extensions accessors of layout activity_jalvevio_auth (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_jalvevio_auth

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.peldavik.qisme.auth.R

val Activity.ivLogo: ImageView get() = findViewById<ImageView>(R.id.ivLogo)!!
val Activity.btnAuth: Button get() = findViewById<Button>(R.id.btnAuth)!!
val Activity.parent_layout: View get() = findViewById<View>(R.id.parent_layout)!!
val Activity.tvStaging: TextView get() = findViewById<TextView>(R.id.tvStaging)!!
val Activity.tv_footnote: TextView get() = findViewById<TextView>(R.id.tv_footnote)!!
