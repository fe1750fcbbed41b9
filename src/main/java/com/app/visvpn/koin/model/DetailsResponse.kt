/*
 * Carries account and session status: expiry and plan fields, allowed and logged-in session
 * counts, the list of active sessions and per-connection delay points.
 */
package com.app.visvpn.koin.model

/**
 * Most flags and counts are nullable, while paid_from, timestamp, activeSessions and
 * delayPointPerConnection are required; AwardPointsVars defaults to null, and it and
 * delayPointPerConnection can be replaced after construction.
 */
data class DetailsResponse(val expired: Boolean?,
                           val is_fta: Boolean?,
                           val isGuest: Boolean?,
                           val expiry_date : String?,
                           val paid_from : String,
                           val timestamp : Long,
                           val plan : String?,
                           val totalSessionsAllowed: Int?,
                           val loggedInSessions: Int?,
                           val activeSessions : List<ActiveSessions>,
                           val last_used_at : String?,
                           val currentDevice: Boolean?,
                           var delayPointPerConnection : ArrayList<Int>,
                           var AwardPointsVars : AwardPointsVars? = null,
)
