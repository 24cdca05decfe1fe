/*
 * The renewal's result screen, opened from DeviceRenewalFragment through nav_device_renewal. It
 * lists the renewal pack (account balance, device and package, renewal fee and new expiry). In
 * the FIRST_RENEW_PACK step its button confirms the renewal: it answers the renewal form with
 * REQUEST_CONFIRM and goes back to it, and the form sends the renewal. In the RENEW_SUCCESS step
 * the button closes the renewal screens.
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import java.io.Serializable
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.BottomSheetBusinessConfirmBinding

class DeviceRenewalSuccessFragment : Fragment() {

    private var binding: BottomSheetBusinessConfirmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetBusinessConfirmBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        @Suppress("DEPRECATION")
        val state = arguments?.getSerializable(ARG_STATE) as? BusinessSuccessState
        @Suppress("DEPRECATION")
        val renewalPack = (arguments?.getSerializable(ARG_RENEWAL_PACK) as? RenewalPackArgument)?.renewalPack
        // A pack lost with restored arguments (see RenewalPackArgument) leaves nothing to show.
        if (state == null || renewalPack == null) {
            findNavController().popBackStack()
            return
        }

        binding.partitionListView.partitions = renewalPack.getDataForRenderView(requireContext())
        when (state) {
            BusinessSuccessState.FIRST_RENEW_PACK -> {
                binding.topAppBar.setTitle(R.string.business_renewal_device)
                binding.btnConfirm.setText(R.string.common_confirm)
                binding.btnConfirm.setOnClickListener {
                    setFragmentResult(REQUEST_CONFIRM, Bundle())
                    findNavController().popBackStack()
                }
            }

            BusinessSuccessState.RENEW_SUCCESS -> {
                binding.topAppBar.setTitle(R.string.business_message_device_updated)
                binding.btnConfirm.setText(R.string.common_ok)
                binding.btnConfirm.setOnClickListener { requireActivity().finish() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val ARG_RENEWAL_PACK = "renewalPack"
        const val ARG_STATE = "state"

        /**
         * The key of the answer that the FIRST_RENEW_PACK step was confirmed.
         */
        const val REQUEST_CONFIRM = "DeviceRenewalSuccessFragment.confirm"
    }
}

/**
 * Carries the renewal pack to the result screen in memory. The pack is not written out when the
 * arguments are saved, so a result screen rebuilt from saved state finds none and goes back.
 */
class RenewalPackArgument(@Transient val renewalPack: DeviceRenewalFormData?) : Serializable
