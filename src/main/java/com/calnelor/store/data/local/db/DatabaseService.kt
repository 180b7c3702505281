/*
 * Room database at schema version 1 holding only the dummy table, reached through DummyDao; any
 * change to the entity's columns needs a new version.
 */
package com.calnelor.store.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.calnelor.store.data.local.db.dao.DummyDao
import com.calnelor.store.data.local.db.entity.DummyEntity

import javax.inject.Singleton

@Singleton
@Database(entities = [DummyEntity::class], version = 1)
abstract class DatabaseService : RoomDatabase() {
    abstract fun dummyDao(): DummyDao
}
