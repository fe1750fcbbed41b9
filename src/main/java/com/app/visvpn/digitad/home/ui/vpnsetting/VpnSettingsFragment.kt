package com.app.visvpn.digitad.home.ui.vpnsetting

import android.content.Intent
import android.os.Bundle
import app.binding.ScanResultBinding
import app.res.R
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.ui.settings.KillSwitchActivity
import com.app.visvpn.digitad.utils.WindowUtils

/**
 * The VPN settings list (an Activity, started from the drawer): the protocol row opens
 * VpnProtcolActivity and the kill-switch row opens KillSwitchActivity.
 */
class VpnSettingsFragment : BaseActivity() {

    private lateinit var binding: ScanResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bar colours are set before the content is laid out, as on the other screens.
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)

        binding = ScanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includedToolbar.titleText.text = getString(R.string.vpn_settings_title)
        binding.includedToolbar.leftImage.setOnClickListener { finish() }
        // labelM is the "Protocol" row, labelI the "Kill switch" row.
        binding.labelM.setOnClickListener {
            // Each row opens its screen on top of this one, and back returns here.
            startActivity(Intent(this, VpnProtcolActivity::class.java))
        }
        binding.labelI.setOnClickListener {
            startActivity(Intent(this, KillSwitchActivity::class.java))
        }
    }
}
