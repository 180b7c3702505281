/*
 * Wraps a Data payload together with message, result and version strings, all held as text.
 */
package com.calnelor.store.data.model.mercado

data class MercadoTokenModel(
    val data: Data,
    val message: String,
    val result: String,
    val version: String
)
