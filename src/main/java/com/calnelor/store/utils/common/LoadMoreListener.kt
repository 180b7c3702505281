/*
 * Single-method callback signalling that more items should be loaded.
 */
package com.calnelor.store.utils.common

interface LoadMoreListener{
    fun onLoadMore()
}
