/*
 * Hosts the trip detail report (TripDetailFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_trip_detail.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportTripDetailBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportTripDetailActivity : Hilt_ReportTripDetailActivity<ActivityReportTripDetailBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportTripDetailBinding =
        ActivityReportTripDetailBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
