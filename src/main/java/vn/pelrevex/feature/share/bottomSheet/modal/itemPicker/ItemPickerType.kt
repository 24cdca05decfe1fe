/*
 * Describes each item picker variant: which row layout it inflates, which fixed set of selectable
 * values it offers, and which bind handler fills a row. ItemPickerListAdapter calls getViewHolder
 * for every new row. That call inflates the binding through getViewBinding and pairs it with a
 * handler through createViewHolder. provideItemList takes the values for the configuration pickers
 * from their enum entries.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker

import android.content.Context
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.configure.DateFormat
import vn.pelrevex.domain.models.configure.DistanceUnit
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.domain.models.configure.FuelUnit
import vn.pelrevex.domain.models.configure.LanguageConfig
import vn.pelrevex.domain.models.configure.LaunchOption
import vn.pelrevex.domain.models.configure.ListRefreshFrequency
import vn.pelrevex.domain.models.configure.MapRefreshFrequency
import vn.pelrevex.domain.models.configure.SpeedUnit
import vn.pelrevex.domain.models.configure.TemperatureUnit
import vn.pelrevex.domain.models.configure.TimeFormat
import vn.pelrevex.domain.models.configure.TimeZone
import vn.pelrevex.domain.models.location_share.TrackingShareType
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemSingleBindHandler
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemSinglePickerViewHolder
import vn.pelrevex.feature.share.databinding.ViewItemDevicePickerBinding
import vn.pelrevex.feature.share.databinding.ViewItemSimplePickerBinding
import vn.pelrevex.feature.share.databinding.ViewItemWalletCardPickerBinding

enum class ItemPickerType {
    WALLET_CARD_PICKER,
    DEVICE_PICKER,
    LAUNCH_SCREEN_PICKER,
    LIST_REFRESH_FREQUENCY_PICKER,
    MAP_REFRESH_FREQUENCY_PICKER,
    TIME_ZONE_PICKER,
    TIME_FORMAT_PICKER,
    DATE_FORMAT_PICKER,
    FIRST_DAY_OF_WEEK_PICKER,
    DISTANCE_UNIT_PICKER,
    SPEED_UNIT_PICKER,
    TEMPERATURE_UNIT_PICKER,
    FUEL_UNIT_PICKER,
    LANGUAGE_PICKER,
    TRACKING_SHARE_TYPE_PICKER
    ;

    /**
     * Only the wallet card and device pickers have their own row layouts; every other constant
     * shares the simple picker layout, and each call inflates a fresh binding with no parent.
     */
    private fun getViewBinding(context: Context): ViewBinding {
        return when (this) {
            WALLET_CARD_PICKER -> {
                ViewItemWalletCardPickerBinding.inflate(LayoutInflater.from(context))
            }

            DEVICE_PICKER -> {
                ViewItemDevicePickerBinding.inflate(LayoutInflater.from(context))
            }

            else -> {
                ViewItemSimplePickerBinding.inflate(LayoutInflater.from(context))
            }
        }
    }


    /**
     * Returns every entry of the matching enum in declaration order, and null for the wallet card
     * and device pickers, which have no fixed list here. The when has no else branch, so a new
     * constant will not compile until it gets a case.
     */
    fun provideItemList(): List<ItemPickable>? {
        return when (this) {
            LAUNCH_SCREEN_PICKER -> {
                LaunchOption.entries
            }

            LANGUAGE_PICKER -> {
                LanguageConfig.entries
            }

            LIST_REFRESH_FREQUENCY_PICKER -> {
                ListRefreshFrequency.entries
            }

            MAP_REFRESH_FREQUENCY_PICKER -> {
                MapRefreshFrequency.entries
            }


            TIME_ZONE_PICKER -> {
                TimeZone.entries
            }


            TIME_FORMAT_PICKER -> {
                TimeFormat.entries
            }

            DATE_FORMAT_PICKER -> {
                DateFormat.entries
            }

            FIRST_DAY_OF_WEEK_PICKER -> {
                FirstDayOfWeek.entries
            }

            DISTANCE_UNIT_PICKER -> {
                DistanceUnit.entries
            }

            SPEED_UNIT_PICKER -> {
                SpeedUnit.entries
            }

            TEMPERATURE_UNIT_PICKER -> {
                TemperatureUnit.entries
            }

            FUEL_UNIT_PICKER -> {
                FuelUnit.entries
            }

            TRACKING_SHARE_TYPE_PICKER -> {
                TrackingShareType.entries
            }

            WALLET_CARD_PICKER, DEVICE_PICKER -> {
                null
            }
        }
    }


    /**
     * Each binding must match its handler. The tracking share type picker and the other simple
     * pickers share the simple layout but use different handlers, while the wallet card and device
     * pickers pair their own layouts with their own handlers. Returns whatever createViewHolder
     * returns, null included.
     */
    fun getViewHolder(context: Context): ItemSinglePickerViewHolder<ViewBinding, ItemPickable>? {
        val viewBinding = getViewBinding(context)
        val holder: ItemSinglePickerViewHolder<ViewBinding, ItemPickable>? = when (this) {
            WALLET_CARD_PICKER -> {
                createViewHolder(
                    viewBinding,
                    context,
                    ItemSingleBindHandler.WALLER_CARD_PICKER_BIND_HANDLER
                )
            }

            DEVICE_PICKER -> {
                createViewHolder(
                    viewBinding,
                    context,
                    ItemSingleBindHandler.DEVICE_PICKER_BIND_HANDLER
                )
            }

            TRACKING_SHARE_TYPE_PICKER -> {
                createViewHolder(
                    viewBinding,
                    context,
                    ItemSingleBindHandler.SIMPLE_VIEW_PICKER_BIND_HANDLER
                )
            }

            else -> {
                createViewHolder(
                    viewBinding,
                    context,
                    ItemSingleBindHandler.SIMPLE_VIEW_CONFIG_PICKER_BIND_HANDLER
                )
            }
        }
        return holder
    }

    /**
     * Casts the handler, whose binding parameter is typed T, to one that takes a plain ViewBinding
     * so it fits the holder's bindItem property; at bind time it receives the binding that
     * getViewBinding inflated for the same constant.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewBinding> createViewHolder(
        binding: ViewBinding,
        context: Context,
        bindItem: (item: ItemPickable, binding: T, context: Context) -> Unit
    ): ItemSinglePickerViewHolder<ViewBinding, ItemPickable>? {
        return (binding as? T)?.let {
            // The holder keeps the binding and context, and bindItem is set right after
            // construction, before the holder is returned to the adapter.
            ItemSinglePickerViewHolder<ViewBinding, ItemPickable>(
                binding = binding,
                context = context
            ).apply {
                this.bindItem = bindItem as (ItemPickable, ViewBinding, Context) -> Unit
            }
        }
    }
}
