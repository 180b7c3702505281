package com.calnelor.store.data.model.walletTransactions

/**
 * Cash-out transactions reply; no field is read yet.
 */
class ModelCashOutTransactions
