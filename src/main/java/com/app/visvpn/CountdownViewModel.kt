package com.app.visvpn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Process-wide holder of the free-session time left ("HH:MM:SS"), fed by CountdownTimerService.
 */
class CountdownViewModel : ViewModel() {
    private val _timeLeft = MutableLiveData<String>()
    val timeLeft: LiveData<String> = _timeLeft

    fun setTimeLeft(time: String) {
        _timeLeft.postValue(time)
    }

    companion object {
        private val shared by lazy { CountdownViewModel() }

        fun getInstance(): CountdownViewModel = shared
    }
}
