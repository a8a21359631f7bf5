// Stands in for the kotlin-android-extensions accessors of layout fragment_file_manager_file (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.fragment_file_manager_file

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R

val Fragment.rv_file: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rv_file)!!
val Fragment.noItem: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.noItem)!!
