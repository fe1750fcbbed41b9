// Stand-in for the chat SDK's conversation use cases: each one call on the conversations repository.
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.conversations.data.repository.BaseConversationsRepository

internal class ClearCachedJoinedConversationIdsUseCase(private val repository: BaseConversationsRepository) {
    operator fun invoke() = repository.clearCachedJoinedConversationIds()
}

internal class JoinConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(chatId: String, conversationId: String) = repository.joinConversation(chatId, conversationId)
}

internal class LoadDraftMessageIntoConversationFromFormsUseCase(private val repository: BaseConversationsRepository) {
    operator fun invoke(chatId: String) = repository.loadDraftWithAvailableInputData(chatId)
}
