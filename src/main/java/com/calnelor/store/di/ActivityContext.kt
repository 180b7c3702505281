/*
 * Qualifier for injected bindings; SOURCE retention drops it after compilation.
 */
package com.calnelor.store.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityContext
