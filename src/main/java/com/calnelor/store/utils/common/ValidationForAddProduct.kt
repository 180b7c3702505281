/*
 * Pairs one add-product form field with its check result; Validator emits one per field.
 */
package com.calnelor.store.utils.common

data class ValidationForAddProduct(val field: Field,val resource: Resource<Int>) {
    enum class Field {
        PRODUCT_ID, SKU_ID, PRODUCT_NAME, SEQUENCE, DESCRIPTION, PREP_TIME, CATEGORY_ID, SUB_CATEGORY_ID, TYPE_ID, MANAGE_ID, STATUS_ID, COVER_IMAGE
    }
}
