// Stand-in for the chat SDK's SalesIQActivity: its general screen host, here showing one knowledge-base
// article (extra "article_id") in an ArticleFragment.
package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import com.zoho.livechat.android.R
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.livechat.android.ui.fragments.ArticleFragment

open class SalesIQActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showArticle(this, savedInstanceState)
    }
}

internal fun showArticle(activity: AppCompatActivity, savedInstanceState: Bundle?) {
    val container = FrameLayout(activity).apply { id = R.id.siq_fragment_container }
    activity.setContentView(container)
    if (savedInstanceState == null) {
        val fragment = ArticleFragment().apply { arguments = activity.intent.extras }
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
    }
}
