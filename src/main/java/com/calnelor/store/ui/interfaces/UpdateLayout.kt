/*
 * Declares one callback, refreshLayout, that an implementer runs to rebuild its layout.
 */
package com.calnelor.store.ui.interfaces

interface UpdateLayout {
    fun refreshLayout()
}
