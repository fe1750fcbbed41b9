/*
 * Runs the main screen: it sets up the navigation drawer, gradient title text, paywall timing,
 * alarms and a monitoring service, then fetches location and the server list once connectivity is
 * reported. Results come back through view-model LiveData observers registered in onCreate. These
 * hand off to companion-object helpers that write to shared preferences, the server database and
 * companion fields. Companion fields belong to the class rather than to an instance, so isActive,
 * isFetchingServers and installedApps outlive any single HomeActivity. Drawer items and toolbar
 * buttons route to helpers that start another activity and, for drawer items, close the drawer.
 */
package com.app.visvpn.digitad.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.app.visvpn.app.App
import com.app.visvpn.database.Profile
import com.app.visvpn.database.ProfileManager
import com.app.visvpn.digitad.auth.register.CreateAccActivity
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.database.Servers
import com.app.visvpn.digitad.home.ui.account.AccountSettingsFragment
import com.app.visvpn.digitad.home.ui.account.NotificationsActivity
import com.app.visvpn.digitad.home.ui.connection.ConnectionFragment
import com.app.visvpn.digitad.home.ui.help.HelpActivity
import com.app.visvpn.digitad.home.ui.premium.PremiumActivity
import com.app.visvpn.digitad.networkMonitor.NetworkMonitorService
import com.app.visvpn.digitad.home.ui.vpnsetting.VpnSettingsFragment
import com.app.visvpn.digitad.notification.NotificationBR
import com.app.visvpn.digitad.notification.SubscriptionExpirationReceiver
import com.app.visvpn.digitad.utils.LocaleHelper
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.Apps
import com.app.visvpn.koin.model.Countries
import com.app.visvpn.koin.model.CurrentLocation
import com.app.visvpn.koin.model.DetailsResponse
import com.app.visvpn.koin.model.Logs
import com.app.visvpn.koin.model.ServerListResponse
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import app.binding.ActivityHomeBinding
import app.res.R
import app.res.SessionHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HomeActivity : BaseActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityHomeBinding
    /**
     * Set by the servers observer on every emission and set to true by the direct database check;
     * the direct check never sets it back to false.
     */
    private var hasLocalServers = false
    
    /**
     * These fields are shared by every HomeActivity instance and by any code that reads them.
     * isActive is true between onCreate and onDestroy.
     */
    companion object {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var locationName: String = ""
        var isActive: Boolean = false
        var sessionLabel: String = ""
        var serverList: MutableList<Any?> = mutableListOf()
        var installedApps: MutableList<Apps> = mutableListOf()
        var isFetchingServers: Boolean = false
        var logs: MutableList<Logs> = mutableListOf()
        var signedIn: Boolean = false

        /**
         * A null location leaves the previous values in place. Otherwise the name becomes "city,
         * country", for example "Oslo, Norway".
         */
        private fun updateLocation(location: CurrentLocation?) {
            location?.let {
                locationName = "${it.city}, ${it.country}"
                latitude = it.latitude.toDouble()
                longitude = it.longitude.toDouble()
            }
        }

        private fun handleUnauthorized(activity: HomeActivity, response: ServerListResponse) {
            // This is a substring test on the message text, so any message containing "401" causes
            // a sign-out: all app preferences are cleared, the account screen opens, and
            // finishAffinity closes this task's activities so back cannot return here.
            if (response.message.contains("401")) {
                activity.sharedPreferenceManager.getAppPrefs().edit().clear().apply()
                activity.startActivity(Intent(activity.applicationContext, CreateAccActivity::class.java))
                activity.finishAffinity()
            }
        }

        private fun handleDetailsResponse(activity: HomeActivity, details: DetailsResponse?) {
            // A null details object changes nothing. Otherwise expired and is_fta must both be
            // present, because the !! throws if either is null. A missing paid_from is stored as
            // an empty string.
            details?.let {
                activity.sharedPreferenceManager.apply {
                    setExpired(it.expired!!)
                    setFreeTrial(it.is_fta!!)
                    setTimestamp(it.timestamp)
                    setPaidFrom(it.paid_from ?: "")
                }
            }
        }

        private fun applyPremiumFlag(activity: HomeActivity, value: Boolean?) {
            // Only a non-null value is written, so a null emission keeps the stored premium-group
            // flag.
            value?.let { activity.sharedPreferenceManager.setPremiumGroupEnabled(it) }
        }

        private fun storePremiumList(value: List<Any?>?) {
            // Replaces PremiumActivity's shared plan list wholesale, so the clear comes before the
            // add to avoid duplicates. A null list keeps the previous plans.
            value?.let {
                PremiumActivity.stateAccessor.plans.clear()
                PremiumActivity.stateAccessor.plans.addAll(it)
            }
        }

        private fun updateLocalServerState(activity: HomeActivity, items: List<Any?>?) {
            if (!items.isNullOrEmpty()) {
                activity.hasLocalServers = true
                Log.d("checkletancy", "Local storage observer: ${items.size} servers available")
            } else {
                activity.hasLocalServers = false
                Log.d("checkletancy", "Local storage observer: empty or null")
            }
        }

        private fun loadCountryServers(activity: HomeActivity, countries: List<Countries>?) {
            // The loading animation is stopped in both branches, so an empty or null result still
            // ends the spinner started in onCreate when no servers were cached.
            if (!countries.isNullOrEmpty()) {
                activity.stopAnim()
                Log.d("checkletancy", "stopAnim countries observe")
                // Clear existing servers and add new ones
                activity.serverViewModel.clearServers()
                // Each country becomes one row that holds its whole server list as JSON plus a
                // count label. For example, a country with 3 servers is stored with "3 locations".
                countries.forEach { country ->
                    val serverListJson = Gson().toJson(country.serverList)
                    activity.serverViewModel.insertServer(
                        Servers(
                            0,
                            country.name,
                            country.country_code,
                            "${country.serverList.size} locations",
                            serverListJson
                        )
                    )
                }
            } else {
                activity.stopAnim()
                Log.d("checkletancy", "stopAnim countries observe null or empty")
            }
        }

        private fun openPremiumFromMenu(
            activity: HomeActivity,
            drawerLayout: DrawerLayout,
            item: MenuItem
        ): Boolean {
            // Sets PremiumActivity's premiumDismissed flag before opening it from the drawer.
            // Returning true marks the click as handled.
            PremiumActivity.stateAccessor.premiumDismissed = true
            activity.startActivity(Intent(activity.applicationContext, PremiumActivity::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }

        private fun openAccountSettings(
            activity: HomeActivity,
            drawerLayout: DrawerLayout,
            item: MenuItem
        ): Boolean {
            activity.startActivity(
                Intent(
                    activity.applicationContext,
                    AccountSettingsFragment::class.java,
                )
            )
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }

        private fun openVpnSettings(
            activity: HomeActivity,
            drawerLayout: DrawerLayout,
            item: MenuItem
        ): Boolean {
            activity.startActivity(
                Intent(
                    activity.applicationContext,
                    VpnSettingsFragment::class.java,
                )
            )
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }

        /**
         * Like the other drawer handlers, it starts its screen, closes the drawer and returns true
         * so the menu treats the click as consumed.
         */
        private fun openHelp(activity: HomeActivity, drawerLayout: DrawerLayout, item: MenuItem): Boolean {
            activity.startActivity(Intent(activity.applicationContext, HelpActivity::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }

        private fun rateApp(
            activity: HomeActivity,
            drawerLayout: DrawerLayout,
            item: MenuItem
        ): Boolean {
            // Tries the store app's market: link first. If no app can handle it, the
            // ActivityNotFoundException falls back to the web page for the same package id.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    )
                )
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }

        private fun toggleDrawer(drawerLayout: DrawerLayout, view: View) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }

        private fun openNotifications(activity: HomeActivity, view: View) {
            activity.startActivity(Intent(activity.applicationContext, NotificationsActivity::class.java))
        }

        /**
         * A failed task is only logged, and nothing is stored or sent. On success the token is
         * saved locally and pushed to the server under the stored account id, which must be
         * non-null because of the !!.
         */
        private fun onFcmTokenComplete(activity: HomeActivity, task: Task<String>) {
            if (!task.isSuccessful) {
                Log.w("TAG", "FCM registration token failed", task.exception)
                return
            }

            val token = task.result!!
            activity.sharedPreferenceManager.setFcmToken(token)
            activity.mainViewModel.updateFcmToken(
                activity.sharedPreferenceManager.getAccountId()!!,
                token
            )
            Log.e("CheckParam", "Token received")

            // Logs only whether a token is stored, not the token itself.
            Log.e("CheckParam", "getFcmToken stored: ${activity.sharedPreferenceManager.getFcmToken() != null}")
        }
    }

    /**
     * Rebuilds the shared installedApps list from scratch and returns a second list holding the
     * same Apps objects. It runs on a background coroutine from onCreate.
     */
    private fun loadInstalledApps(): List<Apps> {
        val apps = mutableListOf<Apps>()
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        installedApps.clear()   // full reset
        for (packageInfo in packages) {
            try {
                val appName = packageInfo.loadLabel(packageManager).toString()
                val packageName = packageInfo.packageName

                val intent = packageManager.getLaunchIntentForPackage(packageInfo.packageName)
                // Packages with no launch intent, meaning no launcher entry, are skipped, and so
                // is the package com.app.fonvpn. An exception on one package is printed and only
                // that package is skipped.
                if (intent == null || packageInfo.packageName == "com.app.fonvpn") {
                    continue
                }
                // App item object
                val app = Apps(appName, "", packageName, "", false)
                app.is_checked = false

                // Add into the returned list
                apps.add(app)

                // Add into the shared list
                installedApps.add(app)
            } catch (e: Exception) { e.printStackTrace() }
        }
        return apps
    }

    /**
     * Counts servers with runBlocking on the IO dispatcher, so the calling thread, which is the
     * main thread in onCreate, waits for the query to finish. Any exception counts as "no
     * servers".
     */
    private fun hasServersInDatabase(): Boolean {
        Log.d("checkletancy", "LiveData value is null, checking database directly...")
        try {
            var serverCount = 0
            runBlocking(Dispatchers.IO) {
                val app = application as App
                val serverRepository = app.serverRepository()
                serverCount = serverRepository.countServers()
                Log.d(
                    "checkletancy",
                    "Direct database check completed: $serverCount servers found"
                )
            }
            // A count of zero or more only returns false. It does not clear hasLocalServers.
            if (serverCount > 0) {
                Log.d(
                    "checkletancy",
                    "Server list available in local storage (direct DB check): $serverCount servers"
                )
                hasLocalServers = true
                return true
            } else {
                Log.d("checkletancy", "Direct database check: no servers found in local storage")
                return false
            }
        } catch (e: Exception) {
            Log.e("checkletancy", "Error checking database directly: ${e.message}", e)
            e.printStackTrace()
            return false
        }
    }

    /**
     * The listener runs asynchronously when Firebase returns the token. The result is handled in
     * onFcmTokenComplete.
     */
    fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onFcmTokenComplete(this, task)
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so callbacks stop after onDestroy.
     * Call this once per onCreate to avoid registering duplicate observers.
     */
    private fun observeViewModels() {
        Log.d("checkletancy", "observeServer is call from homeactivity")
        serverViewModel.servers.observe(this) { items -> 
            updateLocalServerState(this, items)
        }
        mainViewModel.countriesResult.observe(this) { countries -> 
            loadCountryServers(this, countries)
        }
        mainViewModel.locationResult.observe(this) { updateLocation(it) }
        mainViewModel.serverListResult.observe(this) { response -> 
            handleUnauthorized(this, response)
        }
        mainViewModel.detailsResult.observe(this) { details -> handleDetailsResponse(this, details) }
        mainViewModel.premiumGroupEnabled.observe(this) { value -> applyPremiumFlag(this, value) }
        mainViewModel.plansResult.observe(this) { value -> storePremiumList(value) }
    }

    /**
     * Schedules a daily repeating alarm that triggers NotificationBR.
     */
    private fun scheduleDailyAlarm(context: Context) {
        // Uses request code 0 with FLAG_UPDATE_CURRENT. Scheduling again with the same
        // PendingIntent replaces the existing alarm rather than adding a second one, so calling
        // this on every onCreate keeps a single daily alarm.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        
        // Set alarm to run daily
        val alarmIntent = Intent(context, NotificationBR::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 
            0, 
            alarmIntent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intervalMillis = AlarmManager.INTERVAL_DAY

        // Schedule the repeating alarm for daily notifications
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            intervalMillis,
            pendingIntent
        )
    }
    
    /**
     * Schedules a daily repeating alarm for the subscription expiration check.
     */
    private fun scheduleSubscriptionExpiryCheck() {
        try {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            
            // Set alarm to check subscription expiration periodically
            val alarmIntent = Intent(this, SubscriptionExpirationReceiver::class.java)
            // Request code 2001 keeps this PendingIntent distinct from the notification alarm's
            // request code 0.
            val pendingIntent = PendingIntent.getBroadcast(
                this, 
                2001, // Different request code from other alarms
                alarmIntent, 
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val intervalMillis = AlarmManager.INTERVAL_DAY

            // Schedule the repeating alarm for subscription expiration checks
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                intervalMillis,
                pendingIntent
            )
            
            Log.d("SubscriptionExpiry", "PRODUCTION: Periodic alarm scheduled (every 12 hours)")
        } catch (e: Exception) {
            // Scheduling errors are only logged, so onCreate continues without the expiry alarm.
            Log.e("SubscriptionExpiry", "Error scheduling subscription expiration check alarm: ${e.message}")
        }
    }


    /**
     * Each shader runs from (0,0) to (measured text width, text size), so the two-color gradient
     * spans the text diagonally and repeats beyond it. Widths are measured once from the current
     * text, so changing the text later leaves the old gradient size.
     */
    private fun applyGradientTexts() {
        val paint = binding.content.titleText.paint
        val width = paint.measureText(binding.content.titleText.text.toString())
        val height = binding.content.titleText.textSize
        val shader = LinearGradient(
            0f, 0f, width, height,
            intArrayOf(Color.parseColor("#3E4A58"), Color.parseColor("#232B38")),
            null, Shader.TileMode.REPEAT
        )
        binding.content.titleText.paint.shader = shader

        val paintAccentText = binding.content.accentText.paint
        val widthAccentText = paintAccentText.measureText(binding.content.accentText.text.toString())
        val heightAccentText = binding.content.accentText.textSize
        val shaderAccentText = LinearGradient(
            0f, 0f, widthAccentText, heightAccentText,
            intArrayOf(Color.parseColor("#51FF74"), Color.parseColor("#2FAB91")),
            null, Shader.TileMode.REPEAT
        )
        binding.content.accentText.paint.shader = shaderAccentText
    }

    /**
     * The host comes from the system property fonvpn.shadowsocks.host, with a fixed default when
     * the property is unset. The password and cipher are passed to saveAndExit as fixed values.
     */
    private fun connectToServer(profile: Profile) {
        saveAndExit(
            System.getProperty("fonvpn.shadowsocks.host", "203.0.113.10")!!,
            "<server-password>",
            "chacha20-ietf-poly1305",
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)
        // The locale is applied before inflation so the inflated views use the selected language.
        LocaleHelper.setLocale(this,PreferenceManager.getDefaultSharedPreferences(this).getString("Locale.Helper.Selected.Language",""))
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces light mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        isActive = true
        setSupportActionBar(binding.content.toolbar)
        
        // Skip the paywall when coming from the trial screen
        val isFromTrial = intent.getBooleanExtra("isFromTrial", false)

        val lastPremiumShown = sharedPreferenceManager.getLastPremiumShown()
        val currentTime = System.currentTimeMillis()
        // If no paywall time was ever stored, the elapsed time is treated as 0, which is below the
        // 4-hour threshold, so this path does not open the paywall on a first run.
        val timeSinceLastPayWall = if (lastPremiumShown > 0L) {
            currentTime - lastPremiumShown
        } else {
            0L
        }

        // Passive paywall cooldown
        val passivePayWallInterval = 4 * 60 * 60 * 1000L // 4 hours in milliseconds
        
        // Example: last shown at 10:00 and now 14:30 gives 4.5 h, which is at least 4 h. The
        // paywall then opens only if the premium group is enabled, the screen was not reached from
        // the trial, and the database already holds servers.
        if (timeSinceLastPayWall
                >= passivePayWallInterval && sharedPreferenceManager.isPremiumGroupEnabled() && !isFromTrial
        ) {
            Log.d("checkletancy", "shouldOpenPremium is true, checking server list...")
            
            // Check if server list is available in local storage
            val hasServers = hasServersInDatabase()
            
            if (hasServers) {
                // Server list is available, open premium activity
                sharedPreferenceManager.setLastPremiumShown(currentTime)
                startActivity(Intent(this, PremiumActivity::class.java))
            } else {
                Log.d("checkletancy", "skip opening premium activity - server list not available yet")
            }
        } else {
            Log.d("checkletancy", "shouldOpenPremium is false - not showing paywall")
        }
        val loginTime = System.currentTimeMillis()
        val prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // Every launch records the login time and resets both notification-shown flags.
        prefs.edit {
            putLong("lastLoginTime", loginTime)
            putBoolean("hasShown12HourNotification", false) // Reset flags
            putBoolean("hasShown3DayNotification", false)
        }
        scheduleDailyAlarm(this) // Schedule daily alarm when app starts

        applyGradientTexts()

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home)
        // These destinations are treated as top level, so the toolbar shows the drawer toggle
        // there instead of an up arrow.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home,
                R.id.menu_vpn_settings,
                R.id.menu_rate,
                R.id.nav_help
            ), drawerLayout
        )
        NavigationUI.setupWithNavController(navView, navController)

        val headerTitle = navView.getHeaderView(0).findViewById<TextView>(R.id.headerTitleTextView)
        val headerWidth = headerTitle.paint.measureText(headerTitle.text.toString())
        val headerHeight = headerTitle.textSize
        val headerShader = LinearGradient(
            0f, 0f, headerWidth, headerHeight,
            intArrayOf(Color.parseColor("#51FF74"), Color.parseColor("#2FAB91")),
            null, Shader.TileMode.REPEAT
        )
        headerTitle.paint.shader = headerShader

        // Get MenuItem references for drawer navigation
        val menuAccountSettings = navView.menu.findItem(R.id.menu_account_settings)
        val menuVpnSettings = navView.menu.findItem(R.id.menu_vpn_settings)
        val menuHelp = navView.menu.findItem(R.id.nav_help)
        val menuRate = navView.menu.findItem(R.id.menu_rate)

        // Set click listeners on MenuItem objects
        navView.menu.findItem(R.id.nav_premium).setOnMenuItemClickListener { openPremiumFromMenu(this, drawerLayout, it) }
        // Menu position 3 is shown only when the premium group flag is on. This relies on the
        // menu's item order.
        if (sharedPreferenceManager.isPremiumGroupEnabled())
        {
            navView.menu.getItem(3).isVisible = true

        }else{
            navView.menu.getItem(3).isVisible = false

        }
        menuAccountSettings.setOnMenuItemClickListener { openAccountSettings(this, drawerLayout, it) }
        menuVpnSettings.setOnMenuItemClickListener { openVpnSettings(this, drawerLayout, it); }
        menuHelp.setOnMenuItemClickListener { openHelp(this, drawerLayout, it) }
        menuRate.setOnMenuItemClickListener { rateApp(this, drawerLayout, it) }
        binding.content.menuButton.setOnClickListener { toggleDrawer(drawerLayout, it) }
        binding.content.notificationsButton.setOnClickListener { openNotifications(this, it) }

        observeViewModels()
        // The animation starts only when nothing is cached. loadCountryServers stops it when the
        // countries result arrives.
        if (sharedPreferenceManager.getCachedServers() == null) {
            startAnim()
        }
        // If a current session profile exists it is used directly. Otherwise a new default Profile
        // is created through ProfileManager and connected.
        SessionHelper.currentProfile?.profile?.let { profile ->
                connectToServer(profile)
            } ?: run {

            val defaultProfile = Profile()

            SessionHelper.currentProfile?.profile
                ?.copySettingsTo(defaultProfile)
            connectToServer(ProfileManager.createProfile(defaultProfile))
        }
        // App enumeration runs off the main thread and is stored as JSON in preferences. It is not
        // tied to this activity's lifecycle.
        GlobalScope.launch {
            sharedPreferenceManager.saveInstalledApps(Gson().toJson(loadInstalledApps()))
        }


        registerFcmToken()

        scheduleSubscriptionExpiryCheck()
        // The untrusted-network alert; the service puts itself in the foreground.
        ContextCompat.startForegroundService(this, Intent(this, NetworkMonitorService::class.java))

        // Null results are ignored. The first true result fetches location, and the server list
        // too unless ConnectionFragment already loaded it. Setting isFetchingServers then makes
        // later true results, such as after a reconnect, skip fetching while the flag stays set.
        connectionLiveData.observe(this, LiveDataObserverAdapter { result ->
            if (result != null) {
                isInternetAvailable = result
                if (isInternetAvailable) {
                    if (isFetchingServers.not()) {
                        Log.d("checkletancy", "try to fetch server")

                        mainViewModel.fetchLocation()
                        if (!ConnectionFragment.isServerListLoaded) {
                            Log.d("checkletancy", "try to fetch server")
                            mainViewModel.loadServerList(token = sharedPreferenceManager.getAccountId()!!, expiry_fields_queries = sharedPreferenceManager.isPremiumGroupEnabled())
                        }
                        isFetchingServers = true
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        // Logs are saved on every destroy, including configuration-change recreation.
        saveLogs()
    }

    override fun onResume() {
        super.onResume()

        // Re-selects the first drawer item each time the screen returns, because the other items
        // open separate activities.
        binding.navView.setCheckedItem(binding.navView.menu.getItem(0))

        // Show/hide premium banner based on premium status
        if (!sharedPreferenceManager.isPremium()) {
            binding.content.premiumBanner.visibility = View.VISIBLE
        }else{
            binding.content.premiumBanner.visibility = View.GONE

        }

        // Plans and devices are fetched on every resume. The plans observer then replaces
        // PremiumActivity's list, and the account id must be non-null because of the !!.
        mainViewModel.fetchPlans()
        mainViewModel.fetchDevices(sharedPreferenceManager.getAccountId()!!)
    }


    /**
     * navigateUp uses appBarConfiguration to open the drawer on top-level destinations. If it does
     * not handle the event, the default up behavior runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home)
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
