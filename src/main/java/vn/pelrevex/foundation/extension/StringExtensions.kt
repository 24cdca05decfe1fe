/*
 * Text helpers: removeAccents strips Vietnamese (and other) diacritics, so a name can be written
 * to a driver card that takes plain ASCII letters; formattedPhoneNumber keeps only what can be
 * dialled (digits, and a leading +), so "0912 345-678" becomes "0912345678"; toLongOrDefault reads
 * a whole number, or gives the default for any other text.
 */
package vn.pelrevex.foundation.extension

import java.text.Normalizer

private val COMBINING_MARKS = "\\p{InCombiningDiacriticalMarks}+".toRegex()

fun String.removeAccents(): String {
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    // đ and Đ are letters of their own, not a d with a mark, so NFD leaves them as they are.
    return COMBINING_MARKS.replace(decomposed, "")
        .replace('đ', 'd')
        .replace('Đ', 'D')
}

val String.formattedPhoneNumber: String
    get() {
        val trimmed = trim()
        val digits = trimmed.filter { it.isDigit() }
        return if (trimmed.startsWith("+") && digits.isNotEmpty()) "+$digits" else digits
    }

fun String.toLongOrDefault(default: Long): Long = toLongOrNull() ?: default
