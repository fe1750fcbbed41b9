// Stand-in for the chat SDK's ArticleViewModel: one article of the in-memory knowledge base, its sync state
// and the visitor's like or dislike.
package com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

class ArticleViewModel : ViewModel() {
    private val article = MutableStateFlow<SalesIQResource.Data?>(null)
    private val syncState = MutableStateFlow<SyncState>(SyncState.Syncing)
    val articlesStateFlow: Flow<SalesIQResource.Data> = article.filterNotNull()
    val syncStateFlow: StateFlow<SyncState> = syncState
    val currentArticle: SalesIQResource.Data? get() = article.value

    /** Loads the article from the knowledge base; an article no longer there is Deleted. */
    fun sync(articleId: String) {
        val stored = synchronized(articles) { articles[articleId] }
        article.value = stored
        syncState.value = if (stored == null) SyncState.Deleted else SyncState.Synced
    }

    /** Records the visitor's feedback and gives the new count of that kind. */
    fun sendFeedback(dislike: Boolean): Int {
        val current = article.value ?: return 0
        return if (dislike) ++current.dislikes else ++current.likes
    }

    sealed class SyncState {
        object Syncing : SyncState()
        object Synced : SyncState()
        object Deleted : SyncState()
    }

    companion object {
        /** The knowledge base: articles by id. */
        val articles = LinkedHashMap<String, SalesIQResource.Data>()
    }
}
