/*
 * Loads business dashboard statistics, wallet points and wallet cards for the current profile and
 * exposes each through its own state flow for the UI. fetchData starts the three requests, each in
 * its own coroutine, so they run independently and finish in any order.
 */
package vn.pelrevex.feature.account.ui.business.businessMenu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import retrofit2.HttpException

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.DashboardStatisticResult
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class BusinessMenuViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {
    /**
     * Read once when the view model is created. It falls back to an empty string when no profile
     * is loaded.
     */
    private val profileId = AppState.getInstance().profile?.id ?: ""

    private val _statisticResult = MutableStateFlow<DashboardStatisticResult?>(null)
    val statisticResult: StateFlow<DashboardStatisticResult?> = _statisticResult

    private val _walletPoint = MutableStateFlow<WalletPoint?>(null)
    val walletPoint: StateFlow<WalletPoint?> = _walletPoint

    private val _walletCard = MutableStateFlow<List<WalletCard>>(emptyList())
    val walletCard: MutableStateFlow<List<WalletCard>> = _walletCard

    fun fetchData() {
        launch {
            showLoading()
            // Each fetch only launches a coroutine and returns, so hideLoading runs once the three
            // requests have started, not when they finish.
            fetchDashboardStatistic()
            fetchWalletPoint()
            fetchWalletCard()
            hideLoading()
        }
    }

    private fun fetchDashboardStatistic() {
        launch{
            withCommonRetry(useCase.fetchDashboardStatistic(profileId)).catch {
                // Errors that are not HttpException reach the handler as null, and no extra action
                // is passed.
                handleAPIException(it as? HttpException) {}
            }.collect {
                _statisticResult.value = it.data
            }
        }
    }

    private fun fetchWalletPoint() {
        launch{
            withCommonRetry(useCase.fetchWalletPoint(profileId)).catch {
                handleAPIException(it as? HttpException) {}
            }.collect {
                _walletPoint.value = it.data
            }
        }
    }

    private fun fetchWalletCard() {
        launch{
            withCommonRetry(useCase.fetchWalletCard(profileId)).catch {
                handleAPIException(it as? HttpException) {}
            }.collect {
                // Null data becomes an empty list, so observers never see null here.
                _walletCard.value = it.data ?: emptyList()
            }
        }
    }
}
