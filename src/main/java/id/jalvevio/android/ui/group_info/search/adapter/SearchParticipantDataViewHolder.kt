/*
 * Binds one participant row in the search results: the name, the avatar thumbnail and a click
 * handler. If the query is not blank, highlight lowercases the name and the query with the default
 * locale. It quotes the query so regex characters match literally, then colours every
 * non-overlapping match. Glide loads the avatar and shows the default avatar drawable until the
 * image arrives.
 */
package id.jalvevio.android.ui.group_info.search.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemParticipantSearchDataBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import java.util.Locale
import java.util.regex.Pattern
import org.jetbrains.anko.sdk27.coroutines.onClick

class SearchParticipantDataViewHolder constructor(
    val view: View
) : BindingViewHolder<ItemParticipantSearchDataBinding>(view) {

    fun bind(
        data: GroupParticipantDomain,
        listener: SearchParticipantAdapter.Listener,
        query: String?
    ) {

        // A null, empty or whitespace-only query leaves the plain name.
        binding.tvContactName.text = if(query != null && query.isNotBlank() && query.isNotEmpty()) {
            highlight(data.fullname, query)
        } else {
            data.fullname
        }

        Glide
            .with(binding.root.context)
            .load(PeldavikFileUtil.getThumbnailURL(data.avatar_url))
            .placeholder(R.drawable.default_avatar)
            .into(binding.ivContactAvatar)

        // The handler is set again on each bind, so a recycled row reports its current
        // participant.
        binding.root.onClick {
            listener.onMemberClick(data)
        }

    }

    /**
     * Example: name "Anna Banana", query "an" matches in "anna banana" at [0,2), [6,8) and [8,10),
     * and each range is coloured.
     */
    private fun highlight(baseText: String, textToHighlight: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(baseText)
        // The query is matched literally, case-insensitively via lowercasing both sides
        val matcher = Pattern.compile(Pattern.quote(textToHighlight.toLowerCase(
            Locale.getDefault())))
            .matcher(baseText.toLowerCase(Locale.getDefault()))
        // Each find resumes after the previous match's end, so matches never overlap.
        while (matcher.find()) {
            // A new span object is made for each match, because attaching the same instance again
            // would move it.
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context,
                    R.color.colorAccentBlue)),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return ssb
    }

}
