/*
 * Builds one ViewModel type from a supplied lambda: create calls creator on each request whose
 * class is kClass or a supertype of it, and throws IllegalArgumentException for any other class.
 */
package com.calnelor.store.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class ViewModelProviderFactory<T : ViewModel> constructor(
    private val kClass: KClass<T>,
    private val creator: () -> T
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(kClass.java)) {
            return creator() as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
