/*
 * Onboarding step that asks for the notification permission and then hands off to
 * VpnPermissionActivity. The enable card requests POST_NOTIFICATIONS on API 33 and up; below that
 * it stores the granted flag and moves on at once. A grant also stores the flag and moves on. A
 * denial opens either a rationale dialog that asks again or a dialog leading to the app's system
 * settings page. onResume checks the stored flag, not the request result, to skip this screen, and
 * skipping stores nothing.
 */
package com.app.visvpn.digitad.auth.permission

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.binding.BaseCardBinding
import app.res.ResourceIdsQuaternary
import app.res.ResourceIdsSecondary
import app.resources.DialogThemeIds
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.utils.WindowUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import transitions.ActivityTransitions

class NotificationPermissionActivity : BaseActivity() {
    /**
     * Holds the latest outcome of the enable flow in memory only. onResume reads the persisted
     * flag in sharedPreferenceManager instead.
     */
    private var permissionGranted = false

    private lateinit var activityNotificationPermisionBinding: BaseCardBinding

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Each result goes to
     * handlePermissionResult.
     */
    private val permissionLauncher = registerForActivityResult<String?, Boolean?>(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean? -> this.handlePermissionResult(isGranted!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyActivityBarColors(getWindow(), this)
        WindowUtils.makeStatusBarTransparent(getWindow())

        activityNotificationPermisionBinding = DataBindingUtil.setContentView<BaseCardBinding>(
            this,
            ResourceIdsSecondary.activity_notification_permision
        )

        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Once the flag is stored, every resume forwards straight to the VPN step and finishes
        // this screen.
        if (sharedPreferenceManager.isNotificationPermissionGranted()) {
            this.goToVpnPermission()
        }
    }

    private fun setupClickListeners() {
        // Enable Notifications Button
        activityNotificationPermisionBinding.cardOne.setOnClickListener(View.OnClickListener { v: View? ->
            this.onEnableClicked(
                v
            )
        })

        // Skip Button
        activityNotificationPermisionBinding.cardThree.setOnClickListener(View.OnClickListener { v: View? ->
            this.onSkipClicked(
                v
            )
        })
    }

    private fun onEnableClicked(v: View?) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // For Android < API 33, notifications don't need runtime permission
            permissionGranted = true
            sharedPreferenceManager.setNotificationPermissionGranted(true)
            this.goToVpnPermission()
        }
    }

    /**
     * Skipping stores nothing, so a later launch of this activity shows the prompt again.
     */
    private fun onSkipClicked(v: View?) {
        this.goToVpnPermission()
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        permissionGranted = isGranted
        // On denial nothing navigates; the user stays on this screen and can tap enable or skip
        // again.
        if (!isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // User denied permission but didn't select "Don't ask again"
                    showRationaleDialog()
                } else {
                    // User selected "Don't ask again"
                    showSettingsDialog()
                }
            }
        } else {
            // Permission granted
            sharedPreferenceManager.setNotificationPermissionGranted(true)
            // Moves on directly, without the transition that goToVpnPermission applies.
            startActivity(Intent(applicationContext, VpnPermissionActivity::class.java))
            finish()
        }
    }

    private fun showSettingsDialog() {
        MaterialAlertDialogBuilder(this, DialogThemeIds.alertDialogTheme)
            .setTitle(getString(ResourceIdsQuaternary.read_phone_state_permission))
            .setMessage(getString(ResourceIdsQuaternary.phone_permission_text_permission))
            .setPositiveButton(
                "Ok",
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    this.openAppSettings(
                        dialog, which
                    )
                })
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun openAppSettings(dialog: DialogInterface?, which: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI opens this app's own details page. A grant made there is not written to
        // the stored flag by this code.
        val uri = Uri.parse("package:" + getPackageName())
        intent.setData(uri)
        startActivity(intent)
    }

    private fun showRationaleDialog() {
        MaterialAlertDialogBuilder(this, DialogThemeIds.alertDialogTheme)
            .setTitle(getString(ResourceIdsQuaternary.read_phone_state_permission))
            .setMessage(getString(ResourceIdsQuaternary.phone_permission_text_permission))
            .setPositiveButton(
                getString(ResourceIdsQuaternary.allow),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    this.onRationaleConfirmed(
                        dialog, which
                    )
                })
            .setNegativeButton(getString(ResourceIdsQuaternary.cancel), null)
            .show()
    }

    private fun onRationaleConfirmed(dialog: DialogInterface?, which: Int) {
        // The rationale dialog only appears on API 33 and up; this guard matches that and
        // relaunches the same request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Navigate to VPN permission screen
     */
    private fun goToVpnPermission() {
        // Starts the next step and finishes this one, so back navigation does not return here.
        startActivity(Intent(applicationContext, VpnPermissionActivity::class.java))
        finish()
        ActivityTransitions.applyNextStepTransition(this)
    }
}
