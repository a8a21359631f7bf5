/*
 * Lets the user rename a group and edit its description, then hands the new values back to the
 * screen that opened it. onCreate reads the GroupData passed under the "room_id" extra, fills the
 * name field and the binding, and passes the current name and description to the view model, which
 * holds the edit state. observe() then reacts to the view model: a non-null groupInfoChanged ends
 * the screen with an OK result and logs a tracking event, and isLoading shows or hides the
 * progress dialog. An emoji popup is attached to the name field and opened from its trailing icon.
 */
package id.jalvevio.android.ui.group_info.edit_info_group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.MotionEvent
import androidx.lifecycle.Observer
import com.vanniktech.emoji.EmojiPopup
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityEditInfoGroupBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.media.gallery.utils.EmojiPageTransformer
import id.jalvevio.domain.models.group_info.GroupData
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditInfoGroupActivity : JalveVioActivity<ActivityEditInfoGroupBinding>() {

    private val vmEditInfoGroup by viewModel<EditInfoGroupViewModel>()
    private lateinit var groupInfo: GroupData
    private val userAct = UserActivity()
    private lateinit var trakingManager: TrackingManager
    private lateinit var emojiPopup: EmojiPopup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // Runs before setGroupInfo below passes the current name and description to the view
        // model.
        vmEditInfoGroup.groupEditFieldsInit()
        // The extra must be present and must be a GroupData; a missing extra or another type makes
        // this cast throw, and onCreate fails.
        groupInfo = intent.getParcelableExtra<Parcelable>("room_id") as GroupData

        binding.etGroupName.setText(groupInfo.chat_name)
        binding.roomId = groupInfo.peldavik_room_id

        trakingManager = TrackingManager(applicationContext)

        binding.apply {
            vm = vmEditInfoGroup
            lifecycleOwner = this@EditInfoGroupActivity
        }
        setGroupInfo()
        // Tapping the trailing drawable toggles the emoji popup
        binding.etGroupName.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right-hand drawable, and a tap whose rawX falls
                // within that drawable's width of the field's right edge counts as an icon tap.
                // For example, with right 1000 and width 60, any rawX of 940 or more toggles the
                // popup.
                if (event.rawX >= binding.etGroupName.right - binding.etGroupName.compoundDrawables[2].bounds.width()) {
                    emojiPopup.toggle()
                    // Returning true consumes the tap, so the EditText's own touch handling does
                    // not run for it.
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
        // emojiPopup is lateinit. It is built here, after the listener is set but before onCreate
        // returns, so it exists by the time any touch arrives.
        setUpEmojiPopup()
        observe()
    }

    private fun setGroupInfo() {
        vmEditInfoGroup.setGroupInfo(
            groupInfo.chat_name,
            groupInfo.group_description
        )
    }

    private fun observe() {
        vmEditInfoGroup.apply {
            // Only a non-null value closes the screen. The caller reads the new values from the
            // "name" and "description" extras.
            groupInfoChanged.observe(this@EditInfoGroupActivity, Observer { data ->
                data?.let {
                    val intent = Intent()
                    intent.putExtra("name", it.chat_name)
                    intent.putExtra("description", it.group_description)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                    // These lines still run because finish() only schedules the close.
                    userAct.act3 = CustomEventParameter.CHANGE_GROUP_NAME
                    trakingManager.addEventUserActivity(userAct)
                }
            })

            isLoading.observe(this@EditInfoGroupActivity, Observer {
                it?.let { progress ->
                    if (progress) {
                        caProgress.show(this@EditInfoGroupActivity, getString(R.string.txt_loading))
                    } else {
                        caProgress.dismiss()
                    }
                }

            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_info_group
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes through onBackPressed, and the item still falls through to super, so any
            // handling there also runs.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.ca_group_info_edit_title)
        }
    }

    private fun setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root)
            .setOnEmojiBackspaceClickListener {}
            .setOnEmojiClickListener { _, _ -> }
            .setOnEmojiPopupShownListener {
                // While the popup is shown, the trailing icon becomes a keyboard, so the next tap
                // on it toggles back to typing.
                binding.etGroupName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard,
                    0
                )
            }
            .setOnSoftKeyboardOpenListener {}
            .setOnEmojiPopupDismissListener {
                // Dismissing the popup restores the emoji icon that the touch listener above
                // measures.
                binding.etGroupName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.base_emoji_gray,
                    0
                )
            }
            .setOnSoftKeyboardCloseListener {}
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setPageTransformer(EmojiPageTransformer())
            .build(binding.etGroupName)
    }
}
