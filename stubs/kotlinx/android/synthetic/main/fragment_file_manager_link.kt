// Stands in for the kotlin-android-extensions accessors of layout fragment_file_manager_link (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.fragment_file_manager_link.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R

val View.rv_link: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_link)!!
val View.noItem: LinearLayout get() = findViewById<LinearLayout>(R.id.noItem)!!
