// Stand-in for the chat SDK's SalesIQResource: a knowledge-base article and its feedback counts.
package com.zoho.livechat.android.modules.knowledgebase.domain.entities

class SalesIQResource {
    data class Data(val id: String, val title: String?, val content: String?, val enabled: Boolean, var likes: Int = 0, var dislikes: Int = 0)
}
