/*
 * Row holder for the chip of a participant who is already selected: bind shows the contact, loads
 * its avatar the same way the picker rows do, and forwards taps to the optional listener.
 */
package id.jalvevio.android.ui.main.group.adapter.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddPartcipantsSelectedContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantSelectedListener
import id.jalvevio.domain.models.contact.LocalContact

import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectedParticipantViewHolder(
    private val mBinding: GroupAddPartcipantsSelectedContactItemBinding,
    private val listener: ParticipantSelectedListener?
) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(context: Context, localContact: LocalContact) {
        mBinding.contact = localContact

        // The listener is set again on every bind, so a recycled row reports its current contact
        // rather than the earlier one; with no listener, a tap does nothing.
        mBinding.root.onClick {
            listener?.onTaggedContactClicked(localContact)
        }

        if (localContact.avatar_url == null) {
            Glide.with(context).clear(mBinding.ivPhoto)
            mBinding.ivPhoto.setImageResource(R.drawable.default_avatar)
        } else {
            Glide.with(context).load(localContact.avatar_url)
                .placeholder(R.drawable.default_avatar)
                .into(mBinding.ivPhoto)
        }


    }
}
