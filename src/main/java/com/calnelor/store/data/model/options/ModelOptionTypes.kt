package com.calnelor.store.data.model.options

/**
 * Option types; no field is read yet.
 */
class ModelOptionTypes
