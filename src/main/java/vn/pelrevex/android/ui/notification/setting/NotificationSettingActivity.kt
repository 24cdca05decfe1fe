/*
 * Hosts the notification setting screen (NotificationSettingFragment, the start of its
 * navigation graph); opened from the menus and the notifications tab.
 */
package vn.pelrevex.android.ui.notification.setting

import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityNotificationSettingBinding
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.BaseViewModel

@AndroidEntryPoint(BaseActivity::class)
class NotificationSettingActivity : Hilt_NotificationSettingActivity<ActivityNotificationSettingBinding>() {

    override val viewModel: BaseViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityNotificationSettingBinding =
        ActivityNotificationSettingBinding::inflate
}
