// Stand-in for the chat SDK's ChatImageItem: one image of a chat as the image viewer pages it.
package com.zoho.livechat.android.models

import java.io.File

data class ChatImageItem(val imageid: String, val fname: String?, val time: Long, val file: File?, val name: String?)
