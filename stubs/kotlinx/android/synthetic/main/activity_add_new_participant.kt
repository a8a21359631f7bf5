// Stands in for the kotlin-android-extensions accessors of layout activity_add_new_participant (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_add_new_participant

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R

val Activity.notfound: TextView get() = findViewById<TextView>(R.id.notfound)!!
val Activity.rv_contacts: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_contacts)!!
