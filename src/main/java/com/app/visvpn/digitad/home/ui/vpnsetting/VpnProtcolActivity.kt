/*
 * Shows the three VPN protocol choices and keeps one of them, both stored in preferences and
 * marked on screen with a trailing check icon. onCreate builds the view, then calls selectProtocol
 * with the stored value so the check matches it before any tap. Each row's click handler calls
 * selectProtocol with its enum label. selectProtocol saves first, clears all three icons, then
 * sets the icon on the row matching the value.
 */
package com.app.visvpn.digitad.home.ui.vpnsetting

import android.os.Bundle
import android.view.View
import app.binding.SectionHeaderBinding
import app.res.DrawableRes
import app.res.ResourceIdsQuaternary
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.utils.WindowUtils

class VpnProtcolActivity : BaseActivity() {

    private lateinit var binding: SectionHeaderBinding

    /**
     * The label, not the enum name, is what gets stored and compared, and XRAY's label uppercases
     * to "X-RAY", not to its name.
     */
    enum class VpnProtocol(val label: String) {
        AUTOMATIC("Automatic"),
        SHADOWSOCKS("Shadowsocks"),
        XRAY("X-Ray")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        binding = SectionHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Written back as stored by selectProtocol, so the label keeps the form the expiry check
        // compares ("X-Ray").
        val selected = sharedPreferenceManager.getVpnProtocol().toString()
        selectProtocol(selected)
        binding.header.titleText.text = getString(ResourceIdsQuaternary.vpn_protocol)
        binding.header.leftImage.setOnClickListener { onBackClick(this, it) }
        binding.titleText.setOnClickListener { onAutomaticClick(this, it) }
        binding.subtitleText.setOnClickListener { onShadowsocksClick(this, it) }
        binding.valueText.setOnClickListener { onXrayClick(this, it) }
    }

    private fun selectProtocol(protocol: String) {
        sharedPreferenceManager.setVpnProtocol(protocol)
        val textViews = listOf(binding.titleText, binding.subtitleText, binding.valueText)
        // Clearing all three first leaves exactly one checked row after the next step.
        textViews.forEach {
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Uppercasing lets labels match enum names: "Automatic" becomes "AUTOMATIC", but "X-Ray"
        // becomes "X-RAY" with a hyphen, hence the literal branch; any unrecognized value checks
        // the Automatic row.
        val selectedTextView = when (protocol.uppercase()) {
            VpnProtocol.AUTOMATIC.name -> binding.titleText
            VpnProtocol.SHADOWSOCKS.name -> binding.subtitleText
            "X-RAY" -> binding.valueText
            else -> binding.titleText
        }
        selectedTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableRes.ic_round_check_24,
            0
        )
    }

    companion object {
        private fun onBackClick(activity: VpnProtcolActivity, view: View) {
            activity.finish()
        }

        private fun onAutomaticClick(activity: VpnProtcolActivity, view: View) {
            activity.selectProtocol(VpnProtocol.AUTOMATIC.label)
        }

        private fun onShadowsocksClick(activity: VpnProtcolActivity, view: View) {
            activity.selectProtocol(VpnProtocol.SHADOWSOCKS.label)
        }

        private fun onXrayClick(activity: VpnProtcolActivity, view: View) {
            activity.selectProtocol(VpnProtocol.XRAY.label)
        }
    }
}
