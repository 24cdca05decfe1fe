/*
 * Hosts the camera photo report (PhotoListFragment) in a navigation host; the screen itself is the start destination of @xml/nav_report_photo.
 */
package vn.pelrevex.android.ui.report

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityReportPhotoBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class ReportPhotoActivity : Hilt_ReportPhotoActivity<ActivityReportPhotoBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityReportPhotoBinding =
        ActivityReportPhotoBinding::inflate

    override val viewModel: BaseViewModel by viewModels()
}
