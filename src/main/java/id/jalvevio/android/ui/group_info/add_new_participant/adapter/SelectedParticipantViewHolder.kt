/*
 * Binds one selected contact to its item, loads the avatar with Glide and forwards taps to the
 * listener.
 */
package id.jalvevio.android.ui.group_info.add_new_participant.adapter

import android.content.Context
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddPartcipantsSelectedContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantSelectedListener
import id.jalvevio.domain.models.contact.LocalContact
import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectedParticipantViewHolder(private val mBinding: GroupAddPartcipantsSelectedContactItemBinding, private val listener: ParticipantSelectedListener?)
    :RecyclerView.ViewHolder(mBinding.root) {

    fun bind(context: Context, localContact: LocalContact) {
        mBinding.contact = localContact
        // The handler is set on every bind, so it always refers to the contact now shown in this
        // recycled view; with a null listener a tap does nothing.
        mBinding.root.onClick {
            listener?.onTaggedContactClicked(localContact)
        }
        if (localContact.avatar_url == null) {
            // Cancels any pending load on the view before the default avatar is shown, so an older
            // request cannot overwrite it.
            Glide.with(context).clear(mBinding.ivPhoto)
            mBinding.ivPhoto.setImageResource(R.drawable.default_avatar)
        }
        else
        Glide.with(context).load(localContact.avatar_url)
            .placeholder(R.drawable.default_avatar)
            .into(mBinding.ivPhoto)
    }
}
