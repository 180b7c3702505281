/*
 * Room access to the dummy table: inserts or deletes one DummyEntity per call, and getAll reads
 * every row into a mutable list.
 */
package com.calnelor.store.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.calnelor.store.data.local.db.entity.DummyEntity

@Dao
interface DummyDao {
    @Insert
    fun insert(dummyEntity: DummyEntity)

    @Delete
    fun delete(dummyEntity: DummyEntity)

    @Query("SELECT * FROM dummy")
    fun getAll(): MutableList<DummyEntity>
}
