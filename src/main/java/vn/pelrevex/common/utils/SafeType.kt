/*
 * Values shown as text with a fallback: null (or an empty text) gives the fallback.
 */
package vn.pelrevex.common.utils

class SafeType {
    companion object {
        fun safeString(value: Any?, default: String = ""): String {
            val text = value?.toString()
            return if (text.isNullOrEmpty()) default else text
        }
    }
}
