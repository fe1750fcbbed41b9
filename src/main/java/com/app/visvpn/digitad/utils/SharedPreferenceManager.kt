/*
 * Typed get and set pairs over one SharedPreferences file. Each setter commits through
 * edit().apply(), which updates the in-memory values at once and writes to disk in the background.
 * Users and Servers objects and the delay list are stored as Gson JSON text. Absent keys read as
 * false for flags and null for most strings. The two Long getters check contains first, so an
 * unset value reads as null rather than as a stored 0.
 */
package com.app.visvpn.digitad.utils

import android.content.Context
import android.content.SharedPreferences
import com.app.visvpn.koin.model.Servers
import com.app.visvpn.koin.model.Users
import com.google.gson.Gson

/**
 * The app's stored account, subscription and settings state, all in the one "AppPrefs" file that
 * the notification reminders also read. Where callers write one value under two names (free trial
 * and FTA, logged out and logged in, session active and logged in, free user and premium,
 * connection time and timer duration, details timestamp and expiration time, protocol), both names
 * use one key.
 */
class SharedPreferenceManager(context: Context) {

    /**
     * Every instance opens the same named file, and Android hands back one shared
     * SharedPreferences object per name within a process, so instances created in different
     * screens see each other's writes.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getAppPrefs(): SharedPreferences = prefs

    /**
     * Removes every key, so afterwards each Boolean getter returns false, getPaidFrom returns an
     * empty string and getTimerDuration returns "0".
     */
    fun clear() = prefs.edit().clear().apply()

    fun getAccountId(): String? = prefs.getString("accountId", null)
    fun setAccountId(accountId: String) = prefs.edit().putString("accountId", accountId).apply()

    fun getAuthToken(): String? = prefs.getString("authToken", null)
    fun setAuthToken(token: String) = prefs.edit().putString("authToken", token).apply()

    /**
     * An absent key gives null; otherwise Gson decodes the stored JSON back into Users.
     */
    fun getUser(): Users? = prefs.getString("user", null)?.let { gson.fromJson(it, Users::class.java) }
    /**
     * A null user puts a null string, which SharedPreferences treats as removing the key, so
     * getUser then returns null.
     */
    fun setUser(user: Users?) = prefs.edit().putString("user", user?.let { gson.toJson(it) }).apply()

    fun isGuest(): Boolean = prefs.getBoolean("isGuest", false)
    fun setGuest(guest: Boolean) = prefs.edit().putBoolean("isGuest", guest).apply()

    fun isLoggedIn(): Boolean = prefs.getBoolean("isLoggedIn", false)
    fun setLoggedIn(loggedIn: Boolean) = prefs.edit().putBoolean("isLoggedIn", loggedIn).apply()
    /**
     * Inverted: setLoggedOut(true) stores isLoggedIn as false.
     */
    fun setLoggedOut(loggedOut: Boolean) = setLoggedIn(!loggedOut)
    fun setSessionActive(active: Boolean) = setLoggedIn(active)

    fun isExpired(): Boolean = prefs.getBoolean("isExpired", false)
    fun setExpired(expired: Boolean) = prefs.edit().putBoolean("isExpired", expired).apply()

    fun isFta(): Boolean = prefs.getBoolean("isFta", false)
    fun setFta(fta: Boolean) = prefs.edit().putBoolean("isFta", fta).apply()
    fun setFreeTrial(freeTrial: Boolean) = setFta(freeTrial)

    fun getExpiryDate(): String? = prefs.getString("expiryDate", null)
    fun setExpiryDate(date: String?) = prefs.edit().putString("expiryDate", date).apply()

    fun getPlan(): String? = prefs.getString("plan", null)
    fun setPlan(plan: String?) = prefs.edit().putString("plan", plan).apply()

    fun getPaidFrom(): String = prefs.getString("paidFrom", "") ?: ""
    fun setPaidFrom(paidFrom: String) = prefs.edit().putString("paidFrom", paidFrom).apply()

    /** The details timestamp is the subscription's end, in milliseconds; 0 or absent means none. */
    fun setTimestamp(timestamp: Long) = prefs.edit().putLong("expirationTime", timestamp).apply()
    /**
     * For example, after setTimestamp(0) this returns 0, but before any call it returns null.
     */
    fun getExpirationTime(): Long? = if (prefs.contains("expirationTime")) prefs.getLong("expirationTime", 0L) else null

    /** Minutes of free connection time; CountdownTimerService counts them down. */
    fun setConnectionTime(connectionTime: String) = prefs.edit().putString("connectionTime", connectionTime).apply()
    /**
     * Falls back to "0" when unset, so a caller parsing it as minutes gets zero rather than null.
     */
    fun getTimerDuration(): String = prefs.getString("connectionTime", "0") ?: "0"

    /**
     * Stored as a JSON array, so listOf(5, 10) becomes the text [5,10].
     */
    fun setDelayPointPerConnection(points: List<Int>) = prefs.edit().putString("delayPointPerConnection", gson.toJson(points)).apply()

    fun getRemainingTime(): Long? = if (prefs.contains("remainingTime")) prefs.getLong("remainingTime", 0L) else null
    fun setRemainingTime(time: Long) = prefs.edit().putLong("remainingTime", time).apply()

    fun isPremium(): Boolean = prefs.getBoolean("isPremium", false)
    fun setPremium(premium: Boolean) = prefs.edit().putBoolean("isPremium", premium).apply()
    /**
     * Inverted like setLoggedOut: setFreeUser(true) stores isPremium as false.
     */
    fun setFreeUser(freeUser: Boolean) = setPremium(!freeUser)
    /**
     * True also when isPremium was never written.
     */
    fun shouldShowPremium(): Boolean = !isPremium()

    /** The server's PremiumServerGroupEnabled flag (MainViewModel.premiumGroupEnabled). */
    fun isPremiumGroupEnabled(): Boolean = prefs.getBoolean("premiumGroupEnabled", false)
    fun setPremiumGroupEnabled(enabled: Boolean) = prefs.edit().putBoolean("premiumGroupEnabled", enabled).apply()

    fun getLastPremiumShown(): Long = prefs.getLong("lastPremiumShown", 0L)
    fun setLastPremiumShown(time: Long) = prefs.edit().putLong("lastPremiumShown", time).apply()

    fun getCachedServers(): String? = prefs.getString("cachedServers", null)

    fun saveInstalledApps(appsJson: String) = prefs.edit().putString("installedApps", appsJson).apply()

    fun getFcmToken(): String? = prefs.getString("fcmToken", null)
    fun setFcmToken(token: String) = prefs.edit().putString("fcmToken", token).apply()

    /**
     * Both permission flags default to false, so OnBoardingActivity.firstStepStillNeeded sends a
     * signed-in user to the notification step until that flag is set.
     */
    fun isNotificationPermissionGranted(): Boolean = prefs.getBoolean("notificationPermissionGranted", false)
    fun setNotificationPermissionGranted(granted: Boolean) = prefs.edit().putBoolean("notificationPermissionGranted", granted).apply()

    fun isVpnPermissionGranted(): Boolean = prefs.getBoolean("vpnPermissionGranted", false)
    fun setVpnPermissionGranted(granted: Boolean) = prefs.edit().putBoolean("vpnPermissionGranted", granted).apply()

    fun getVpnProtocol(): String? = prefs.getString("vpnProtocol", null)
    fun setVpnProtocol(protocol: String) = prefs.edit().putString("vpnProtocol", protocol).apply()
    fun getProtocol(): String? = getVpnProtocol()

    fun getSelectedServer(): Servers? = prefs.getString("selectedServer", null)?.let { gson.fromJson(it, Servers::class.java) }
    /**
     * Same JSON round trip as setUser; ServersRepository.selectServer writes the first server of
     * the chosen country through here.
     */
    fun setSelectedServer(server: Servers?) = prefs.edit().putString("selectedServer", server?.let { gson.toJson(it) }).apply()
}
