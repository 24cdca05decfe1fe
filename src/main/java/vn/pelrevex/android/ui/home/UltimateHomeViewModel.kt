/*
 * Data of the Ultimate home tab: the dashboard figures, point wallet and wallet cards of the account
 * picked in the account selector (the signed-in account at first), the active notices shown in the
 * carousel, and the favourite menus saved on this device. Picking another account reloads its
 * figures; the notices come in one reply, so the list is complete after the first load.
 */
package vn.pelrevex.android.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.user.DashboardStatisticResult
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.WalletCard
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.domain.models.utils.FavoriteMenuSetting
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.domain.usecase.DataStoreUseCase

@HiltViewModel
class UltimateHomeViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase,
    private val dataStoreUseCase: DataStoreUseCase
) : CommonViewModel() {

    private val _selectedUser = MutableStateFlow(AppState.getInstance().profile?.toUser())
    val selectedUser: StateFlow<User?> = _selectedUser

    private val _dashboardStatisticResult = MutableStateFlow<DashboardStatisticResult?>(null)
    val dashboardStatisticResult: StateFlow<DashboardStatisticResult?> = _dashboardStatisticResult

    private val _walletPoint = MutableStateFlow<WalletPoint?>(null)
    val walletPoint: StateFlow<WalletPoint?> = _walletPoint

    private val _walletCard = MutableStateFlow<List<WalletCard>>(emptyList())
    val walletCard: StateFlow<List<WalletCard>> = _walletCard

    private val _notices = MutableStateFlow<List<Notice>>(emptyList())
    val notices: StateFlow<List<Notice>> = _notices

    // Null until read, and when nothing is saved (the screen then shows the default favourites).
    private val _favoriteFeature = MutableStateFlow<List<MenuType>?>(null)
    val favoriteFeature: StateFlow<List<MenuType>?> = _favoriteFeature

    /**
     * True while a notice request is running, so scrolling does not start a second one.
     */
    var onLoadMore: Boolean = false
        private set

    init {
        fetchUserData()
        fetchNotices()
    }

    fun setNewSelectedUser(user: User) {
        _selectedUser.value = user
        fetchUserData()
    }

    fun fetchFavoriteFeature() {
        launch {
            val saved = dataStoreUseCase.getSavableSetting(FavoriteMenuSetting::class.java)
                .catch { emit(null) }.firstOrNull()
            _favoriteFeature.value = saved?.favoriteMenuList
                ?.mapNotNull { name -> MenuType.entries.firstOrNull { it.name == name } }
        }
    }

    fun loadItemMore() {
        if (!isAllRecordsLoaded) fetchNotices()
    }

    private fun fetchNotices() {
        onLoadMore = true
        launch {
            withCommonRetry(accountUseCase.fetchNoticeActiveList(NOTICE_LANGUAGE)).catch {
                handleAPIException(it as? Exception) { fetchNotices() }
            }.collect {
                _notices.value = it.result.orEmpty()
                isAllRecordsLoaded = true
            }
            onLoadMore = false
        }
    }

    private fun fetchUserData() {
        val userId = _selectedUser.value?.id ?: return
        launch {
            withCommonRetry(injectLoading(accountUseCase.fetchDashboardStatistic(userId))).catch {
                handleAPIException(it as? Exception)
            }.collect { if (_selectedUser.value?.id == userId) _dashboardStatisticResult.value = it.data }
        }
        launch {
            withCommonRetry(accountUseCase.fetchWalletPoint(userId)).catch {
                handleAPIException(it as? Exception)
            }.collect { if (_selectedUser.value?.id == userId) _walletPoint.value = it.data }
        }
        launch {
            withCommonRetry(accountUseCase.fetchWalletCard(userId)).catch {
                handleAPIException(it as? Exception)
            }.collect { if (_selectedUser.value?.id == userId) _walletCard.value = it.data.orEmpty() }
        }
    }

    companion object {
        // The language the startup notice dialog asks for too.
        private const val NOTICE_LANGUAGE = "vi"
    }
}
