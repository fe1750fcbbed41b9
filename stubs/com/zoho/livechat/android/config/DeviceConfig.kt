// Stand-in for the chat SDK's DeviceConfig: the chat's font and the device's network state.
package com.zoho.livechat.android.config

import android.graphics.Typeface
import android.net.ConnectivityManager
import android.content.Context
import com.zoho.livechat.android.provider.MobilistenInitProvider

object DeviceConfig {
    @JvmStatic
    fun getRegularFont(): Typeface = Typeface.DEFAULT

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnectedToInternet(): Boolean {
        val manager = MobilistenInitProvider.application()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
