/*
 * Shows UserRole items as RecyclerView rows, each bound through data binding. ListAdapter compares
 * submitted lists with UserRoleDiffCallback. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the item to ViewHolder.bind, which sets the row's icon, tint and label.
 * A click calls the listener given to setListener, which is read at click time, so it can be set
 * or replaced after rows exist.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userRole.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.UserHelper
import vn.pelrevex.domain.models.user.UserRole
import vn.pelrevex.domain.models.user.UserRoleType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.ViewItemUserRoleListBinding

class UserRoleListAdapter() :
    ListAdapter<UserRole, UserRoleListAdapter.ViewHolder>(UserRoleDiffCallback()) {

    /**
     * Null until setListener is called, and clicks do nothing while it is null.
     */
    private var mClickListener: UserRoleClickListener? = null

    fun setListener(itemClickListener: UserRoleClickListener?) {
        this.mClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewItemUserRoleListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_item_user_role_list,
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewItemUserRoleListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, it reads binding.viewModel at click time, so a recycled row
            // reports the item it now shows and reports nothing before any bind.
            binding.clickListener = View.OnClickListener {
                binding.viewModel?.let {
                    mClickListener?.onItemClicked(it)
                }
            }
        }

        fun bind(item: UserRole) {
            binding.viewModel = item
            // Applies the new viewModel now rather than on the next frame.
            binding.executePendingBindings()
            // Match the locale key against the role type names; unknown keys fall back to the item name
            val userRoleType =
                UserRoleType.values().find { it.name == item.localeKey?.uppercase() }
            // With no matching role type, the icon and tint come from END_USER, so localeKey "foo"
            // becomes "FOO", matches nothing and gets END_USER styling.
            val roleType = UserHelper.getUserTypeFromRole(userRoleType ?: UserRoleType.END_USER)
            val userIcon = UserHelper.getUserTypeDrawableId(roleType)
            val iconColor = UserHelper.getUserTypeColorId(roleType)

            val icon = ContextCompat.getDrawable(context, userIcon)
            val color = ContextCompat.getColor(context, iconColor)
            binding.roleIcon.setImageDrawable(icon)
            binding.roleIcon.setColorFilter(color)
            if (userRoleType != null) {
                val roleTypeString =
                    UserHelper.getRoleTypeStringId(userRoleType)
                binding.roleName.text = context.resources.getString(roleTypeString)
            } else {
                // A null name leaves the label empty.
                binding.roleName.text = item.name ?: ""
            }
        }
    }
}
