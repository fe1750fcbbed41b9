/*
 * Robolectric tests of the Shadowsocks pieces. One binds VpnServiceController to a real service
 * instance and records each listener callback while a profile is started and then disconnected.
 * The other checks how the permission contract reads activity results and VpnService.prepare. The
 * first test ends by resetting the session and checking that the current profile is cleared.
 */
package app.shadowsocks.aidl

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.res.SessionHelper
import com.app.visvpn.database.Profile
import com.app.visvpn.database.ProfileManager
import contract.VpnPermissionContract
import core.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import state.ConnectionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShadowsocksTest {

    @Test
    fun controllerBindsServiceAndReportsStatesUntilDisconnect() {
        val app = Application.application
        val service = Robolectric.buildService(ShadowsocksVpnService::class.java).create()
        // Robolectric does not bind real services, so bindService to this component is answered
        // with the binder of the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ShadowsocksVpnService::class.java),
            service.get().onBind(Intent(app, ShadowsocksVpnService::class.java))
        )
        val events = mutableListOf<String>()
        val controller = VpnServiceController(true)
        controller.connect(app, object : VpnServiceController.VpnServiceListener {
            override fun onVpnStarted(service: ShadowsocksService) { events.add("bound") }
            override fun onDisconnected() { events.add("disconnected") }
            override fun onConnectionLost() { events.add("lost") }
            override fun onStateChanged(state: ConnectionState, profileName: String?, message: String?) {
                events.add("$state $profileName")
            }
        })
        // Idling the main looper delivers the connection, which yields the bound event before any
        // state change.
        shadowOf(Looper.getMainLooper()).idle()

        val profile = Profile().apply { name = "Frankfurt"; host = "127.0.0.1" }
        SessionHelper.currentProfile = SessionHelper.CurrentProfile(ProfileManager.createProfile(profile))
        // Starting the service with the current profile gives Connecting and then Connected.
        // Disconnecting gives Stopping and then Stopped, each reported with the profile name.
        service.startCommand(0, 1)
        SessionHelper.Session.disconnect()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("bound", "Connecting Frankfurt", "Connected Frankfurt", "Stopping Frankfurt", "Stopped Frankfurt"),
            events
        )
        // The service-side state is the enum ordinal, so it is compared against Stopped.ordinal.
        assertEquals(ConnectionState.Stopped.ordinal, controller.service!!.state)
        SessionHelper.Session.reset()
        assertNull(SessionHelper.currentProfile)
    }

    @Test
    fun permissionContractReadsRefusalAsTrue() {
        val contract = VpnPermissionContract()
        // parseResult returns true for a cancelled result and false for OK, so true means the user
        // refused.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, null))
        assertFalse(contract.parseResult(Activity.RESULT_OK, null))
        // A non-null prepare intent means consent is still needed, so no synchronous result is
        // given. A null prepare result gives an immediate value of false.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETTINGS"))
        assertNull(contract.getSynchronousResult(Application.application, null))
        ShadowVpnService.setPrepareResult(null)
        assertEquals(false, contract.getSynchronousResult(Application.application, null)!!.value)
    }
}
