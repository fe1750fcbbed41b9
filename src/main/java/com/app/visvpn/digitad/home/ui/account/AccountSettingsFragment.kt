/*
 * Shows the account screen: the current plan and whether it has expired, how many devices are
 * signed in, the chosen language and the app version, plus actions for logout, account deletion,
 * language change, upgrading, rating, sharing and the website. onCreate inflates the layout and
 * attaches every click handler, then initViews draws labels from values already stored in
 * sharedPreferenceManager and registers observers on four mainViewModel results. onResume and
 * pull-to-refresh call mainViewModel.fetchDevices, and handleDetailsResponse, observing
 * detailsResult, writes the returned account fields back into sharedPreferenceManager and redraws
 * the plan and device labels. The login, notifications and 401 server-list results clear stored
 * preferences and leave through finishAffinity, and a language change restarts into
 * OnBoardingActivity and ends the process.
 */
package com.app.visvpn.digitad.home.ui.account

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton

import app.binding.SwipeRefreshBinding
import dimens.DimenIds
import app.res.ResourceIdsPrimary
import app.res.ResourceIdsQuaternary
import app.res.ResourceIdsSecondary
import app.res.SessionHelper

import com.app.visvpn.digitad.auth.login.LogoutActiveDevicesActivity
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.guest.ContinueGuestActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.home.ui.connection.ConnectionFragment
import com.app.visvpn.digitad.home.ui.connection.locations.ChooseLocationsActivity
import com.app.visvpn.digitad.home.ui.premium.PremiumActivity
import com.app.visvpn.digitad.home.ui.premium.UnsupportedRegionActivity
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.LocaleHelper
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.ActiveSessions
import com.app.visvpn.koin.model.DetailsResponse
import com.app.visvpn.koin.model.LoginResponse
import com.app.visvpn.koin.model.Logs
import com.app.visvpn.koin.model.NotificationsResponse
import com.app.visvpn.koin.model.ServerListResponse
import com.google.android.material.card.MaterialCardView

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess

/**
 * Extends BaseActivity, which supplies sharedPreferenceManager, mainViewModel, startAnim,
 * stopAnim, isInternetAvailable and saveLogs. Every private handler below is reached only through
 * listeners set in onCreate, the observers added in initViews, or the buttons of the dialogs built
 * here.
 */
class AccountSettingsFragment : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SwipeRefreshBinding

    /**
     * Draws the screen from stored values only, with no network call, and then registers the
     * mainViewModel observers. Each call adds another set of observers, so it is called once, from
     * onCreate.
     */
    private fun initViews() {

        // Guest accounts see groupOne and signed-in accounts see groupTwo; each branch hides the
        // other group.
        if (sharedPreferenceManager.isGuest()) {
            binding.groupTwo.visibility = View.GONE
            binding.label15.visibility = View.GONE
            binding.groupOne.visibility = View.VISIBLE

            // An expired guest with the fta flag still sees the plan name and its expiry date;
            // without the flag the plan line says the plan expired and the date line is hidden.
            if (sharedPreferenceManager.isExpired()) {
                if (sharedPreferenceManager.isFta()) {
                    binding.label16.text =
                        sharedPreferenceManager.getPlan()
                    binding.label22.text =
                        getString(ResourceIdsQuaternary.expiredOn) + " " + sharedPreferenceManager.getExpiryDate()
                } else {
                    binding.label16.text = getString(ResourceIdsQuaternary.planExpired)
                    binding.label22.visibility = View.GONE
                    binding.label22.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(DimenIds.textSizeSmall))
                }


                // Both expired guest cases show actionButton, whose click opens PremiumActivity
                // through onUpgradeClick.
                binding.actionButton.visibility = View.VISIBLE
                if (sharedPreferenceManager.isFta()) {
                    binding.label15.text = getString(ResourceIdsQuaternary.trialEnded)
                    binding.label15.visibility = View.VISIBLE
                }
            } else {
                binding.label15.text = getString(ResourceIdsQuaternary.subscriptionActive)
                binding.label15.visibility = View.VISIBLE
                binding.label16.text =
                    getString(ResourceIdsQuaternary.trialPlan)
                binding.label22.text = getString(ResourceIdsQuaternary.expiresOn)
                // INVISIBLE rather than GONE keeps the date line's space in the layout while
                // hiding its text.
                binding.label22.visibility = View.INVISIBLE
                binding.actionButton.visibility = View.GONE
            }



            binding.label7.text = getString(ResourceIdsQuaternary.guestAccount)
            // The guest device count is assembled from fixed numbers rather than server data;
            // handleDetailsResponse overwrites label17 with server counts once details arrive.
            binding.label17.text = "1 " + getString(ResourceIdsQuaternary.outOf) + " 5 " +
                    getString(
                        ResourceIdsQuaternary.devicesLabel
                    )
        } else {
            binding.groupTwo.visibility = View.VISIBLE
            binding.groupOne.visibility = View.GONE

            // A null stored user skips the whole signed-in block, leaving these labels with their
            // layout text.
            val response = sharedPreferenceManager.getUser()

            if (response != null) {
                val sessions = ArrayList<ActiveSessions>()

                // Requires the stored user's activeSessions list to be non-null; the !! throws
                // NullPointerException otherwise.
                for (session in response.activeSessions!!) {
                    sessions.add(session)
                }

                // With two stored sessions and totalSessionsAllowed of 5 this reads "2 <outOf> 5
                // <devicesLabel>".
                binding.label17.text =
                    sessions.size.toString() +
                            " ${getString(ResourceIdsQuaternary.outOf)} ${response.totalSessionsAllowed} " +
                            getString(
                                ResourceIdsQuaternary.devicesLabel
                            )


                // The email is shown when present; an empty or null email falls back to the
                // account id.
                if (response.email.isNullOrEmpty()) {
                    binding.label18.text = response.accountId
                } else {
                    binding.label18.text =
                        sharedPreferenceManager.getUser()!!.email
                }



                // Active needs both the server flag and the stored flag to say not expired; the
                // expired-plan view needs fta and both flags to say expired. Any other mix, for
                // example response.expired false while the stored flag is true, falls through to
                // noPlan with the date hidden.
                if (!response.expired && !sharedPreferenceManager.isExpired()) {
                    binding.label16.text = response.plan
                    binding.label15.text = getString(ResourceIdsQuaternary.subscriptionActive)
                    binding.label22.text = getString(ResourceIdsQuaternary.expiresOn) + " " + response.expiry_date
                    binding.label22.visibility = View.VISIBLE
                } else if (sharedPreferenceManager.isFta() && response.expired && sharedPreferenceManager.isExpired()) {
                    binding.label16.text = response.plan
                    binding.label22.text =
                        getString(ResourceIdsQuaternary.expiredOn) + " " + response.expiry_date
                    binding.label22.visibility = View.VISIBLE
                } else {
                    binding.label16.text = getString(ResourceIdsQuaternary.noPlan)
                    binding.label22.visibility = View.GONE
                }

            }


        }


        showAppVersion()

        // Observers are tied to this activity's lifecycle, and each forwards the activity itself
        // as the first handler argument.
        mainViewModel.serverListResult.observe(this) { result -> handleServerListResponse(this, result) }
        mainViewModel.loginResult.observe(this) { result -> handleLoginResponse(this, result) }
        mainViewModel.detailsResult.observe(this) { result -> handleDetailsResponse(this, result) }
        mainViewModel.notificationsResult.observe(this) { result -> handleNotificationsResponse(this, result) }

        // Reads the language code from the default SharedPreferences under the same key
        // showLanguageDialog reads; a null or unlisted code leaves label19 with its layout text.
        val lang = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Locale.Helper.Selected.Language", "")

        lang?.let {

            when (it) {
                "en" -> {
                    binding.label19.text = getString(ResourceIdsQuaternary.english)
                }

                "ru" -> {
                    binding.label19.text = getString(ResourceIdsQuaternary.russian)
                }

                "de" -> {
                    binding.label19.text = getString(ResourceIdsQuaternary.german)
                }

                "ar" -> {
                    binding.label19.text = getString(ResourceIdsQuaternary.arabic)
                }

                "es" -> {
                    binding.label19.text = getString(ResourceIdsQuaternary.spanish)
                }

                "zh" -> {
                    binding.label19.text = getString(ResourceIdsQuaternary.chinese)
                }
            }
        }
    }


    /**
     * Any message containing "401" anywhere is treated as an authorization failure: stored
     * preferences are cleared and finishAffinity removes this task's activities under
     * CreateAccActivity. Every other message is appended to HomeActivity.logs with a timestamp,
     * saved and shown as a toast.
     */
    private fun handleServerListResponse(
        activity: AccountSettingsFragment,
        result: ServerListResponse
    ) {
        activity.stopAnim()
        Log.d("checkConnectedProtocol", "get server response")
        if (result.message.contains("401")) {
            sharedPreferenceManager.clear()
            startActivity(Intent(applicationContext, CreateAccActivity::class.java))
            finishAffinity()
        } else {
            HomeActivity.logs
                .add(
                    Logs(
                        getCurrentTimestamp(),
                        result.message
                    )
                )
            saveLogs()
            Toast.makeText(applicationContext, result.message, Toast.LENGTH_LONG).show()

        }

    }

    /**
     * A null result is ignored; any non-null result logs the user out regardless of its content,
     * and the toast appears only when the message is non-empty.
     */
    private fun handleLoginResponse(activity: AccountSettingsFragment, result: LoginResponse?) {
        result?.let {
            stopAnim()
            SessionHelper.Session.reset()

            if (result.message.isNotEmpty())
                Toast.makeText(applicationContext, result.message, Toast.LENGTH_LONG).show()
            // The individual flags are reset before clear() empties the store, and the user then
            // lands on ContinueGuestActivity with the rest of the task finished.
            sharedPreferenceManager.setLoggedIn(false)
            sharedPreferenceManager.setAuthToken("")
            sharedPreferenceManager.setPremium(false)
            sharedPreferenceManager.setExpired(true)
            sharedPreferenceManager.clear()
            startActivity(Intent(applicationContext, ContinueGuestActivity::class.java))
            finishAffinity()
        }
    }


    /**
     * Persists the account fields from a details response and redraws from them; a null response
     * is ignored. It also ends the pull-to-refresh spinner that onRefresh leaves running.
     */
    private fun handleDetailsResponse(
        activity: AccountSettingsFragment,
        response: DetailsResponse?
    ) {
        response?.let {
            Log.d("ActiveDevicesResponse", response.toString())

            activity.stopAnim()
            activity.binding.refreshLayout.isRefreshing = false
            activity.binding.label17.text =
                response.loggedInSessions.toString() +
                        " ${getString(ResourceIdsQuaternary.outOf)} ${response.totalSessionsAllowed} " +
                        getString(
                            ResourceIdsQuaternary.devicesLabel
                        )

            // expired and is_fta are force-unwrapped, so a response without either throws before
            // any later field is stored.
            sharedPreferenceManager.setExpired(response.expired!!)
            sharedPreferenceManager.setTimestamp(response.timestamp)
            sharedPreferenceManager.setFta(response.is_fta!!)
            sharedPreferenceManager.setExpiryDate(response.expiry_date)
            sharedPreferenceManager.setPlan(response.plan)


            // A missing paid_from is stored as an empty string, which onPremiumClick treats the
            // same as "Play Store".
            if (response.paid_from == null) {
                sharedPreferenceManager.setPaidFrom("")
            } else {
                sharedPreferenceManager.setPaidFrom(
                    response.paid_from
                )
            }

            if (!sharedPreferenceManager.isGuest()) {

                // A null or empty session list skips the redraw entirely, so the signed-in plan
                // labels keep their previous text and label17 keeps the loggedInSessions count set
                // above.
                if (response.activeSessions != null && response.activeSessions.size > 0) {


                    // The sessions are assigned onto the object getUser returns; no setter is
                    // called here to store it again.
                    val clone = sharedPreferenceManager.getUser()!!

                    clone.activeSessions = response.activeSessions
                    val sessions = ArrayList<ActiveSessions>()

                    for (session in response.activeSessions) {
                        sessions.add(session)
                    }


                    // Unlike initViews, the expired-plan branch checks only the response's is_fta
                    // and expired flags, not the stored expired flag.
                    if (!response.expired!! && !sharedPreferenceManager.isExpired()) {
                        binding.label16.text = response.plan
                        binding.label22.text =
                            getString(ResourceIdsQuaternary.expiresOn) + " " + response.expiry_date
                        binding.label22.visibility = View.VISIBLE
                        binding.label15.text = getString(ResourceIdsQuaternary.subscriptionActive)
                        binding.label22.text =
                            getString(ResourceIdsQuaternary.expiresOn) + " " + response.expiry_date
                    } else if (response.is_fta!! && response.expired!!) {
                        binding.label16.text = response.plan
                        binding.label22.text =
                            getString(ResourceIdsQuaternary.expiredOn) + " " + response.expiry_date
                        binding.label22.visibility = View.VISIBLE
                    } else {
                        binding.label16.text =
                            getString(ResourceIdsQuaternary.noPlan)
                        binding.label22.visibility = View.GONE
                    }

                    // Recounts devices from the session list, replacing the loggedInSessions
                    // figure written above; for example, loggedInSessions 3 with two listed
                    // sessions finally shows 2.
                    binding.label17.text =
                        sessions.size.toString() +
                                " ${getString(ResourceIdsQuaternary.outOf)} ${response.totalSessionsAllowed} " +
                                getString(ResourceIdsQuaternary.devicesLabel)
                }
            } else {
                // Guest responses must carry AwardPointsVars, since the !! throws otherwise; its
                // connectionTime and the per-connection delay are stored.
                val clone = response.AwardPointsVars!!
                sharedPreferenceManager.setConnectionTime(clone.connectionTime)
                sharedPreferenceManager.setDelayPointPerConnection(response.delayPointPerConnection)
                Log.d("checkSubscriptionDelay", response.delayPointPerConnection.toString())

                if (!response.expired!! && !sharedPreferenceManager.isExpired()) {
                    // A plan name beginning with "Free", matched case-sensitively, is replaced
                    // with the localized freePlan text; any other name is shown as sent.
                    if (response.plan?.startsWith("Free") == true) {
                        binding.label16.text = getString(ResourceIdsQuaternary.freePlan)
                    } else {
                        binding.label16.text = response.plan
                    }

                    binding.label22.text =
                        getString(ResourceIdsQuaternary.expiresOn) + " " + response.expiry_date
                    binding.label22.visibility = View.VISIBLE
                } else if (sharedPreferenceManager.isFta()) {
                    binding.label16.text = sharedPreferenceManager.getPlan()
                    binding.label22.text =
                        getString(ResourceIdsQuaternary.expiredOn) + " " + sharedPreferenceManager.getExpiryDate()
                } else {
                    binding.label16.text = getString(ResourceIdsQuaternary.planExpired)
                    binding.label22.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(DimenIds.textSizeSmall))
                    binding.label22.visibility = View.INVISIBLE
                }
            }

        }
    }


    /**
     * Any non-null notifications result clears stored preferences and sends the user to
     * CreateAccActivity, finishing the rest of the task.
     */
    private fun handleNotificationsResponse(
        activity: AccountSettingsFragment,
        result: NotificationsResponse?
    ) {
        result?.let {
            sharedPreferenceManager.clear()
            startActivity(Intent(applicationContext, CreateAccActivity::class.java))
            finishAffinity()
        }

    }


    /**
     * Sets ChooseLocationsActivity.refreshOnReturn before finishing, matching the system back
     * callback registered in onCreate.
     */
    private fun onBackClicked(activity: AccountSettingsFragment, view: View) {
        ChooseLocationsActivity.refreshOnReturn = true
        activity.finish()
    }

    /**
     * Offline, the spinner stops at once with a toast; online, it keeps spinning until
     * handleDetailsResponse stops it. The stored account id must be non-null.
     */
    private fun onRefresh(activity: AccountSettingsFragment) {
        if (!activity.isInternetAvailable()) {
            activity.binding.refreshLayout.isRefreshing = false
            Toast.makeText(
                activity.applicationContext,
                activity.getString(ResourceIdsQuaternary.noInternet),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val accountId = activity.sharedPreferenceManager.getAccountId()!!
            activity.mainViewModel.fetchDevices(accountId)
        }


    }


    /**
     * Sends plain text containing a store link built from this package's name, without a chooser.
     */
    private fun shareApp(activity: AccountSettingsFragment, view: View) {
        val link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        // create an intent.
        val shareIntent = Intent()
        // set the action
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey Check out this Great app:" + link
        )
        shareIntent.type = "text/plain"
        activity.startActivity(shareIntent)
    }


    private fun openWebsite(activity: AccountSettingsFragment, view: View) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.website.example/"))
        )
    }


    /**
     * Opens the device list screen; onResume refetches the device count on return.
     */
    private fun openActiveDevices(activity: AccountSettingsFragment, view: View) {
        activity.startActivity(Intent(activity.applicationContext, LogoutActiveDevicesActivity::class.java))
    }

    /**
     * Users whose network country is "ru", or whose HomeActivity.locationName contains "russia" in
     * any case, are sent to UnsupportedRegionActivity before any subscription logic runs.
     */
    private fun onPremiumClick(activity: AccountSettingsFragment, view: View) {
        // networkCountryIso is the lowercase ISO code of the current mobile network's country and
        // can be empty with no network, leaving locationName alone to decide.
        val manager =
            activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = manager.networkCountryIso
        val result = HomeActivity.locationName
        if (countryCodeValue == "ru" || result.contains("russia", ignoreCase = true)) {
            activity.startActivity(
                Intent(
                    activity.applicationContext,
                    UnsupportedRegionActivity::class.java
                )
            )
        } else {
            // The store name saved by handleDetailsResponse; an empty value means none was
            // reported.
            val func = activity.sharedPreferenceManager.getPaidFrom()
            if (activity.sharedPreferenceManager.isExpired()) {
                // The flag is set before starting PremiumActivity so that activity can see it was
                // opened from here.
                PremiumActivity.fromAccountSettings = true
                activity.startActivity(Intent(activity.applicationContext, PremiumActivity::class.java))
            } else {
                // Subscriptions bought outside the Play Store cannot be managed there
                if (func.isEmpty() || func == "Play Store") {
                    activity.openPlaySubscriptions()
                } else {
                    activity.showErrorDialog(func)
                }
            }
        }
    }


    private fun onLogoutClick(activity: AccountSettingsFragment, view: View) {
        // Logout needs a connection because confirmLogout sends a sign-out request; offline it
        // only shows a toast.
        val isInternetAvailable = activity.isInternetAvailable()
        if (!isInternetAvailable) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(ResourceIdsQuaternary.noInternet),
                Toast.LENGTH_LONG
            ).show()
        } else {
            activity.showLogoutDialog("")
        }

    }

    private fun onLanguageClick(activity: AccountSettingsFragment, view: View) {
        activity.showLanguageDialog()
    }

    private fun onUpgradeClick(activity: AccountSettingsFragment, view: View) {
        val intent = Intent(activity.applicationContext, PremiumActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onCreateAccountClick(activity: AccountSettingsFragment, view: View) {
        val intent = Intent(activity.applicationContext, CreateAccActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Tries the store app's market scheme first; when no app handles it, ActivityNotFoundException
     * is caught and the same page opens over https.
     */
    private fun onRateAppClick(activity: AccountSettingsFragment, view: View) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
        }
    }

    /**
     * Deletion also needs a connection; the confirmation dialog sets its own title and text.
     */
    private fun onDeleteAccountClick(activity: AccountSettingsFragment, view: View) {
        val isInternetAvailable = activity.isInternetAvailable()
        if (!isInternetAvailable) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(ResourceIdsQuaternary.noInternet),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val message =
                activity.getString(ResourceIdsQuaternary.deleteAccount)
            activity.showConfirmDialog(message)
        }

    }

    /**
     * setPackage limits the intent to the Play Store app; when it is not installed,
     * resolveActivity returns null and the click does nothing.
     */
    private fun openPlaySubscriptions() {
        val url =
            "https://play.google.com/store/account/subscriptions?package=" + "com.app.fonvpn"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.setPackage("com.android.vending")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }


    /**
     * Non-cancelable, so only the yes and no cards close it. The full-width layout parameters are
     * copied from the window and applied after show().
     */
    private fun showConfirmDialog(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(ResourceIdsSecondary.dialogConfirm)
        val title = dialog.findViewById<TextView>(ResourceIdsPrimary.dialogTitle)
        val text = dialog.findViewById<TextView>(ResourceIdsPrimary.dialogText)
        title.text = getString(ResourceIdsQuaternary.deleteAccountTitle)
        text.text = getString(ResourceIdsQuaternary.deleteAccountText)
        val yesDelete = dialog.findViewById<MaterialCardView>(ResourceIdsPrimary.yesButton)
        val cancelDelete = dialog.findViewById<MaterialCardView>(ResourceIdsPrimary.noButton)
        yesDelete.setOnClickListener {
            // Yes starts the deletion through confirmDeleteAccount; no only dismisses.
            this.confirmDeleteAccount(this, dialog, it)
        }
        cancelDelete.setOnClickListener { this.dismissDialog(dialog, it) }
        val lp = WindowManager.LayoutParams()
        val window = dialog.window
        lp.copyFrom(window!!.attributes)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.show()
        dialog.window!!.attributes = lp
    }

    /**
     * Shows the loading animation, resets the session state, then requests deletion for the stored
     * account id, which must be non-null, and closes the dialog without waiting for a reply.
     */
    private fun confirmDeleteAccount(
        activity: AccountSettingsFragment,
        dialog: Dialog,
        view: View
    ) {
        activity.startAnim()
        SessionHelper.Session.reset()

        val accountId = activity.sharedPreferenceManager.getAccountId()!!
        activity.mainViewModel.deleteAccount(accountId)
        dialog.dismiss()

    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Reuses the confirm layout but sets no title or text, so the layout's own text is shown.
     */
    private fun showLogoutDialog(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(ResourceIdsSecondary.dialogConfirm)
        val yesButton = dialog.findViewById<MaterialCardView>(ResourceIdsPrimary.yesButton)
        val noButton = dialog.findViewById<MaterialCardView>(ResourceIdsPrimary.noButton)
        yesButton.setOnClickListener {
            this.confirmLogout(this, dialog, it)
        }
        noButton.setOnClickListener { this.dismissLogoutDialog(dialog, it) }
        val lp = WindowManager.LayoutParams()
        val window = dialog.window
        lp.copyFrom(window!!.attributes)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.show()
        dialog.window!!.attributes = lp
    }

    /**
     * When an Xray connection is active, a close broadcast restricted to this app's package is
     * sent first. HomeActivity.signedIn is cleared as soon as the sign-out request is sent, before
     * any reply arrives.
     */
    private fun confirmLogout(
        activity: AccountSettingsFragment,
        dialog: Dialog,
        view: View
    ) {
        if (ConnectionFragment.isXrayConnected) {
            Log.d("checkConnectedProtocol", "Xray is connected")
            val disconnectIntent =
                Intent("com.app.visvpn.xray.app.SERVICE_CLOSE")
            disconnectIntent.setPackage(activity.packageName)
            activity.sendBroadcast(disconnectIntent)
        }

        activity.startAnim()

        val accountId = activity.sharedPreferenceManager.getAccountId()!!
        activity.mainViewModel.signOut(accountId)

        HomeActivity.signedIn = false

        dialog.dismiss()

    }

    private fun dismissLogoutDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Builds a language picker with the stored language pre-checked; taps only record a code, and
     * nothing changes until yes is pressed.
     */
    private fun showLanguageDialog() {
        var selectedLanguage = ""
        val currentLang = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Locale.Helper.Selected.Language", "")
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(ResourceIdsSecondary.dialogLanguage)
        val yesButton = dialog.findViewById<MaterialCardView>(ResourceIdsPrimary.yesButton)
        val noButton = dialog.findViewById<MaterialCardView>(ResourceIdsPrimary.noButton)
        val english = dialog.findViewById<RadioButton>(ResourceIdsPrimary.radioEnglish)
        val russian = dialog.findViewById<RadioButton>(ResourceIdsPrimary.radioRussian)
        val german = dialog.findViewById<RadioButton>(ResourceIdsPrimary.radioGerman)
        val spanish = dialog.findViewById<RadioButton>(ResourceIdsPrimary.radioSpanish)
        val chinese = dialog.findViewById<RadioButton>(ResourceIdsPrimary.radioChinese)
        val arabic = dialog.findViewById<RadioButton>(ResourceIdsPrimary.radioArabic)

        currentLang?.let {
            when (it) {
                "en" -> {
                    english.isChecked = true
                }

                "ru" -> {
                    russian.isChecked = true
                }

                "de" -> {
                    german.isChecked = true
                }

                "ar" -> {
                    arabic.isChecked = true
                }

                "es" -> {
                    spanish.isChecked = true
                }

                "zh" -> {
                    chinese.isChecked = true
                }
            }
        }


        // Each listener writes the captured local selectedLanguage, which the yes listener reads
        // when pressed.
        english.setOnClickListener {
            selectedLanguage = "en"
        }

        russian.setOnClickListener {
            selectedLanguage = "ru"
        }

        german.setOnClickListener {
            selectedLanguage = "de"
        }

        chinese.setOnClickListener {
            selectedLanguage = "zh"
        }

        spanish.setOnClickListener {
            selectedLanguage = "es"
        }

        arabic.setOnClickListener {
            selectedLanguage = "ar"
        }

        yesButton.setOnClickListener {
            // selectedLanguage starts empty and only changes when a radio button is tapped.
            // Confirming without a tap keeps the language that is already checked.
            this.applyLanguage(this, selectedLanguage.ifEmpty { currentLang ?: "" }, dialog, it)

        }
        noButton.setOnClickListener { this.dismissLanguageDialog(dialog, it) }
        val lp = WindowManager.LayoutParams()
        val window = dialog.window
        lp.copyFrom(window!!.attributes)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.show()
        dialog.window!!.attributes = lp

    }

    /**
     * Stores the locale through LocaleHelper and shows the loading animation, then restarts one
     * second later on the current thread's looper.
     */
    private fun applyLanguage(
        activity: AccountSettingsFragment,
        language: String,
        dialog: Dialog,
        view: View
    ) {
        activity.startAnim()

        LocaleHelper.setLocale(activity, language)

        val handler = Handler()
        handler.postDelayed(Runnable { this.restartApp(dialog, activity) }, 1000)

    }


    /**
     * CLEAR_TASK with NEW_TASK starts OnBoardingActivity as the only activity of a fresh task, and
     * the process then exits so the next launch starts with the new locale.
     */
    private fun restartApp(dialog: Dialog, activity: AccountSettingsFragment) {
        dialog.dismiss()
        val intent =
            Intent(activity.applicationContext, OnBoardingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        Runtime.getRuntime().exit(0)
        exitProcess(0)


    }

    private fun dismissLanguageDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    /**
     * getString substitutes the store name into the subscribedVia text, so a subscription paid
     * through another store is named in the message instead of opening the Play subscriptions
     * page.
     */
    private fun showErrorDialog(store: String) {
        val message = getString(
            ResourceIdsQuaternary.subscribedVia,
            store
        )

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(ResourceIdsSecondary.dialogMessage)
        val body = dialog.findViewById<TextView>(ResourceIdsPrimary.body)
        val okButton = dialog.findViewById<AppCompatButton>(ResourceIdsPrimary.okButton)
        body.text = message
        okButton.setOnClickListener { this.dismissErrorDialog(dialog, it) }
        val lp = WindowManager.LayoutParams()
        val window = dialog.window
        lp.copyFrom(window!!.attributes)

        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.show()
        dialog.window!!.attributes = lp
    }

    private fun dismissErrorDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    /**
     * Formats the current time as day/month/four-digit year with a 24-hour clock, in the device's
     * default locale and time zone; used to stamp entries in HomeActivity.logs.
     */
    fun getCurrentTimestamp(): String {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    /**
     * Reads versionName for the package named in the call; if that package is not found, the
     * exception is caught and label21 keeps its layout text.
     */
    fun showAppVersion() {
        try {
            val packageInfo = packageManager.getPackageInfo("com.app.fonvpn", 0)
            val version = packageInfo.versionName
            binding.label21.text = version

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }


    /**
     * The binding must be set and the content view attached before the listeners and initViews
     * touch any view, so this order is required.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = SwipeRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.leftImage.setOnClickListener { this.onBackClicked(this, it) }
        binding.refreshLayout.setOnRefreshListener { this.onRefresh(this) }
        binding.separator1.setOnClickListener { this.openActiveDevices(this, it) }
        binding.separator6.setOnClickListener { this.onPremiumClick(this, it) }
        binding.separator5.setOnClickListener { this.onLogoutClick(this, it) }
        binding.separator4.setOnClickListener { this.onLanguageClick(this, it) }
        binding.actionButton.setOnClickListener { this.onUpgradeClick(this, it) }
        binding.label20.setOnClickListener { this.onCreateAccountClick(this, it) }
        binding.separator2.setOnClickListener { this.onRateAppClick(this, it) }
        binding.separator3.setOnClickListener { this.onDeleteAccountClick(this, it) }
        binding.separator8.setOnClickListener { this.shareApp(this, it) }
        binding.separator9.setOnClickListener { this.openWebsite(this, it) }

        this.initViews()

        // System back is handled the same way as the header's back image, setting refreshOnReturn
        // before finishing.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ChooseLocationsActivity.refreshOnReturn = true
                    this@AccountSettingsFragment.finish()
                }
            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Runs on every return to the screen and right after onCreate, so the stored-value draw from
     * initViews is soon replaced by fresh server details. The stored account id must be non-null.
     */
    override fun onResume() {
        super.onResume()
        val accountId = sharedPreferenceManager.getAccountId()!!
        mainViewModel.fetchDevices(accountId)
        Log.d("checkSubscription", sharedPreferenceManager.getAccountId().toString())
    }

}
