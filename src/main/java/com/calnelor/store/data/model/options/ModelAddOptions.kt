package com.calnelor.store.data.model.options

/**
 * Reply to add-option (a new or changed option); only its arrival is used, so no field is read.
 */
class ModelAddOptions
