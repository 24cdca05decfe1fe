/*
 * Hosts the temperature chart report (TemperatureChartFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_temperature_chart.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportTemperatureChartBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportTemperatureChartActivity : Hilt_ReportTemperatureChartActivity<ActivityReportTemperatureChartBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportTemperatureChartBinding =
        ActivityReportTemperatureChartBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
