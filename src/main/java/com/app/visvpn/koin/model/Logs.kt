/*
 * Holds a log entry: a required mutable description and an optional time string that defaults to
 * null.
 */
package com.app.visvpn.koin.model

data class Logs(
    var time: String? = null,
    var description: String
)
