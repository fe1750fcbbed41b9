/*
 * Guest login reply using LoginResponse's state and message keys, but its response carries
 * InitializeAds.
 */
package com.app.visvpn.koin.model

import com.google.gson.annotations.SerializedName

data class LoginResponseGuest(
    @SerializedName("state")
    val state: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("response")
    val response: InitializeAds? = null,

    )
