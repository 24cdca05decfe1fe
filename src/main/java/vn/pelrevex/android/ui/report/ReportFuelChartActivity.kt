/*
 * Hosts the fuel chart report (FuelChartFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_fuel_chart.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportFuelChartBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportFuelChartActivity : Hilt_ReportFuelChartActivity<ActivityReportFuelChartBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportFuelChartBinding =
        ActivityReportFuelChartBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
