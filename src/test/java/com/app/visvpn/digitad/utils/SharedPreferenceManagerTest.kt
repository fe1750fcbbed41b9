/*
 * Checks SharedPreferenceManager's paired setters and getters on the application context, where a
 * value written through one method is read back through a differently named one.
 */
package com.app.visvpn.digitad.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceManagerTest {

    /** Values the screens write under one name and read under another. */
    @Test
    fun oneValueUnderTwoNames() {
        val prefs = SharedPreferenceManager(RuntimeEnvironment.getApplication())
        prefs.setFreeTrial(true)
        assertTrue(prefs.isFta())
        prefs.setLoggedIn(true)
        // The later logout write wins, so isLoggedIn reads false even though setLoggedIn(true)
        // came first.
        prefs.setLoggedOut(true)
        assertFalse(prefs.isLoggedIn())
        // Marking the user as not free reads back as premium and as no need to show the premium
        // screen.
        prefs.setFreeUser(false)
        assertTrue(prefs.isPremium())
        assertFalse(prefs.shouldShowPremium())
        prefs.setConnectionTime("30")
        assertEquals("30", prefs.getTimerDuration())
        // Before any timestamp is set, the expiration time is null.
        assertEquals(null, prefs.getExpirationTime())
        prefs.setTimestamp(1_800_000_000_000)
        assertEquals(1_800_000_000_000, prefs.getExpirationTime())
        prefs.setVpnProtocol("X-Ray")
        assertEquals("X-Ray", prefs.getProtocol())
    }
}
