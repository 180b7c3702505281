/*
 * Supplies RxJava's shared I/O scheduler as the app's background scheduler.
 */
package com.calnelor.store.utils.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class RxSchedulerProvider : SchedulerProvider {

    override fun io(): Scheduler = Schedulers.io()
}
