// Stands in for the kotlin-android-extensions accessors of layout activity_create_group_detail (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_create_group_detail

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.hdodenhof.circleimageview.CircleImageView
import id.jalvevio.android.R

val Activity.avatar: CircleImageView get() = findViewById<CircleImageView>(R.id.avatar)!!
val Activity.et_group_name: EditText get() = findViewById<EditText>(R.id.et_group_name)!!
val Activity.fab_done: Button get() = findViewById<Button>(R.id.fab_done)!!
val Activity.fabDone: FloatingActionButton get() = findViewById<FloatingActionButton>(R.id.fabDone)!!
val Activity.rv_tagged_contacts: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_tagged_contacts)!!
val Activity.toolbar: MaterialToolbar get() = findViewById<MaterialToolbar>(R.id.toolbar)!!
val Activity.progressAvatar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressAvatar)!!
