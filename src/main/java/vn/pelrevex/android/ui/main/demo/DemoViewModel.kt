/*
 * Keeps view state: the items last marked selected, a from/to calendar pair, and a reset that
 * clears stored and in-memory user data, then calls back.
 */
package vn.pelrevex.android.ui.main.demo

import java.util.Calendar

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.common.ItemSelectable

@HiltViewModel
class DemoViewModel @Inject constructor() : CommonViewModel() {

    var lastSelected : List<ItemSelectable> = emptyList()
    fun updateLastSelected(list : List<ItemSelectable>){
        launch {
            // Keeps only items with isSelected true.
            lastSelected = list.filter { it.isSelected }

        }
    }

    fun clearData(callback: () -> Unit){
        launch  {
            // Auto-login is switched off only if a username exists, lowercased first.
            AppState.getInstance().profile?.username?.lowercase()?.let {
                lastLoginRepository.updateAutoLogin(it , false)
            }

            dataStorePrefRepository.clearProfile()
            dataStorePrefRepository.clearSession()

            delay(200)

            AppState.getInstance().clearMemoryData()

            callback.invoke()
        }
    }

    /**
     * Both start at the current time.
     */
    var fromCalendar = Calendar.getInstance()
    var toCalendar = Calendar.getInstance()

}
