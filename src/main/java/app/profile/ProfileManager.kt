/*
 * Turns user input into a stored VPN profile. addProfile tells apart a JSON config, a protocol
 * share link and a remote http/https/ftp link, and for a remote link downloadConfig fetches the
 * body first. Every path ends in saveProfileConfig, which writes <id>.json under the external
 * files directory's configs folder and runs XrayCore.parseConfig to convert or normalize the
 * content. It then records the profile in the "flutter.profiles_list" array and sets the
 * active-profile keys in the "FlutterSharedPreferences" file, using the "flutter." key prefix that
 * Flutter's shared_preferences plugin reads.
 */
package app.profile

import android.content.Context
import android.net.Uri
import android.util.Log
import com.app.visvpn.xray.bg.XrayCore
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no fields of its own: all state lives in the configs folder and in SharedPreferences, so
 * what an earlier add left behind is visible to later calls only through those two places.
 */
object ProfileManager {
    
    /**
     * Represents a parsed profile link by name and URL.
     */
    data class Link(val url: String, val name: String)
    
    /**
     * Represents a parsed protocol-based config by name and content.
     */
    data class ProtocolConfig(val content: String, val name: String)
    
    /**
     * Adds a profile from the given input string.
     * The input string can be a remote URL (with the profile name as fragment),
     * or a protocol-based config (vless://, vmess://, trojan://, etc.),
     * or JSON content for xray configs.
     * 
     * @param context The application context
     * @param input The input string representing the profile
     * @param useTestProfileId If true, uses a hardcoded test profile ID "test-hardcoded-profile-00000000-0000-0000-0000-000000000000"
     * @return Result containing success or failure
     */
    suspend fun addProfile(context: Context, input: String, useTestProfileId: Boolean = false): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] addProfile() called - input length: ${input.length}, useTestProfileId: $useTestProfileId")
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Input preview: ${input.take(100)}...")
            
            // Only the JSON check uses this trimmed copy; parseProtocolConfig and parseLink trim
            // the raw input themselves, so all three checks see the same text.
            val trimmedInput = input.trim()
            
            // Check if input is already JSON (xray config)
            if (trimmedInput.startsWith("{") || trimmedInput.startsWith("[")) {
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Detected JSON content")
                // Direct JSON content
                val name = "X-Ray Server ${System.currentTimeMillis()}"
                // JSON carries no fragment to name the profile, so the name is built from the
                // current epoch milliseconds.
                addProfileByContent(context, trimmedInput, name, useTestProfileId)
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Profile added successfully via JSON content")
                return@withContext Result.success(Unit)
            }
            
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] addProfile() called - input length: ${input.length}, useTestProfileId: $useTestProfileId")
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Input preview: ${input.take(100)}...")
            
            // Check if input is a protocol-based config (vless://, vmess://, trojan://, etc.)
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Checking if input is protocol-based config...")
            // Non-null only when some non-blank line has a scheme from its known list; the whole
            // trimmed input, not just that line, becomes the stored content.
            val protocolConfig = parseProtocolConfig(input)
            if (protocolConfig != null) {
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Detected protocol config: ${protocolConfig.name}")
                addProfileByContent(context, protocolConfig.content, protocolConfig.name, useTestProfileId)
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Profile added successfully via protocol config")
                return@withContext Result.success(Unit)
            }
            
            // Check if input is a URL
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Checking if input is URL...")
            // Accepts only http, https or ftp URIs that have a host; the fragment becomes the
            // profile name and may be empty.
            val link = parseLink(input)
            if (link != null) {
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Detected URL: ${link.url}, name: ${link.name}")
                addProfileByUrl(context, link.url, link.name, useTestProfileId)
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] Profile added successfully via URL")
                return@withContext Result.success(Unit)
            }
            
            Log.w("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] ERROR: Invalid profile input - not a protocol config or URL")
            return@withContext Result.failure(Exception("Invalid profile format. Expected URL or protocol-based config."))
        } catch (e: Exception) {
            Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD] ERROR: Exception adding profile: ${e.message}", e)
            e.printStackTrace()
            return@withContext Result.failure(e)
        }
    }
    
    /**
     * Adds a profile with content (JSON or protocol-based config).
     * 
     * @param context The application context
     * @param content The config content (JSON or protocol link)
     * @param name The profile name
     * @param useTestProfileId If true, uses a hardcoded test profile ID "test-hardcoded-profile-00000000-0000-0000-0000-000000000000"
     */
    private suspend fun addProfileByContent(context: Context, content: String, name: String, useTestProfileId: Boolean) {
        // Inline content has no source URL, so saveProfileConfig records the profile as type
        // "local" and does not touch flutter.active_config_path_url.
        try {
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] addProfileByContent() called - name: '$name', content length: ${content.length} bytes")
            
            // With the fixed test ID, every add targets the same <id>.json file and the same list
            // entry, so repeated test adds overwrite one profile instead of piling up. Otherwise a
            // random UUID gives a fresh 36-character ID.
            val profileId = if (useTestProfileId) {
                "test-hardcoded-profile-00000000-0000-0000-0000-000000000000"
            } else {
                UUID.randomUUID().toString()
            }
            
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] Profile ID: $profileId")
            
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] Saving protocol config as-is (will be converted by Mobile.buildConfig on service start)")
            
            // If using test profile ID, clean up old test files first
            if (useTestProfileId) {
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] Using hardcoded test profile ID: $profileId (for consistent testing)")
                // Runs before saveProfileConfig. The fixed test file itself is spared, so only
                // UUID-named configs left by earlier non-test adds are removed.
                cleanupOldTestFiles(context)
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] Old test files cleaned up")
            }
            
            saveProfileConfig(context, profileId, name, content, null)
            
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] Profile added successfully: $profileId")
        } catch (e: Exception) {
            Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_CONTENT] ERROR: Exception adding profile by content: ${e.message}", e)
            e.printStackTrace()
            // Rethrown after logging so that addProfile's catch turns it into Result.failure.
            throw e
        }
    }
    
    /**
     * Adds a profile by downloading from a URL.
     * 
     * @param context The application context
     * @param url The URL to download the config from
     * @param name The profile name
     * @param useTestProfileId If true, uses a hardcoded test profile ID "test-hardcoded-profile-00000000-0000-0000-0000-000000000000"
     */
    private suspend fun addProfileByUrl(context: Context, url: String, name: String, useTestProfileId: Boolean) {
        try {
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_URL] addProfileByUrl() called - name: '$name', URL: $url")
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_URL] Downloading config from URL...")
            
            // A download failure throws here, before any ID is made or file written, so a failed
            // link leaves the disk and the prefs unchanged.
            val content = downloadConfig(url)
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_URL] Config downloaded, length: ${content.length} bytes")
            
            // The fixed test ID works as in addProfileByContent, but no cleanup of older config
            // files runs on this path.
            val profileId = if (useTestProfileId) {
                "test-hardcoded-profile-00000000-0000-0000-0000-000000000000"
            } else {
                UUID.randomUUID().toString()
            }
            
            val profileName = if (name.isEmpty()) "Profile ${System.currentTimeMillis()}" else name
            // Passing the URL on makes the list entry type "remote" with a "url" field, and sets
            // flutter.active_config_path_url.
            saveProfileConfig(context, profileId, profileName, content, url)
            
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_URL] Profile added successfully: $profileId")
        } catch (e: Exception) {
            Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_ADD_BY_URL] ERROR: Exception adding profile by URL: ${e.message}", e)
            e.printStackTrace()
            throw e
        }
    }
    
    /**
     * Saves profile info to the Flutter profiles list in SharedPreferences.
     */
    private fun saveToProfileList(context: Context, id: String, name: String, path: String, url: String?) {
        // Reads, edits and rewrites the whole JSON array stored under "flutter.profiles_list".
        // Every existing entry is set inactive first; then the new object either replaces the
        // entry with the same id or is appended, so it ends as the only entry with active = true.
        // Errors are logged and swallowed, so saveProfileConfig still sets the active-profile keys
        // when this list was not updated.
        try {
            val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            // A missing key yields "[]", giving an empty list to append to. A stored value that is
            // not a JSON array makes the constructor throw, and the catch leaves the stored list
            // as it was.
            val profilesListStr = prefs.getString("flutter.profiles_list", "[]") ?: "[]"
            val profilesList = JSONArray(profilesListStr)
            
            // Check if profile already exists
            var existingIndex = -1
            for (i in 0 until profilesList.length()) {
                val profile = profilesList.getJSONObject(i)
                // getString throws for an entry without "id", which aborts the whole update
                // through the catch below. Matching is by ID only, so two profiles with the same
                // name stay separate entries.
                if (profile.getString("id") == id) {
                    existingIndex = i
                    break
                }
            }
            
            // Create profile object
            val profileObj = JSONObject()
            profileObj.put("id", id)
            profileObj.put("name", name)
            profileObj.put("path", path)
            profileObj.put("active", true) // Mark as active
            // A null url marks a content-based profile as "local"; a downloaded profile is
            // "remote" and also gets the "url" field.
            profileObj.put("type", if (url != null) "remote" else "local")
            profileObj.put("lastUpdate", System.currentTimeMillis())
            
            if (url != null) {
                profileObj.put("url", url)
            }
            
            // Deactivate all other profiles
            for (i in 0 until profilesList.length()) {
                // Runs over the old entries before the new object is inserted, so the replaced or
                // appended entry keeps active = true. For example, with A (active) and B stored,
                // adding C gives A false, B false, C true.
                val profile = profilesList.getJSONObject(i)
                profile.put("active", false)
            }
            
            if (existingIndex >= 0) {
                // Update existing profile
                profilesList.put(existingIndex, profileObj)
            } else {
                // Add new profile
                profilesList.put(profileObj)
            }
            
            // commit writes synchronously and returns whether it succeeded; a false result is only
            // logged, never thrown.
            val success = prefs.edit()
                .putString("flutter.profiles_list", profilesList.toString())
                .commit() // Use commit to ensure it's saved synchronously
            
            if (success) {
                Log.d("ProfileManager", "Profile added to profile list: $name (ID: $id)")
            } else {
                Log.e("ProfileManager", "Failed to save profile to profile list")
            }
        } catch (e: Exception) {
            Log.e("ProfileManager", "Error adding profile to list: ${e.message}", e)
            // Don't throw - this shouldn't fail the whole profile add operation
        }
    }
    
    /**
     * Deletes .json files in the configs folder whose names are 41 characters long and contain a
     * hyphen: a 36-character UUID plus ".json" (5 characters). The fixed test profile file is
     * always skipped. All of this is best effort: a missing folder returns at once, and errors are
     * logged, not thrown.
     */
    private suspend fun cleanupOldTestFiles(context: Context) {
        withContext(Dispatchers.IO) {
            try {
                // Falls back to the internal filesDir when external storage is unavailable,
                // whereas saveProfileConfig throws in that case.
                val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
                val configsDir = File(baseDir, "configs")
                
                if (!configsDir.exists()) {
                    return@withContext
                }
                
                // The hardcoded test profile file is always kept
                val hardcodedTestProfileFile = File(configsDir, "test-hardcoded-profile-00000000-0000-0000-0000-000000000000.json")
                
                // Delete the other UUID-named JSON config files
                var deletedCount = 0
                // listFiles returns null on an I/O error or when the path is not a directory; the
                // ?. call then skips the loop entirely.
                configsDir.listFiles()?.forEach { file ->
                    if (file != hardcodedTestProfileFile && file.name.endsWith(".json")) {
                        // For example, "123e4567-e89b-12d3-a456-426614174000.json" is 41
                        // characters and gets deleted, while "notes.json" or a UUID-based
                        // "<id>.tmp.json" (45 characters) does not.
                        val isUuidLike = file.name.length == 41 && file.name.contains("-") // UUID + .json
                        
                        if (isUuidLike) {
                            try {
                                // The boolean result of delete is not checked, so deletedCount
                                // counts deletion attempts.
                                file.delete()
                                deletedCount++
                                Log.d("ProfileManager", "Deleted old test file: ${file.name}")
                            } catch (e: Exception) {
                                Log.w("ProfileManager", "Could not delete old test file: ${file.name} - ${e.message}")
                            }
                        }
                    }
                }
                
                if (deletedCount > 0) {
                    Log.d("ProfileManager", "Cleaned up $deletedCount old test config file(s)")
                }
            } catch (e: Exception) {
                Log.w("ProfileManager", "Error cleaning up old test files: ${e.message}")
                // Don't throw, cleanup is optional
            }
        }
    }
    
    /**
     * Fetches the body as text on the IO dispatcher, with 10-second connect and read timeouts. For
     * HTTP(S), any status other than 200 throws, while ftp connections skip the status check and
     * are read directly. Every failure is logged and rethrown as a new Exception whose message
     * starts with "Failed to download config:".
     */
    private suspend fun downloadConfig(url: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val urlObj = URL(url)
                // An ftp link gives a plain URLConnection; only http and https have a status code.
                val connection = urlObj.openConnection()
                connection.apply {
                    connectTimeout = 10000
                    readTimeout = 10000
                }
                
                if (connection is HttpURLConnection) {
                    connection.requestMethod = "GET"
                    // Reading responseCode sends the GET request. A 404, for example, disconnects
                    // and throws, and the catch below rewraps it as "Failed to download config:
                    // HTTP error: 404".
                    val responseCode = connection.responseCode
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        connection.disconnect()
                        throw Exception("HTTP error: $responseCode")
                    }
                }
                
                // readText decodes as UTF-8, the Kotlin default, and use closes the reader even
                // when reading throws.
                val content = connection.inputStream.bufferedReader().use { it.readText() }
                (connection as? HttpURLConnection)?.disconnect()
                content
            } catch (e: Exception) {
                Log.e("ProfileManager", "Error downloading config from URL: $url", e)
                throw Exception("Failed to download config: ${e.message}")
            }
        }
    }
    
    private fun parseLink(input: String): Link? {
        val trimmed = input.trim()
        
        try {
            val uri = Uri.parse(trimmed)
            if (uri.scheme?.lowercase() in listOf("http", "https", "ftp") && uri.host != null) {
                return Link(
                    url = uri.toString(),
                    name = uri.fragment ?: ""
                )
            }
        } catch (e: Exception) {
            // Invalid URL
        }
        
        return null
    }
    
    private fun parseProtocolConfig(input: String): ProtocolConfig? {
        val trimmed = input.trim()
        
        // Split by newlines to handle multi-line configs
        val lines = trimmed.split("\n")
        
        var profileName: String? = null
        for (line in lines) {
            val trimmedLine = line.trim()
            if (trimmedLine.isEmpty()) continue
            
            val uri = try {
                Uri.parse(trimmedLine)
            } catch (e: Exception) {
                // Lines without a scheme give a null uri.scheme and fall into the else branch
                // below, so this catch is not what filters out plain text.
                continue // Invalid URL format
            }
            
            // Extract profile name from fragment (remove any server/port suffixes)
            // Format: protocol://...#profile-name&&configs-X:port
            val fragmentName = uri.fragment?.takeIf { !it.isBlank() }?.split("&&")?.get(0)
            
            // Known schemes fall back to a display name when the fragment gives none
            profileName = when (uri.scheme) {
                "vless" -> fragmentName ?: "VLESS"
                "vmess" -> fragmentName ?: "VMess"
                "trojan" -> fragmentName ?: "Trojan"
                "ss", "ssconf" -> fragmentName ?: "Shadowsocks"
                "ssh" -> fragmentName ?: "SSH"
                "wg" -> fragmentName ?: "WireGuard"
                "hy2", "hysteria2" -> fragmentName ?: "Hysteria2"
                "hy", "hysteria" -> fragmentName ?: "Hysteria"
                "warp" -> fragmentName ?: "WARP"
                "tuic" -> fragmentName ?: "TUIC"
                else -> null
            }
            
            // The loop exits at the first recognised line; lines with an unknown scheme set
            // profileName back to null, and scanning continues.
            if (profileName != null) break
        }
        
        return if (profileName != null) ProtocolConfig(content = trimmed, name = profileName) else null
    }
    
    /**
     * Throws if external storage is unavailable. Writes <id>.json first, then updates the profile
     * list and the active-profile keys, and those later steps run only if the file step did not
     * throw. Content starting with "{" is normalized through parseConfig but is always saved in
     * the end, falling back to the raw text; any other content is converted by parseConfig, and
     * any failure throws.
     */
    private suspend fun saveProfileConfig(context: Context, id: String, name: String, content: String, url: String?) {
        // Save config to workingDir/configs/ (external storage) to match Flutter's behavior
        val workingDir = context.getExternalFilesDir(null) 
            ?: throw Exception("External files directory is not available")
        // The result of mkdirs is not checked; if the folder cannot be created, the later write of
        // the temp or config file throws instead.
        val configsDir = File(workingDir, "configs")
        if (!configsDir.exists()) {
            configsDir.mkdirs()
        }
        
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Saving config to workingDir (external storage) - matching Flutter")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Working dir: ${workingDir.absolutePath}")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Configs dir: ${configsDir.absolutePath}")
        
        // The file is named after the profile ID, so reusing an ID, such as the fixed test ID,
        // overwrites the previous config.
        val configFile = File(configsDir, "$id.json")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Config file path: ${configFile.absolutePath}")
        
        // Check if content is JSON or protocol-based config
        val isProtocolConfig = !content.trim().startsWith("{")
        // Only a leading "{" counts as JSON here, while addProfile also sends "[" input down its
        // JSON path; array content therefore takes the protocol branch below.
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Is protocol config: $isProtocolConfig")
        
        if (!isProtocolConfig) {
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Processing JSON config...")
            // Try to validate and format the JSON config using parseConfig
            val tempFile = File(configsDir, "$id.tmp.json")
            
            // Every failure inside this branch ends with the raw content written to configFile, so
            // JSON input never makes the add fail at this stage.
            try {
                // Write raw content to temp file first
                tempFile.writeText(content)
                Log.d("ProfileManager", "PROFILE_SAVE: Original config content (first 500 chars): ${content.take(500)}")
                Log.d("ProfileManager", "PROFILE_SAVE: Original config content size: ${content.length} bytes")
                
                // Check if original config has servers - log what's in the original
                try {
                    // The count is used only for logging. An outbound counts unless its type is
                    // direct, block or dns, or its tag is direct, bypass or direct-fragment. For
                    // example, [{type:"vless",tag:"proxy"},{type:"direct",tag:"direct"}] counts 1.
                    val originalConfig = org.json.JSONObject(content)
                    if (originalConfig.has("outbounds")) {
                        val originalOutbounds = originalConfig.getJSONArray("outbounds")
                        var originalServerCount = 0
                        for (i in 0 until originalOutbounds.length()) {
                            val outbound = originalOutbounds.getJSONObject(i)
                            val type = outbound.optString("type", "unknown")
                            val tag = outbound.optString("tag", "unknown")
                            if (type != "direct" && type != "block" && type != "dns" && 
                                tag != "direct" && tag != "bypass" && tag != "direct-fragment") {
                                originalServerCount++
                                Log.d("ProfileManager", "PROFILE_SAVE: Original config has server outbound: $tag (type: $type)")
                            }
                        }
                        if (originalServerCount == 0) {
                            Log.w("ProfileManager", "PROFILE_SAVE: WARNING: Original config has NO server outbounds!")
                        } else {
                            Log.d("ProfileManager", "PROFILE_SAVE: Original config has $originalServerCount server outbound(s)")
                        }
                    }
                } catch (e: Exception) {
                    Log.w("ProfileManager", "PROFILE_SAVE: Could not parse original config: ${e.message}")
                }
                
                // Use parseConfig to normalize the JSON structure
                XrayCore.initGoRuntime()
                
                // Get configOptions and save if they don't exist yet
                val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                val configOptions = prefs.getString("config_options_json", "") ?: ""
                // An empty or missing "config_options_json" (a key without the "flutter." prefix)
                // gets a default from ConfigOptionsBuilder before parseConfig runs. apply writes
                // to disk asynchronously, but later reads of the same prefs see the new value at
                // once.
                if (configOptions.isBlank()) {
                    // Save default configOptions so they're available
                    val defaultConfigOptions = ConfigOptionsBuilder.build(context)
                    prefs.edit().putString("config_options_json", defaultConfigOptions).apply()
                }
                
                // Output path comes first and input path second: parseConfig reads tempFile and
                // writes configFile. A non-empty returned string signals an error.
                val parseError = XrayCore.parseConfig(configFile.absolutePath, tempFile.absolutePath, false)
                if (parseError.isNotEmpty()) {
                    Log.w("ProfileManager", "Config validation warning: $parseError")
                    // Still save the file even if validation has warnings
                    configFile.writeText(content)
                    Log.d("ProfileManager", "PROFILE_SAVE: parseConfig returned error, saved original content directly")
                } else {
                    // Verify the parsed config still has servers
                    if (!configFile.exists()) {
                        Log.e("ProfileManager", "parseConfig succeeded but output file was not created")
                        configFile.writeText(content)
                        Log.d("ProfileManager", "PROFILE_SAVE: Output file missing, saved original content directly")
                    } else if (configFile.length() == 0L) {
                        Log.e("ProfileManager", "parseConfig succeeded but output file is empty")
                        configFile.writeText(content)
                        Log.d("ProfileManager", "PROFILE_SAVE: Output file empty, saved original content directly")
                    } else {
                        // Verify parsed config has servers
                        val parsedContent = configFile.readText()
                        // parseConfig's output is kept only if it still has server outbounds,
                        // judged by the same filter as above; a count of 0 puts the raw content
                        // back. Output with no "outbounds" key at all is kept unchecked.
                        Log.d("ProfileManager", "PROFILE_SAVE: parseConfig output (first 500 chars): ${parsedContent.take(500)}")
                        Log.d("ProfileManager", "PROFILE_SAVE: parseConfig output size: ${parsedContent.length} bytes")
                        
                        try {
                            val parsedConfig = org.json.JSONObject(parsedContent)
                            if (parsedConfig.has("outbounds")) {
                                val outbounds = parsedConfig.getJSONArray("outbounds")
                                var parsedServerCount = 0
                                for (i in 0 until outbounds.length()) {
                                    val outbound = outbounds.getJSONObject(i)
                                    val type = outbound.optString("type", "unknown")
                                    val tag = outbound.optString("tag", "unknown")
                                    if (type != "direct" && type != "block" && type != "dns" && 
                                        tag != "direct" && tag != "bypass" && tag != "direct-fragment") {
                                        parsedServerCount++
                                        Log.d("ProfileManager", "PROFILE_SAVE: Parsed config has server outbound: $tag (type: $type)")
                                    }
                                }
                                if (parsedServerCount == 0) {
                                    Log.e("ProfileManager", "PROFILE_SAVE: ❌ CRITICAL: parseConfig() STRIPPED server outbounds!")
                                    Log.e("ProfileManager", "PROFILE_SAVE: Restoring original config content...")
                                    // parseConfig() removed servers - restore original
                                    configFile.writeText(content)
                                    Log.d("ProfileManager", "PROFILE_SAVE: ✓ Original config restored")
                                } else {
                                    Log.d("ProfileManager", "PROFILE_SAVE: ✓ Parsed config has $parsedServerCount server outbound(s)")
                                }
                            }
                        } catch (e: Exception) {
                            // Output that is not a JSON object is replaced by the raw content.
                            Log.w("ProfileManager", "PROFILE_SAVE: Could not parse parseConfig output: ${e.message}")
                            // Restore original if parseConfig output is invalid
                            configFile.writeText(content)
                            Log.d("ProfileManager", "PROFILE_SAVE: Restored original content due to parse error")
                        }
                    }
                }
                
                // Check if config file is valid before deleting temp file
                if (!configFile.exists() || configFile.length() == 0L) {
                    // Final guard: whichever path ran above, an absent or empty file is rewritten
                    // from the raw content.
                    Log.e("ProfileManager", "Config file validation failed, writing directly")
                    // If validation failed, write the content directly
                    configFile.writeText(content)
                }
                Log.d("ProfileManager", "PROFILE_SAVE: Final saved config (first 500 chars): ${configFile.readText().take(500)}")
                Log.d("ProfileManager", "JSON config saved to: ${configFile.absolutePath}, size: ${configFile.length()} bytes")
                
            } catch (e: Exception) {
                Log.w("ProfileManager", "Config validation failed, saving anyway: ${e.message}")
                // Save the raw content even if validation fails
                configFile.writeText(content)
            } finally {
                // Clean up temp file
                if (tempFile.exists()) {
                    // This finally removes <id>.tmp.json on success and failure alike, so only
                    // <id>.json stays in the folder.
                    tempFile.delete()
                }
            }
        } else {
            // Unlike the JSON branch, there is no raw fallback here. Every failure throws and is
            // rewrapped as "Failed to convert protocol config: ...", which addProfile turns into
            // Result.failure, and the profile list and active keys are then left unchanged.
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Processing protocol-based config...")
            // Convert protocol-based config (vless://, vmess://, etc.) to JSON using parseConfig
            // Write protocol link to temporary file, then call parseConfig to convert it
            val tempProtocolFile = File(configsDir, "$id.tmp.json")
            
            try {
                // The temp file holds link text despite its ".tmp.json" ending. For a UUID ID its
                // 45-character name stays outside cleanupOldTestFiles' 41-character match.
                tempProtocolFile.writeText(content)
                Log.d("ProfileManager", "Writing protocol config to temp file: ${tempProtocolFile.absolutePath}")
                
                XrayCore.initGoRuntime()
                
                // Get configOptions and save if they don't exist yet
                val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                val configOptions = prefs.getString("config_options_json", "") ?: ""
                if (configOptions.isBlank()) {
                    // Save default configOptions so they're available
                    val defaultConfigOptions = ConfigOptionsBuilder.build(context)
                    prefs.edit().putString("config_options_json", defaultConfigOptions).apply()
                }
                
                // Call parseConfig to convert the protocol link to JSON
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Calling parseConfig to convert protocol link...")
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Input file: ${tempProtocolFile.absolutePath}")
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Output file: ${configFile.absolutePath}")
                
                // Reads the link text from tempProtocolFile and writes the converted JSON to
                // configFile; an empty returned string means success.
                val parseError = XrayCore.parseConfig(configFile.absolutePath, tempProtocolFile.absolutePath, false)
                
                if (parseError.isNotEmpty()) {
                    Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] ERROR: parseConfig returned error: $parseError")
                    throw Exception("Failed to parse protocol config: $parseError")
                }
                
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] parseConfig completed successfully")
                
                // Wait briefly before checking the output file
                delay(100)
                
                // Verify the output file was created
                var retryCount = 0
                // Polls up to 10 times at 100 ms after the first 100 ms delay, so the file's
                // existence is awaited for at most about 1.1 s before throwing.
                while (!configFile.exists() && retryCount < 10) {
                    Log.d("ProfileManager", "Waiting for config file to be created... (retry ${retryCount})")
                    delay(100)
                    retryCount++
                }
                
                if (!configFile.exists()) {
                    Log.e("ProfileManager", "parseConfig succeeded but output file was not created after waiting")
                    throw Exception("Config file was not created after parsing")
                }
                
                // Verify file has content (not 0 bytes)
                retryCount = 0
                // A second, separate budget of up to 10 × 100 ms waits for a non-zero length, so
                // in the worst case both loops together wait about 2.1 s.
                while (configFile.length() == 0L && retryCount < 10) {
                    Log.d("ProfileManager", "Waiting for config file to have content... (retry ${retryCount})")
                    delay(100)
                    retryCount++
                }
                
                if (configFile.length() == 0L) {
                    Log.e("ProfileManager", "parseConfig succeeded but output file is empty after waiting")
                    throw Exception("Config file is empty after parsing")
                }
                
                // Force file system sync so the file is fully written
                try {
                    // Opening in append mode keeps the stream from truncating the file. fd.sync
                    // asks the OS to flush the file's data to storage, and a failure there is only
                    // logged.
                    FileOutputStream(configFile, true).use { fos ->
                        fos.fd.sync()
                    }
                    Log.d("ProfileManager", "File system sync completed")
                } catch (e: Exception) {
                    Log.w("ProfileManager", "Could not sync file (may not be critical): ${e.message}")
                    // Don't fail if sync fails - file exists and has content
                }
                
                // Verify file is readable
                val contentTest = try {
                    configFile.readText()
                } catch (e: Exception) {
                    Log.e("ProfileManager", "Error reading converted config file: ${e.message}", e)
                    throw Exception("Config file is not readable: ${e.message}")
                }
                // Output made only of whitespace also counts as a failure, even though its length
                // passed the check above.
                if (contentTest.isBlank()) {
                    Log.e("ProfileManager", "parseConfig succeeded but output file content is blank")
                    throw Exception("Config file content is blank after parsing")
                }
                
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Protocol config successfully converted and saved")
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] File path: ${configFile.absolutePath}")
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] File size: ${configFile.length()} bytes")
                Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Content length: ${contentTest.length} chars")
                
            } catch (e: Exception) {
                Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] ERROR: Exception converting protocol config: ${e.message}", e)
                e.printStackTrace()
                throw Exception("Failed to convert protocol config: ${e.message}")
            } finally {
                // Clean up temp file
                if (tempProtocolFile.exists()) {
                    tempProtocolFile.delete()
                }
            }
        }
        
        // Update Flutter's profiles list
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Adding profile to profile list...")
        // Runs for both branches once configFile holds content. saveToProfileList swallows its own
        // errors, so this call never throws.
        saveToProfileList(context, id, name, configFile.absolutePath, url)
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Profile added to list successfully")
        
        // Set as active profile
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Setting profile as active...")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Profile ID to set as active: $id")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Profile name: '$name'")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Config file path: ${configFile.absolutePath}")
        
        val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] About to save active profile to SharedPreferences:")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE]   ACTIVE_CONFIG_PATH key: flutter.active_config_path")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE]   Config path value: ${configFile.absolutePath}")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE]   ACTIVE_PROFILE_NAME key: flutter.active_profile_name")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE]   Profile name value: $name")
        
        val editor = prefs.edit()
        // These two keys, plus the URL key for remote profiles, mark the active profile. A local
        // profile leaves any earlier flutter.active_config_path_url value in place, because that
        // key is neither set nor removed here.
        editor.putString("flutter.active_config_path", configFile.absolutePath)
        editor.putString("flutter.active_profile_name", name)
        
        if (url != null) {
            editor.putString("flutter.active_config_path_url", url)
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE]   Profile URL: $url")
        }
        
        // commit blocks until the write is done and returns false on failure; that is logged but
        // not thrown, so the add still reports success.
        val success = editor.commit() // Use commit to ensure it's saved immediately
        
        if (!success) {
            Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] ERROR: FAILED to commit active profile to SharedPreferences")
        } else {
            Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Successfully committed active profile to SharedPreferences")
        }
        
        // Verify it was saved
        val verifyPath = prefs.getString("flutter.active_config_path", "") ?: ""
        // These reads, and the one after delay(50), only feed the logs; a blank path is reported
        // but never acted on.
        val verifyName = prefs.getString("flutter.active_profile_name", "") ?: ""
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Profile set as active: $name at ${configFile.absolutePath}")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Immediately after commit - Verified saved path: '$verifyPath'")
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Immediately after commit - Verified saved name: '$verifyName'")
        
        if (verifyPath.isBlank()) {
            Log.e("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] ERROR: activeConfigPath is still blank after commit()! This should not happen.")
        }
        
        // Double-check after a delay
        delay(50)
        val verifyPath2 = prefs.getString("flutter.active_config_path", "") ?: ""
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] After 50ms delay - Verified saved path: '$verifyPath2'")
        
        Log.d("ProfileManager", "VPN_CONNECTION: [PROFILE_SAVE] Profile save completed successfully")
    }
}
