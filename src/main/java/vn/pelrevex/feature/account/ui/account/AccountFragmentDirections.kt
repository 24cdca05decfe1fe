/*
 * Provides the argument-free navigation action from the account screen to profile editing; the
 * holder class itself cannot be instantiated.
 */
package vn.pelrevex.feature.account.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import vn.pelrevex.feature.account.R

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountScreenToProfileEdit(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountScreen_to_profile_edit)
  }
}
