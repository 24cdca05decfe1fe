/*
 * Hosts the summary-by-day report (SummaryByDayFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_summary_by_days.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportSummaryByDaysBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportSummaryByDaysActivity : Hilt_ReportSummaryByDaysActivity<ActivityReportSummaryByDaysBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportSummaryByDaysBinding =
        ActivityReportSummaryByDaysBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
