/*
 * Binds one contact row: it sets the name text, loads the avatar thumbnail with a default
 * placeholder, and reports a click on the whole row to the listener. The voice call button is set
 * up only when param equals "from_fragment_call". For any other param, including null, its
 * visibility and click handler stay as the layout or an earlier bind left them.
 */
package id.jalvevio.android.ui.contact.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemContactListBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.domain.models.contact.LocalContact
import org.jetbrains.anko.sdk27.coroutines.onClick

class ContactListViewHolder(val view: View) : BindingViewHolder<ItemContactListBinding>(view) {

    fun bind(
        data: LocalContact,
        listener: ContactListAdapter.Listener,
        param: String?
    ) {
        with(binding) {
            tvContactName.text = data.fullname

            Glide.with(root.context)
                .load(PeldavikFileUtil.getThumbnailURL(data.avatar_url))
                .placeholder(R.drawable.default_avatar)
                .into(ivContactAvatar)

            root.onClick {
                listener.onContactClick(data)
            }

            if(param != null){
                if(param == "from_fragment_call"){
                    btnDoVoiceCall.apply {
                        // Shown only while CallManager reports regist as true and the contact is
                        // not a bot; otherwise it is GONE.
                        visibility = if (CallManager.Instance().regist && !data.is_bot) View.VISIBLE
                        else View.GONE
                    }
                    btnDoVoiceCall.setOnClickListener {
                        listener.onContactClickCall(data)
                    }
                }
            }
        }
    }

}
