// Stands in for the kotlin-android-extensions accessors of layout group_add_participants_contact_item (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.group_add_participants_contact_item.view

import android.view.View
import android.widget.ImageView
import id.jalvevio.android.R

val View.checkmark: ImageView get() = findViewById<ImageView>(R.id.checkmark)!!
