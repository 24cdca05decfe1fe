/*
 * Tells the role list which rows stand for the same role (same id) and which changed.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userRole.view

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.user.UserRole

class UserRoleDiffCallback : DiffUtil.ItemCallback<UserRole>() {
    override fun areItemsTheSame(oldItem: UserRole, newItem: UserRole) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: UserRole, newItem: UserRole) = oldItem == newItem
}
