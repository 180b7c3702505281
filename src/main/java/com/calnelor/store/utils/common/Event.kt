package com.calnelor.store.utils.common

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The purpose of this class is to force the client to perform certain actions only once, until the
 * next update.
 *
 *
 * Note that use of `getIfNotHandled` and `peek` must be done with extra care on the
 * client side: it might inadvertently cause some actions to not be performed, if one forgets to
 * call one once the other has been called. We recommend always using `getIfNotHandled`,
 * unless other data is needed regardless of whether the event has already been handled.
 *
 * @param content Data used to create the Event
 */
data class Event<out T>(private val content: T) {

    /**
     * AtomicBoolean lets only one caller win getAndSet, even across threads.
     */
    private var hasBeenHandled = AtomicBoolean(false)

    /**
     * Returns the content if it has not been handled, null otherwise.
     *
     *
     * For this class to work as intended, one should strictly use this method instead of [peek].
     *
     * @return content
     */
    val ifNotHandled: T? get() {
        // getAndSet marks handled and reads the old flag in one step, so the first call gets
        // content and every later call null.
        return if (hasBeenHandled.getAndSet(true)) {
            null
        } else {
            content
        }
    }

    /**
     * Returns the content whether it has been handled or not.
     *
     *
     * It is *strongly* recommended to use [ifNotHandled] whenever possible.
     *
     * @return content
     */
    fun peek(): T {
        return content
    }

}
