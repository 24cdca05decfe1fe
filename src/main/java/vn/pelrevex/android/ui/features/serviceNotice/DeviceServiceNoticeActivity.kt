/*
 * Hosts the device service notice screen: the base activity builds its layout from
 * ActivityDeviceServiceNoticeBinding through bindingInflater and pairs it with a generic
 * CommonViewModel instead of a screen-specific one.
 */
package vn.pelrevex.android.ui.features.serviceNotice

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDeviceServiceNoticeBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.CommonViewModel

@AndroidEntryPoint(BaseActivity::class)
class DeviceServiceNoticeActivity : Hilt_DeviceServiceNoticeActivity<ActivityDeviceServiceNoticeBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityDeviceServiceNoticeBinding
        get() = { ActivityDeviceServiceNoticeBinding.inflate(it) }

    override val viewModel: CommonViewModel by viewModels()
}
