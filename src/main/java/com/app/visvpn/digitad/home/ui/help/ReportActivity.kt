/*
 * Shows the issue-reporting screen with a fixed header title and closes it when the header's left
 * icon is tapped; it holds no state beyond the inflated binding.
 */
package com.app.visvpn.digitad.home.ui.help

import android.os.Bundle
import android.view.View

import app.binding.CardListBaseBinding

import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.utils.WindowUtils

class ReportActivity : BaseActivity() {

    private lateinit var binding: CardListBaseBinding
    private var viewBinding: CardListBaseBinding? = null

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)

        binding = CardListBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title is a literal string here rather than a resource, so it is not localized.
        binding.headerInclude.titleText.text = "Report an Issue"

        binding.headerInclude.leftImage.setOnClickListener(::onCloseClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
