/*
 * Maps a login reply with Gson; each SerializedName key pins the JSON name, so renaming a property
 * keeps the wire format.
 */
package com.app.visvpn.koin.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("state")
    val state: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("response")
    val response: Users? = null,
    @SerializedName("errorCode")
    val errorCode: Int = 0
)
