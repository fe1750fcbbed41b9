// Stand-in for the chat SDK's UploadFileType: how an uploaded file was sent.
package com.zoho.livechat.android.modules.messages.domain.entities

enum class UploadFileType { VoiceNote, Attachment }
