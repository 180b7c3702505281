package com.calnelor.store.utils.common

import java.util.Date

object TimeUtils {

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * Describes how long ago the given date was, e.g. "5 minutes ago".
     * Returns an empty string for dates in the future or non-positive times.
     */
    fun getTimeAgo(date: Date): String {
        val time: Long = date.getTime()
        val now: Long = System.currentTimeMillis()
        // Future instants and times at or before the epoch give an empty string.
        if (time > now || time <= 0) {
            return ""
        }

        // TODO: localize
        val diff = now - time
        // Ranges, e.g. 49 min gives "49 minutes ago", 50 to 89 min "an hour ago", 90 min "1 hours
        // ago", 30 h "yesterday", 73 h "3 days ago". Integer division rounds down.
        return if (diff < MINUTE_MILLIS) {
            "just now"
        } else if (diff < 2 * MINUTE_MILLIS) {
            "a minute ago"
        } else if (diff < 50 * MINUTE_MILLIS) {
            (diff / MINUTE_MILLIS).toString() + " minutes ago"
        } else if (diff < 90 * MINUTE_MILLIS) {
            "an hour ago"
        } else if (diff < 24 * HOUR_MILLIS) {
            (diff / HOUR_MILLIS).toString() + " hours ago"
        } else if (diff < 48 * HOUR_MILLIS) {
            "yesterday"
        } else {
            (diff / DAY_MILLIS).toString() + " days ago"
        }
    }

}
