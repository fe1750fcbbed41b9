/*
 * Passes every value of the view model's articles flow to an ArticleDataCollector bound to this
 * fragment.
 */
package com.zoho.livechat.android.ui.fragments

internal suspend fun ArticleFragment.collectArticles() {
    articleViewModel.articlesStateFlow.collect(ArticleDataCollector(this))
}
