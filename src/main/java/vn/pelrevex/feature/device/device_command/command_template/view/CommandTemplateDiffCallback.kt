/*
 * Tells the command template list which rows stand for the same template (same name) and which
 * changed.
 */
package vn.pelrevex.feature.device.device_command.command_template.view

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.domain.models.devicetype.DeviceTypeCommand

class CommandTemplateDiffCallback : DiffUtil.ItemCallback<DeviceTypeCommand>() {
    override fun areItemsTheSame(oldItem: DeviceTypeCommand, newItem: DeviceTypeCommand) =
        oldItem.name == newItem.name
    override fun areContentsTheSame(oldItem: DeviceTypeCommand, newItem: DeviceTypeCommand) =
        oldItem == newItem
}
