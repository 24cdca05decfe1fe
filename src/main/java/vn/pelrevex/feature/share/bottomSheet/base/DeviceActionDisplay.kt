/*
 * The name and icon each device action shows in the action lists of the device sheets.
 */
package vn.pelrevex.feature.share.bottomSheet.base

import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.feature.share.R

/**
 * Both lookups below are `when` expressions with no `else` branch, so every kind of
 * DeviceActionType must have a branch in each of them; a new kind fails to compile here until it
 * gets both a name and an icon.
 */
object DeviceActionDisplay {
    /**
     * Several action kinds map to one label: TRACKING_BASIC, TRACKING_ADVANCED and
     * TRACKING_PROFESSIONAL all show the tracking string, so the label on a tile never tells the
     * tiers apart.
     */
    fun getNameResId(action: DeviceActionType): Int = when (action) {
        DeviceActionType.TRACKING_BASIC,
        DeviceActionType.TRACKING_ADVANCED,
        DeviceActionType.TRACKING_PROFESSIONAL -> R.string.device_action_tracking
        DeviceActionType.ROUTES -> R.string.device_action_routes
        DeviceActionType.PLAYBACK_BASIC,
        DeviceActionType.PLAYBACK_ADVANCED -> R.string.device_action_playback
        DeviceActionType.INFO -> R.string.device_action_info
        DeviceActionType.NOTIFICATION -> R.string.device_action_notification
        DeviceActionType.COMMAND -> R.string.device_action_command
        DeviceActionType.TURN_ON_DEFENCE -> R.string.device_action_turn_on_defence
        DeviceActionType.TURN_OFF_DEFENCE -> R.string.device_action_turn_off_defence
        DeviceActionType.CREATE_FENCE -> R.string.device_action_create_fence
        DeviceActionType.DIRECTION -> R.string.device_action_direction
        DeviceActionType.STREET_VIEW -> R.string.device_action_street_view
        DeviceActionType.PHOTO_HISTORY -> R.string.device_action_photo_history
        // The three livestream kinds, and below the three video history kinds, each share one
        // label, so the user sees no difference between the providers.
        DeviceActionType.LIVESTREAM_CMSV,
        DeviceActionType.LIVESTREAM_STREAMAX,
        DeviceActionType.LIVESTREAM_JIMI -> R.string.device_action_livestream
        DeviceActionType.VIDEO_HISTORY_CMSV,
        DeviceActionType.VIDEO_HISTORY_STREAMAX,
        DeviceActionType.VIDEO_HISTORY_JIMI -> R.string.device_action_video_history
        // Camera is matched by equality as a single value, while Image is matched by type, so
        // every Image gets the same label whatever its fields hold.
        DeviceActionType.Camera -> R.string.device_action_camera
        is DeviceActionType.Image -> R.string.device_action_image
    }

    /**
     * Groups its cases the same way as getNameResId, so a tile's icon and name always agree; when
     * a case is split or merged in one function, change the other to match.
     */
    fun getIconResId(action: DeviceActionType): Int = when (action) {
        DeviceActionType.TRACKING_BASIC,
        DeviceActionType.TRACKING_ADVANCED,
        DeviceActionType.TRACKING_PROFESSIONAL -> R.drawable.outline_navigation_24
        DeviceActionType.ROUTES -> R.drawable.ic_route_svgrepo_com
        DeviceActionType.PLAYBACK_BASIC,
        DeviceActionType.PLAYBACK_ADVANCED -> R.drawable.outline_schedule_24
        DeviceActionType.INFO -> R.drawable.outline_article_24
        DeviceActionType.NOTIFICATION -> R.drawable.icon_notification
        DeviceActionType.COMMAND -> R.drawable.flaticon_setting_nice
        DeviceActionType.TURN_ON_DEFENCE -> R.drawable.outline_gpp_good_24
        DeviceActionType.TURN_OFF_DEFENCE -> R.drawable.outline_gpp_maybe_24
        DeviceActionType.CREATE_FENCE -> R.drawable.ic_outline_pentagon_24
        DeviceActionType.DIRECTION -> R.drawable.icon_direction
        DeviceActionType.STREET_VIEW -> R.drawable.flaticon_pin_drop_nice
        // PHOTO_HISTORY uses the same image icon as every DeviceActionType.Image, so those tiles
        // differ only by their label.
        DeviceActionType.PHOTO_HISTORY -> R.drawable.outline_image_24
        DeviceActionType.LIVESTREAM_CMSV,
        DeviceActionType.LIVESTREAM_STREAMAX,
        DeviceActionType.LIVESTREAM_JIMI -> R.drawable.icons8_video
        DeviceActionType.VIDEO_HISTORY_CMSV,
        DeviceActionType.VIDEO_HISTORY_STREAMAX,
        DeviceActionType.VIDEO_HISTORY_JIMI -> R.drawable.outline_file_download_24
        // Camera has its own icon, while Image reuses the photo history icon.
        DeviceActionType.Camera -> R.drawable.icons8_camera
        is DeviceActionType.Image -> R.drawable.outline_image_24
    }
}
