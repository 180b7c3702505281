/*
 * Receives the network and database services through its injected constructor and keeps both
 * private; it declares no other members.
 */
package com.calnelor.store.data.repository

import com.calnelor.store.data.local.db.DatabaseService
import com.calnelor.store.data.remote.NetworkService
import javax.inject.Inject

class DummyRepository @Inject constructor(
    private val networkService: NetworkService,
    private val databaseService: DatabaseService
)
