// Stand-in for the chat SDK's Resource entities of its knowledge-base screens.
package com.zoho.livechat.android.modules.knowledgebase.ui.entities

sealed class Resource {
    data class Category(val id: String, val name: String) : Resource()
}
