/*
 * Runs a two-step account form on one input field. The first submit checks and keeps the email,
 * then the field is reset for the password; the second submit sends both through
 * mainViewModel.register. The email property is the state that tells the two steps apart. The
 * reply comes back through the loginResult LiveData observed in onCreate. On success the user's
 * account id, token, guest flag, expiry and plan are stored in sharedPreferenceManager, the next
 * onboarding screen is started, and the activities below this one in the task are cleared.
 */
package com.app.visvpn.digitad.auth.register

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.CardFormBinding
import app.res.ResourceIdsQuaternary
import app.res.ResourceIdsSecondary
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.DeviceDetails
import com.app.visvpn.koin.model.LoginDetails
import com.app.visvpn.koin.model.LoginResponse

/**
 * Creates an account: the form's one field takes the email, then the password, and the view
 * model's register call sends both (with the stored guest account id, so its plan moves over).
 * The returned account is stored and the onboarding goes on.
 */
class CreateAccActivity : BaseActivity() {

    private lateinit var binding: CardFormBinding
    /**
     * Stays empty until a valid email is accepted; while it is empty, a submit is treated as the
     * email step.
     */
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = DataBindingUtil.setContentView(this, ResourceIdsSecondary.activity_create_acc)

        binding.inputField.hint = "Email"
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.closeIcon.setOnClickListener { finish() }
        // Every emission is handled, including a value the LiveData already holds when this
        // observer attaches.
        mainViewModel.loginResult.observe(this) { handleRegisterResponse(it) }
    }

    private fun onSubmitClick(view: View) {
        // Trimmed, so a password with leading or trailing spaces is sent without them.
        val text = binding.inputField.text.toString().trim()
        if (email.isEmpty()) {
            // First step: the email.
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                binding.inputField.error = "Enter a valid email"
                return
            }
            email = text
            // Clearing the text and switching to a password input type masks the second entry.
            // email is not reset anywhere here, so later submits always go to the password step.
            binding.inputField.setText("")
            binding.inputField.hint = "Password"
            binding.inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            return
        }
        // Only emptiness is checked; any nonempty password goes to the backend.
        if (text.isEmpty()) {
            binding.inputField.error = "Enter a password"
            return
        }
        // Checked only on the password step, so the email step works offline.
        if (!isInternetAvailable()) {
            Toast.makeText(applicationContext, getString(ResourceIdsQuaternary.noInternet), Toast.LENGTH_LONG).show()
            return
        }
        startAnim()
        val device = DeviceDetails(deviceId(), Build.MODEL, "android")
        // A missing auth token or account id is sent as an empty string rather than null.
        mainViewModel.register(
            sharedPreferenceManager.getAuthToken() ?: "",
            LoginDetails(email, text, device, sharedPreferenceManager.getAccountId() ?: "")
        )
    }

    /**
     * ANDROID_ID can come back null, in which case an empty device id is sent.
     */
    private fun deviceId(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private fun handleRegisterResponse(result: LoginResponse?) {
        // A null value is skipped before stopAnim runs.
        result ?: return
        stopAnim()
        val user = result.response
        // A true state without a user is also treated as a failure, and result.message is shown.
        if (!result.state || user == null) {
            // The backend's refusal (email taken, missing fields...) is shown as it came.
            Toast.makeText(applicationContext, result.message, Toast.LENGTH_LONG).show()
            return
        }
        // All of these writes finish before continueOnboarding passes sharedPreferenceManager to
        // OnBoardingActivity.firstStepStillNeeded to pick the screen class.
        sharedPreferenceManager.setUser(user)
        sharedPreferenceManager.setAccountId(user.accountId)
        sharedPreferenceManager.setAuthToken(user.ApiToken)
        sharedPreferenceManager.setGuest(user.isGuest)
        sharedPreferenceManager.setLoggedIn(true)
        sharedPreferenceManager.setExpired(user.expired)
        sharedPreferenceManager.setExpiryDate(user.expiry_date)
        sharedPreferenceManager.setPlan(user.plan)
        continueOnboarding()
    }

    /** The next onboarding step. */
    private fun continueOnboarding() {
        startActivity(Intent(applicationContext, OnBoardingActivity.firstStepStillNeeded(sharedPreferenceManager)))
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back does not return to the form.
        finishAffinity()
    }
}
