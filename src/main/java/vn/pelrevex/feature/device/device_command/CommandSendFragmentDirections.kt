/*
 * The navigation action that leaves CommandSendFragment for the command templates of the device,
 * carrying its id and name under the keys CommandTemplateFragmentArgs reads.
 */
package vn.pelrevex.feature.device.device_command

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.feature.device.R

class CommandSendFragmentDirections private constructor() {
  private data class ShowCommandTemplateScreen(
    val deviceId: String,
    val deviceName: String
  ) : NavDirections {
    override val actionId: Int = R.id.showCommandTemplateScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceId", this.deviceId)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  companion object {
    fun showCommandTemplateScreen(deviceId: String, deviceName: String): NavDirections =
      ShowCommandTemplateScreen(deviceId, deviceName)
  }
}
