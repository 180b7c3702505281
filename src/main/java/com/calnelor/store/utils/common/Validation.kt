/*
 * Pairs a login field with its check result from Validator.
 */
package com.calnelor.store.utils.common

data class Validation(val field: Field,val resource: Resource<Int>) {
    enum class Field {
        EMAIL, PASSWORD
    }
}
