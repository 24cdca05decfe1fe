/*
 * Wallet of a business account: its point balance and, per service package, how many new
 * activation and renewal cards it holds (one BalanceCardView a package, in package order).
 * setStatistic and setPoint show the account's figures in an overview row above the cards, which
 * stays hidden until one of them is called (the home tab shows those figures in its own row).
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.DashboardStatisticResult
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.ServiceCardActionType

class BalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val overview = DashBoardView(context).apply { visibility = GONE }
    private val cardList = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(overview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(cardList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setStatistic(statistic: DashboardStatisticResult?) {
        overview.visibility = VISIBLE
        overview.updateData(statistic?.deviceTotal, statistic?.deviceStock, statistic?.userTotal)
    }

    fun setPoint(point: WalletPoint?) {
        overview.visibility = VISIBLE
        overview.updateWalletPoint(point?.point)
    }

    fun setWalletCards(cards: List<WalletCard>) {
        cardList.removeAllViews()
        cards.groupBy { ServicePackageType.getByValue(it.serviceId) }.toSortedMap().forEach { (type, list) ->
            fun count(action: ServiceCardActionType) =
                list.filter { ServiceCardActionType.getByValue(it.actionType ?: 0) == action }.sumOf { it.card ?: 0 }
            val row = BalanceCardView(context)
            row.setInfo(
                context.getString(ServicePackageHelper.getNameResourceId(type)),
                count(ServiceCardActionType.ADD_NEW),
                count(ServiceCardActionType.RENEW),
                ServicePackageHelper.getIconResourceId(type),
                R.color.colorPrimary
            )
            cardList.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
