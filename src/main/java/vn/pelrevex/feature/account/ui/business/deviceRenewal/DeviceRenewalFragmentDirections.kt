/*
 * The navigation actions of DeviceRenewalFragment (in the form Safe Args gives them): the action
 * to the renewal's result screen, carrying the renewal pack and the step to show.
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.feature.account.R

class DeviceRenewalFragmentDirections private constructor() {

    private data class ActionDeviceRenewalFragmentToDeviceRenewalSuccessFragment(
        val renewalPack: DeviceRenewalFormData,
        val state: BusinessSuccessState
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceRenewalFragment_to_deviceRenewalSuccessFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable(DeviceRenewalSuccessFragment.ARG_RENEWAL_PACK, RenewalPackArgument(renewalPack))
                putSerializable(DeviceRenewalSuccessFragment.ARG_STATE, state)
            }
    }

    companion object {
        fun actionDeviceRenewalFragmentToDeviceRenewalSuccessFragment(
            renewalPack: DeviceRenewalFormData,
            state: BusinessSuccessState
        ): NavDirections = ActionDeviceRenewalFragmentToDeviceRenewalSuccessFragment(renewalPack, state)
    }
}
