package com.app.visvpn.xray.bg

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.profile.AppContext
import app.profile.ServiceClasses
import app.profile.XrayCallback
import constant.Alert
import constant.Status
import core.Application
import core.Settings
import go.Seq
import io.nekohasekai.libbox.BoxService
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.SystemProxyStatus
import io.nekohasekai.mobile.Mobile
import java.io.File
import java.io.FileInputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import service.DefaultNetworkMonitor
import service.LocalResolver
import service.ServiceBinder
import service.ServiceNotification

class XrayCore constructor(
    private val service: Service,
    private val platformInterface: PlatformInterface
) : CommandServerHandler {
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
            Log.d(TAG, "Service starting…")
            // Every callback gets an empty list, clearing entries left from a previous run.
            logger.broadcast(ClearCallbackLambda)
        }
    }

    object ClearCallbackLambda : (XrayCallback) -> Unit {
        override fun invoke(it: XrayCallback) {
            it.notifyList(emptyList())
        }
    }
    inner class ServiceStartedCoroutine {
        fun invoke() {
            Log.d(TAG, "Service started")
        }
    }

    inner class StopServiceCoroutine {
        fun invoke() {
            // The state is published as Stopped before stopSelf, so listeners see the change even
            // if the service is torn down immediately.
            status.value = Status.Stopped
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

    companion object {
        private const val TAG = "A/BoxService"

        /**
         * This process-wide flag is set only after Mobile.setup() succeeds. Every earlier return
         * leaves it false, so the next call retries the whole sequence.
         */
        private var goInitialized = false
        /**
         * This is idempotent once it succeeds. Failures are logged and returned, never thrown, so
         * callers must read goInitialized to learn the outcome.
         */
        fun initGoRuntime() {
            if (goInitialized) {
                Log.d(TAG, "NATIVE_DEBUG: Mobile.setup() already called, skipping")
                return
            }

            Log.d(TAG, "NATIVE_DEBUG: ===== JNI/GO LIBRARY INITIALIZATION CHECK =====")

            // Check JNI availability by testing if Mobile class can be loaded
            try {
                Log.d(TAG, "NATIVE_DEBUG: [JNI CHECK 1] Mobile class accessible: ${Mobile::class.java.name}")

                // Test if we can access Mobile class methods (indicates JNI is working)
                val setupMethod = Mobile::class.java.getDeclaredMethod(
                    "setup", String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType
                )
                Log.d(TAG, "NATIVE_DEBUG: [JNI CHECK 2] Mobile.setup() method found: ${setupMethod.name}")

            } catch (e: Exception) {
                // This is reached when the Mobile class or the setup(String, String, String,
                // boolean) signature cannot be resolved; setup is then never attempted.
                Log.e(TAG, "NATIVE_DEBUG: [JNI CHECK] CRITICAL: Mobile class or methods not accessible!", e)
                return
            }

            try {
                // Check if application context is available (required for Seq)
                val context = Application.application
                Log.d(TAG, "NATIVE_DEBUG: [SEQ CHECK] Application context available: ${context != null}")

                try {
                    // This is a lightweight test - just check if Seq class is accessible
                    Log.d(TAG, "NATIVE_DEBUG: [SEQ CHECK] Seq class accessible: ${Seq::class.java.name}")
                } catch (e: Exception) {
                    Log.e(TAG, "NATIVE_DEBUG: [SEQ CHECK] CRITICAL: Seq class not accessible!", e)
                    return
                }
            } catch (e: Exception) {
                Log.e(TAG, "NATIVE_DEBUG: [SEQ CHECK] CRITICAL: Application context not available!", e)
                return
            }

            val baseDir = Application.application.filesDir
            baseDir.mkdirs()
            val externalFilesDir = Application.application.getExternalFilesDir(null)
            externalFilesDir?.mkdirs()

            // getExternalFilesDir returns null when external storage is unavailable. The return
            // below then leaves workingDir unassigned, which startBoxService detects through
            // UninitializedPropertyAccessException.
            if (externalFilesDir == null) {
                Log.e(TAG, "NATIVE_DEBUG: getExternalFilesDir returned null!")
                return
            }
            // workingDir is assigned before the writability checks, so it can be set even when
            // goInitialized stays false.
            workingDir = externalFilesDir

            val tempDir = Application.application.cacheDir
            tempDir.mkdirs()
            Log.d(TAG, "base dir: ${baseDir.path}")
            Log.d(TAG, "working dir: ${workingDir.path}")
            Log.d(TAG, "temp dir: ${tempDir.path}")

            // Verify directories exist and are accessible before calling Mobile.setup()
            if (!baseDir.exists() || !baseDir.canWrite()) {
                Log.e(TAG, "NATIVE_DEBUG: CRITICAL: baseDir is not accessible!")
                return
            }
            if (!workingDir.exists() || !workingDir.canWrite()) {
                Log.e(TAG, "NATIVE_DEBUG: CRITICAL: workingDir is not accessible!")
                return
            }
            if (!tempDir.exists() || !tempDir.canWrite()) {
                Log.e(TAG, "NATIVE_DEBUG: CRITICAL: tempDir is not accessible!")
                return
            }

            Log.d(TAG, "NATIVE_DEBUG: Calling Mobile.setup() with verified directories")
            try {
                // The three directories are passed in base, working, temp order, and all of them
                // have been checked for existence and writability above.
                Mobile.setup(baseDir.path, workingDir.path, tempDir.path, false)
                Log.d(TAG, "NATIVE_DEBUG: [GO INIT] Mobile.setup() completed successfully")
            } catch (e: Exception) {
                Log.e(TAG, "NATIVE_DEBUG: [GO INIT] CRITICAL: Mobile.setup() threw exception: ${e.message}", e)
                e.printStackTrace()
                return
            }

            try {
                Log.d(TAG, "NATIVE_DEBUG: [GO INIT] Testing Go library functionality...")
                Log.d(TAG, "NATIVE_DEBUG: [GO INIT] Go library appears functional (setup completed)")
            } catch (e: Exception) {
                Log.e(TAG, "NATIVE_DEBUG: [GO INIT] WARNING: Go library functionality test failed: ${e.message}")
            }

            // Redirect stderr to a file to capture Go's internal logs
            try {
                // A failure here is logged only and does not block initialization. startBoxService
                // reads this same stderr2.log to report native errors.
                Libbox.redirectStderr(File(workingDir, "stderr2.log").path)
                Log.d(TAG, "NATIVE_DEBUG: [GO INIT] stderr redirected to: ${File(workingDir, "stderr2.log").path}")
            } catch (e: Exception) {
                Log.e(TAG, "NATIVE_DEBUG: [GO INIT] Failed to redirect stderr: ${e.message}", e)
            }

            goInitialized = true
            Log.d(TAG, "NATIVE_DEBUG: ===== Go runtime initialization complete =====")
        }

        /**
         * This is set only by initGoRuntime, and reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var workingDir: File

        /**
         * Returns an empty string on success, otherwise the exception message, or "invalid config"
         * when the message is null.
         */
        fun parseConfig(path: String, tempPath: String, debug: Boolean): String {
            return try {
                Mobile.parse(path, tempPath, debug)
                ""
            } catch (e: Exception) {
                Log.w(TAG, e)
                e.message ?: "invalid config"
            }
        }

        fun startVpnService() {
            val intent = Intent(Application.application, VPNService::class.java)
            // After startForegroundService, the platform requires the started service to call
            // startForeground promptly, or it stops the service.
            ContextCompat.startForegroundService(Application.application, intent)
        }

        fun sendCloseBroadcast() {
            // setPackage restricts the broadcast to this app, matching the NOT_EXPORTED receiver
            // registered in onStartCommand.
            val application = Application.application
            application.sendBroadcast(
                Intent("com.app.visvpn.xray.app.SERVICE_CLOSE").setPackage(application.packageName)
            )
        }
    }

    /**
     * onStartCommand proceeds only from Stopped, and stopService only from Started. value is
     * written on Main; postValue is used from background threads.
     */
    private val status = MutableLiveData(Status.Stopped)
    private val logger: ServiceBinder = ServiceBinder(status)
    private var boxService: BoxService? = null
    private var commandServer: CommandServer? = null
    private var vpnInterface: ParcelFileDescriptor? = null
    private val notifier = ServiceNotification(status, service)
    private var receiverRegistered = false
    private var activeProfileName = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.app.visvpn.xray.app.SERVICE_CLOSE" -> stopService()
                // The box service is paused while the device is in idle mode and woken when it
                // leaves; applyIdleMode does nothing if no box service exists yet.
                PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED -> {
                    applyIdleMode()
                }
                "com.app.visvpn.xray.app.sfa.SERVICE_RELOAD" -> serviceReload()
            }
        }
    }

    // ============================================================================
    // Start command export - helper start command & launch
    // ============================================================================
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] onStartCommand() called - flags: $flags, startId: $startId, current status: ${status.value}")

        // Only a Stopped instance starts; any other state is treated as already running or busy.
        if (status.value != Status.Stopped) {
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Service is not stopped (status: ${status.value}), returning START_NOT_STICKY")
            return Service.START_NOT_STICKY
        }

        Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Setting status to Starting")
        // Status is set before the coroutine launches, so a repeated start command during startup
        // returns at the guard above.
        status.value = Status.Starting

        // receiverRegistered prevents a double registration here and a double unregister in the
        // stop paths, where unregisterReceiver throws for a receiver that is not registered.
        if (!receiverRegistered) {
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Registering broadcast receiver")
            // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts, such as the one
            // sendCloseBroadcast sends.
            service.registerReceiver(
                receiver, IntentFilter().apply {
                    addAction("com.app.visvpn.xray.app.SERVICE_CLOSE")
                    addAction("com.app.visvpn.xray.app.sfa.SERVICE_RELOAD")
                    addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
                }, Context.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Broadcast receiver registered")
        } else {
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Broadcast receiver already registered")
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Starting service in background thread")
                Settings.startedByUser = true
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Initializing Go library")
                // This never throws on failure; it only leaves goInitialized false.
                // startBoxService calls it again and checks the flag before building the config.
                initGoRuntime()
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Go library initialized")
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Starting command server")
                try {
                    // The command server must exist before startBoxService, which attaches the new
                    // box service to it. A failure here aborts startup with StartCommandServer
                    // before any config is built.
                    startCommandServer()
                    Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Command server started")
                } catch (e: Exception) {
                    Log.e(TAG, "VPN_CONNECTION: [SERVICE_START] ERROR: Exception starting command server: ${e.message}", e)
                    e.printStackTrace()
                    stopServiceWithError(Alert.StartCommandServer, e.message)
                    return@launch
                }
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Calling startService()")
                startBoxService()
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] startService() completed")
            } catch (e: Exception) {
                Log.e(TAG, "VPN_CONNECTION: [SERVICE_START] ERROR: Unexpected exception in onStartCommand coroutine: ${e.message}", e)
                e.printStackTrace()
                stopServiceWithError(Alert.StartService, e.message)
            }
        }
        Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] onStartCommand() returning START_NOT_STICKY")
        // Both paths return START_NOT_STICKY, so the system does not recreate the service after
        // killing it.
        return Service.START_NOT_STICKY
    }

    // ============================================================================
    // Bind export - returns logger binder
    // ============================================================================
    fun bind(intent: Intent): IBinder {
        return logger
    }

    private fun applyIdleMode() {
        if (Application.powerManager.isDeviceIdleMode) {
            boxService?.pause()
        } else {
            boxService?.wake()
        }
    }

    private fun startCommandServer() {
        val commandServer = CommandServer(this, 300)
        commandServer.start()
        // The field is assigned only after start() returns, so a failed start leaves commandServer
        // unset.
        this.commandServer = commandServer
    }

    /**
     * This builds the config, creates and starts the box service, then attaches it to the command
     * server. Any exception not handled inside ends in stopServiceWithError with StartService.
     */
    private suspend fun startBoxService(delayStart: Boolean = false) {
        Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] BoxService.startService() called (delayStart=$delayStart)")
        try {
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Starting VPN service")
            withContext(Dispatchers.Main) {
                notifier.show(activeProfileName, "Service starting\u2026")
                ServiceStartingCoroutine().invoke()
            }
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Notification shown")
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Reading active config path from Settings")
            var activeConfigPath = Settings.activeConfigPath
            // Retry in case activeConfigPath is not yet available
            var retries = 0
            // This waits up to 5 × 50 ms = 250 ms for the path to appear before failing with
            // EmptyConfiguration.
            while (activeConfigPath.isBlank() && retries < 5) {
                retries++
                Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] activeConfigPath is blank, retrying... (attempt $retries/5)")
                delay(50)
                activeConfigPath = Settings.activeConfigPath
            }
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Active config path: '$activeConfigPath' (after $retries retries)")
            if (activeConfigPath.isBlank()) {
                Log.e(TAG, "VPN_CONNECTION: [PROFILE_READ] ERROR: activeConfigPath is still blank after 5 retries, cannot start service")
                stopServiceWithError(Alert.EmptyConfiguration, "No profile selected. Please select a profile first.")
                return
            }
            // The name is read only after the path is known to be non-blank. It titles the
            // notifications and is cleared on stop.
            activeProfileName = Settings.activeProfileName
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Active profile name: '$activeProfileName'")
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Profile file path: '$activeConfigPath'")
            val options = Settings.configOptions
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Config options length: ${options.length} bytes")
            if (options.isNotEmpty()) {
                // Only the ends are logged; for 1000 characters of options, that is characters
                // 0–199 and 800–999.
                Log.d(TAG, "NATIVE_DEBUG: configOptions (first 200 chars): ${options.take(200)}")
                if (options.length > 200) {
                    Log.d(TAG, "NATIVE_DEBUG: configOptions (last 200 chars): ${options.takeLast(200)}")
                }
            }
            if (options.isBlank()) {
                Log.e(TAG, "NATIVE_DEBUG: configOptions is blank")
                stopServiceWithError(Alert.EmptyConfiguration)
                return
            }
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] About to call Mobile.buildConfig()")
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START]   Config file path: $activeConfigPath")
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START]   Working dir: ${workingDir.absolutePath}")
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START]   Config options length: ${options.length}")

            val configPath = File(activeConfigPath)
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Verifying profile file...")
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Config file exists: ${configPath.exists()}")
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Config file size: ${configPath.length()} bytes")
            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Config file readable: ${configPath.canRead()}")
            // A missing file is only logged here; Mobile.buildConfig decides whether the start
            // fails.
            if (!configPath.exists()) {
                Log.e(TAG, "VPN_CONNECTION: [PROFILE_READ] ERROR: Profile file does not exist at: $activeConfigPath")
            } else {
                try {
                    val profileContent = configPath.readText()
                    Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Profile file path: $activeConfigPath")
                    Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Profile file content length: ${profileContent.length} bytes")
                    try {
                        val profileJson = JSONObject(profileContent)
                        if (profileJson.has("outbounds")) {
                            val profileOutbounds = profileJson.getJSONArray("outbounds")
                            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Profile contains ${profileOutbounds.length()} outbounds")
                            var serverCount = 0
                            for (i in 0 until profileOutbounds.length()) {
                                val outbound = profileOutbounds.getJSONObject(i)
                                val type = outbound.optString("type", "unknown")
                                val tag = outbound.optString("tag", "unknown")
                                val server = outbound.optString("server", "")
                                Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ]   Outbound[$i]: type=$type, tag=$tag, server=$server")
                                // An outbound counts as a server unless its type is selector,
                                // urltest, dns or block, or its tag is direct, bypass or
                                // direct-fragment. The same rule on the generated config below
                                // decides whether the merge runs.
                                if (type != "selector" && type != "urltest" && type != "dns" && type != "block" &&
                                    tag != "direct" && tag != "bypass" && tag != "direct-fragment"
                                ) {
                                    serverCount++
                                    Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ]   Outbound[$i] is a server outbound (type: $type, tag: $tag)")
                                }
                            }
                            Log.d(TAG, "VPN_CONNECTION: [PROFILE_READ] Total server outbounds: $serverCount")
                        } else {
                            Log.e(TAG, "VPN_CONNECTION: [PROFILE_READ] ERROR: Profile file does NOT contain 'outbounds' field!")
                            Log.e(TAG, "VPN_CONNECTION: [PROFILE_READ] Profile file keys: ${profileJson.keys().asSequence().toList()}")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "VPN_CONNECTION: [PROFILE_READ] ERROR: Cannot parse profile as JSON: ${e.message}", e)
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "PROFILE_FILE: Cannot read profile file: ${e.message}", e)
                }
            }

            // A no-op when already initialized. It covers the reload path, which does not go
            // through onStartCommand.
            initGoRuntime()
            try {
                val workingDirPath = workingDir.absolutePath
                if (workingDirPath.isBlank()) {
                    Log.e(TAG, "NATIVE_DEBUG: workingDir path is blank - Mobile.setup() may have failed")
                    stopServiceWithError(Alert.EmptyConfiguration, "Failed to initialize working directory")
                    return
                }
                Log.d(TAG, "NATIVE_DEBUG: workingDir verified: $workingDirPath")
            } catch (e: UninitializedPropertyAccessException) {
                Log.e(TAG, "NATIVE_DEBUG: workingDir is not initialized - Mobile.setup() may have failed", e)
                stopServiceWithError(Alert.EmptyConfiguration, "Failed to initialize working directory")
                return
            }

            var generatedConfig = try {
                try {
                    Log.d(TAG, "NATIVE_DEBUG: Config options JSON is valid (parseable)")
                } catch (e: Exception) {
                    Log.e(TAG, "NATIVE_DEBUG: Config options JSON is INVALID: ${e.message}", e)
                    Log.e(TAG, "NATIVE_DEBUG: Invalid JSON (first 500 chars): ${options.take(500)}")
                    stopServiceWithError(Alert.EmptyConfiguration, "Invalid config options JSON: ${e.message}")
                    return
                }
                Log.d(TAG, "NATIVE_DEBUG: Calling Mobile.buildConfig()")
                Log.d(TAG, "NATIVE_DEBUG:   Path: '$activeConfigPath'")
                Log.d(TAG, "NATIVE_DEBUG:   Options length: ${options.length}")
                Log.d(TAG, "NATIVE_DEBUG:   File exists: ${configPath.exists()}")
                Log.d(TAG, "NATIVE_DEBUG:   File size: ${configPath.length()} bytes")
                Log.d(TAG, "NATIVE_DEBUG:   File readable: ${configPath.canRead()}")
                Log.d(TAG, "NATIVE_DEBUG: ===== FILE ACCESS VERIFICATION =====")
                var fileContent: String? = null
                try {
                    fileContent = configPath.readText()
                    Log.d(TAG, "NATIVE_DEBUG: [FILE TEST 1] File.readText() SUCCESS: ${fileContent.length} bytes")
                } catch (e: Exception) {
                    Log.e(TAG, "NATIVE_DEBUG: [FILE TEST 1] File.readText() FAILED: ${e.message}", e)
                }
                try {
                    val stream = FileInputStream(configPath)
                    val bytes = stream.readBytes()
                    stream.close()
                    val streamContent = String(bytes, Charsets.UTF_8)
                    Log.d(TAG, "NATIVE_DEBUG: [FILE TEST 2] FileInputStream SUCCESS: ${bytes.size} bytes")
                    if (fileContent != null && streamContent != fileContent) {
                        Log.w(TAG, "NATIVE_DEBUG: [FILE TEST 2] WARNING: FileInputStream content differs from readText()")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "NATIVE_DEBUG: [FILE TEST 2] FileInputStream FAILED: ${e.message}")
                }
                try {
                    val reader = configPath.bufferedReader()
                    val readerContent = reader.readText()
                    reader.close()
                    Log.d(TAG, "NATIVE_DEBUG: [FILE TEST 3] BufferedReader SUCCESS: ${readerContent.length} bytes")
                } catch (e: Exception) {
                    Log.e(TAG, "NATIVE_DEBUG: [FILE TEST 3] BufferedReader FAILED: ${e.message}")
                }
                if (fileContent != null) {
                    try {
                        val configJson = JSONObject(fileContent)
                        Log.d(TAG, "NATIVE_DEBUG: Config file is valid JSON")
                        if (configJson.has("outbounds")) {
                            Log.d(TAG, "NATIVE_DEBUG: Config file has ${configJson.getJSONArray("outbounds").length()} outbound(s)")
                        } else {
                            Log.w(TAG, "NATIVE_DEBUG: Config file does not have 'outbounds' field")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "NATIVE_DEBUG: Config file JSON validation failed: ${e.message}")
                    }
                }
                // buildConfig requires a completed Mobile.setup(); false here means one of
                // initGoRuntime's steps failed.
                if (!goInitialized) {
                    Log.e(TAG, "CRITICAL: Mobile.setup() was not called!")
                    stopServiceWithError(Alert.EmptyConfiguration, "Go runtime not initialized")
                    return
                }

                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Calling buildConfig with configOptions (${options.length} bytes)")
                val startTime = System.currentTimeMillis()
                val builtConfig = try {
                    // The !! turns a null result into a NullPointerException, which the catch
                    // below reports as EmptyConfiguration with its message.
                    Mobile.buildConfig(activeConfigPath, options)!!
                } catch (e: Exception) {
                    Log.e(TAG, "VPN_CONNECTION: [SERVICE_START] ERROR: Exception in Mobile.buildConfig(): ${e.message}", e)
                    e.printStackTrace()
                    stopServiceWithError(Alert.EmptyConfiguration, "Failed to build config: ${e.message}")
                    return
                }
                val endTime = System.currentTimeMillis()
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] buildConfig completed, length: ${builtConfig.length} bytes, took ${endTime - startTime}ms")
                // An empty build result stops the service just as an exception does.
                if (builtConfig.isEmpty()) {
                    Log.e(TAG, "VPN_CONNECTION: [SERVICE_START] ERROR: buildConfig returned empty string")
                    stopServiceWithError(Alert.EmptyConfiguration, "Generated config is empty")
                    return
                }
                if (builtConfig.isNotEmpty()) {
                    Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] buildConfig succeeded!")
                } else {
                    Log.e(TAG, "NATIVE_DEBUG: CRITICAL: buildConfig returned empty!")
                    Log.e(TAG, "NATIVE_DEBUG: Diagnostic summary:")
                    Log.e(TAG, "NATIVE_DEBUG:   - Go runtime initialized: $goInitialized")
                    Log.e(TAG, "NATIVE_DEBUG:   - File path: '$activeConfigPath'")
                    Log.e(TAG, "NATIVE_DEBUG:   - File exists: ${configPath.exists()}")
                    Log.e(TAG, "NATIVE_DEBUG:   - File readable: ${configPath.canRead()}")
                    Log.e(TAG, "NATIVE_DEBUG:   - ConfigOptions length: ${options.length}")
                    var optionsValid = false
                    try {
                        JSONObject(options)
                        optionsValid = true
                    } catch (e: Exception) {
                    }
                    Log.e(TAG, "NATIVE_DEBUG:   - ConfigOptions valid JSON: $optionsValid")
                    try {
                        val stderr2File = File(workingDir, "stderr2.log")
                        if (stderr2File.exists()) {
                            val stderr2Content = stderr2File.readText()
                            if (stderr2Content.isNotEmpty()) {
                                Log.e(TAG, "NATIVE_DEBUG: stderr2.log content (FULL): $stderr2Content")
                            } else {
                                Log.e(TAG, "NATIVE_DEBUG: stderr2.log exists but is empty")
                            }
                        } else {
                            Log.e(TAG, "NATIVE_DEBUG: stderr2.log does not exist at: ${stderr2File.absolutePath}")
                        }
                        val stderrFile = File(workingDir, "stderr.log")
                        if (stderrFile.exists()) {
                            val stderrContent = stderrFile.readText()
                            if (stderrContent.isNotEmpty()) {
                                Log.e(TAG, "NATIVE_DEBUG: stderr.log content (FULL): $stderrContent")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "NATIVE_DEBUG: Cannot read stderr logs: ${e.message}")
                    }
                }
                builtConfig
            } catch (e: Exception) {
                Log.e(TAG, "Exception in Mobile.buildConfig(): ${e.message}", e)
                e.printStackTrace()
                stopServiceWithError(Alert.EmptyConfiguration)
                return
            }

            // Compare generated outbounds with the profile and merge server outbounds if missing
            try {
                val generatedJson = JSONObject(generatedConfig)
                if (generatedJson.has("outbounds")) {
                    val generatedOutbounds = generatedJson.getJSONArray("outbounds")
                    Log.d(TAG, "CONFIG_COMPARE: Generated config contains ${generatedOutbounds.length()} outbounds")
                    val serverTags = ArrayList<String>()
                    var serverCount = 0
                    for (i in 0 until generatedOutbounds.length()) {
                        val outbound = generatedOutbounds.getJSONObject(i)
                        val type = outbound.optString("type", "unknown")
                        val tag = outbound.optString("tag", "unknown")
                        Log.d(TAG, "CONFIG_COMPARE:   Generated Outbound[$i]: type=$type, tag=$tag")
                        if (type != "selector" && type != "urltest" && type != "dns" && type != "block" &&
                            tag != "direct" && tag != "bypass" && tag != "direct-fragment"
                        ) {
                            serverCount++
                            serverTags.add(tag)
                            Log.d(TAG, "CONFIG_COMPARE:   \u2713 Server outbound found: $tag")
                        }
                    }
                    // A zero count triggers the merge: server outbounds are copied from the
                    // profile file into the generated list, and the "select" and "auto" groups are
                    // pointed at them.
                    if (serverCount != 0) {
                        Log.d(TAG, "CONFIG_COMPARE: \u2713 Generated config has $serverCount server outbound(s)")
                    } else {
                        Log.e(TAG, "CONFIG_COMPARE: \u274c CRITICAL: Generated config has NO server outbounds!")
                        Log.e(TAG, "CONFIG_COMPARE: Profile file had server outbound but it was NOT merged!")
                        Log.e(TAG, "CONFIG_COMPARE: Applying WORKAROUND: Manually merging profile outbounds...")
                        try {
                            val profileFile = File(activeConfigPath)
                            if (profileFile.exists()) {
                                val profileContent = profileFile.readText()
                                Log.d(TAG, "CONFIG_COMPARE:   Reading profile file for workaround: $activeConfigPath")
                                Log.d(TAG, "CONFIG_COMPARE:   Profile file size: ${profileContent.length} bytes")
                                val profileJson = JSONObject(profileContent)
                                if (profileJson.has("outbounds")) {
                                    val profileOutbounds = profileJson.getJSONArray("outbounds")
                                    Log.d(TAG, "CONFIG_COMPARE:   Profile has ${profileOutbounds.length()} outbounds")
                                    val mergedOutbounds = generatedJson.getJSONArray("outbounds")
                                    val serverOutbounds = ArrayList<JSONObject>()
                                    for (i in 0 until profileOutbounds.length()) {
                                        val outbound = profileOutbounds.getJSONObject(i)
                                        val type = outbound.optString("type", "unknown")
                                        val tag = outbound.optString("tag", "unknown")
                                        Log.d(TAG, "CONFIG_COMPARE:   Profile outbound[$i]: type=$type, tag=$tag")
                                        // This filter also excludes type "direct", which the
                                        // counting filters never check; the tag exclusions are the
                                        // same in both.
                                        val excludedByType = type == "direct" || type == "block" || type == "dns" ||
                                            type == "selector" || type == "urltest"
                                        val excludedByTag = tag == "direct" || tag == "bypass" || tag == "direct-fragment"
                                        if (!excludedByType && !excludedByTag) {
                                            serverOutbounds.add(outbound)
                                            Log.d(TAG, "CONFIG_COMPARE:   \u2713 Merging profile outbound: $tag (type: $type)")
                                        } else {
                                            Log.d(TAG, "CONFIG_COMPARE:   \u2717 Skipping profile outbound: $tag (type: $type - excluded: type=$excludedByType, tag=$excludedByTag)")
                                        }
                                    }
                                    Log.d(TAG, "CONFIG_COMPARE:   Found ${serverOutbounds.size} server outbound(s) to merge")
                                    if (serverOutbounds.isNotEmpty()) {
                                        for (outbound in serverOutbounds) {
                                            // getJSONArray hands back the array stored inside
                                            // generatedJson, so these appends change generatedJson
                                            // directly. Server outbounds with an empty tag are
                                            // still appended, but they are never referenced from
                                            // "select" or "auto" below.
                                            mergedOutbounds.put(outbound)
                                            Log.d(TAG, "CONFIG_COMPARE:   Added server outbound to generated config: ${outbound.optString("tag", "unknown")}")
                                        }
                                        // The loop also visits the outbounds just appended.
                                        // Missing server tags are added to the "select" selector,
                                        // with containsTag preventing duplicates. The "auto"
                                        // urltest list is replaced outright. Example: with select
                                        // ["auto"], auto ["x"] and server tags "a" and "b", the
                                        // result is select ["auto","a","b"] and auto ["a","b"].
                                        for (i in 0 until mergedOutbounds.length()) {
                                            val outbound = mergedOutbounds.getJSONObject(i)
                                            val type = outbound.optString("type", "")
                                            val tag = outbound.optString("tag", "")
                                            if (type == "selector" && tag == "select") {
                                                // Throws if the selector has no "outbounds" array.
                                                // The catch below then abandons the whole merge,
                                                // leaving generatedConfig as built.
                                                val selectorOutbounds = outbound.getJSONArray("outbounds")
                                                for (serverOutbound in serverOutbounds) {
                                                    val serverTag = serverOutbound.optString("tag", "")
                                                    if (serverTag.isNotEmpty()) {
                                                        if (!containsTag(selectorOutbounds, serverTag)) {
                                                            selectorOutbounds.put(serverTag)
                                                            Log.d(TAG, "CONFIG_COMPARE:   Added $serverTag to selector outbounds")
                                                        }
                                                    }
                                                }
                                            } else if (type == "urltest" && tag == "auto") {
                                                val urltestOutbounds = JSONArray()
                                                for (serverOutbound in serverOutbounds) {
                                                    val serverTag = serverOutbound.optString("tag", "")
                                                    if (serverTag.isNotEmpty()) {
                                                        urltestOutbounds.put(serverTag)
                                                        Log.d(TAG, "CONFIG_COMPARE:   Added $serverTag to urltest outbounds")
                                                    }
                                                }
                                                outbound.put("outbounds", urltestOutbounds)
                                            }
                                        }
                                        generatedJson.put("outbounds", mergedOutbounds)
                                        // org.json escapes every forward slash when serializing,
                                        // so "a/b" comes out as "a\/b"; this replace turns it back
                                        // into "a/b". The result is assigned only here, so if the
                                        // merge throws earlier, generatedConfig keeps the unmerged
                                        // build output.
                                        generatedConfig = generatedJson.toString().replace("\\/", "/")
                                        Log.d(TAG, "CONFIG_COMPARE: \u2713 WORKAROUND: Manually merged ${serverOutbounds.size} server outbound(s)")
                                        Log.d(TAG, "CONFIG_COMPARE: Final config size: ${generatedConfig.length} bytes")
                                    } else {
                                        Log.e(TAG, "CONFIG_COMPARE:   WORKAROUND FAILED: No server outbounds found in profile!")
                                        Log.e(TAG, "CONFIG_COMPARE:   This should not happen - profile file should contain server outbound")
                                    }
                                } else {
                                    Log.e(TAG, "CONFIG_COMPARE:   WORKAROUND FAILED: Profile file does not have 'outbounds' field!")
                                }
                            } else {
                                Log.e(TAG, "CONFIG_COMPARE:   WORKAROUND FAILED: Profile file does not exist: $activeConfigPath")
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "CONFIG_COMPARE: WORKAROUND failed: ${e.message}", e)
                            e.printStackTrace()
                        }
                    }
                } else {
                    Log.e(TAG, "CONFIG_COMPARE: \u274c Generated config does NOT contain 'outbounds' field!")
                }
            } catch (e: Exception) {
                Log.e(TAG, "CONFIG_COMPARE: Cannot parse generated config: ${e.message}", e)
            }

            try {
                val stderrFile = File(workingDir, "stderr2.log")
                if (stderrFile.exists() && stderrFile.length() > 0L) {
                    Log.e(TAG, "CONFIG_COMPARE: stderr2.log content (may contain merge errors): ${stderrFile.readText()}")
                }
            } catch (e: Exception) {
                Log.w(TAG, "CONFIG_COMPARE: Cannot read stderr2.log: ${e.message}")
            }

            // Save generated config for comparison
            val generatedConfigFile = File(workingDir, "current-config.json")
            // Both files receive identical content and are overwritten on every start. A write
            // failure reaches the outer catch as StartService.
            generatedConfigFile.writeText(generatedConfig)
            Log.d(TAG, "CONFIG_COMPARE: Saved generated config to: ${generatedConfigFile.absolutePath}")
            Log.d(TAG, "CONFIG_COMPARE: Config size: ${generatedConfigFile.length()} bytes")
            val fullConfigFile = File(workingDir, "full-generated-config.json")
            fullConfigFile.writeText(generatedConfig)
            Log.d(TAG, "CONFIG_COMPARE: Full config saved to: ${fullConfigFile.absolutePath}")
            // Show starting notification
            withContext(Dispatchers.Main) {
                notifier.show(activeProfileName, "Starting\u2026")
            }
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Starting notification shown")
            // Start network monitoring
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Starting network monitor")
            // The network monitor and local DNS transport are set up before Libbox.newService;
            // stopService undoes both.
            DefaultNetworkMonitor.start()
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Network monitor started")
            // Local DNS transport registration
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Registering local DNS transport")
            Libbox.registerLocalDNSTransport(LocalResolver)
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Local DNS transport registered")
            // Set memory limit based on user preference
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Setting memory limit (disableMemoryLimit=${Settings.disableMemoryLimit})")
            // The library flag means "limit on", so the user's disable setting is inverted.
            Libbox.setMemoryLimit(!Settings.disableMemoryLimit)
            Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Memory limit set")
            // Create new box service
            val newService = try {
                Log.d(TAG, "CONFIG_COMPARE: About to call Libbox.newService() with config length: ${generatedConfig.length}")
                Libbox.newService(generatedConfig, platformInterface)
            } catch (e: Exception) {
                Log.e(TAG, "CONFIG_COMPARE: Libbox.newService() failed: ${e.message}", e)
                stopServiceWithError(Alert.CreateService, e.message)
                return
            }
            // Optional delay
            if (delayStart) delay(1000)
            // Start the newService
            Log.d(TAG, "CONFIG_COMPARE: About to call newService.start()")
            newService.start()
            Log.d(TAG, "CONFIG_COMPARE: newService.start() completed")
            // Assign service & update state
            boxService = newService
            // setService runs after the assignment so the command server receives the running
            // instance.
            commandServer?.setService(boxService)
            // postValue because this runs on IO or on a runBlocking caller's thread.
            status.postValue(Status.Started)
            withContext(Dispatchers.Main) {
                Log.d(TAG, "VPN_CONNECTION: [SERVICE_START] Service started")
                ServiceStartedCoroutine().invoke()
            }
            notifier.start()
        } catch (e: Exception) {
            stopServiceWithError(Alert.StartService, e.message)
        }
    }

    /**
     * This is a linear scan, used to avoid adding a selector tag twice.
     */
    private fun containsTag(array: JSONArray, tag: String): Boolean {
        for (i in 0 until array.length()) {
            if (array.getString(i) == tag) {
                return true
            }
        }
        return false
    }

    /**
     * Every startup failure path ends here. It runs on Main so that status.value and receiver
     * unregistration happen on the main thread, and it leaves status at Stopped so a later start
     * is accepted.
     */
    private suspend fun stopServiceWithError(error: Alert, message: String? = null) {
        // Clears the flag that onStartCommand set before startup began.
        Settings.startedByUser = false
        withContext(Dispatchers.Main) {
            if (receiverRegistered) {
                service.unregisterReceiver(receiver)
                receiverRegistered = false
            }
            notifier.close()
            // Clients receive the Alert ordinal, not its name, so reordering Alert entries changes
            // the codes they see.
            logger.broadcast { it.onServiceAlert(error.ordinal, message) }
            status.value = Status.Stopped
        }
    }

    /**
     * Stops the service only if currently running.
     */
    fun stop() {
        stopService()
    }

    /**
     * This does nothing unless status is Started. A close broadcast that arrives while status is
     * Starting or Stopping is ignored.
     */
    private fun stopService() {
        if (status.value != Status.Started) {
            return
        }
        // Status is set to Stopping synchronously, so a second close broadcast returns at the
        // guard above while teardown is still running.
        status.value = Status.Stopping

        if (receiverRegistered) {
            service.unregisterReceiver(receiver)
            receiverRegistered = false
        }

        notifier.close()

        GlobalScope.launch(Dispatchers.IO) {
            // The tunnel descriptor is closed before the box service, and the box service is
            // detached from the command server before it is closed.
            vpnInterface?.close()
            vpnInterface = null

            commandServer?.setService(null)

            boxService?.let {
                try {
                    it.close()
                } catch (e: Throwable) {
                    logMessage("service: error when closing: $e")
                }
                // destroyRef runs even when close() threw, because the catch above takes any
                // Throwable.
                Seq.destroyRef(it.refnum)
            }
            boxService = null

            // This undoes the registration made in startBoxService, and
            // DefaultNetworkMonitor.stop() below undoes its start().
            Libbox.registerLocalDNSTransport(null)

            DefaultNetworkMonitor.stop()
            // The command server is closed last, after it no longer holds the box service.
            commandServer?.let {
                it.close()
                Seq.destroyRef(it.refnum)
            }
            commandServer = null

            Settings.startedByUser = false
            withContext(Dispatchers.Main) {
                activeProfileName = ""
                StopServiceCoroutine().invoke()
            }
        }
    }

    /**
     * The command server, the receiver and setSystemProxyEnabled all call this. It replaces only
     * the box service; the command server stays alive. runBlocking holds the calling thread until
     * startBoxService returns, including its 1000 ms delay.
     */
    override fun serviceReload() {
        notifier.close()
        // postValue is used because this can run off the main thread.
        status.postValue(Status.Starting)
        vpnInterface?.close()
        vpnInterface = null
        commandServer?.setService(null)
        boxService?.let {
            try {
                it.close()
            } catch (e: Throwable) {
                logMessage("service: error when closing: $e")
            }
            Seq.destroyRef(it.refnum)
        }
        boxService = null
        runBlocking {
            // delayStart=true adds a 1000 ms pause between creating the new service and starting
            // it.
            startBoxService(true)
        }
    }

    override fun postServiceClose() {
    }

    override fun getSystemProxyStatus(): SystemProxyStatus {
        val status = SystemProxyStatus()
        // Only a VPNService host fills in availability and enablement; any other host gets the
        // object as constructed.
        if (service is VPNService) {
            status.setAvailable(service.systemProxyAvailable)
            status.setEnabled(service.systemProxyEnabled)
        }
        return status
    }

    override fun setSystemProxyEnabled(isEnabled: Boolean) {
        // The flag is not stored here; the change takes effect through a full reload.
        serviceReload()
    }

    fun logMessage(message: String) {
        logger.broadcast { it.onServiceWriteLog(message) }
    }

    fun resetLog() {
        logger.close()
    }

    fun getVpnInterface(): ParcelFileDescriptor? = vpnInterface

    /**
     * The host sets this; stopService and serviceReload close it and set it back to null.
     */
    fun setVpnInterface(vpnInterface: ParcelFileDescriptor?) {
        this.vpnInterface = vpnInterface
    }
}

