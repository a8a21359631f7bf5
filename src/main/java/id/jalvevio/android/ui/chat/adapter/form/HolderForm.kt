/*
 * Renders a chat bubble holding a multi-page form sent by another user and lets the reader step
 * through its questions and mark it submitted. bind reads selection state and the comment's
 * extras, then builds a FormAdapter over the parsed payload's questions and sets up paging and
 * buttons. The extrasObject field carries the bound comment's extras to the submit click.
 * Selection support comes from itemDetails, which keys items by the bound comment.
 */
package id.jalvevio.android.ui.chat.adapter.form

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemFormBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.HeightWrappingViewPager
import id.jalvevio.domain.models.comment.FormExtras
import id.jalvevio.domain.models.comment.FormPayload
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderForm(
    val view: View,
    private val chatroomActivity: ChatRoomActivity,
    private val listener: ChatRoomAdapter.Listener,
    private val fragmentManager: FragmentManager
): BindingViewHolder<ChatItemFormBinding>(view) {
    var viewPager: HeightWrappingViewPager = binding.itemFrom.vpForm
    /**
     * Holds the extras of the comment last passed to bind, so the submit click updates that same
     * object.
     */
    var extrasObject: JSONObject? = null

    fun bind(data: PeldavikComment, tracker: SelectionTracker<PeldavikComment>, listener: ChatRoomAdapter.Listener, chatRoomActivity: ChatRoomActivity) {
        val selected = tracker.isSelected(data)
        val extraPayload = if (data.extraPayload != null) JSONObject(data.extraPayload) else null
        val extras = if (data.extras != null) data.extras else null
        extrasObject = extras
        binding.run {
            layoutText.isSelected = selected
            this.selected        = selected
            comment              = data
            room                 = ChatRoomActivity.room
            forwarded            = extras?.optBoolean("is_forwarded", false)
            formSent             = extras?.optBoolean("isSubmited", false)

            // Paging, the form adapter and the buttons are set up only for comments from others.
            // For the user's own comments, only the shared binding fields above are set.
            if(!data.isMyComment) {
                itemFrom.dateOfMessage.text = DateUtil().toFullDate(data.time)
                // state 5 marks a message that failed to send
                binding.chattime     = if(data.state == 5) { itemFrom.chatTime.textColor = ContextCompat.getColor(root.context, R.color.colorAccent); "gagal" } else DateUtil().getTimeStringFromDate(data.time)
                itemFrom.imgChatAvatar.onClick { listener.onAvatarClick(data) }
                itemFrom.tvSender.onClick { listener.onBubbleNameClick(data) }

                val formPayloadObject = Gson().fromJson(data.extraPayload, FormPayload::class.java)
                // When the comment has no extras, Gson gets a null string and returns null, so an
                // empty FormExtras is used.
                val formExtras = Gson().fromJson(data.extras?.toString(), FormExtras::class.java) ?: FormExtras()

                formExtras.uniqueCommentId = data.uniqueId
                formExtras.totalQuestion = formPayloadObject.content.forms.size
                // The send button is enabled only once every question has an answer. For example,
                // 3 submitted of 3 forms enables it, while 2 of 3 leaves it disabled.
                itemFrom.include.btnKirim.isEnabled = formExtras.submitedForm.size == formPayloadObject.content.forms.size

                Log.e("HolderForm", "Submited Form : ${formExtras.submitedForm.size} Form : ${formPayloadObject.content.forms.size}")
                Log.e("Form Payload", formPayloadObject.toString())

                val fragmentAdapter =
                    FormAdapter(binding.root.context, formPayloadObject.content.forms, formExtras)
                itemFrom.vpForm.adapter = fragmentAdapter
                itemFrom.vpForm.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // Keeps every page alive so answers on pages off screen are kept. For example, 4
                // forms gives a limit of 3. ViewPager raises any value below 1 to 1.
                itemFrom.vpForm.offscreenPageLimit = fragmentAdapter.count - 1
                itemFrom.vpForm.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) { }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) { }

                    override fun onPageSelected(position: Int) {
                        // The displayed page number is 1-based, while ViewPager positions start at
                        // 0.
                        binding.currentPage  = position + 1
                    }
                })

                binding.payload      = formPayloadObject
                binding.currentPage  = itemFrom.vpForm.currentItem + 1
                itemFrom.include.btnBack.onClick {
                    // On the first page this asks for -1, which ViewPager clamps to 0. Likewise,
                    // going past the last page clamps to the last index.
                    itemFrom.vpForm.currentItem = itemFrom.vpForm.currentItem - 1
                }
                itemFrom.include.btnNext.onClick {
                    itemFrom.vpForm.currentItem = itemFrom.vpForm.currentItem + 1
                }

                itemFrom.include.btnKirim.onClick {
                    // If the comment had no extras, extrasObject is null and the flag is not
                    // written. The comment is still persisted, a refresh is posted and formSent is
                    // set.
                    extrasObject?.put("isSubmited", true)
                    data.extras = extrasObject
                    PeldavikCore.getDataStore().update(data)
                    EventBus.getDefault().post(MainActivity.NeedRefresh(false, "form extras"))
                    // Sets formSent at once, so the bubble shows as sent without waiting for the
                    // refresh to rebind it.
                    binding.formSent = true
                }
            }
        }
    }

    fun setNeedToShowDate(showDate: Boolean) { binding.showDate = showDate }

    val itemDetails: ItemDetailsLookup.ItemDetails<PeldavikComment>
        get() = object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is not bound
            // to an adapter item.
            override fun getPosition() = adapterPosition
            // Selection is keyed by the bound comment object, matching the tracker's PeldavikComment
            // key type.
            override fun getSelectionKey() = binding.comment
        }
}
