/*
 * Builds lazily created lambdas that fill single-choice picker rows for wallet cards, devices,
 * generic pickable items and config types. Each lambda takes the item, its row binding and a
 * Context, checks the item's type, and writes text and icons. None of them sets click listeners;
 * ItemSinglePickerViewHolder does that before calling the lambda. Resource ids come from
 * ServicePackageHelper, DeviceIconHelper, ConfigHelper and ItemSinglePickerHelper.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder

import android.content.Context
import android.view.View

import java.util.Locale

import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.configure.ConfigType
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.ServiceCardActionType
import vn.pelrevex.feature.share.databinding.ViewItemDevicePickerBinding
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding
import vn.pelrevex.feature.share.databinding.ViewItemWalletCardPickerBinding

object ItemSingleBindHandler {

    val WALLER_CARD_PICKER_BIND_HANDLER: (
        ItemPickable,
        ViewItemWalletCardPickerBinding,
        Context
    ) -> Unit by lazy {
        { item, binding, context ->
            (item as? WalletCard)?.let { card ->
                val serviceType = ServicePackageType.getByValue(card.serviceId)
                // The ServicePackageType derived from serviceId drives both the name string and
                // the icon, so the two always match.
                binding.servicePackageName.text = context.getString(
                    ServicePackageHelper.getNameResourceId(serviceType)
                )
                binding.icon.setImageResource(
                    ServicePackageHelper.getIconResourceId(
                        serviceType
                    )
                )
                // A null actionType is looked up as 0.
                binding.cardTypeValue.text = context.getString(
                    ServiceCardActionType.getByValue(card.actionType ?: 0).textResId
                )
                // The "$" is a literal character, not a template, so a card of 5 shows "$5" and a
                // null card shows "$0". Digits follow the default locale.
                binding.cardQuantityValue.text = String.format(
                    Locale.getDefault(),
                    "$%d",
                    card.card ?: 0
                )
            }
        }
    }

    val DEVICE_PICKER_BIND_HANDLER: (
        ItemPickable,
        ViewItemDevicePickerBinding,
        Context
    ) -> Unit by lazy {
        { item, binding, context ->
            if (item is DeviceDetail) {
                val accountStr = context.getString(R.string.account_account)
                val iconResId = DeviceIconHelper.getSideIconResourceId(item)

                binding.deviceIcon.setImageResource(iconResId)
                binding.deviceName.text = item.name ?: "-"
                // A null IMEI is shown as "IMEI: -", and a null name as "-".
                binding.deviceImei.text = String.format("IMEI: %s", item.imei ?: "-")
                // The label comes from resources, so with userName null this prints the localized
                // account label followed by ": -".
                binding.userName.text = String.format("%s: %s", accountStr, item.userName ?: "-")
            }
        }
    }

    val SIMPLE_VIEW_PICKER_BIND_HANDLER: (
        ItemPickable,
        ViewItemSimplePickerBinding,
        Context
    ) -> Unit by lazy {
        { item, binding, context ->
            ItemSinglePickerHelper.getIconResourceId(item).let { iconResId ->
                binding.icon.visibility = if (iconResId != null) View.VISIBLE else View.GONE
                if (iconResId != null) {
                    binding.icon.setImageResource(iconResId)
                }
            }

            // For items the helper does not recognise, this text is an empty string.
            binding.itemDetail.text = ItemSinglePickerHelper.getSimpleDisplay(item, context)

        }
    }
    val SIMPLE_VIEW_CONFIG_PICKER_BIND_HANDLER: (
        ItemPickable,
        ViewItemSimplePickerBinding,
        Context
    ) -> Unit by lazy {
        { item, binding, context ->
            (item as? ConfigType)?.let { configType ->
                ItemSinglePickerHelper.getIconResourceId(item).let { iconResId ->
                    binding.icon.visibility = if (iconResId != null) View.VISIBLE else View.GONE
                    if (iconResId != null) {
                        binding.icon.setImageResource(iconResId)
                    }
                }

                // The text comes from ConfigHelper for the cast ConfigType. Non-ConfigType items
                // leave the row unchanged.
                binding.itemDetail.text = ConfigHelper.getDescription(
                    context,
                    configType
                )
            }
        }
    }

}
