/*
 * Feeds an expandable list with one group per PermissionReason and exactly one child under each,
 * both bound to the same reason through data binding.
 */
package id.jalvevio.android.utils.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import id.jalvevio.android.databinding.PermissionDialogRationaleDescBinding
import id.jalvevio.android.databinding.PermissionDialogRationaleItemBinding
import id.jalvevio.domain.models.permissions.PermissionReason

/**
 * Lists the denied permissions of the rationale dialog: each permission is a group row
 * (permission_dialog_rationale_item) that expands to its description (permission_dialog_rationale_desc).
 */
class JalveVioPermissionDialogAdapter(
    private val reasons: List<PermissionReason>,
    private val context: Context
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = reasons.size

    /**
     * Every reason has exactly one child, its description.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): Any = reasons[groupPosition]

    /**
     * The child is the same reason object as its group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = reasons[groupPosition]

    /**
     * Ids are positions; hasStableIds returns false, so the list doesn't rely on them across data
     * changes.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    /**
     * Description rows take no selection or clicks.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call and convertView is never reused, so every row is
        // bound from scratch.
        val item = PermissionDialogRationaleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        item.permissionReason = reasons[groupPosition]
        // Bound at once, so the returned view already shows the reason.
        item.executePendingBindings()
        return item.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val desc = PermissionDialogRationaleDescBinding.inflate(LayoutInflater.from(context), parent, false)
        desc.permissionReason = reasons[groupPosition]
        desc.executePendingBindings()
        return desc.root
    }
}
