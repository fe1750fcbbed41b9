package com.app.visvpn.app


import app.di.apiModule
import app.di.viewModelModule
import com.app.visvpn.digitad.database.ServersRoomDatabase
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import data.ServersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : core.Application() {

    private val applicationScope = CoroutineScope(SupervisorJob())

    /** The Room cache of the server list, built on first use. */
    private val repository by lazy {
        ServersRepository(ServersRoomDatabase.getDatabase(this, applicationScope).serversDao(), SharedPreferenceManager(this))
    }

    fun serverRepository(): ServersRepository = repository

    override fun onCreate() {
        super.onCreate()
        // Koin is process-wide: a new App (as under a test runner) replaces the previous container.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(apiModule, viewModelModule)
        }
    }
}
