package com.calnelor.store.data.model.walletTransactions

/**
 * Wallet transactions reply; it is only posted to LiveData, so no field is read yet.
 */
class ModelWalletTransactions
