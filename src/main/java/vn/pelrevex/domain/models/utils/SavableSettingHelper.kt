/*
 * Maps setting kinds to tag strings, decides through validateCondition whether a new setting
 * counts as changed from an old one using the old setting's compareCondition, and hex-encodes
 * SHA-256 digests.
 */
package vn.pelrevex.domain.models.utils

import java.security.MessageDigest

class SavableSettingHelper {
    enum class SavableSettingType {
        GOV_ALERT_SETTING,
        DEVICE_SERVICE_NOTICE_SETTING,
        APP_UPDATE_VERSION_SETTING,
        NOTICE_SETTING,
        LOCAL_CONFIG,
        MENU_SETTING;

        /**
         * The first two tags end in _TAG while the others equal the constant name, so a tag cannot
         * be rebuilt from name().
         */
        val tag: String get() {
            return when (this) {
                GOV_ALERT_SETTING -> "GOV_ALERT_SETTING_TAG"
                DEVICE_SERVICE_NOTICE_SETTING -> "DEVICE_SERVICE_NOTICE_SETTING_TAG"
                APP_UPDATE_VERSION_SETTING -> "APP_UPDATE_VERSION_SETTING"
                NOTICE_SETTING -> "NOTICE_SETTING"
                LOCAL_CONFIG -> "LOCAL_CONFIG"
                MENU_SETTING -> "MENU_SETTING"
            }
        }
    }

    companion object {
        fun validateCondition(
            oldSetting: SavableSetting?,
            newSetting: SavableSetting?,
        ): Boolean {
            if (oldSetting == null) return true
            if (newSetting == null) return false
            if (oldSetting.userId != newSetting.userId) return true

            // Returns false only when the old setting accepts the new one and the gap between
            // their timestamps, which the factories give in seconds, is at most 259,200 (three
            // days): 100,000 s gives false, 300,000 s gives true.
            if (oldSetting.compareCondition(newSetting) &&
                (newSetting.updatedAtTimestamp - oldSetting.updatedAtTimestamp) <= 3 * 24 * 60 * 60   // difference in seconds
            ) {
                return false
            }

            return true
        }

        fun sha(input: String): String {
            return hashString(input, "SHA-256")
        }

        private fun hashString(input: String, algorithm: String): String {
            return MessageDigest
                .getInstance(algorithm)
                .digest(input.toByteArray())
                .fold("", { str, it -> str + "%02x".format(it) })
        }
    }
}
