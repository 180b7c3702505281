package com.calnelor.store.data.model.earnings

/**
 * Earnings reply; no field is read yet.
 */
class ModelEarnings
