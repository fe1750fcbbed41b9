/*
 * Checks that SplashActivity starts OnBoardingActivity and finishes itself, and that it sets the
 * JVM default locale from the language saved in default shared preferences. The first run, with
 * nothing saved, leaves the locale "en".
 */
package com.app.visvpn.digitad.intro

import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun appliesSavedLanguageAndStartsOnBoarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals("en", Locale.getDefault().language)

        // After "de" is saved under the language key, a second splash instance switches the
        // default locale to German during its setup.
        PreferenceManager.getDefaultSharedPreferences(splash).edit()
            .putString("Locale.Helper.Selected.Language", "de").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("de", Locale.getDefault().language)
    }
}
