/*
 * Hosts the trip list report (TripListFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_trip_list.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportTripListBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportTripListActivity : Hilt_ReportTripListActivity<ActivityReportTripListBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportTripListBinding =
        ActivityReportTripListBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
