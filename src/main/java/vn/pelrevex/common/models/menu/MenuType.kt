/*
 * Defines the fixed set of menu entries, each paired with a string key, and maps each entry to the
 * resources used to draw it. The `iconResourceId` and `nameResourceId` getters map the same 39
 * entries to specific drawables and labels. Every other entry falls back to a generic icon and the
 * `common_empty` string. Callers that match entries against stored or received text have to
 * compare against `type`, because for some entries it differs from the constant's name.
 */
package vn.pelrevex.common.models.menu

import vn.pelrevex.common.R

/**
 * `type` is the text key of each entry. For most entries it equals the constant name, so `name`
 * and `type` agree; the four exceptions are marked below. Any code that parses a key back into an
 * entry must match on `type` rather than use `valueOf`.
 */
enum class MenuType(val type: String) {

    // Device
    NOTIFICATION_SETTING("NOTIFICATION_SETTING"),
    DEVICE_CAMERA_LIVE_BABE("DEVICE_CAMERA_LIVE_BABE"),
    DEVICE_CAMERA_LIVE_EXO("DEVICE_CAMERA_LIVE_EXO"),
    DEVICE_CAMERA_PHOTOS("DEVICE_CAMERA_PHOTOS"),
    DEVICE_CAMERA_VIDEO("DEVICE_CAMERA_VIDEO"),
    DEVICE_COMMAND("DEVICE_COMMAND"),
    DEVICE_EDIT("DEVICE_EDIT"),
    DEVICE_ROUTES("DEVICE_ROUTES"),
    DEVICE_INFO("DEVICE_INFO"),
    DEVICE_NOTIFICATION("DEVICE_NOTIFICATION"),
    DEVICE_PLAYBACK_BASIC("DEVICE_PLAYBACK_BASIC"),
    DEVICE_PLAYBACK_ADVANCED("DEVICE_PLAYBACK_ADVANCED"),
    DEVICE_TRACKING_ADVANCED("DEVICE_TRACKING_ADVANCED"),
    DEVICE_TRACKING_BASIC("DEVICE_TRACKING_BASIC"),
    DEVICE_TRACKING_PROFESSIONAL("DEVICE_TRACKING_PROFESSIONAL"),
    /**
     * The key reads `FEATURE_DEVICE_SERVICE_WARNING`, not the constant name, so a lookup by `name`
     * with that key finds nothing.
     */
    FEATURE_DEVICE_SERVICE_NOTICE("FEATURE_DEVICE_SERVICE_WARNING"),

    DEVICE_LIVESTREAM("DEVICE_LIVESTREAM"),
    DEVICE_LIVESTREAM_CMSV("DEVICE_LIVESTREAM_CMSV"),
    DEVICE_VIDEOS("DEVICE_VIDEOS"),
    DEVICE_PHOTOS("DEVICE_PHOTOS"),

    DISTRIBUTOR_BUSINESS("DISTRIBUTOR_BUSINESS"),
    DISTRIBUTOR_STATUS_REPORT("DISTRIBUTOR_STATUS_REPORT"),
    ACCOUNT_SIGN_OUT("ACCOUNT_SIGN_OUT"),
    ACCOUNT_EDIT_PROFILE("ACCOUNT_EDIT_PROFILE"),
    ACCOUNT_LOCATION_SHARE("ACCOUNT_LOCATION_SHARE"),
    ACCOUNT_LANDMARK("ACCOUNT_LANDMARK"),
    /**
     * Word order differs from the key: the constant is `ACCOUNT_MANAGEMENT_DRIVER` while `type` is
     * `ACCOUNT_DRIVER_MANAGEMENT`.
     */
    ACCOUNT_MANAGEMENT_DRIVER("ACCOUNT_DRIVER_MANAGEMENT"),
    ACCOUNT_FENCE("ACCOUNT_FENCE"),
    ACCOUNT_FEEDBACK("ACCOUNT_FEEDBACK"),
    ACCOUNT_RATE("ACCOUNT_RATE"),
    ACCOUNT_SHARE("ACCOUNT_SHARE"),
    ACCOUNT_SETTING("ACCOUNT_SETTING"),
    ACCOUNT_WRITE_DRIVER_CARD("ACCOUNT_WRITE_DRIVER_CARD"),
    ACCOUNT_WRITE_DRIVER_CARD_BY_NFC("ACCOUNT_WRITE_DRIVER_CARD_BY_NFC"),
    ACCOUNT_REMINDER("ACCOUNT_REMINDER"),
    ACCOUNT_DOCUMENT("ACCOUNT_DOCUMENT"),
    ACCOUNT_CHANGE_PASSWORD("ACCOUNT_CHANGE_PASSWORD"),
    ACCOUNT_LINK_EMAIL("ACCOUNT_LINK_EMAIL"),
    ACCOUNT_CHANGE_USERNAME("ACCOUNT_CHANGE_USERNAME"),
    ACCOUNT_CHANGE_CONFIGURE("ACCOUNT_CHANGE_CONFIGURE"),
    ACCOUNT_NOTICE("ACCOUNT_NOTICE"),
    ACCOUNT_TICKET("ACCOUNT_TICKET"),
    ACCOUNT_CONTACT_SUPPLIER("ACCOUNT_CONTACT_SUPPLIER"),
    UTILITY_DOWNLOAD_VIDEO("UTILITY_DOWNLOAD_VIDEO"),
    ACCOUNT_REPORT("ACCOUNT_REPORT"),
    REPORT_SUMMARY_BY_DAYS("REPORT_SUMMARY_BY_DAYS"),
    REPORT_SUMMARY_BY_DEVICE("REPORT_SUMMARY_BY_DEVICE"),
    /**
     * The key drops the `REPORT_` prefix and is just `CHART_FUEL`, unlike the other chart entries
     * beside it.
     */
    REPORT_CHART_FUEL("CHART_FUEL"),
    REPORT_CHART_TEMPERATURE("REPORT_CHART_TEMPERATURE"),
    REPORT_CHART_SPEED("REPORT_CHART_SPEED"),
    REPORT_MOVEMENT_TRIPS("REPORT_MOVEMENT_TRIPS"),
    REPORT_MOVEMENT_TRIP_DETAIL("REPORT_MOVEMENT_TRIP_DETAIL"),

    REPORT_PHOTO("REPORT_PHOTO"),
    REPORT_CAMERA_PHOTOS("REPORT_CAMERA_PHOTOS"),
    REPORT_CAMERA_PLAYBACK("REPORT_CAMERA_PLAYBACK"),

    BUSINESS_USER_MOVE("BUSINESS_USER_MOVE"),
    BUSINESS_USER_ADD("BUSINESS_USER_ADD"),
    BUSINESS_USER_RESET_PASSWORD("BUSINESS_USER_RESET_PASSWORD"),
    BUSINESS_DEVICE_MOVE("BUSINESS_DEVICE_MOVE"),
    BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE("BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE"),
    BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE("BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE"),
    /**
     * The constant says ADD while the key says IMPORT. Both the icon and the label use the ADD
     * naming (`flaticon_device_add_24_1`, `business_device_add`).
     */
    BUSINESS_DEVICE_ADD("BUSINESS_DEVICE_IMPORT"),
    BUSINESS_MOVE_WALLET_POINT("BUSINESS_MOVE_WALLET_POINT"),
    BUSINESS_MOVE_WALLET_CARD("BUSINESS_MOVE_WALLET_CARD"),
    BUSINESS_DEVICE_RENEWAL("BUSINESS_DEVICE_RENEWAL"),
    /**
     * The semicolon closes the entry list; Kotlin requires it before the members that follow.
     */
    MENU_FAVORITE_SETTING("MENU_FAVORITE_SETTING");

    /**
     * The icon is computed on each read from a `when` over `this`. Entries without a branch get
     * `icon_other`. These include `NOTIFICATION_SETTING`, every `DEVICE_*` entry,
     * `FEATURE_DEVICE_SERVICE_NOTICE`, `ACCOUNT_SIGN_OUT`, `ACCOUNT_EDIT_PROFILE`,
     * `ACCOUNT_NOTICE` and `ACCOUNT_REPORT`. A newly added constant also falls back silently
     * unless a branch is added here and in `nameResourceId`.
     */
    val iconResourceId: Int get() {
        return when (this) {
            DISTRIBUTOR_BUSINESS -> R.drawable.ic_outline_storefront_24
            ACCOUNT_LANDMARK -> R.drawable.flaticon_pin_drop_nice
            // `ACCOUNT_LOCATION_SHARE` and `ACCOUNT_SHARE` share `flaticon_share`, so the two look
            // identical in a list and only their labels tell them apart.
            ACCOUNT_LOCATION_SHARE -> R.drawable.flaticon_share
            ACCOUNT_FENCE -> R.drawable.flaticon_pentagon
            ACCOUNT_DOCUMENT -> R.drawable.flaticon_document
            ACCOUNT_REMINDER -> R.drawable.flaticon_bell_clock
            ACCOUNT_SETTING -> R.drawable.flaticon_setting_nice
            // `ACCOUNT_FEEDBACK` uses the same ticket drawable as `ACCOUNT_TICKET`.
            ACCOUNT_FEEDBACK -> R.drawable.flaticon_message_ticket
            ACCOUNT_RATE -> R.drawable.flaticon_rate
            ACCOUNT_SHARE -> R.drawable.flaticon_share
            ACCOUNT_CHANGE_PASSWORD -> R.drawable.ic_outline_lock_reset_24
            ACCOUNT_TICKET -> R.drawable.flaticon_message_ticket
            ACCOUNT_CONTACT_SUPPLIER -> R.drawable.flaticon_phone_call
            REPORT_SUMMARY_BY_DAYS -> R.drawable.report_svgrepo_com
            REPORT_SUMMARY_BY_DEVICE -> R.drawable.icons8_report_file
            REPORT_CHART_FUEL -> R.drawable.icons8_gas_station
            REPORT_CHART_TEMPERATURE -> R.drawable.icons8_temperature
            REPORT_CHART_SPEED -> R.drawable.icons8_speed_new
            REPORT_MOVEMENT_TRIPS -> R.drawable.ic_route_svgrepo_com
            REPORT_MOVEMENT_TRIP_DETAIL -> R.drawable.ic_icons8_marker
            // The three photo and camera report entries each get a distinct drawable, although
            // `REPORT_PHOTO` and `REPORT_CAMERA_PHOTOS` share a label further down.
            REPORT_PHOTO -> R.drawable.outline_image_24
            REPORT_CAMERA_PHOTOS -> R.drawable.icons8_camera
            REPORT_CAMERA_PLAYBACK -> R.drawable.icons8_video
            UTILITY_DOWNLOAD_VIDEO -> R.drawable.outline_file_download_24
            BUSINESS_DEVICE_RENEWAL -> R.drawable.flaticon_renewal_24
            BUSINESS_MOVE_WALLET_POINT -> R.drawable.flaticon_point_move_24
            BUSINESS_MOVE_WALLET_CARD -> R.drawable.flaticon_card_move_24
            BUSINESS_DEVICE_ADD -> R.drawable.flaticon_device_add_24_1
            BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE -> R.drawable.flaticon_change_service_24
            BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE -> R.drawable.flaticon_schedule_24
            BUSINESS_USER_ADD -> R.drawable.flaticon_user_add_24
            BUSINESS_USER_MOVE -> R.drawable.flaticon_user_move_24
            BUSINESS_DEVICE_MOVE -> R.drawable.flaticon_device_move_24
            BUSINESS_USER_RESET_PASSWORD -> R.drawable.flaticon_reset_password_24
            ACCOUNT_WRITE_DRIVER_CARD -> R.drawable.flaticon_driver_card
            ACCOUNT_WRITE_DRIVER_CARD_BY_NFC -> R.drawable.flaticon_nfc
            DISTRIBUTOR_STATUS_REPORT -> R.drawable.outline_directions_car_24
            ACCOUNT_MANAGEMENT_DRIVER -> R.drawable.flaticon_driver
            MENU_FAVORITE_SETTING -> R.drawable.ic_outline_edit_24
            else -> R.drawable.icon_other
        }
    }

    /**
     * Returns the same color for every entry, so tinting does not separate one menu item from
     * another.
     */
    val iconColorResourceId: Int
        get() =
            R.color.color_gray_light

    /**
     * Maps exactly the same 39 entries as `iconResourceId`, in the same order, so any entry with
     * its own icon also has its own label. For example, `ACCOUNT_RATE` gives `flaticon_rate` and
     * `account_rate`. Every other entry gets `common_empty`, and so it shows the fallback icon
     * next to the `common_empty` text.
     */
    val nameResourceId: Int get() {
        return when (this) {
            DISTRIBUTOR_BUSINESS -> R.string.account_business
            ACCOUNT_LANDMARK -> R.string.account_landmark
            ACCOUNT_LOCATION_SHARE -> R.string.account_location_share
            ACCOUNT_FENCE -> R.string.account_geofence
            ACCOUNT_DOCUMENT -> R.string.account_document
            ACCOUNT_REMINDER -> R.string.account_reminder
            // `ACCOUNT_SETTING` is labelled with the `account_general` string, not one named after
            // settings.
            ACCOUNT_SETTING -> R.string.account_general
            ACCOUNT_FEEDBACK -> R.string.account_feedback
            ACCOUNT_RATE -> R.string.account_rate
            ACCOUNT_SHARE -> R.string.account_share
            ACCOUNT_CHANGE_PASSWORD -> R.string.account_setting_change_password
            ACCOUNT_TICKET -> R.string.account_ticket
            ACCOUNT_CONTACT_SUPPLIER -> R.string.account_contact_supplier
            REPORT_SUMMARY_BY_DAYS -> R.string.report_summary_by_days
            REPORT_SUMMARY_BY_DEVICE -> R.string.report_summary_by_device
            REPORT_CHART_FUEL -> R.string.menu_reports_chart_fuel
            REPORT_CHART_TEMPERATURE -> R.string.menu_reports_chart_temperature
            // The speed chart takes its label from a `menu_reports_movement_*` key, unlike the
            // fuel and temperature charts above, which use `menu_reports_chart_*` keys.
            REPORT_CHART_SPEED -> R.string.menu_reports_movement_speed
            REPORT_MOVEMENT_TRIPS -> R.string.menu_reports_movement_trips
            REPORT_MOVEMENT_TRIP_DETAIL -> R.string.menu_reports_movement_trip_detail

            // `REPORT_PHOTO` and `REPORT_CAMERA_PHOTOS` both resolve to
            // `menu_reports_camera_photos`. Side by side they show the same text and differ only
            // by icon (`outline_image_24` and `icons8_camera`).
            REPORT_PHOTO -> R.string.menu_reports_camera_photos
            REPORT_CAMERA_PHOTOS -> R.string.menu_reports_camera_photos
            REPORT_CAMERA_PLAYBACK -> R.string.menu_reports_camera_playback
            // The download utility reuses the shared `common_download` string, so changing that
            // string changes this label as well.
            UTILITY_DOWNLOAD_VIDEO -> R.string.common_download
            BUSINESS_DEVICE_RENEWAL -> R.string.business_renewal_device
            BUSINESS_MOVE_WALLET_POINT -> R.string.business_move_wallet_points
            BUSINESS_MOVE_WALLET_CARD -> R.string.business_move_wallet_cards
            BUSINESS_DEVICE_ADD -> R.string.business_device_add
            BUSINESS_DEVICE_CHANGE_SERVICE_PACKAGE -> R.string.business_change_service_package_device
            // The modify entry's label is about the service expiry date, while the change entry
            // above it is about the package itself.
            BUSINESS_DEVICE_MODIFY_SERVICE_PACKAGE -> R.string.business_modify_service_expiry_date_device
            BUSINESS_USER_ADD -> R.string.account_business_add_user
            BUSINESS_USER_MOVE -> R.string.account_business_move_user
            BUSINESS_DEVICE_MOVE -> R.string.account_business_move_device
            BUSINESS_USER_RESET_PASSWORD -> R.string.account_business_reset_password
            ACCOUNT_WRITE_DRIVER_CARD -> R.string.write_driver_card
            ACCOUNT_WRITE_DRIVER_CARD_BY_NFC -> R.string.write_driver_card_by_nfc
            DISTRIBUTOR_STATUS_REPORT -> R.string.status_report
            ACCOUNT_MANAGEMENT_DRIVER -> R.string.driver_management
            // This is the last specific label; everything below falls to the shared empty string.
            MENU_FAVORITE_SETTING -> R.string.menu_favorite_edit
            else -> R.string.common_empty
        }
    }
}
