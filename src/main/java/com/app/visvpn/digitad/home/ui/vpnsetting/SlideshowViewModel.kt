/*
 * Holds a fixed label string in LiveData for a VPN screen; nothing in the class exposes or updates
 * it.
 */
package com.app.visvpn.digitad.home.ui.vpnsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SlideshowViewModel : ViewModel() {

    private val mutableText = MutableLiveData<String>().apply {
        setValue("This is VPN Fragment")
    }
    private val text: LiveData<String> = mutableText
}
