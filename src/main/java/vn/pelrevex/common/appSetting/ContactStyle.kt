/*
 * Wording of the contact-supplier screen's labels: STANDARD names the lines plainly, AGENT names
 * them as the agent's. app_contact_style selects the entry with the same value, and an unknown
 * value gives STANDARD.
 */
package vn.pelrevex.common.appSetting

enum class ContactStyle(val value: Int) {
    STANDARD(0),
    AGENT(1);

    companion object {
        fun getByValue(value: Int?): ContactStyle = entries.find { it.value == value } ?: STANDARD
    }
}
