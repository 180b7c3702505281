package com.calnelor.store.utils.rx

import io.reactivex.Scheduler

/**
 * Hands out the schedulers the view models subscribe on, so tests can swap them.
 */
interface SchedulerProvider {

    /**
     * Only io is offered; results are never moved to the main thread, so subscribers must post
     * their values.
     */
    fun io(): Scheduler
}
