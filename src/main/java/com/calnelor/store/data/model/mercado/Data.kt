/*
 * Three string fields carried as the data payload of MercadoTokenModel.
 */
package com.calnelor.store.data.model.mercado

data class Data(
    val redirect_url: String,
    val status: String,
    val url: String
)
