// Stands in for the kotlin-android-extensions accessors of layout activity_group_invite_link (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_group_invite_link

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import id.jalvevio.android.R

val Activity.coordinator: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.coordinator)!!
val Activity.tv_deeplink_group_code: TextView get() = findViewById<TextView>(R.id.tv_deeplink_group_code)!!
