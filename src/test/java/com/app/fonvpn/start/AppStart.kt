package com.app.fonvpn.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.app.visvpn.digitad.intro.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import app.res.R
import app.res.ResourceIdsPrimary
import com.google.android.material.navigation.NavigationView
import java.io.File

/**
 * The start: launches the app from its launcher activity in Robolectric, follows each activity it
 * starts, and prints every screen's visible text and writes a PNG of it to target/screens.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The backend stand-in (stubs/backend) on a free 127.0.0.1 port; the app's API points at it.
        val backend = BackendServer.start(0)
        // Set before the first activity is built, so the API client reads this base URL.
        System.setProperty("fonvpn.api.baseUrl", backend.baseUrl())
        println("Backend stand-in at ${backend.baseUrl()}")
        val screens = File("target/screens").apply { mkdirs() }
        // The host the Shadowsocks profile connects to; set before any activity builds one.
        System.setProperty("fonvpn.shadowsocks.host", "127.0.0.1")
        // The VPN permission counts as granted on this host.
        ShadowVpnService.setPrepareResult(null)
        // The action a person takes on each screen that waits for one.
        val actions = mapOf(
            "OnBoardingActivity" to ResourceIdsPrimary.onboardingContinue,
            "ContinueGuestActivity" to ResourceIdsPrimary.guestButton,
            "NotificationPermissionActivity" to ResourceIdsPrimary.cardThree,
            "VpnPermissionActivity" to ResourceIdsPrimary.cardFirst,
            "PremiumActivity" to ResourceIdsPrimary.premiumClose,
        )
        // setup() runs create, start and resume, so the splash can post its next activity.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val seen = mutableSetOf(activity.javaClass.name)
        // At most 12 hops, so a loop of activities cannot run forever.
        for (step in 1..12) {
            val name = activity.javaClass.simpleName
            // Waits up to 4 s for an activity the screen starts on its own, before any click.
            var intent = settle { shadowOf(activity).nextStartedActivity }
            show(step, activity, screens)
            // If nothing starts on its own, the screen's action is clicked; a screen with no
            // listed action, or a click that starts nothing, ends the walk.
            if (intent == null) {
                actions[name]?.let { activity.findViewById<View>(it).performClick() } ?: break
                intent = settle { shadowOf(activity).nextStartedActivity } ?: break
            }
            val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // A class seen before ends the walk, which stops back-and-forth loops.
            if (!seen.add(next.name)) break
            activity = Robolectric.buildActivity(next, intent).setup().get()
            println("-> $name started ${next.simpleName}")
        }
        // Home: the connect screen once the server list has arrived, then each drawer screen.
        settle(8000) { null }
        show(20, activity, screens)
        // With no drawer on this screen, the walk ends here.
        val menu = activity.findViewById<NavigationView>(R.id.nav_view)?.menu ?: return
        for ((index, id) in listOf(R.id.menu_account_settings, R.id.menu_vpn_settings, R.id.nav_premium, R.id.nav_help).withIndex()) {
            menu.performIdentifierAction(id, 0)
            // A menu item that starts no activity within 4 s is skipped.
            val intent = settle { shadowOf(activity).nextStartedActivity } ?: continue
            val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // Numbered from 21, so the drawer screens sort after home at 20.
            show(21 + index, Robolectric.buildActivity(next, intent).setup().get(), screens)
        }
    }

    /** Runs the main looper until [poll] answers, or [millis] pass. */
    private fun <T> settle(millis: Long = 4000, poll: () -> T?): T? {
        // A wall-clock deadline; each round idles the looper, polls, then sleeps 25 ms so
        // background threads can post.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            poll()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    private fun show(step: Int, activity: Activity, dir: File) {
        val root = activity.window.decorView
        println("== Screen $step: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // A view that was never laid out has zero size and createBitmap would throw, so only its
        // text is printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The two-digit step prefix keeps the files in step order, e.g.
            // 05-PremiumActivity.png.
            File(dir, "%02d-%s.png".format(step, activity.javaClass.simpleName)).outputStream()
                .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(view: View): List<String> = when {
        // Gone or invisible views are skipped with everything under them; blank texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
