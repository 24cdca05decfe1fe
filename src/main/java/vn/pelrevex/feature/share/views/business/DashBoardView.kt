/*
 * Overview row of the business home: the account's devices, devices in stock, sub-accounts and
 * point balance, each on a DashBoardCardView. A count that is not known yet shows 0.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.feature.share.R

class DashBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val deviceTotalCard = DashBoardCardView(context)
    private val deviceStockCard = DashBoardCardView(context)
    private val userTotalCard = DashBoardCardView(context)
    private val walletPointCard = DashBoardCardView(context)

    init {
        orientation = HORIZONTAL
        listOf(deviceTotalCard, deviceStockCard, userTotalCard, walletPointCard).forEach {
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateData(null, null, null)
        updateWalletPoint(null)
    }

    fun updateData(deviceTotal: Int?, deviceStock: Int?, userTotal: Int?) {
        deviceTotalCard.setInfo(context.getString(R.string.dashboard_device_total), deviceTotal ?: 0,
            imageRes = R.drawable.car_side, tintRes = R.color.colorPrimary)
        deviceStockCard.setInfo(context.getString(R.string.dashboard_device_stock), deviceStock ?: 0,
            imageRes = R.drawable.icon_other)
        userTotalCard.setInfo(context.getString(R.string.dashboard_user_total), userTotal ?: 0,
            unit = context.getString(R.string.common_account), imageRes = R.drawable.outline_account_circle_24)
    }

    fun updateWalletPoint(point: Int?) {
        walletPointCard.setInfo(context.getString(R.string.business_point_option), point ?: 0,
            unit = context.getString(R.string.common_point), imageRes = R.drawable.flaticon_point_move_24,
            tintRes = R.color.colorActive)
    }
}
