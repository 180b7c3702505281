package com.calnelor.store.data.model.options

/**
 * Reply to save-options; only its arrival is used, so no field is read.
 */
class ModelAddOptions
