/*
 * Shows the ticket screen as a Hilt-injected activity whose layout comes from
 * ActivityTicketBinding and whose view model is a plain BaseViewModel from the viewModels
 * delegate.
 */
package vn.pelrevex.android.ui.account.ticket

import android.view.LayoutInflater
import vn.pelrevex.common.base.BaseActivity

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.android.databinding.ActivityTicketBinding
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class TicketActivity : Hilt_TicketActivity<ActivityTicketBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityTicketBinding = ActivityTicketBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
