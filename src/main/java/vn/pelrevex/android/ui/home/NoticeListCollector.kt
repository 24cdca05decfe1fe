/*
 * Collector that hands each non-null notice list to the fragment; null emissions are dropped.
 */
package vn.pelrevex.android.ui.home

import kotlinx.coroutines.flow.FlowCollector

class NoticeListCollector(private val fragment: UltimateHomeFragment) : FlowCollector<List<NoticeBanner>?> {
    override suspend fun emit(value: List<NoticeBanner>?) {
        value?.let { fragment.updateNoticeList(it) }
    }
}
