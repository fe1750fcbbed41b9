/*
 * A clickable text span for a policy link: tapping it opens the URL, and it draws underlined in
 * the accent colour.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.isNotNull

internal class PolicyClickableSpan(
    private val policyUrl: String,
    private val fragment: ChatFragment,
) : ClickableSpan() {
    override fun onClick(textView: View) {
        LiveChatUtil.openUrl(policyUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The accent colour needs a context; without one, such as after the fragment detaches, the
        // link falls back to black.
        if (fragment.context.isNotNull()) {
            ds.color = ResourceUtil.fetchAccentColor(fragment.context)
        } else{
            ds.color = Color.BLACK
        }
        ds.isUnderlineText = true
    }
}
