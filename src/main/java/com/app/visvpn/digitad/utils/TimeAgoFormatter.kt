package com.app.visvpn.digitad.utils

import java.time.Instant
import java.time.OffsetDateTime

/**
 * Relative times ("5 minutes ago") for the device, chat and notification lists.
 */
class TimeAgoFormatter {

    /** [unixSeconds] is a Unix time in seconds. */
    fun formatTimeAgo(unixSeconds: Long): String = format(unixSeconds * 1000)

    /** [time] is an ISO-8601 date-time, or a time in epoch milliseconds. */
    fun formatIsoTimeAgo(time: String): String {
        // A plain number is read as epoch milliseconds before any date parse is tried. Text that
        // none of the three readings accepts is returned unchanged.
        val millis = time.toLongOrNull()
            ?: runCatching { OffsetDateTime.parse(time).toInstant().toEpochMilli() }.getOrNull()
            ?: runCatching { Instant.parse(time).toEpochMilli() }.getOrNull()
            ?: return time
        return format(millis)
    }

    private fun format(millis: Long): String {
        // A time in the future gives negative seconds and so "just now".
        val seconds = (System.currentTimeMillis() - millis) / 1000
        return when {
            seconds < 60 -> "just now"
            seconds < 3600 -> plural(seconds / 60, "minute")
            seconds < 86400 -> plural(seconds / 3600, "hour")
            seconds < 30 * 86400L -> plural(seconds / 86400, "day")
            // Months are 30 days and years 365, so 45 days gives "1 month" and 364 days gives "12
            // months".
            seconds < 365 * 86400L -> plural(seconds / (30 * 86400L), "month")
            else -> plural(seconds / (365 * 86400L), "year")
        }
    }

    private fun plural(count: Long, unit: String) = "$count $unit${if (count == 1L) "" else "s"} ago"
}
