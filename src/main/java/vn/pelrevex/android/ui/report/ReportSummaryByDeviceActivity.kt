/*
 * Hosts the summary-by-device report (SummaryByDeviceFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_summary_by_device.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportSummaryByDeviceBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportSummaryByDeviceActivity : Hilt_ReportSummaryByDeviceActivity<ActivityReportSummaryByDeviceBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportSummaryByDeviceBinding =
        ActivityReportSummaryByDeviceBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
