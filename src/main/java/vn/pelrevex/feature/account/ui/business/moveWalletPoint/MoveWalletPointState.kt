/*
 * What MoveWalletPointViewModel's wallet lookups read and write besides the form's own fields: a
 * wallet as a Point (the tree's WalletPoint, with its points as totalAmount), the outcome of the
 * target check as a State (Success, or NotEnoughPoint when the amount is more than the target
 * wallet's totalAmount; the form refuses the move then), and the amount typed as text
 * (amountMoney, empty when none) and grouped by dots (moneyFormat: 1500 as "1.500", none as "0").
 */
package vn.pelrevex.feature.account.ui.business.moveWalletPoint

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.domain.models.user.WalletPointResponse

typealias Point = WalletPoint

val Point.totalAmount: Long
    get() = (point ?: 0).toLong()

fun WalletPointResponse.toPoint(): Point? = data

sealed class State {
    class Success : State()

    class NotEnoughPoint : State()
}

val MoveWalletPointFormData.amountMoney: String
    get() = numberOfPoint?.toString().orEmpty()

val MoveWalletPointFormData.moneyFormat: String
    get() = DecimalFormat("#,###", DecimalFormatSymbols().apply { groupingSeparator = '.' })
        .format(numberOfPoint ?: 0)
