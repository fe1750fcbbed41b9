/*
 * Shows the help screen and wires each of its rows to a support action: composing an email,
 * opening live chat for signed-in users, opening articles, or opening the terms and privacy pages
 * in a browser. The support address comes from the stored user when there is one, with a built-in
 * fallback. The toolbar close icon and the system back gesture both set the returned-from-help
 * flag on the locations screen before finishing, so either way out reports the same.
 */
package com.app.visvpn.digitad.home.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import app.binding.ResultCardBinding
import app.res.ResourceIdsQuaternary

import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.ui.account.ArticleFragment
import com.app.visvpn.digitad.home.ui.account.LiveChatFragment
import com.app.visvpn.digitad.home.ui.connection.locations.ChooseLocationsActivity
import com.app.visvpn.digitad.utils.WindowUtils

class HelpActivity : BaseActivity() {

    private lateinit var binding: ResultCardBinding
    private var viewBinding: ResultCardBinding? = null

    private fun onCloseClick(view: View) {
        ChooseLocationsActivity.Companion.setReturnedFromHelp(true)
        finish()
    }

    private fun onEmailClick(view: View) {
        // Falls back to the fixed address when no user is stored or the stored user has no support
        // email.
        val supportEmail = sharedPreferenceManager.getUser()?.support_email ?: "clients@mail.example"
        sendEmail(arrayOf(supportEmail), getString(ResourceIdsQuaternary.support_email_subject))
    }

    private fun onLiveChatClick(view: View) {
        // A stored user counts as signed in; without one only a toast is shown and nothing is
        // opened.
        if (sharedPreferenceManager.getUser() != null) {
            startActivity(Intent(this, LiveChatFragment::class.java))
        } else {
            Toast.makeText(this, "Please sign in to use this feature", Toast.LENGTH_LONG).show()
        }
    }


    private fun onArticlesClick(view: View) {
        startActivity(Intent(this, ArticleFragment::class.java))
    }

    private fun onTermsClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/tos.php?movileview=true")))
    }

    private fun onPrivacyClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/privacy-policy.php?movileview=true")))
    }

    fun sendEmail(addresses: Array<String>, subject: String?) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto: data with ACTION_SENDTO limits matching apps to email clients, while
            // recipients and subject travel as extras.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // With no email app installed the intent resolves to nothing and the tap does nothing,
        // instead of throwing ActivityNotFoundException.
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)

        binding = ResultCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includedToolbar.titleText.text = getString(ResourceIdsQuaternary.help_title)

        binding.includedToolbar.leftImage.setOnClickListener(::onCloseClick)
        binding.divider4.setOnClickListener(::onEmailClick)
        binding.divider2.setOnClickListener(::onLiveChatClick)
        binding.divider1.setOnClickListener(::onArticlesClick)
        binding.divider5.setOnClickListener(::onTermsClick)
        binding.divider3.setOnClickListener(::onPrivacyClick)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ChooseLocationsActivity.Companion.setReturnedFromHelp(true)
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
