package com.app.visvpn.digitad.home.ui.premium

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * The "Privacy Policy" link in the paywall's terms text; opens the privacy page.
 */
class PrivacyClickSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // The page opens in whichever app handles web links, outside this app.
        widget.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/privacy-policy.php?movileview=true"))
        )
    }
}
