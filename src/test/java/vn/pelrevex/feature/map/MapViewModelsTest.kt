/*
 * The map jobs that MapTabsTest does not take through the tabs, through their view models, wired
 * with the app's own HTTP, repository and storage modules, after a sign-in through the app's own
 * sign-in call, against the server stand-in: the advanced tab's selected device with its address
 * and cameras, and the devices kept on the phone for the common map, which nothing in the tree
 * opens. Signs in as the distributor and looks at a sub-account, as the app does with a user
 * picked in the user tree.
 */
package vn.pelrevex.feature.map

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.di.modules.DatabaseModule
import vn.pelrevex.android.di.modules.MoshiModule
import vn.pelrevex.android.di.modules.OkHttpClientModule
import vn.pelrevex.android.di.modules.RepositoryModule
import vn.pelrevex.android.di.modules.RetrofitModule
import vn.pelrevex.android.di.modules.StorageModule
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.usecase.CommonUseCase
import vn.pelrevex.data.local.LastLoginRepository
import vn.pelrevex.data.storage.NormalSharedPreferences
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.usecase.CameraUseCase
import vn.pelrevex.domain.usecase.FenceUseCase
import vn.pelrevex.feature.map.advanced.MapAdvancedViewModel
import vn.pelrevex.feature.map.common.MapCommonViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapViewModelsTest {
    @get:Rule
    val server = StubServerRule()

    /** The view models this test wired; their work (the map's polling) ends with the test, as a closed screen's does. */
    private val wired = mutableListOf<CommonViewModel>()

    @After
    fun endViewModels() = wired.forEach { it.viewModelScope.cancel() }

    @Test
    fun advancedSelectionBringsTheAddressAndTheCameras() {
        val vm = signedIn(MapAdvancedViewModel(), THANH_CONG)
        var bus: vn.pelrevex.domain.models.device.Device? = null
        val job = vm.launch { vm.devices.collect { list -> bus = list.firstOrNull { it.id == 104 } ?: bus } }
        vm.loadDeviceList(userId())
        waitFor { bus != null }
        job.cancel()
        vm.onSelectDevice(bus)
        waitFor { vm.vehicleSelected.value.address != null && vm.cameras.value.size == 2 }
        assertEquals(104, vm.vehicleSelected.value.device?.id)
        assertTrue(vm.vehicleSelected.value.actions.contains(vn.pelrevex.common.models.action.DeviceActionType.CREATE_FENCE))
    }

    @Test
    fun commonTabShowsTheDevicesKeptOnThePhoneFirst() {
        val first = signedIn(MapCommonViewModel(), MINH_ANH)
        var loaded = emptyList<vn.pelrevex.domain.models.device.Device>()
        val job = first.launch { first.devices.collect { loaded = it } }
        first.loadDeviceList(userId(), isRefresh = true)
        waitFor { loaded.size == 4 }
        job.cancel()
        val keptLat = loaded.first { it.id == 101 }.lat
        // The truck moves on the server; the next load shows where it was first, then where it is.
        server.store { find("devices", 101)!!.addProperty("lat", 21.1) }
        val next = signedIn(MapCommonViewModel(), MINH_ANH, signIn = false)
        val shown = mutableListOf<Double?>()
        next.launch { next.devices.collect { list -> shown += list.first { it.id == 101 }.lat } }
        next.loadDeviceList(userId())
        waitFor { shown.size >= 2 }
        assertEquals(listOf(keptLat, 21.1), shown.take(2))
    }

    // region helpers

    /**
     * Wires a map view model with the app's modules and, unless told not to, signs in as the
     * distributor through the app's sign-in call, keeping the session the way the app does (token
     * and profile in AppState); the map then shows the sub-account selected in AppState.
     */
    private fun <VM : CommonViewModel> signedIn(vm: VM, account: User, signIn: Boolean = true): VM {
        val context = RuntimeEnvironment.getApplication()
        AppState.getInstance().setContext(context)
        val retrofit = RetrofitModule().provideRetrofit(
            context, OkHttpClientModule().provideOkHttpClient(), MoshiModule().provideMoshi()
        )
        val repositories = RepositoryModule()
        val commonRepository = repositories.provideCommonRepository(RetrofitModule().provideCommonApiService(retrofit))
        val storage = NormalSharedPreferences(context, StorageModule().provideSharedPreferences(context))
        val database = DatabaseModule().provideAppDatabase(context)
        vm.commonUseCase = CommonUseCase(LastLoginRepository(DatabaseModule().provideLastLoginDao(database)), commonRepository, storage)
        vm.fenceUseCase = FenceUseCase(
            commonRepository, repositories.provideFenceRepository(RetrofitModule().provideFenceApiService(retrofit))
        )
        vm.cameraUseCase = CameraUseCase(repositories.provideCameraRepository(RetrofitModule().provideCameraApiService(retrofit)))
        vm.localStorage = storage
        if (signIn) runBlocking {
            val body = SignInBody("daily.hanoi", "Daily@2025", "test", "", platform = 1, deviceId = 1, deviceModel = 1)
            vm.saveLoginToken(vm.commonUseCase.signIn(body).first())
            AppState.getInstance().saveProfileOnMemory(vm.commonUseCase.getProfile().first().result!!)
        }
        AppState.getInstance().setSelectedUser(account)
        wired += vm
        return vm
    }

    private fun userId(): String = AppState.getInstance().currentUserId!!

    /**
     * Lets the main looper (the view models' coroutines), the network and the stand-in work until
     * the condition holds; main-looper time moves on by 100 ms a round, so delays pass too.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(30)
        }
        fail("condition not met in time")
    }

    // endregion

    private companion object {
        val MINH_ANH = User(id = "11", username = "vantai.minhanh")
        val THANH_CONG = User(id = "12", username = "xekhach.thanhcong")
    }
}
