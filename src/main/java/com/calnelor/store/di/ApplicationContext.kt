/*
 * Qualifier for injected bindings; BINARY retention keeps it in class files.
 */
package com.calnelor.store.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationContext
