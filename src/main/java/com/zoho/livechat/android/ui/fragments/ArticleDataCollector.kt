/*
 * Reacts to each article-data emission by either showing the fragment's current article or leaving
 * the screen. The emitted value itself is never read, so the choice depends on the fragment's
 * article field being up to date when the flow emits.
 */
package com.zoho.livechat.android.ui.fragments

import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.ui.activities.ArticlesActivity
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import com.zoho.livechat.android.utils.MobilistenUtil
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleDataCollector(private val fragment: ArticleFragment) : FlowCollector<SalesIQResource.Data> {
    override suspend fun emit(value: SalesIQResource.Data) {
        // A null article is treated the same as a disabled one and takes the leave path.
        if (fragment.article?.enabled == true) {
            fragment.onArticleCollected(fragment.article)
            fragment.handleActionBarContent()
        } else {
            // Only the SalesIQ host shows the deleted-or-disabled toast before going back, while
            // the articles host goes back silently.
            if (fragment.activity is SalesIQActivity) {
                MobilistenUtil.showToast(R.string.mobilisten_article_has_been_deleted_or_disabled)
                fragment.salesIQActivity?.onBackPressed()
            } else if (fragment.activity is ArticlesActivity) {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
