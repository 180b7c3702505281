/*
 * Scope annotation for bindings; SOURCE retention drops it after compilation.
 */
package com.calnelor.store.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ViewModelScope
