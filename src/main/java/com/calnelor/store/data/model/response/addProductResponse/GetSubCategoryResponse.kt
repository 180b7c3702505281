package com.calnelor.store.data.model.response.addProductResponse

/**
 * Sub-categories of a category; it is only posted to LiveData, so no field is read yet.
 */
class GetSubCategoryResponse
