package com.app.visvpn.digitad.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.OnBoardingActivityBinding
import app.res.ResourceIdsSecondary
import com.app.visvpn.digitad.auth.permission.NotificationPermissionActivity
import com.app.visvpn.digitad.auth.permission.VpnPermissionActivity
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.guest.ContinueGuestActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.utils.SharedPreferenceManager

/**
 * The onboarding screen. Its action continues the app: to the guest screen when nobody is signed
 * in, else to the first onboarding step still needed; the second action creates an account.
 */
class OnBoardingActivity : AppCompatActivity() {

    private lateinit var binding: OnBoardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<OnBoardingActivityBinding>(this, ResourceIdsSecondary.activity_on_boarding)
        binding.onboardingContinue.setOnClickListener { continueApp() }
        binding.onboardingCreateAccount.setOnClickListener {
            startActivity(Intent(this, CreateAccActivity::class.java))
        }
    }

    private fun continueApp() {
        val prefs = SharedPreferenceManager(this)
        // When no one is signed in, the app always goes to the guest screen, whatever permissions
        // are held.
        val next = if (!prefs.isLoggedIn()) ContinueGuestActivity::class.java else firstStepStillNeeded(prefs)
        startActivity(Intent(this, next))
        // Finished, so back from the next screen does not come back here.
        finish()
    }

    companion object {
        /** The first onboarding step a signed-in user still needs: the permissions, then Home. */
        fun firstStepStillNeeded(prefs: SharedPreferenceManager): Class<out Activity> = when {
            !prefs.isNotificationPermissionGranted() -> NotificationPermissionActivity::class.java
            !prefs.isVpnPermissionGranted() -> VpnPermissionActivity::class.java
            else -> HomeActivity::class.java
        }
    }
}
