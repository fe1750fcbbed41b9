/*
 * Shows an informational kill switch screen built from DialogButtonsBinding. The header's left
 * image finishes the activity, the third button opens the system VPN settings, and four text views
 * render HTML-formatted string resources through Html.fromHtml.
 */
package com.app.visvpn.digitad.home.ui.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import com.app.visvpn.digitad.R
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.utils.WindowUtils
import app.binding.DialogButtonsBinding

class KillSwitchActivity : BaseActivity() {

    private lateinit var binding: DialogButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)

        binding = DialogButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Toolbar setup
        binding.header.titleText.text = getString(R.string.kill_switch_txt)
        binding.header.leftImage.setOnClickListener {
            finish() // back button
        }

        binding.buttonThird.setOnClickListener {
            // Hands off to the system VPN settings screen, and this activity itself changes no
            // setting.
            startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
        }


        binding.footerText.text = Html.fromHtml(getString(R.string.txt_2284))
        binding.infoText.text = Html.fromHtml(getString(R.string.txt_2485))
        binding.captionText.text = Html.fromHtml(getString(R.string.txt_2586))
        binding.subtitleText.text = Html.fromHtml(getString(R.string.txt_6064))


    }
}
