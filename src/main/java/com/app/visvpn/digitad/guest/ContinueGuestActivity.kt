package com.app.visvpn.digitad.guest

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.GuestBinding
import app.res.ResourceIdsQuaternary
import app.res.ResourceIdsSecondary
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.LoginResponse
import com.app.visvpn.koin.model.LoginResponseGuest
import org.json.JSONObject

/**
 * Continues without an account: the view model's initializeGuestToken gives this device a guest
 * account, which is stored before the onboarding goes on.
 */
class ContinueGuestActivity : BaseActivity() {

    private lateinit var binding: GuestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = DataBindingUtil.setContentView(this, ResourceIdsSecondary.activity_continue_guest)

        binding.guestButton.setOnClickListener { onContinueClick(it) }
        mainViewModel.guestResult.observe(this) { handleGuestResponse(it) }
        // initializeGuestToken reports its failures through loginResult.
        mainViewModel.loginResult.observe(this) { handleError(it) }
    }

    private fun onContinueClick(view: View) {
        if (!isInternetAvailable()) {
            Toast.makeText(applicationContext, getString(ResourceIdsQuaternary.noInternet), Toast.LENGTH_LONG).show()
            return
        }
        startAnim()
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val device = JSONObject().put("id", deviceId).put("name", Build.MODEL).put("type", "android")
        mainViewModel.initializeGuestToken(sharedPreferenceManager.getAuthToken() ?: "", deviceId, device)
    }

    private fun handleGuestResponse(result: LoginResponseGuest?) {
        result ?: return
        stopAnim()
        val guest = result.response
        if (!result.state || guest?.token == null) {
            Toast.makeText(applicationContext, result.message, Toast.LENGTH_LONG).show()
            return
        }
        sharedPreferenceManager.setUser(null)
        sharedPreferenceManager.setAuthToken(guest.token!!)
        sharedPreferenceManager.setAccountId(guest.UUID ?: "")
        sharedPreferenceManager.setGuest(true)
        sharedPreferenceManager.setLoggedIn(true)
        sharedPreferenceManager.setExpired(guest.is_expired ?: false)
        sharedPreferenceManager.setDelayPointPerConnection(guest.delayPointPerConnection)
        guest.AwardPointsVars?.let { sharedPreferenceManager.setConnectionTime(it.connectionTime) }
        continueOnboarding()
    }

    private fun handleError(result: LoginResponse?) {
        result ?: return
        stopAnim()
        Toast.makeText(applicationContext, result.message, Toast.LENGTH_LONG).show()
    }

    /** The next onboarding step. */
    private fun continueOnboarding() {
        startActivity(Intent(applicationContext, OnBoardingActivity.firstStepStillNeeded(sharedPreferenceManager)))
        finishAffinity()
    }
}
