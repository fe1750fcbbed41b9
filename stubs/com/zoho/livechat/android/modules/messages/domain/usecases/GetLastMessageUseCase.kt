// Stand-in for the chat SDK's GetLastMessageUseCase: the newest message of every chat.
package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message

class GetLastMessageUseCase(private val repository: MessagesRepository) {
    suspend fun getAsList(): SalesIQResult<List<Message>> = SalesIQResult.Success(repository.getLastMessages())
}
