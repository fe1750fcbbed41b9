/*
 * Holds one article's ID, title, department and creation time, with an optional Zoho
 * knowledge-base category.
 */
package com.app.visvpn.koin.model

import com.zoho.livechat.android.modules.knowledgebase.ui.entities.Resource

data class ArticleList(
    val id: String = "",
    val category: Resource.Category?,
    val title: String = "",
    var departmentId: String = "",
    var createdTime: Long,
)
