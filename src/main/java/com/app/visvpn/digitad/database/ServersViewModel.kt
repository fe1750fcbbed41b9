package com.app.visvpn.digitad.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import data.ServersRepository

class ServersViewModel(val respository: ServersRepository) : ViewModel() {

    /**
     * Exposed as LiveData so observers get each new list the repository emits while active.
     */
    val servers: LiveData<List<Servers>> = respository.allServers().asLiveData()

    /**
     * Launches a coroutine that refreshes the servers through the repository
     */
    fun refreshServers(): Job = viewModelScope.launch {
        respository.refresh()
    }

    /**
     * Returns the Job so callers can wait for or cancel the selection.
     */
    fun selectServer(server: Servers): Job = viewModelScope.launch {
        respository.selectServer(server)
    }

    /** Empties the cache; HomeActivity calls it before inserting a new list. */
    fun clearServers(): Job = viewModelScope.launch {
        respository.deleteAll()
    }

    fun insertServer(server: Servers): Job = viewModelScope.launch {
        respository.insert(server)
    }


}
