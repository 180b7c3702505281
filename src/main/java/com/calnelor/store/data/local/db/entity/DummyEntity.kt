/*
 * One row of the dummy table; passing an id of 0 lets Room generate it.
 */
package com.calnelor.store.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dummy")
data class DummyEntity(@PrimaryKey(autoGenerate = true) val id: Long, val name: String)
