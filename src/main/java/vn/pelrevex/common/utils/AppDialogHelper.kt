/*
 * Maps each DialogContent variant to the title, message and button labels of its dialog, and
 * returns null where a variant supplies no text. ActiveNoticeDialog gives null from all four
 * methods. The other variants resolve string resources, and their messages are built from fields
 * of the content such as a device count or expiry numbers. The title and message mappings have no
 * else branch, so a new DialogContent subtype needs a case in both, while the button mappings fall
 * back to shared labels.
 */
package vn.pelrevex.common.utils

import android.content.Context
import vn.pelrevex.common.R
import vn.pelrevex.common.dialog.model.DialogContent

class AppDialogHelper {

    companion object {

        fun getTitleResources(context: Context, content: DialogContent): String? {
            return when (content) {
                is DialogContent.ActiveNoticeDialog -> {
                    null
                }

                is DialogContent.AppUpdateDialog -> {
                    context.getString(R.string.update_title)
                }

                is DialogContent.SentGovDialog -> {
                    context.getString(R.string.alert_sent_gov)
                }

                is DialogContent.ServiceNoticeDialog -> {
                    context.getString(R.string.device_service_notice_title)
                }
            }
        }

        fun getContentText(context: Context, content: DialogContent): String? {
            return when (content) {
                is DialogContent.ActiveNoticeDialog -> {
                    null
                }

                is DialogContent.AppUpdateDialog -> {
                    val appName = context.getString(R.string.app_name)
                    // app_name is inserted as the format argument of update_message_content.
                    context.getString(R.string.update_message_content, appName)
                }

                is DialogContent.SentGovDialog -> {
                    // The device count is passed as text, so the resource's placeholder receives a
                    // string.
                    context.getString(
                        R.string.alert_sent_gov_alert_content,
                        content.devices.size.toString(),
                    )
                }

                is DialogContent.ServiceNoticeDialog -> {
                    val numExpired = content.expired
                    val numExpireSoon = content.almostExpire
                    // Only counts above zero select a message. For example, expired 2 with
                    // almostExpire 3 uses the both-counts text with "2" and "3", while expired 2
                    // with almostExpire 0 uses the expired-only text. When both counts are zero or
                    // negative the result is null, so there is no message.
                    val contentMessage = if (numExpired > 0 && numExpireSoon > 0) {
                        String.format(
                            context.getString(R.string.renewal_remind_message_expired_both),
                            numExpired.toString(),
                            numExpireSoon.toString()
                        )
                    } else if (numExpired > 0) {
                        String.format(
                            context.getString(R.string.renewal_remind_message_expired),
                            numExpired.toString()
                        )
                    } else if (numExpireSoon > 0) {
                        String.format(
                            context.getString(R.string.renewal_remind_message_expired_soon),
                            numExpireSoon.toString()
                        )
                    } else {
                        null
                    }

                    contentMessage
                }
            }
        }

        fun getPositiveButtonText(context: Context, content: DialogContent): String? {
            return when (content) {
                is DialogContent.ActiveNoticeDialog -> {
                    null
                }

                is DialogContent.AppUpdateDialog -> {
                    context.getString(R.string.update_action)
                }

                else -> {
                    context.getString(R.string.common_show_detail)
                }
            }
        }

        fun getNegativeButtonText(context: Context, content: DialogContent): String? {
            return when (content) {
                is DialogContent.ActiveNoticeDialog -> {
                    null
                }

                else -> {
                    context.getString(R.string.common_later)
                }
            }
        }
    }
}
