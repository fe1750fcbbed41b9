/*
 * Applies the saved UI language, defaulting to "en" when none is stored, then opens onboarding. It
 * finishes itself so back navigation skips the splash, and the locale is set before the next
 * activity starts.
 */
package com.app.visvpn.digitad.intro

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import app.res.ResourceIdsSecondary
import com.app.visvpn.digitad.utils.LocaleHelper

class SplashActivity  : AppCompatActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsSecondary.activity_splash_v_1)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val language = sharedPref.getString("Locale.Helper.Selected.Language", "en")
        LocaleHelper.setLocale(this,language)
        val intent = Intent(applicationContext, OnBoardingActivity::class.java)
        startActivity(intent)
        finish()

    }
}
