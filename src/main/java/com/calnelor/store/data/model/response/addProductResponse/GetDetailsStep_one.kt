package com.calnelor.store.data.model.response.addProductResponse

/**
 * Step-one product details; it is only posted to LiveData, so no field is read yet.
 */
class GetDetailsStep_one
