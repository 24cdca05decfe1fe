/*
 * Room access object the database exposes as plantDao. No code reads plant records, so it
 * declares no queries.
 */
package vn.pelrevex.data.database.entity

import androidx.room.Dao

@Dao
interface PlantDao
