/*
 * Look of an account in the user tree and role lists: its icon and colour by kind (administrator,
 * distributor, or end user; an account under a distributor counts as the distributor's), the kind
 * a role gives, and the role's name.
 */
package vn.pelrevex.common.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.user.UserRoleType
import vn.pelrevex.domain.models.user.UserType

class UserHelper {
    companion object {
        @DrawableRes
        fun getUserTypeDrawableId(type: UserType?, distributorId: Int = 0): Int = when {
            type == UserType.ADMIN -> R.drawable.outline_gpp_good_24
            type == UserType.DISTRIBUTOR || distributorId > 0 -> R.drawable.ic_outline_storefront_24
            else -> R.drawable.outline_account_circle_24
        }

        @ColorRes
        fun getUserTypeColorId(type: UserType?, distributorId: Int = 0): Int = when {
            type == UserType.ADMIN -> R.color.color_danger
            type == UserType.DISTRIBUTOR || distributorId > 0 -> R.color.colorActive
            else -> R.color.colorPrimary
        }

        fun getUserTypeFromRole(role: UserRoleType): UserType? = when {
            role.name.contains("ADMIN") -> UserType.ADMIN
            role.name.contains("DISTRIBUTOR") -> UserType.DISTRIBUTOR
            else -> null
        }

        @StringRes
        fun getRoleTypeStringId(role: UserRoleType): Int = when (getUserTypeFromRole(role)) {
            UserType.ADMIN -> R.string.user_role_admin
            UserType.DISTRIBUTOR -> R.string.user_role_distributor
            else -> R.string.user_role_end_user
        }
    }
}
