package com.app.visvpn.xray.bg

import android.content.Intent
import app.profile.AppContext
import app.profile.ServiceClasses
import app.profile.XrayCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ServiceState
import state.Status

class XrayCore {
    class StartServiceCoroutine {
        suspend fun invoke(): Intent {
            return withContext(Dispatchers.Main) {
                // Dispatchers.Main ensures the intent is built on the main thread; the suspend
                // caller resumes on its own dispatcher with the result.
                StartIntentCoroutine().invoke()
            }
        }
    }

    // Builds the intent that targets the background service
    class StartIntentCoroutine {
        fun invoke(): Intent {
            return Intent(AppContext.get(), ServiceClasses.serviceClass())
        }
    }

    inner class ServiceStartingCoroutine {
        fun invoke() {
            logger.k(tag, "Service starting…")
            // Every callback gets an empty list, clearing entries left from a previous run.
            broadcaster.l(ClearCallbackLambda)
        }
    }

    object ClearCallbackLambda : (XrayCallback) -> Unit {
        override fun invoke(it: XrayCallback) {
            it.notifyList(emptyList())
        }
    }
    inner class ServiceStartedCoroutine {
        fun invoke() {
            logger.k(tag, "Service started")
        }
    }

    inner class StopServiceCoroutine {
        fun invoke() {
            // The state is published as Stopped before stopSelf, so listeners see the change even
            // if the service is torn down immediately.
            stateHolder.p(ServiceState.Stopped)
            service.stopSelf()
        }
    }

    class StateCallbackLambda(
        private val state: Status,
        private val message: String,
    ) : (XrayCallback) -> Unit {
        override fun invoke(callback: XrayCallback) {
            // The ordinal is sent, so reordering Status constants changes the number callbacks
            // receive.
            callback.onState(state.ordinal, message)
        }
    }

    class MessageCallbackLambda(
        private val text: String,
    ) : (XrayCallback) -> Unit {
        override fun invoke(it: XrayCallback) {
            it.onMessage(text)
        }
    }
}
