/*
 * Shared base that lets one adapter hold both row types' binding roots.
 */
package id.jalvevio.android.ui.call.info

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class InfoCallViewHolder(itemView: ViewDataBinding) : RecyclerView.ViewHolder(itemView.root)
