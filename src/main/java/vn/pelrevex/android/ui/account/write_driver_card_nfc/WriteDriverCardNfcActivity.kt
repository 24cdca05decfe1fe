/*
 * Hosts the NFC driver-card screen as a Hilt-injected activity that only supplies its binding and
 * view model to the base activity.
 */
package vn.pelrevex.android.ui.account.write_driver_card_nfc

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityWriteDriverCardNfcBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class WriteDriverCardNfcActivity :
    Hilt_WriteDriverCardNfcActivity<ActivityWriteDriverCardNfcBinding>() {


    override val bindingInflater: (LayoutInflater) -> ActivityWriteDriverCardNfcBinding
        get() = ActivityWriteDriverCardNfcBinding::inflate

    /**
     * The view model is a plain BaseViewModel scoped to this activity.
     */
    override val viewModel by viewModels<BaseViewModel>()

}
