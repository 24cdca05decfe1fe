/*
 * Read state of notices, kept in the Room database per user and notice id.
 */
package vn.pelrevex.data.local

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.data.database.entity.LastNotice
import vn.pelrevex.data.database.entity.LastNoticeDao

class LastNoticeRepository @Inject constructor(
    private val lastNoticeDao: LastNoticeDao
) {
    /**
     * The notices the user has read, newest first; emits again whenever the table changes.
     */
    fun getReadNoticeList(userId: String): Flow<List<LastNotice>> {
        return lastNoticeDao.getReadNotices(userId)
    }

    suspend fun insertLastNotice(lastNotice: LastNotice) {
        lastNoticeDao.insertLastNotice(lastNotice)
    }
}
