// Stands in for the kotlin-android-extensions accessors of layout fragment_main_account (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.fragment_main_account

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import de.hdodenhof.circleimageview.CircleImageView
import id.jalvevio.android.R

val Fragment.imgAvatar: CircleImageView get() = view!!.findViewById<CircleImageView>(R.id.imgAvatar)!!
val Fragment.icAddStory: ImageView get() = view!!.findViewById<ImageView>(R.id.icAddStory)!!
val Fragment.btn_simply: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_simply)!!
val Fragment.btn_pengaturan: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_pengaturan)!!
val Fragment.btn_web: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_web)!!
val Fragment.btn_telkomsel: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_telkomsel)!!
val Fragment.btn_jelajah: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_jelajah)!!
val Fragment.btn_invite: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_invite)!!
val Fragment.btn_create_story: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_create_story)!!
val Fragment.btn_all_story: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_all_story)!!
val Fragment.btn_lapor: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_lapor)!!
val Fragment.btn_edit_profile: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.btn_edit_profile)!!
