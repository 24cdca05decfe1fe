/*
 * Receives the role tapped in the role list.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userRole.view

import vn.pelrevex.domain.models.user.UserRole

interface UserRoleClickListener {
    fun onItemClicked(item: UserRole)
}
