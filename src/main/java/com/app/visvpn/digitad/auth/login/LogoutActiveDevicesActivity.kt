/*
 * Shows the signed-in account's active device sessions and lets the user log out one device or all
 * of them. onCreate sets the layout for the current login state, requests the device list for the
 * stored account id, and observes mainViewModel.detailsResult. bindActiveSessions turns each
 * response into a fresh ActiveDevicesAdapter. Tapping a row (onDeviceSelected) or btnBook opens
 * the same confirmation dialog, and confirming passes either a device id or an empty id for all
 * devices to the view model. After a confirmed logout btnMeetups appears; it marks the user logged
 * out and restarts the app at onboarding.
 */
package com.app.visvpn.digitad.auth.login

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.binding.ActivityMainBinding
import app.res.ResourceIdsPrimary
import app.res.ResourceIdsQuaternary
import app.res.ResourceIdsSecondary
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.ui.account.adapter.ActiveDevicesAdapter
import com.app.visvpn.digitad.intro.OnBoardingActivity
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.ActiveSessions
import com.app.visvpn.koin.model.Details
import com.app.visvpn.koin.model.DetailsResponse
import com.google.android.material.card.MaterialCardView

class LogoutActiveDevicesActivity : BaseActivity(), ActiveDevicesAdapter.OnDeviceRemoveListener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var activeDevicesAdapter: ActiveDevicesAdapter
    /**
     * Shown as the screen title and built as manufacturer, two spaces, then model: a manufacturer
     * M and model X1 give "M  X1". It stays empty when the user is logged out.
     */
    private var deviceModel: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyActivityBarColors(getWindow(), this)
        WindowUtils.makeStatusBarTransparent(getWindow())

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.headerView.leftImage.setOnClickListener {
            closeScreen(it)
        }

        binding.swipeRefresh.setOnRefreshListener {
            refreshSessions()
        }

        // Show appropriate layout based on login state
        if (sharedPreferenceManager.isLoggedIn()) {
            deviceModel = Build.MANUFACTURER + "  " + Build.MODEL
            binding.textTitle.text = deviceModel
            binding.infoCard.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.btnBook.visibility = View.GONE
        } else {
            // Logged out: the info card and main content are hidden, and btnBook, which opens the
            // logout-all dialog, is shown instead.
            binding.infoCard.visibility = View.GONE
            binding.mainContent.visibility = View.GONE
            binding.btnBook.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.VISIBLE
        }

        // The loading animation started here is stopped only by bindActiveSessions, and only when
        // a non-null response arrives.
        startAnim()
        // This runs in both login states; with no stored account id there is nothing to fetch.
        sharedPreferenceManager.getAccountId()?.let { mainViewModel.fetchDevices(it) }

        binding.headerView.titleText.setText(getString(ResourceIdsQuaternary.active_devices_title))
        // Registers the observer once, with this activity as lifecycle owner, so every later value
        // of detailsResult reaches the same observer.
        loadActiveSessions()

        binding.btnBook.setOnClickListener(View.OnClickListener { view: View? ->
            confirmLogoutAll(
                view
            )
        })

        // onLogoutConfirmed makes this button visible.
        binding.btnMeetups.setOnClickListener {
            this.logoutAndRestart(it)
        }
    }

    private fun loadActiveSessions() {
        mainViewModel.detailsResult.observe(this) { response: DetailsResponse? ->
            bindActiveSessions(
                response
            )
        }
    }

    /**
     * A null response changes nothing, so the loading animation and the refresh spinner keep
     * running until a non-null response arrives.
     */
    private fun bindActiveSessions(detailsResponse: DetailsResponse?) {
        if (detailsResponse != null) {
            stopAnim()
            binding.swipeRefresh.isRefreshing = false
            val activeSessionsList: List<ActiveSessions>? = detailsResponse.activeSessions

            // A missing session list keeps whatever adapter was set before; an empty one (after
            // logging out all devices) empties the list.
            if (activeSessionsList != null) {
                // Sessions without details get a fixed placeholder Details written into the
                // session object itself, so every item handed to the adapter has non-null details.
                val sessions = ArrayList<ActiveSessions>()
                for (activeSession in activeSessionsList) {
                    if (activeSession.details == null) {
                        val details = Details(
                            "3gsd783r4",
                            "Unknown",
                            "android"
                        )
                        activeSession.details = details
                    }
                    sessions.add(activeSession)
                }
                // A new adapter is built for each response instead of updating the old one. This
                // activity is passed as the listener that receives onDeviceSelected.
                activeDevicesAdapter = ActiveDevicesAdapter(
                    sessions,
                    this
                )
                binding.rvBooks.setAdapter(activeDevicesAdapter)
            }
        }
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun refreshSessions() {
        // The spinner is cleared either here when offline or by bindActiveSessions. With no stored
        // account id nothing is fetched, so it stays on.
        binding.swipeRefresh.isRefreshing = true
        if (!isInternetAvailable()) {
            binding.swipeRefresh.isRefreshing = false
            Toast.makeText(
                applicationContext,
                getString(ResourceIdsQuaternary.please_check_your_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        } else {
            sharedPreferenceManager.getAccountId()?.let { mainViewModel.fetchDevices(it) }
        }
    }

    private fun confirmLogoutAll(view: View?) {
        // The empty id is what onLogoutConfirmed treats as a logout of all devices.
        showLogoutConfirmDialog("")
    }

    private fun logoutAndRestart(view: View?) {
        // Stores the logged-out flag before leaving. finishAffinity also finishes the activities
        // below this one in the task, so onboarding is left as the only screen.
        sharedPreferenceManager.setLoggedOut(true)
        startActivity(Intent(applicationContext, OnBoardingActivity::class.java))
        finishAffinity()
    }

    /**
     * The dialog is not cancelable, so only the confirm or cancel card closes it. The confirm
     * listener captures the id, and an empty string means all devices.
     */
    private fun showLogoutConfirmDialog(id: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(ResourceIdsSecondary.dialog_logout_device)

        val titleText: TextView = dialog.findViewById(ResourceIdsPrimary.titleText)
        val messageText: TextView = dialog.findViewById(ResourceIdsPrimary.messageText)
        titleText.text = getString(ResourceIdsQuaternary.you_logged_out)
        messageText.text = getString(ResourceIdsQuaternary.you_will_be_logged_out_from_all_of_your_connected_devices)

        val confirmButton: MaterialCardView = dialog.findViewById(ResourceIdsPrimary.confirmButton)
        val cancelButton: MaterialCardView = dialog.findViewById(ResourceIdsPrimary.cancelButton)

        confirmButton.setOnClickListener {
            this.onLogoutConfirmed(id, dialog, it)
        }
        cancelButton.setOnClickListener {
            this.dismissDialog(dialog, it)
        }

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.getWindow()!!.getAttributes())
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The copied full-width, wrap-height attributes are applied to the dialog window after
        // show().
        dialog.show()
        dialog.getWindow()!!.setAttributes(layoutParams)
    }

    private fun onLogoutConfirmed(id: String, dialog: Dialog, view: View?) {
        // The animation keeps running until bindActiveSessions gets a non-null response.
        // btnMeetups is shown even when no account id is stored and no logout request was sent.
        startAnim()
        // An empty id logs out all devices
        if (id.length > 0) {
            sharedPreferenceManager.getAccountId()?.let { mainViewModel.logoutDevice(it, id) }
        } else {
            sharedPreferenceManager.getAccountId()?.let { mainViewModel.logoutAll(it) }
        }
        dialog.dismiss()
        binding.btnMeetups.setVisibility(View.VISIBLE)
    }

    private fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * ActiveDevicesAdapter calls this with a session's id string, which goes through the same
     * confirmation dialog as logout-all.
     */
    override fun onDeviceSelected(id: String) {
        showLogoutConfirmDialog(id)
    }
}
