package com.app.visvpn.digitad.home.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.app.visvpn.digitad.auth.permission.NotificationPermissionActivity
import com.app.visvpn.digitad.auth.permission.VpnPermissionActivity
import com.app.visvpn.digitad.home.ui.account.AccountSettingsFragment
import com.app.visvpn.digitad.home.ui.help.HelpActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnProtcolActivity
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnSettingsFragment
import com.app.visvpn.digitad.utils.SharedPreferenceManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Every shown control that takes a tap (icons aside) is at least 48dp high and carries a word. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ControlsShownTest {

    private fun words(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString().trim()
        view is ViewGroup -> (0 until view.childCount).joinToString("") { words(view.getChildAt(it)) }
        else -> ""
    }

    private fun tappable(view: View): List<View> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view.hasOnClickListeners() && view !is ImageView) listOf(view) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { tappable(view.getChildAt(it)) } else emptyList()
    }

    @Test
    fun controlsWithAHandlerShowTheirWordAndAreBigEnoughToTap() {
        val backend = BackendServer.start(0)
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
        SharedPreferenceManager(RuntimeEnvironment.getApplication()).setAccountId("guest")
        for (screen in listOf(NotificationPermissionActivity::class.java, VpnPermissionActivity::class.java, HelpActivity::class.java,
                AccountSettingsFragment::class.java, VpnSettingsFragment::class.java, VpnProtcolActivity::class.java)) {
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val controls = tappable(activity.window.decorView)
            assertTrue(screen.simpleName, controls.isNotEmpty())
            for (control in controls) {
                val name = "${screen.simpleName} ${activity.resources.getResourceEntryName(control.id)}"
                assertTrue("$name has no word", words(control).isNotEmpty())
                assertTrue("$name is ${control.height}px high", control.height >= 48 * activity.resources.displayMetrics.density - 0.5f)
            }
        }
        backend.stop()
    }
}
