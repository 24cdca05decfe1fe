/*
 * Shows app dialogs driven by a shared view model. At data init it collects dialog content and
 * asks the view model to prepare each declared dialog type in priority order; some types first
 * gather data on the UI. Each emitted item goes to a dialog factory, while a null emission clears
 * the handler flag. Resuming while that flag is set reports the dialog as done.
 */
package vn.pelrevex.android.ui.dialog

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import vn.pelrevex.android.ui.dialog.handler.DialogFactory
import vn.pelrevex.android.ui.dialog.handler.DialogFactoryImpl
import vn.pelrevex.android.ui.dialog.handler.DialogOnUiHandler
import vn.pelrevex.android.ui.dialog.handler.DialogOnUiHandlerImpl
import vn.pelrevex.android.ui.main.MainActivityHandler
import vn.pelrevex.android.ui.main.MainActivityHandlerImpl
import vn.pelrevex.android.ui.main.MainActivityViewModel
import vn.pelrevex.common.base.BaseActivity
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.dialog.model.AppDialogType
import vn.pelrevex.common.dialog.model.DialogContent

abstract class NotifiableActivity<VB : ViewBinding> : BaseActivity<VB>(),
	MainActivityHandler by MainActivityHandlerImpl(),
	CountDownTimerHandler by CountDownTimerHandlerImpl(),
	DialogOnUiHandler by DialogOnUiHandlerImpl() {

	abstract val dialogTypes : List<AppDialogType>
	private val dialogViewModel : DialogViewModel by viewModels()

	/**
	 * Lazy, so the factory and the view model it receives are created only when the first dialog
	 * is shown.
	 */
	private val dialogFactory: DialogFactory by lazy { DialogFactoryImpl(this, dialogViewModel, this, this) }

	override fun initData() {
		super.initData()
		bindViewModel()
		prepareDialog()
	}

	override fun onResume() {
		super.onResume()
		// Returning to the foreground while a dialog is still marked as handled tells the view
		// model that dialog is finished.
		if (isOnHandler) {
			dialogViewModel.noticeDialogDone()
		}
	}

	private fun bindViewModel() {
		// Collect dialog content only while the activity is at least started
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				dialogViewModel.dialogContent.collect {
					if (it != null) {
						handleDialogContent(it)
					} else {
						isOnHandler = false
					}
				}
			}
		}
		// The main screens start their profile check once the active notice step is over.
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				dialogViewModel.isActiveNoticeChecked.collect {
					if (it) (viewModel as? MainActivityViewModel)?.onActiveNoticeChecked()
				}
			}
		}
	}

	private fun handleDialogContent(content: DialogContent) {
		// A service notice is dropped while another dialog is being handled; all other content is
		// always shown.
		if (content is DialogContent.ServiceNoticeDialog && isOnHandler) {
			return
		}

		dialogFactory.showDialog(content)
	}

	private fun prepareDialog() {
		// Lower priority values are prepared first, and because sortedBy is stable, equal
		// priorities keep their list order.
		dialogTypes.sortedBy { it.priority }.forEach { type ->
			if (type.isPrepareByUi) {
				prepareDialogOnUi(this@NotifiableActivity, type) { dialogData ->
					dialogViewModel.prepareDialog(type, dialogData)
				}
			} else {
				dialogViewModel.prepareDialog(type)
			}
		}
	}

}
