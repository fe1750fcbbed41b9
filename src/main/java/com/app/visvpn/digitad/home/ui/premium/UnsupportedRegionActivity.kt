/*
 * Shown when the user's region is unsupported, this screen offers two ways out, and each one
 * finishes it: go on into the app, or open the pricing page in a browser. Going on routes to the
 * first step still missing, checking the stored notification permission before the VPN permission,
 * and reaches home only when both are recorded as granted.
 */
package com.app.visvpn.digitad.home.ui.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.binding.AnimationStatusBinding
import app.res.ResourceIdsQuaternary

import com.app.visvpn.digitad.auth.permission.NotificationPermissionActivity
import com.app.visvpn.digitad.auth.permission.VpnPermissionActivity
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.HomeActivity
import com.app.visvpn.digitad.utils.WindowUtils

class UnsupportedRegionActivity : BaseActivity() {
    private lateinit var binding: AnimationStatusBinding

    /**
     * Example: with notification granted but VPN not recorded, the VPN permission screen opens;
     * the home screen opens only when both flags are true.
     */
    private fun onProceedClick(view: View) {
        if(!sharedPreferenceManager.isNotificationPermissionGranted()) {
            val intent = Intent(applicationContext, NotificationPermissionActivity::class.java)
            startActivity(intent)

        }
        else if(!sharedPreferenceManager.isVpnPermissionGranted()) {
            val intent = Intent(applicationContext, VpnPermissionActivity::class.java)
            startActivity(intent)

        }
        else {

            val intent = Intent(applicationContext, HomeActivity::class.java)
            startActivity(intent)
        }
        finish()
        finish()
    }




        private fun onPricingClick(view: View) {
            val url = "https://www.provider.example/pricing.php"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            finish()
        }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = AnimationStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headerInclude.centerText.text = getString(ResourceIdsQuaternary.unsupported_region_title)

        // The header's left icon goes on into the app, while the retry button opens pricing.
        binding.headerInclude.leftImage.setOnClickListener(::onProceedClick)
        binding.retryButton.setOnClickListener(::onPricingClick)
    }

}
