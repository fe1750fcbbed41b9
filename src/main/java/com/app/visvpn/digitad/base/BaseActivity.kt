package com.app.visvpn.digitad.base

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.LoaderDialogBinding
import app.res.ResourceIdsSecondary
import app.res.SessionHelper
import com.app.visvpn.database.Profile
import com.app.visvpn.database.ProfileManager
import com.app.visvpn.digitad.home.HomeActivity
import com.google.gson.Gson
import com.app.visvpn.app.App
import com.app.visvpn.digitad.database.ServersViewModel
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import com.app.visvpn.koin.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base of every screen: preferences, the view models, connectivity and the loading dialog.
 */
open class BaseActivity : AppCompatActivity() {

    lateinit var sharedPreferenceManager: SharedPreferenceManager

    val mainViewModel: MainViewModel by viewModel()

    val serverViewModel: ServersViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ServersViewModel((application as App).serverRepository()) as T
        }).get(ServersViewModel::class.java)
    }

    lateinit var connectionLiveData: ConnectionLiveData

    /** The last connectivity state the screen observed. */
    @get:JvmName("internetAvailableState")
    @set:JvmName("setInternetAvailableState")
    var isInternetAvailable: Boolean = false

    private var loader: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        sharedPreferenceManager = SharedPreferenceManager(this)
        connectionLiveData = ConnectionLiveData(this)
        super.onCreate(savedInstanceState)
    }

    /** Whether a network with internet access is up now. */
    fun isInternetAvailable(): Boolean = ConnectionLiveData.isConnected(this)

    fun startAnim() {
        if (loader?.isShowing == true || isFinishing) return
        val binding = DataBindingUtil.inflate<LoaderDialogBinding>(
            layoutInflater, ResourceIdsSecondary.loader_dialog, null, false
        )
        loader = Dialog(this).apply {
            setContentView(binding.root)
            setCancelable(false)
            show()
        }
    }

    fun stopAnim() {
        loader?.dismiss()
        loader = null
    }

    /** Stores the shared log entries (HomeActivity.logs) with the preferences. */
    fun saveLogs() {
        sharedPreferenceManager.getAppPrefs().edit().putString("logs", Gson().toJson(HomeActivity.logs)).apply()
    }

    /** Makes the given server the current Shadowsocks profile. */
    fun saveAndExit(host: String, password: String, method: String) {
        val profile = SessionHelper.currentProfile?.profile ?: ProfileManager.createProfile(Profile())
        profile.host = host
        profile.password = password
        profile.method = method
        SessionHelper.currentProfile = SessionHelper.CurrentProfile(profile)
    }

    override fun onDestroy() {
        stopAnim()
        super.onDestroy()
    }

    /**
     * Connectivity as LiveData: the current state when observed, then each change.
     */
    class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
        private val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        private val appContext = context.applicationContext

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = postValue(true)
            override fun onLost(network: Network) = postValue(isConnected(appContext))
        }

        override fun onActive() {
            value = isConnected(appContext)
            connectivityManager.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            connectivityManager.unregisterNetworkCallback(callback)
        }

        companion object {
            fun isConnected(context: Context): Boolean {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                return manager.activeNetworkInfo?.isConnected == true
            }
        }
    }
}
