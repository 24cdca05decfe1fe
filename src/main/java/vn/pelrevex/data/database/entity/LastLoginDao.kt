/*
 * Room access to the saved sign-ins: newest first, one by user name, save (replacing the same user
 * name), the auto-login flag, and removing one.
 */
package vn.pelrevex.data.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LastLoginDao {
    @Query("SELECT * FROM last_logins ORDER BY logged_in_at DESC")
    fun getLastLogins(): Flow<List<LastLogin>>

    @Query("SELECT * FROM last_logins WHERE username = :username LIMIT 1")
    suspend fun getLastLoginByUsername(username: String): LastLogin?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastLogin(lastLogin: LastLogin)

    @Query("UPDATE last_logins SET autoLogin = :autoLogin WHERE username = :username")
    suspend fun updateAutoLogin(username: String, autoLogin: Boolean)

    @Query("DELETE FROM last_logins WHERE username = :username")
    suspend fun deleteLastLogin(username: String)
}
