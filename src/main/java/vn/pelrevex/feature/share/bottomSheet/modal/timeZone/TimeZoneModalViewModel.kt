/*
 * Holds the time zone list in a StateFlow that stays null until a fetch finishes, so observers can
 * tell "not loaded" apart from an empty list.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.timeZone

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.domain.models.configure.TimeZone

@HiltViewModel
class TimeZoneModalViewModel @Inject constructor(
) : CommonViewModel() {
    private val _timezones = MutableStateFlow<List<AppTimeZone>?>(null)
    val timezones: StateFlow<List<AppTimeZone>?>
        get() = _timezones

    /**
     * Fetch data
     */
    fun fetchTimeZoneList() {
        launch {
            delay(300)
            val timeZoneList = TimeZone.getTimeZoneList()
            // Each call launches its own delayed load, and StateFlow drops an emission equal to
            // the current value, so a repeated identical list does not reach collectors again.
            _timezones.emit(timeZoneList)
        }
    }
}
