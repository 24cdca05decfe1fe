/*
 * Runs a demo screen: a Hilt-injected activity that inflates ActivityDemoBinding and gets
 * DemoViewModel from the activity-scoped viewModels delegate. Its three handler interfaces are
 * implemented by delegating to new impl objects, so calls such as openProfileEditBottomSheet run
 * in those objects. Menu buttons open other activities or a profile bottom sheet. Logout asks for
 * confirmation, clears view-model data, then opens login and finishes. A composable at the end
 * hosts AccountBalanceView inside Compose.
 */
package vn.pelrevex.android.ui.main.demo

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.android.databinding.ActivityDemoBinding
import vn.pelrevex.android.ui.account.distributor_tracking.DistributorTrackingActivity
import vn.pelrevex.android.ui.account.driver_manager.ManagementDriverActivity
import vn.pelrevex.android.ui.account.write_driver_card.WriteDriverCardActivity
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.android.ui.main.MainActivityHandlerImpl
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.handler.BaseAccountHandler
import vn.pelrevex.feature.share.handler.BaseAccountHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView

/**
 * The annotation names BaseActivity as the class Hilt_DemoActivity extends, and the binding type
 * parameter passes through to it.
 */
@AndroidEntryPoint(BaseActivity::class)
class DemoActivity : Hilt_DemoActivity<ActivityDemoBinding>(),
    MainActivityHandler by MainActivityHandlerImpl(),
    BaseAccountHandler by BaseAccountHandlerImpl(),
    BaseReportHandler by BaseReportHandlerImpl() {

    /**
     * A reference to the binding's inflate function, so the layout type is fixed by
     * ActivityDemoBinding rather than looked up by id.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityDemoBinding
        get() = ActivityDemoBinding::inflate

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it across
     * configuration changes for this activity.
     */
    override val viewModel: DemoViewModel by viewModels()

    /**
     * Called when the view is loaded.
     */
    override fun viewDidLoad() {
        super.viewDidLoad()
        setupView()
    }

    /**
     * Initializes the data for the demo activity.
     */
    override fun initData() {
    }

    /**
     * Sets up the initial view for the demo activity.
     */
    private fun setupView() {

    }

    /**
     * Sets up event listeners for the view.
     */
    override fun setupViewEvents() {
        super.setupViewEvents()
        binding.menuWriteCard.setOnClickListener {
            startActivity(Intent(this, WriteDriverCardActivity::class.java))
        }

        binding.menuDriverManager.setOnClickListener {
            startActivity(Intent(this, ManagementDriverActivity::class.java))
        }

        binding.menuStatusReport.setOnClickListener {
            startActivity(Intent(this, DistributorTrackingActivity::class.java))
        }

        binding.profileEdit.setOnClickListener {
            openProfileEditBottomSheet(this)
        }

        ItemMultiPickerTypeWrapper.DayOfWeekPicker()

        // The picker is given the view model's from and to calendars, so they live as long as the
        // view model, not the view.
        binding.timeRangePicker.setConfig(
            supportFragmentManager,
            viewModel.fromCalendar,
            viewModel.toCalendar
        )

        binding.btnLogout.setOnClickListener {
            // Navigation sits inside clearData's callback rather than after the call, so it waits
            // until clearData invokes that callback.
            AlertDialogHelper.showExitDialog(this) {
                viewModel.clearData {
                    goToLogin()
                }
            }
        }
    }

    /**
     * Navigates to the login screen with a sign-out flag.
     */
    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // This boolean extra marks the launch as a sign-out for LoginActivity.
        intent.putExtra("INTENT_LOGIN_IS_SIGN_OUT", true)
        startActivity(intent)
        // Finishing removes this screen, so pressing Back from login does not return to it.
        finish()
    }
}

@Composable
fun DemoAndroidViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
    ) {
        // The factory builds the classic view once, with card payment and a zero balance, and
        // Compose then lays it out at full width on white.
        AndroidView(
            factory = { context ->
                val accountBalanceView = AccountBalanceView(context).apply {
                    paymentMethod = PaymentMethod.Card
                    balanceValue = 0
                }
                accountBalanceView
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(8.dp)
        )
    }
}
