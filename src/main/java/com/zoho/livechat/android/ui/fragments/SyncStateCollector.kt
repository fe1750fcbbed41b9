/*
 * Stops watching the article's sync state once it resolves. Synced just cancels the fragment's
 * sync job, while Deleted first navigates back out of the SalesIQ activity and then cancels it.
 * Any other state is ignored, and collection continues.
 */
package com.zoho.livechat.android.ui.fragments

import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SyncStateCollector(private val fragment: ArticleFragment) : FlowCollector<ArticleViewModel.SyncState> {
    override suspend fun emit(value: ArticleViewModel.SyncState) {
        when (value) {
            ArticleViewModel.SyncState.Synced -> {
                fragment.syncFlowJob?.cancel()
            }
            ArticleViewModel.SyncState.Deleted -> {
                fragment.salesIQActivity?.onBackPressed()
                fragment.syncFlowJob?.cancel()
            }
            else -> {}
        }
    }
}
