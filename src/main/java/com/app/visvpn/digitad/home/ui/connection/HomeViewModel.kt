package com.app.visvpn.digitad.home.ui.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The message is set once in init and nothing here changes it afterwards.
 */
class HomeViewModel : ViewModel() {

    // Use a private MutableLiveData which can be changed within ViewModel
    private val _message = MutableLiveData<String>()

    // Immutable LiveData view of the message
    private val message: LiveData<String> = _message

    init {
        // Set an initial value for the message
        _message.setValue("This is home Fragment")
    }
}
