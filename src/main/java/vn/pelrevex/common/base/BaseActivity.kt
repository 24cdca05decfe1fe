/*
 * Base of the app's activities: it inflates the subclass's view binding as the content view and
 * then calls the setup steps in order (initData, initViews, setupViewEvents, setupObservers,
 * viewDidLoad). It also keeps the push notification an activity was opened with (the
 * INTENT_FCM_TYPE/ID/TIMESTAMP extras), so the screen can open it. Each activity names its view
 * model as a BaseViewModel or one of its subclasses.
 */
package vn.pelrevex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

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
        const val INTENT_FCM_TYPE = "INTENT_FCM_TYPE"
        const val INTENT_FCM_ID = "INTENT_FCM_ID"
        const val INTENT_FCM_TIMESTAMP = "INTENT_FCM_TIMESTAMP"
    }
}
