/*
 * Data the fragments of one activity share: the saved logins and the signed-in profile, the user
 * whose devices are shown, the device and group lists, the command template picked for sending,
 * a device's notifications and whether the live view is full screen. clearData forgets them all
 * (on sign-out).
 */
package vn.pelrevex.common.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.devicetype.DeviceTypeCommand
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserProfile

class MainSharedViewModel : ViewModel() {
    val lastLoginList = MutableLiveData<List<Login>?>()
    val profileLiveData = MutableLiveData<UserProfile?>()
    val selectedUser = MutableLiveData<User?>()
    val devices = MutableLiveData<MutableList<Device>?>()
    val deviceGroups = MutableLiveData<MutableList<DeviceGroup>?>()
    val selectedCommand = MutableLiveData<DeviceTypeCommand?>()
    val deviceNotifications = MutableLiveData<List<Notification>?>()
    var isFullScreen: Boolean = false

    fun clearData() {
        lastLoginList.value = null
        profileLiveData.value = null
        selectedUser.value = null
        devices.value = null
        deviceGroups.value = null
        selectedCommand.value = null
        deviceNotifications.value = null
        isFullScreen = false
    }
}
