package vn.pelrevex.android.ui.main

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.android.util.SceneUtility
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.domain.models.user.UserProfile

@HiltViewModel
class MainActivityViewModel @Inject constructor() : CommonViewModel() {

    private var currentTab: BottomBarTab? = null

    private val _needAuthorizeAgain = MutableStateFlow(false)
    val needAuthorizeAgain: StateFlow<Boolean> = _needAuthorizeAgain

    private val _isCheckActiveNoticeCompleted = MutableStateFlow(false)
    val isCheckActiveNoticeCompleted: StateFlow<Boolean> = _isCheckActiveNoticeCompleted

    private val _profileIsValid = MutableStateFlow<Boolean>(true)
    val profileIsValid: StateFlow<Boolean> = _profileIsValid

    private val _isCheckProfileCompleted = MutableStateFlow(false)
    val isCheckProfileCompleted: StateFlow<Boolean> = _isCheckProfileCompleted

    fun handleEvent(event: MainActivityUIEvent) {
        when (event) {
            MainActivityUIEvent.NeedAuthorizedAgain -> {
                launch {
                    // Only ever set to true here; StateFlow drops equal values, so repeated events
                    // after the first reach no collector.
                    _needAuthorizeAgain.emit(true)
                }
            }
            // Nothing sends it yet; the sent-to-gov alert's choices are handled by the dialog queue.
            MainActivityUIEvent.DidTapShowLaterAlertGov -> {}
        }
    }

    /**
     * Called once the startup dialogs are past the active notice (none to show, or it was closed):
     * this starts the profile check chain the screens observe.
     */
    fun onActiveNoticeChecked() {
        _isCheckActiveNoticeCompleted.value = true
    }


    fun getCurrentSelectedTab(): BottomBarTab {
        return currentTab ?: SceneUtility.getDefaultBottomBarTab()
    }

    /** Property form of getCurrentSelectedTab, read so by most main screens. */
    @get:JvmName("currentSelectedTabValue")
    val currentSelectedTab: BottomBarTab get() = getCurrentSelectedTab()

    fun handleNewTabSelected(newTab: BottomBarTab) {
        this.currentTab = newTab
        LogHelper.logDebug(javaClass, "handleNewTabSelected: $newTab")
    }

    fun loadProfileForVerify() {
        LogHelper.logDebug(javaClass, "loadProfileForVerify ...")
        launch {
            commonUseCase.getProfile().collect { response ->
                // Check the loaded profile and mark the verification as done
                val profile = response.result
                // A null profile leaves profileIsValid at its initial true, so a failed load still
                // counts as a valid profile.
                if (profile != null) {
                    _profileIsValid.emit(profileIsValid(profile))
                }
                // Set on every emission, including ones with no data, so observers stop waiting
                // even when the profile could not be read.
                _isCheckProfileCompleted.emit(true)
            }
        }
    }

    private fun profileIsValid(profile: UserProfile): Boolean {
        val phone = profile.phone?.trim() ?: ""
        val isValidPhone = RegexHelper.isValidPhoneNumber(phone)
        // Checks emptiness explicitly so a missing or blank phone fails whatever the regex returns
        // for an empty string.
        return phone.isNotEmpty() && isValidPhone
    }
}
