// Stand-in for the chat SDK's Message entity: one chat message, with its attachment and local file details.
package com.zoho.livechat.android.modules.messages.domain.entities

data class Message(
    val id: String,
    val chatId: String,
    val type: Type,
    val time: Long,
    val text: String? = null,
    val sender: String? = null,
    val attachment: Attachment? = null,
    val extras: Extras? = null,
    val suggestions: List<Suggestion>? = null,
) {
    enum class Type { Text, Image, Video, Audio, File }

    data class Attachment(val mimeType: String?, val size: Long, val name: String?, val path: String?, val dimensions: Dimension?, val userType: String?) {
        data class Dimension(val width: Int, val height: Int)
    }

    data class Extras(val localPath: String?, val localFileName: String?, val localSize: Long, val localDuration: Long, val localDurationText: String?, val fileType: UploadFileType)

    /** A reply offered by a form question; department suggestions name a department. */
    data class Suggestion(val text: String, val isDepartment: Boolean)
}
