/*
 * Onboarding step that requests VPN consent through VpnPermissionContract. It then routes to
 * PremiumActivity when shouldShowPremium is true, otherwise to HomeActivity. The same
 * route-and-finish sequence runs on resume once the VPN flag is stored, on skip, and on one branch
 * of the permission result. The class also implements VpnServiceController.VpnServiceListener: its
 * started and disconnected callbacks go to home, and the started callback stores the VPN flag
 * first.
 */
package com.app.visvpn.digitad.auth.permission

import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.binding.CardGridBinding
import app.res.ResourceIdsSecondary
import strings.VpnStrings
import app.shadowsocks.aidl.ShadowsocksService
import app.shadowsocks.aidl.VpnServiceController
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.home.ui.premium.PremiumActivity
import com.app.visvpn.digitad.utils.WindowUtils
import contract.VpnPermissionContract
import state.ConnectionState
import transitions.ActivityTransitions

class VpnPermissionActivity : BaseActivity(), VpnServiceController.VpnServiceListener {

    private val vpnManager: VpnServiceController = VpnServiceController(true)
    private lateinit var activityVpnPermisionBinding: CardGridBinding
    lateinit var telephonyManager: TelephonyManager
    private var networkCountryIso: String = ""
    private var connectionState: ConnectionState = ConnectionState.Idle

    /**
     * Registered at construction so it is ready before the activity starts. VpnPermissionContract
     * takes no input here, so requestVpnPermission launches it with null.
     */
    private val permissionLauncher = registerForActivityResult(
        VpnPermissionContract()
    ) { permissionGranted: Boolean ->
        this.handlePermissionResult(
            permissionGranted
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyActivityBarColors(getWindow(), this)
        WindowUtils.makeStatusBarTransparent(getWindow())

        activityVpnPermisionBinding = DataBindingUtil.setContentView<CardGridBinding>(
            this,
            ResourceIdsSecondary.activity_vpn_permision
        )

        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Read once at creation and not refreshed afterwards.
        networkCountryIso = telephonyManager.networkCountryIso

        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // With the flag stored, this screen never stays visible; it forwards and finishes on every
        // resume.
        if (sharedPreferenceManager!!.isVpnPermissionGranted()) {
            if (sharedPreferenceManager!!.shouldShowPremium()) {
                // Set before startActivity so the onboarding state is already in place when
                // PremiumActivity is created.
                PremiumActivity.stateAccessor.setOpenedFromOnboarding(true)
                startActivity(Intent(applicationContext, PremiumActivity::class.java))
            } else {
                this.navigateToHome()
            }
            finish()
            ActivityTransitions.applyExitTransition(this)
        }
    }

    private fun setupClickListeners() {
        // Continue Button
        activityVpnPermisionBinding.firstCard.setOnClickListener(View.OnClickListener { v: View? ->
            this.onContinueClicked(
                v
            )
        })

        // Skip Button
        activityVpnPermisionBinding.thirdCard.setOnClickListener(View.OnClickListener { v: View? ->
            this.onSkipClicked(
                v
            )
        })
    }

    private fun onContinueClicked(v: View?) {
        requestVpnPermission()
    }

    private fun onSkipClicked(v: View?) {
        // Skipping stores no flag, so this screen is shown again if it is launched later.
        if (sharedPreferenceManager!!.shouldShowPremium()) {
            PremiumActivity.stateAccessor.setOpenedFromOnboarding(true)
            startActivity(Intent(applicationContext, PremiumActivity::class.java))
        } else {
            this.navigateToHome()
        }
        finish()
        ActivityTransitions.applyExitTransition(this)
    }

    private fun handlePermissionResult(permissionGranted: Boolean) {
        if (permissionGranted) {
            Toast.makeText(
                applicationContext,
                VpnStrings.vpn_permission_message,
                Toast.LENGTH_LONG
            ).show()
        } else {
            // This branch stores the flag, so any later resume of this activity forwards
            // immediately.
            sharedPreferenceManager!!.setVpnPermissionGranted(true)
            if (sharedPreferenceManager!!.shouldShowPremium()) {
                PremiumActivity.stateAccessor.setOpenedFromOnboarding(true)
                startActivity(Intent(applicationContext, PremiumActivity::class.java))
            } else {
                this.navigateToHome()
            }
            finish()
            ActivityTransitions.applyExitTransition(this)
        }
    }

    private fun requestVpnPermission() {
        permissionLauncher.launch(null)
    }

    /**
     * Only starts HomeActivity; each caller finishes this activity itself.
     */
    private fun navigateToHome() {
        startActivity(Intent(applicationContext, HomeActivity::class.java))
    }

    /**
     * Leaves for home and closes this screen when the service reports a disconnect.
     */
    override fun onDisconnected() {
        startActivity(Intent(applicationContext, HomeActivity::class.java))
        finish()
    }

    override fun onConnectionLost() {}

    override fun onStateChanged(state: ConnectionState, profileName: String?, message: String?) {
    }

    override fun onVpnStarted(service: ShadowsocksService) {
        // A started VPN service counts as consent, so the flag is stored before going home.
        sharedPreferenceManager!!.setVpnPermissionGranted(true)
        navigateToHome()
        finish()
    }
}
