/*
 * Lists the fixed UTC offsets offered as time zone choices. Each entry wraps an AppTimeZone built
 * from a label, a signed offset and a region ID. getTimeZoneList exposes these AppTimeZone values
 * in declaration order. getTimeZone maps a string back to its entry by comparing it with
 * AppTimeZone.name, and itemId identifies an entry by its constant name.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.AppTimeZone

enum class TimeZone(val timeZone: AppTimeZone) : ItemPickable, ConfigType {
    /**
     * The second argument equals the label's offset in minutes, for example +05:45 gives 5*60+45 =
     * 345 and -09:30 gives -570, so keep the label and the number in step when adding entries.
     */
    GMT_0(AppTimeZone("UTC +00:00", 0, "Atlantic/Azores")),
    GMT_1(AppTimeZone("UTC +01:00", 60, "Atlantic/Madeira")),
    GMT_2(AppTimeZone("UTC +02:00", 120, "Europe/Kaliningrad")),
    GMT_3(AppTimeZone("UTC +03:00", 180, "Europe/Kirov")),
    GMT_4(AppTimeZone("UTC +04:00", 240, "Europe/Samara")),
    GMT_4_30(AppTimeZone("UTC +04:30", 270, "Asia/Kabul")),
    GMT_5(AppTimeZone("UTC +05:00", 300, "Asia/Aqtau")),
    GMT_5_30(AppTimeZone("UTC +05:30", 330, "Asia/Kolkata")),
    GMT_5_45(AppTimeZone("UTC +05:45", 345, "Asia/Kathmandu")),
    GMT_6(AppTimeZone("UTC +06:00", 360, "Asia/Omsk")),
    GMT_6_30(AppTimeZone("UTC +06:30", 390, "Asia/Yangon")),
    GMT_7(AppTimeZone("UTC +07:00", 420, "Asia/Ho_Chi_Minh")),
    GMT_8(AppTimeZone("UTC +08:00", 480, "Asia/Hong_Kong")),
    GMT_8_45(AppTimeZone("UTC +08:45", 525, "Australia/Eucla")),
    GMT_9(AppTimeZone("UTC +09:00", 540, "Asia/Tokyo")),
    GMT_9_30(AppTimeZone("UTC +09:30", 570, "Australia/Adelaide")),
    GMT_10(AppTimeZone("UTC +10:00", 600, "Australia/Currie")),
    GMT_10_30(AppTimeZone("UTC +10:30", 630, "Australia/Lord_Howe")),
    GMT_11(AppTimeZone("UTC +11:00", 660, "Asia/Magadan")),
    GMT_12(AppTimeZone("UTC +12:00", 720, "Pacific/Auckland")),
    GMT_12_45(AppTimeZone("UTC +12:45", 765, "Pacific/Chatham")),
    GMT_13(AppTimeZone("UTC +13:00", 780, "Pacific/Enderbury")),
    GMT_14(AppTimeZone("UTC +14:00", 840, "Pacific/Kiritimati")),
    /**
     * Negative offsets are declared after all positive ones, so entry order is not sorted by
     * offset.
     */
    GMT_MINUS_11(AppTimeZone("UTC -11:00", -660, "Pacific/Midway")),
    GMT_MINUS_10(AppTimeZone("UTC -10:00", -600, "Pacific/Rarotonga")),
    GMT_MINUS_9_30(AppTimeZone("UTC -09:30", -570, "Pacific/Marquesas")),
    GMT_MINUS_9(AppTimeZone("UTC -09:00", -540, "Pacific/Gambier")),
    GMT_MINUS_8(AppTimeZone("UTC -08:00", -480, "Pacific/Pitcairn")),
    GMT_MINUS_7(AppTimeZone("UTC -07:00", -420, "America/Los_Angeles")),
    GMT_MINUS_6(AppTimeZone("UTC -06:00", -360, "America/Belize")),
    GMT_MINUS_5(AppTimeZone("UTC -05:00", -300, "America/Eirunepe")),
    GMT_MINUS_4(AppTimeZone("UTC -04:00", -240, "America/Manaus")),
    GMT_MINUS_3(AppTimeZone("UTC -03:00", -180, "America/Recife")),
    GMT_MINUS_2_30(AppTimeZone("UTC -02:30", -150, "America/St_Johns")),
    GMT_MINUS_2(AppTimeZone("UTC -02:00", -120, "America/Godthab")),
    GMT_MINUS_1(AppTimeZone("UTC -01:00", -60, "Atlantic/Cape_Verde")),;

    companion object {
        /**
         * A picker built from this shows +00:00 up to +14:00 first, then -11:00 up to -01:00,
         * because the list follows declaration order.
         */
        fun getTimeZoneList() = TimeZone.entries.map { it.timeZone }

        /**
         * The match is exact, so an unmatched string returns null, and if two entries shared a
         * name the first one declared would win.
         */
        fun getTimeZone (timeZone: String): TimeZone? {
            return TimeZone.entries.find { it.timeZone.name == timeZone }
        }
    }

    /**
     * This uses the constant name, such as "GMT_5_30", not the "UTC +05:30" label.
     */
    override val itemId: String get() {
        return this.name
    }


}
