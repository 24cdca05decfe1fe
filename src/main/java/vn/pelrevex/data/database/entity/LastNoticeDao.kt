/*
 * Room access to the notices a user has read: the read ones of a user, and saving one (replacing
 * the same user and notice).
 */
package vn.pelrevex.data.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LastNoticeDao {
    @Query("SELECT * FROM last_notices WHERE userId = :userId AND hasRead = 1 ORDER BY createdAt DESC")
    fun getReadNotices(userId: String): Flow<List<LastNotice>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastNotice(lastNotice: LastNotice)
}
