/*
 * Runs a login screen. It checks that both fields are filled, signs in through the auth use case,
 * and on success records the login locally, stores the token, then fetches, saves and publishes
 * the user profile. Control flows from login to handleLoginResponse, which starts
 * saveLastLoginToDatabase, saveLoginToken and getProfileFlow one after another. The two shown
 * steps each launch their own coroutine, so they are not awaited in turn. A sign-in error that
 * maps to the waiting-for-2FA code sets isWait2FACode; any other error shows a toast.
 */
package vn.pelrevex.feature.auth.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.data.database.entity.LocalConfig
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.domain.models.login.LoginResponse
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.domain.usecase.AuthUseCase
import vn.pelrevex.domain.usecase.DataStoreUseCase
import vn.pelrevex.feature.auth.R

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val useCase: AuthUseCase,
    private val prefUseCase: DataStoreUseCase,
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    /**
     * Starts false and is set true only by login's error path. Nothing here resets it, so once
     * true it stays true for this view model's life.
     */
    private val _isWait2FACode = MutableStateFlow(false)
    val isWait2FACode = _isWait2FACode as StateFlow<Boolean>

    /** The same flow, for the screens that read it as a function. */
    @JvmName("isWait2FACodeFlow")
    fun isWait2FACode(): StateFlow<Boolean> = isWait2FACode

    private var _inputIsValid = MutableStateFlow(false)
    val inputIsValid = _inputIsValid as StateFlow<Boolean>

    private val _lastLoginList = MutableStateFlow<List<Login>>(emptyList())
    val lastLoginList = _lastLoginList as StateFlow<List<Login>>

    /**
     * The first-launch flag is cleared in a coroutine as soon as this view model is built, before
     * any login attempt.
     */
    init {
        launch {
            LogHelper.logDebug(javaClass, "updateFirstTimeLaunch: false")
            prefUseCase.updateFirstTimeLaunch(false)
        }

    }

    fun loadLastLoginList() {
        LogHelper.logDebug(javaClass, "loadLastLoginList")
        launch {
            // Each emission replaces the whole list. Errors are only logged, so the list keeps its
            // last value. Every call starts a new collector.
            lastLoginRepository.getLastLogins()
                .catch { e ->
                    LogHelper.logDebug(javaClass, "loadLastLoginList failed: ${e.message}")
                }.collect { lastLoginList ->
                    LogHelper.logDebug(javaClass, "loadLastLoginList: $lastLoginList")
                    _lastLoginList.emit(lastLoginList)
                }
        }
    }


    fun login(formData: LoginFormData) {
        LogHelper.logDebug(javaClass, "login")
        // The push token is read when login is called, so a token that arrives later is not sent
        // with this attempt.
        val fireBaseToken = AppState.instance.tokenFireBase()
        // platform, deviceId and deviceModel are always 1. isRemember is not passed, so
        // SignInBody's default decides later whether the password is stored.
        val signInData =
            SignInBody(
                emailUser = formData.username,
                passwordUser = formData.password,
                appVersion = formData.appId,
                deviceToken = fireBaseToken,
                platform = 1,
                deviceId = 1,
                deviceModel = 1,
                verifyCode = formData.emailConfirmCode
            )

        launch {
            useCase.signIn(signInData)
                .onStart {
                    showLoading()
                }.catch {
                    hideLoading()
                    // Errors that are not HTTP errors become null here, and that null is what
                    // parseBaseAPIResponse receives.
                    val httpException = it as? HttpException
                    val baseApiResponse = parseBaseAPIResponse(httpException)
                    LogHelper.logDebug(javaClass, "Login with response: $baseApiResponse")
                    val errorCode = LoginErrorCode.parseErrorCode(baseApiResponse)
                        // In this case no toast is shown. The code the user then enters travels as
                        // verifyCode on the next login call.
                        if (errorCode == LoginErrorCode.AUTH__WAITING_2FA_CODE) {
                        _isWait2FACode.emit(true)
                        } else {
                        // validate gives null when a code has no message of its own, and the
                        // general error is shown instead.
                        val toastResId = LoginErrorCode.validate(errorCode)
                            if (toastResId != null) {
                                _toastMessageId.emit(toastResId)
                            } else {
                                _toastMessageId.emit(R.string.error_general)
                            }
                        }
                }.collect { response ->
                    handleLoginResponse(signInData, response)
                }
        }
    }

    /**
     * The order of these calls only sets the order in which the work starts, because the shown
     * steps run concurrently.
     */
    private fun handleLoginResponse(body: SignInBody, response: LoginResponse) {
        saveLastLoginToDatabase(body)
        saveLoginToken(response)
        getProfileFlow()
    }

    private fun getProfileFlow() {
        LogHelper.logDebug(javaClass, "getProfileFlow ....")
        launch {
            commonUseCase.getProfile()
                .onStart {
                    showLoading()
                }.catch {
                    hideLoading()
                    LogHelper.logDebug(javaClass, "getProfileFlow error: ${it.message}")
                    _toastMessageId.emit(R.string.error_general)
                }.collect {
                    hideLoading()
                    (it?.result)?.let { profile ->
                        saveProfile(profile)
                        // saveProfile has only been launched at this point. The 200 ms pause
                        // happens before the profile is published to observers.
                        delay(200)
                        _userProfile.emit(profile)
                    } ?: run {
                        _toastMessageId.emit(R.string.error_general)
                    }

                }
        }
    }

    private fun saveProfile(profile: UserProfile) {
        // Runs on the IO dispatcher. The profile goes to memory first, then to the data store,
        // then the local config is reloaded.
        launch(Dispatchers.IO) {
            AppState.instance.saveProfileOnMemory(profile) // save to AppState
            dataStorePrefRepository.saveProfile(profile)
            loadLocalConfig()
        }
    }

    private fun loadLocalConfig() {
        launch {
            // Kotlin picks the two-callback overload from the named arguments, so this is not a
            // recursive call.
            loadLocalConfig(
                onSuccess = {
                    LogHelper.logDebug(javaClass, "getLocalConfig OK: $it")
                    (it)?.let { it1 -> AppState.instance.userConfig.updateLocalConfig(it1) } // update to instance
                },
                onFail = {
                    LogHelper.logDebug(javaClass, "Fail to load Local config")
                }
            )
        }
    }


    private fun loadLocalConfig(onSuccess: (LocalConfig?) -> Unit, onFail: () -> Unit) {
        launch {
            dataStorePrefRepository.getSavableSetting(LocalConfig::class.java)
                .catch {
                    LogHelper.logDebug(javaClass, "getLocalConfig error: ${it.message}")
                    onFail.invoke()
                }.collect {
                    // onSuccess runs for every emission, including null ones. The caller above
                    // updates the config only when the value is non-null.
                    onSuccess.invoke(it)
                }
        }
    }

    private fun saveLastLoginToDatabase(loginData: SignInBody) {
        LogHelper.logDebug(javaClass, "saveLastLoginToDatabase: ${loginData.emailUser}")
        // An existing record for the same username is copied to local storage in the old format
        // before the new one overwrites it.
        launch(block = {
            val oldLogin = lastLoginRepository.getLastLoginByUsername(loginData.emailUser)
            (oldLogin)?.let {
                saveOldLoginToPref(it)
            }

            val savedLogin = Login(
                username = loginData.emailUser,
                password = if (loginData.isRemember) loginData.passwordUser else "",
                isPasswordSaved = loginData.isRemember,
                isOldFormat = false
            )

            lastLoginRepository.saveLastLogin(savedLogin)
            loadLastLoginList()
            delay(400) // wait insert to database

        })
    }

    private fun saveOldLoginToPref(login: Login){
        try {
            // Locale.ROOT makes the lowercasing independent of the device language.
            val username = login.username.lowercase(Locale.ROOT)
            val password = login.password

            val newLogin = Login(
                username = username,
                password = password,
                isPasswordSaved = true,
                isOldFormat = true
            )

            localStorage.appendNewLogin(newLogin)
        }catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Only emptiness is checked, so whitespace passes: " " and "x" give true.
     */
    fun validateInputs(account: String, password: String) {
        viewModelScope.launch {
            _inputIsValid.emit(
                (account.isNotEmpty())
                        && (password.isNotEmpty())
            )
        }
    }

}
