/*
 * Hosts the speed chart report (SpeedChartFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_speed_chart.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportSpeedChartBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportSpeedChartActivity : Hilt_ReportSpeedChartActivity<ActivityReportSpeedChartBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportSpeedChartBinding =
        ActivityReportSpeedChartBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
