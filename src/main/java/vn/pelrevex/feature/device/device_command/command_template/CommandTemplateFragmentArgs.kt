/*
 * Holds the navigation arguments for CommandTemplateFragment (the device's id and name) and
 * converts them to and from a Bundle under fixed keys. Both are required and non-null.
 */
package vn.pelrevex.feature.device.device_command.command_template

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args Class for [CommandTemplateFragment].
 */
data class CommandTemplateFragmentArgs(
  val deviceId: String,
  val deviceName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceId", this.deviceId)
    result.putString("deviceName", this.deviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommandTemplateFragmentArgs {
      bundle.setClassLoader(CommandTemplateFragmentArgs::class.java.classLoader)
      val deviceId = required(bundle, "deviceId")
      val deviceName = required(bundle, "deviceName")
      return CommandTemplateFragmentArgs(deviceId, deviceName)
    }

    private fun required(bundle: Bundle, key: String): String {
      if (!bundle.containsKey(key)) {
        throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
      }
      return bundle.getString(key)
        ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
    }
  }
}
