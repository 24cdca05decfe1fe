/*
 * Rights an account's profile can grant. Each name is the profile's "ROLE.Xxx.Yyy" entry in
 * the normalised form PermissionHelper stores ("role_xxx_yyy"), which is also its type.
 */
package vn.pelrevex.domain.models.permission

@Suppress("EnumEntryName")
enum class GpsPermission {
    role_card_move,
    role_device_action_notification,
    role_device_action_send_gov,
    role_device_add,
    role_device_edit_number_plate,
    role_device_edit_sim,
    role_device_view_expired,
    role_document_manage,
    role_manage_camera_photo,
    role_manage_camera_playback,
    role_manage_command,
    role_manage_driver,
    role_manage_remind,
    role_map_live_camera,
    role_menu_distributor_manage,
    role_payment_device_change_service,
    role_payment_device_change_service_expire,
    role_point_move,
    role_scheduled_download_manage;

    val type: String
        get() = name
}
