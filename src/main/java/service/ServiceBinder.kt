package service

import android.os.Binder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.profile.XrayCallback
import com.app.visvpn.xray.bg.XrayCore
import constant.Status
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The binder XrayCore hands to bound clients. Clients register an XrayCallback; every status
 * change, alert and log line is broadcast to the registered callbacks.
 */
class ServiceBinder(private val status: MutableLiveData<Status>) : Binder() {
    /**
     * Copy-on-write, so broadcast can iterate while callbacks register or unregister on other
     * threads.
     */
    private val callbacks = CopyOnWriteArrayList<XrayCallback>()
    private val observer = Observer<Status> { broadcast(XrayCore.StateCallbackLambda(it, it.name)) }

    init {
        // observeForever has no lifecycle owner; close() must run, or the binder stays attached to
        // status.
        status.observeForever(observer)
    }

    fun registerCallback(callback: XrayCallback) {
        // addIfAbsent keeps one callback from being called twice per event.
        callbacks.addIfAbsent(callback)
    }

    fun unregisterCallback(callback: XrayCallback) {
        callbacks.remove(callback)
    }

    fun broadcast(work: (XrayCallback) -> Unit) {
        callbacks.forEach(work)
    }

    fun close() {
        status.removeObserver(observer)
        callbacks.clear()
    }
}
