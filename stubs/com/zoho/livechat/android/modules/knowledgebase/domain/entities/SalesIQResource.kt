// Stand-in for the chat SDK's SalesIQResource: a knowledge-base article (its category and creation time in epoch
// milliseconds) and its feedback counts.
package com.zoho.livechat.android.modules.knowledgebase.domain.entities

import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource

class SalesIQResource {
    data class Data(val id: String, val title: String?, val content: String?, val enabled: Boolean, var likes: Int = 0, var dislikes: Int = 0,
                    val category: Resource.Category? = null, val createdTime: Long = 0L)
}
