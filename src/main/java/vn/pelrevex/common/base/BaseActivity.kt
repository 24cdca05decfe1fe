/*
 * Base of the app's activities: it inflates the subclass's view binding as the content view and
 * then calls the setup steps in order (initData, initViews, setupViewEvents, setupObservers,
 * viewDidLoad). It also keeps the push notification an activity was opened with (the
 * INTENT_FCM_TYPE/ID/TIMESTAMP extras), so the screen can open it. Each activity names its view
 * model as a BaseViewModel or one of its subclasses. A screen opened above the home screen closes
 * when a job sends the user back home (backToHome); the main screens, the ones that listen for
 * sign-out, stay.
 */
package vn.pelrevex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import vn.pelrevex.common.broadcast.BroadcastAuthReceiver

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract val bindingInflater: (LayoutInflater) -> VB

    abstract val viewModel: BaseViewModel

    lateinit var binding: VB
        private set

    /**
     * Type, key and time stamp of the push notification that opened this activity; empty when
     * none did.
     */
    var notificationType: String = ""
        private set
    var notificationKey: String = ""
        private set
    var notificationTs: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        readNotificationExtras()
        initData()
        initViews()
        setupViewEvents()
        setupObservers()
        viewDidLoad()
        if (this !is BroadcastAuthReceiver.BroadcastAuthReceiverListener) {
            lifecycleScope.launch { backToHome.collect { finish() } }
        }
    }

    private fun readNotificationExtras() {
        val extras = intent?.extras ?: return
        notificationType = extras.getString(INTENT_FCM_TYPE).orEmpty()
        notificationKey = extras.getString(INTENT_FCM_ID).orEmpty()
        notificationTs = extras.getString(INTENT_FCM_TIMESTAMP).orEmpty()
    }

    open fun initData() {}

    open fun initViews() {}

    open fun setupViewEvents() {}

    open fun setupObservers() {}

    open fun viewDidLoad() {}

    companion object {
        val backToHome = MutableSharedFlow<Unit>()

        const val INTENT_FCM_TYPE = "INTENT_FCM_TYPE"
        const val INTENT_FCM_ID = "INTENT_FCM_ID"
        const val INTENT_FCM_TIMESTAMP = "INTENT_FCM_TIMESTAMP"
    }
}
