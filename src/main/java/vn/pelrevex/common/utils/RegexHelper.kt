/*
 * Checks of typed values: Vietnamese phone numbers (0 or +84 then 9 or 10 digits), e-mail
 * addresses, and Vietnamese number plates (province code, series letter(s), then 4 or 5 digits, as
 * in "30A-123.45" or "51F12345").
 */
package vn.pelrevex.common.utils

import android.util.Patterns

class RegexHelper {
    companion object {
        private val PHONE = Regex("^(0|\\+84|84)[0-9]{9,10}$")
        private val PLATE = Regex("^[0-9]{2}[A-Z]{1,2}[0-9]?-?[0-9]{3}\\.?[0-9]{1,2}$")

        fun isValidPhoneNumber(phone: String?): Boolean =
            !phone.isNullOrEmpty() && PHONE.matches(phone.replace(" ", ""))

        fun isValidEmail(email: String?): Boolean =
            !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

        fun isValidPlateInVietNam(plate: String?): Boolean =
            !plate.isNullOrEmpty() && PLATE.matches(plate.replace(" ", "").uppercase())
    }
}
