/*
 * Base view model of the app's screens. Its use cases and stores are set by Hilt through field
 * injection, so subclasses keep their own constructors. It turns failed requests into messages
 * (handleAPIException: a lapsed session is renewed with the last saved login, or the app is signed
 * out), wraps flows with the loading indicator and a retry on network faults, keeps the paging
 * counters, loads the user's profile, and serves the map and device actions shared by the map and
 * tracking screens (map layer and traffic, address of a point, quick commands, quick circle fence,
 * device type). Some members are also read through JVM-style accessor names
 * (getCommonUseCase(), setBasePageSize(), ...), so those properties carry other JVM getter names.
 */
package vn.pelrevex.common.base

import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.cos
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async as asyncIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import okhttp3.MultipartBody
import retrofit2.HttpException
import java.io.IOException
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.broadcast.BroadcastAuthReceiver
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.usecase.CommonUseCase
import vn.pelrevex.common.utils.DeviceTypeHelper
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.data.local.LastLoginRepository
import vn.pelrevex.data.storage.NormalSharedPreferences
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceType
import vn.pelrevex.domain.models.fence.GeoPoint
import vn.pelrevex.domain.models.geocode.GeocodeType
import vn.pelrevex.domain.models.login.LoginResponse
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.domain.models.permission.GpsPermission
import vn.pelrevex.domain.models.photo.PhotoListResponse
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.repository.DataStorePreferencesRepository
import vn.pelrevex.domain.repository.ReportRepository
import vn.pelrevex.domain.usecase.AuthUseCase
import vn.pelrevex.domain.usecase.BusinessUseCase
import vn.pelrevex.domain.usecase.CameraUseCase
import vn.pelrevex.domain.usecase.DeviceUseCase
import vn.pelrevex.domain.usecase.FenceUseCase
import vn.pelrevex.domain.usecase.ReportUseCase

open class CommonViewModel @Inject constructor() : BaseViewModel() {

    // region Injected fields (the order is the one the generated injectors follow)
    @get:JvmName("commonUseCaseValue")
    @Inject
    lateinit var commonUseCase: CommonUseCase

    @Inject
    lateinit var fenceUseCase: FenceUseCase

    @Inject
    lateinit var auth: AuthUseCase

    @Inject
    lateinit var lastLoginRepository: LastLoginRepository

    @get:JvmName("localStorageValue")
    @Inject
    lateinit var localStorage: NormalSharedPreferences

    @Inject
    lateinit var dataStorePrefRepository: DataStorePreferencesRepository

    @get:JvmName("businessUseCaseValue")
    @Inject
    lateinit var businessUseCase: BusinessUseCase

    @Inject
    lateinit var reportUseCase: ReportUseCase

    @Inject
    lateinit var cameraUseCase: CameraUseCase

    @get:JvmName("deviceUseCaseValue")
    @Inject
    lateinit var deviceUseCase: DeviceUseCase

    /**
     * The report reads behind reportUseCase, which the photo and device-summary reports call
     * directly.
     */
    val reportRepository: ReportRepository
        get() = reportUseCase.repository

    /**
     * The photos of the report form's device over its date range.
     */
    fun ReportRepository.getPhotoList(form: BaseReportFormData): Flow<PhotoListResponse> =
        getPhotoList(form.singleDeviceId.orEmpty(), form.dateFromString.orEmpty(), form.dateToString.orEmpty())

    fun getCommonUseCase(): CommonUseCase = commonUseCase
    fun getLocalStorage(): NormalSharedPreferences = localStorage
    fun getBusinessUseCase(): BusinessUseCase = businessUseCase
    fun getDeviceUseCase(): DeviceUseCase = deviceUseCase
    // endregion

    // region Screen outputs
    internal val _toastMessageId = MutableSharedFlow<Int>()
    val toastMessageId: SharedFlow<Int> = _toastMessageId

    internal val _snackbarMessageId = MutableSharedFlow<Int>()
    val snackbarMessageId: SharedFlow<Int> = _snackbarMessageId

    // Error texts a view model hands on as they come (null when the failure had none): shown as
    // error, an empty text for a missing one.
    internal val toastErrorMessage = FlowCollector<String?> { _error.emit(it.orEmpty()) }

    // Holds the latest profile (null until one is loaded), so a screen that starts collecting late
    // still gets it and view models read it as value.
    internal val _userProfile = MutableStateFlow<UserProfile?>(null)
    val userProfile: StateFlow<UserProfile?> = _userProfile

    internal val _updateResult = MutableSharedFlow<Boolean>()
    val updateResult: SharedFlow<Boolean> = _updateResult

    fun showToastMessage(@StringRes messageId: Int) {
        launch { _toastMessageId.emit(messageId) }
    }
    // endregion

    // region Paging
    @get:JvmName("basePageSizeValue")
    @set:JvmName("basePageSizeValue")
    var basePageSize: Int = 20

    @get:JvmName("currentPageNoValue")
    @set:JvmName("currentPageNoValue")
    var currentPageNo: Int = 1

    @get:JvmName("allRecordsLoadedValue")
    @set:JvmName("allRecordsLoadedValue")
    var isAllRecordsLoaded: Boolean = false

    fun getBasePageSize(): Int = basePageSize
    fun setBasePageSize(size: Int) {
        basePageSize = size
    }

    fun getCurrentPageNo(): Int = currentPageNo
    fun setCurrentPageNo(pageNo: Int) {
        currentPageNo = pageNo
    }

    fun isAllRecordsLoaded(): Boolean = isAllRecordsLoaded
    fun setAllRecordsLoaded(isLoaded: Boolean) {
        isAllRecordsLoaded = isLoaded
    }

    // The name TicketDetailViewModel gives the same flag.
    @get:JvmName("allRecordsLoadedFlag")
    @set:JvmName("allRecordsLoadedFlag")
    internal var allRecordsLoaded: Boolean
        get() = isAllRecordsLoaded
        set(value) {
            isAllRecordsLoaded = value
        }
    // endregion

    // region Profile
    /**
     * True until the screen has handled its first data; screens reset it on refresh.
     */
    @get:JvmName("firstLoadValue")
    @set:JvmName("firstLoadValue")
    var isFirstLoad: Boolean = true

    fun isFirstLoad(): Boolean = isFirstLoad
    fun setFirstLoad(isFirst: Boolean) {
        isFirstLoad = isFirst
    }

    /**
     * The signed-in user's profile as last loaded into memory.
     */
    @get:JvmName("cachedProfileValue")
    val cachedProfile: UserProfile?
        get() = AppState.getInstance().profile

    fun getCachedProfile(): UserProfile? = cachedProfile

    /**
     * Loads the signed-in user's profile from the server, keeps it in memory and in the data
     * store, publishes it and hands it to callback. A failure goes through handleAPIException,
     * which may renew the session and then load again.
     */
    fun handleAutoProfile(callback: (UserProfile) -> Unit = {}) {
        launch {
            commonUseCase.getProfile()
                .withCommonRetry()
                .catch { e ->
                    LogHelper.logDebug(javaClass, "loadProfile from Remote => FAILED")
                    handleAPIException(e as? Exception) { handleAutoProfile(callback) }
                }
                .collect { response ->
                    val profile = response?.result ?: return@collect
                    LogHelper.logDebug(javaClass, "loadProfile from Remote OK: ${profile.id}")
                    AppState.getInstance().saveProfileOnMemory(profile)
                    dataStorePrefRepository.saveProfile(profile)
                    _userProfile.emit(profile)
                    callback(profile)
                }
        }
    }

    /**
     * Keeps the token of a successful sign-in for the following requests.
     */
    fun saveLoginToken(response: LoginResponse?) {
        val token = response?.result?.token.orEmpty()
        LogHelper.logDebug(javaClass, "saveLoginToken: ${token.isNotEmpty()}")
        AppState.getInstance().setAccessToken(token)
    }
    // endregion

    // region Flow helpers
    /**
     * Shows the loading indicator while the flow runs and hides it when it ends, fails or is
     * cancelled.
     */
    fun <T> Flow<T>.injectLoading(): Flow<T> =
        onStart { showLoading() }.onCompletion { hideLoading() }

    @JvmName("injectLoadingOf")
    fun <T> injectLoading(flow: Flow<T>): Flow<T> = flow.injectLoading()

    /**
     * Retries a flow that failed on the network (time-out, lost connection) up to three times,
     * waiting one more second before each try; HTTP errors are not retried.
     */
    fun <T> Flow<T>.withCommonRetry(): Flow<T> = retryWhen { cause, attempt ->
        if (cause is IOException && attempt < COMMON_RETRY_TIMES) {
            LogHelper.logDebug(javaClass, "withCommonRetry #${attempt + 1}: $cause")
            delay(COMMON_RETRY_DELAY * (attempt + 1))
            true
        } else {
            false
        }
    }

    @JvmName("withCommonRetryOf")
    fun <T> withCommonRetry(flow: Flow<T>): Flow<T> = flow.withCommonRetry()

    /**
     * Catches a failure of the flow and hands it to handleAPIException.
     */
    fun <T> Flow<T>.catchDefaultHandler(): Flow<T> = catch { handleAPIException(it as? Exception) }

    /**
     * Catches a failure of the flow and shows it: the server's message through error, else the
     * general error snackbar.
     */
    fun <T> Flow<T>.catchShowErr(): Flow<T> = catch {
        hideLoading()
        val message = parseBaseAPIResponse(it as? HttpException)?.message
        if (!message.isNullOrEmpty()) _error.emit(message) else _snackbarMessageId.emit(R.string.error_general)
    }

    /**
     * Runs block in viewModelScope and waits for its value; a failure is logged and gives null.
     */
    suspend fun <T> async(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T? = try {
        viewModelScope.asyncIn(context, block = block).await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogHelper.logDebug(javaClass, "async failed: $e")
        null
    }

    /**
     * Reads the server's reply envelope (status, message, messageCode) from an HTTP error body. The
     * body is peeked, not consumed, so it can be read again.
     */
    fun parseBaseAPIResponse(e: HttpException?): BaseAPIResponse? {
        val body = e?.response()?.errorBody()?.source()?.peek()?.readUtf8() ?: return null
        return try {
            Gson().fromJson(body, BaseAPIResponse::class.java)
        } catch (ex: Exception) {
            LogHelper.logDebug(javaClass, "parseBaseAPIResponse: $ex")
            null
        }
    }

    /**
     * Handles a failed request and returns its HTTP code (null when it was not an HTTP error).
     * The loading indicator is hidden. A 401 means the session lapsed: it is renewed with the
     * newest saved login that kept its password, and actionAfterAuthen then repeats the request;
     * without such a login, or when that sign-in fails, the app is signed out. Any other failure
     * shows the server's message, or a general error.
     */
    suspend fun handleAPIException(
        exception: Exception?,
        actionAfterAuthen: suspend () -> Unit = {}
    ): Int? {
        hideLoading()
        LogHelper.logDebug(javaClass, "handleAPIException: $exception")
        val httpException = exception as? HttpException
        val code = httpException?.code()
        if (code == HTTP_UNAUTHORIZED) {
            if (renewSession()) {
                actionAfterAuthen()
            } else {
                signOut()
            }
            return code
        }
        val message = parseBaseAPIResponse(httpException)?.message
        if (!message.isNullOrEmpty()) {
            _error.emit(message)
        } else if (exception != null) {
            _snackbarMessageId.emit(R.string.error_general)
        }
        return code
    }

    /** The same handling, called on the exception (e.handleAPIException { ... }). */
    @JvmName("handleAPIExceptionOf")
    suspend fun Exception?.handleAPIException(actionAfterAuthen: suspend () -> Unit = {}): Int? =
        handleAPIException(this, actionAfterAuthen)

    private suspend fun renewSession(): Boolean {
        val login = try {
            lastLoginRepository.getLastLogins().first()
                .firstOrNull { it.isPasswordSaved && it.password.isNotEmpty() }
        } catch (ex: Exception) {
            null
        } ?: return false
        val body = SignInBody(
            emailUser = login.username,
            passwordUser = login.password,
            appVersion = ThemeHelper.getApplicationId(),
            deviceToken = AppState.getInstance().tokenFireBase(),
            platform = 1,
            deviceId = 1,
            deviceModel = 1,
            verifyCode = ""
        )
        val response = try {
            auth.signIn(body).firstOrNull { it != null }
        } catch (ex: Exception) {
            LogHelper.logDebug(javaClass, "renewSession failed: $ex")
            null
        }
        val token = response?.result?.token
        if (token.isNullOrEmpty()) return false
        saveLoginToken(response)
        return true
    }

    /**
     * Tells the main screens (BroadcastAuthReceiver) that the user has to sign in again.
     */
    private fun signOut() {
        val context = AppState.getInstance().appContext
        context.sendBroadcast(
            Intent(BroadcastAuthReceiver.ACTION_SIGN_OUT).setPackage(context.packageName)
        )
    }
    // endregion

    // region Map and device actions
    private val _mapLayer = MutableStateFlow(GoogleMap.MAP_TYPE_NORMAL)
    val mapLayer: StateFlow<Int> = _mapLayer

    private val _mapShowTraffic = MutableStateFlow(false)
    val mapShowTraffic: StateFlow<Boolean> = _mapShowTraffic

    /**
     * Switches the map between the road map and the satellite (hybrid) view.
     */
    fun toggleMapLayer() {
        _mapLayer.value = if (_mapLayer.value == GoogleMap.MAP_TYPE_NORMAL) {
            GoogleMap.MAP_TYPE_HYBRID
        } else {
            GoogleMap.MAP_TYPE_NORMAL
        }
    }

    fun toggleMapTraffic() {
        _mapShowTraffic.value = !_mapShowTraffic.value
    }

    private val _geocodeAddress = MutableSharedFlow<String>(replay = 1)
    val geocodeAddress: SharedFlow<String> = _geocodeAddress

    fun getAddress(location: LatLng) {
        getAddress(location.latitude.toString(), location.longitude.toString())
    }

    /**
     * Looks the address of a point up and publishes it; "_ _ _" stands for an unknown address.
     */
    fun getAddress(lat: String, lng: String) {
        launch {
            commonUseCase.getAddress(lat, lng, GeocodeType.GOOGLE.type)
                .withCommonRetry()
                .catch { e -> handleGetAddressError(e, lat, lng) }
                .collect { response ->
                    _geocodeAddress.emit(
                        response.results?.firstOrNull()?.address ?: UNKNOWN_ADDRESS
                    )
                }
        }
    }

    internal val _deviceType = MutableSharedFlow<DeviceType>(replay = 1)
    val deviceType: SharedFlow<DeviceType> = _deviceType

    fun getDeviceType(id: String) {
        launch {
            commonUseCase.getDeviceType(id)
                .withCommonRetry()
                .catch { e -> handleGetDeviceTypeError(e) }
                .collect { response ->
                    DeviceTypeHelper.addType(response.result)
                    response.result?.let { _deviceType.emit(it) }
                }
        }
    }

    private val _commandSendResult =
        MutableSharedFlow<Pair<CommandResponseStatus, QuickCommand?>>()
    val commandSendResult: SharedFlow<Pair<CommandResponseStatus, QuickCommand?>> =
        _commandSendResult

    // The quick command whose result is awaited, reported with it.
    private var pendingCommand: QuickCommand? = null

    /**
     * Sends a quick command to a device, then reads its state back (getCommandDetail).
     */
    fun sendCommand(deviceId: String, command: QuickCommand) {
        pendingCommand = command
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("deviceId", deviceId)
            .addFormDataPart("content", command.content.orEmpty())
            .build()
        launch {
            commonUseCase.createCommand(body)
                .injectLoading()
                .catch { e ->
                    var resent = false
                    handleAPIException(e as? Exception) {
                        resent = true
                        sendCommand(deviceId, command)
                    }
                    if (!resent) _commandSendResult.emit(CommandResponseStatus.FAILED to command)
                }
                .collect { response ->
                    val id = response.result?.id
                    if (id == null) {
                        _commandSendResult.emit(CommandResponseStatus.FAILED to command)
                    } else {
                        pendingCommand = command
                        getCommandDetail(id.toString(), COMMAND_RESULT_DELAY)
                    }
                }
        }
    }

    /**
     * After delay, reads a sent command back and reports, with the pending quick command, whether
     * the device answered it (SENT_WITH_ACKED), not yet (SENT_WITHOUT_ACK), or it is unknown
     * (FAILED).
     */
    fun getCommandDetail(id: String, delay: Long) {
        val command = pendingCommand
        launch {
            delay(delay)
            commonUseCase.getCommand(id)
                .catch { e -> handleGetCommandDetailError(e, id, delay) }
                .collect { response ->
                    val sent = response.result?.firstOrNull()
                    val status = when {
                        sent == null -> CommandResponseStatus.FAILED
                        sent.hasResponse() -> CommandResponseStatus.SENT_WITH_ACKED
                        else -> CommandResponseStatus.SENT_WITHOUT_ACK
                    }
                    _commandSendResult.emit(status to command)
                }
        }
    }

    /**
     * Creates a circle fence of QUICK_FENCE_RADIUS metres around location, named after the device;
     * the outcome is shown as a toast (HTTP 400: the name exists already).
     */
    fun createQuickCircleFence(location: LatLng, device: Device) {
        val userId = device.userId ?: AppState.getInstance().currentUserId.orEmpty()
        val fence = Fence(0, userId, device.name.orEmpty(), FenceType.CIRCLE.typeName).apply {
            active = 1
            radius = QUICK_FENCE_RADIUS
            points = listOf(GeoPoint(location.latitude, location.longitude))
            encodedPoint = FenceHelper.encodedPolyline(points)
            val latOffset = QUICK_FENCE_RADIUS / METRES_PER_DEGREE
            val lngOffset = latOffset / cos(Math.toRadians(location.latitude))
            neLat = location.latitude + latOffset
            neLng = location.longitude + lngOffset
            swLat = location.latitude - latOffset
            swLng = location.longitude - lngOffset
        }
        launch {
            fenceUseCase.createFence(fence)
                .injectLoading()
                .catch { e ->
                    // Only status 400 shows the name-already-exists toast; other codes show
                    // nothing more here.
                    val statusCode = handleAPIException(e as? Exception) {
                        createQuickCircleFence(location, device)
                    }
                    if (statusCode == 400) {
                        _toastMessageId.emit(R.string.error_name_already_exist)
                    }
                }
                .collect(QuickCircleFenceResultCollector(this@CommonViewModel))
        }
    }

    /**
     * The actions offered for a selected device: playback, detail, directions, street view and a
     * fence around it; sending commands for users allowed to; then arming and disarming when the
     * device supports it and withDefence is set. Sorted by the actions' order.
     */
    fun getDefaultActions(device: Device, withDefence: Boolean): List<DeviceActionType> {
        val actions = mutableListOf(
            DeviceActionType.PLAYBACK_BASIC,
            DeviceActionType.INFO,
            DeviceActionType.NOTIFICATION,
            DeviceActionType.CREATE_FENCE,
            DeviceActionType.DIRECTION,
            DeviceActionType.STREET_VIEW,
        )
        if (PermissionHelper.hasPermission(GpsPermission.role_manage_command)) {
            actions.add(DeviceActionType.COMMAND)
        }
        if (withDefence && (device.defence ?: -1) >= 0) {
            actions.add(DeviceActionType.TURN_ON_DEFENCE)
            actions.add(DeviceActionType.TURN_OFF_DEFENCE)
        }
        return actions.sortedBy { it.order }
    }

    /**
     * Drops consecutive repeats of a point, so the tail is drawn without zero-length segments.
     */
    fun filterTailPoints(points: List<LatLng>): List<LatLng> {
        val filtered = mutableListOf<LatLng>()
        points.forEach { point ->
            if (filtered.lastOrNull() != point) filtered.add(point)
        }
        return filtered
    }
    // endregion

    // region Requests read as ApiState (see TimeOutRetryRequest)
    /**
     * Retries the request on network faults, as withCommonRetry does.
     */
    fun <T, R> TimeOutRetryRequest<T, R>.retryInternetIssue(): TimeOutRetryRequest<T, R> =
        TimeOutRetryRequest(request.withCommonRetry(), onTimeOut)

    /**
     * Shows the loading indicator for a text (empty for none), or hides it for null.
     */
    fun setLoading(message: String?) {
        if (message == null) hideLoading() else showLoading()
    }

    fun showMessage(@StringRes messageId: Int) = showToastMessage(messageId)

    /**
     * A request that failed on the network says there is no connection; any other failure says
     * the form failed.
     */
    suspend fun showNoInternetConnectionOrElseFormError(error: Throwable) {
        _toastMessageId.emit(if (error is IOException) R.string.error_no_internet_connection else R.string.common_failed)
    }

    /**
     * Closes the screens opened above the home screen (BaseActivity.backToHome).
     */
    suspend fun backToHomescreen() {
        BaseActivity.backToHome.emit(Unit)
    }
    // endregion

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private const val COMMON_RETRY_TIMES = 3
        private const val COMMON_RETRY_DELAY = 1000L
        private const val COMMAND_RESULT_DELAY = 3000L
        private const val QUICK_FENCE_RADIUS = 300.0
        private const val METRES_PER_DEGREE = 111_320.0
        private const val UNKNOWN_ADDRESS = "_ _ _"
    }
}
