/*
 * Turns calls on BasicApiService into LiveData updates for the UI. Each public method subscribes
 * to one request on the Rx IO scheduler and applies the injected transformer. It then stores
 * either the response or a substitute failure object in a MutableLiveData. Success and failure
 * often land in different holders, so loginResult, serverListResult and connectionResult collect
 * errors from many unrelated calls, and an observer cannot tell from the value alone which call
 * failed. loadServerList is the one path with shared state: it probes servers through
 * measureLatency, which updates lowestLatency, lastLatency and hasBetterServer, and it reads and
 * writes selectedServer before posting its pick. lowestLatency is not reset between loads, so a
 * minimum from an earlier load keeps applying to later ones.
 */
package com.app.visvpn.koin

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.SchedulerTransformer
import com.app.visvpn.digitad.home.ui.connection.ConnectionFragment
import com.app.visvpn.koin.model.AccountIdDetails
import com.app.visvpn.koin.model.ConnectXRay
import com.app.visvpn.koin.model.Connection
import com.app.visvpn.koin.model.Countries
import com.app.visvpn.koin.model.CurrentLocation
import com.app.visvpn.koin.model.DetailsResponse
import com.app.visvpn.koin.model.EmailRegisterResponse
import com.app.visvpn.koin.model.LoginDetails
import com.app.visvpn.koin.model.LoginResponse
import com.app.visvpn.koin.model.LoginResponseGuest
import com.app.visvpn.koin.model.NotificationsResponse
import com.app.visvpn.koin.model.Plans
import com.app.visvpn.koin.model.ServerListResponse
import com.app.visvpn.koin.model.Servers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Results are published with LiveData.value inside subscribe callbacks, and LiveData only accepts
 * setValue on the main thread, so the transformer from schedulers has to deliver results there;
 * loadServerList uses postValue instead because its work runs on Dispatchers.IO.
 */
class MainViewModel(
    private val apiService: BasicApiService,
    private val schedulers: SchedulerTransformer,
) : ViewModel() {

    /**
     * The server offered as the fastest pick; null means none is chosen. loadServerList overwrites
     * it with each server whose probe lowers the minimum, and a value set through
     * setSelectedServer is treated by loadServerList as an existing pick.
     */
    private var selectedServer: Servers? = null
    fun getSelectedServer(): Servers ?{
        return selectedServer
    }
    
    fun setSelectedServer(server: Servers?){
        selectedServer = server
    }
    /**
     * Outcome of the latest measureLatency call: true only when that probe connected, the server's
     * tier was eligible and its time beat lowestLatency. A skipped probe leaves the previous value
     * in place.
     */
    private var hasBetterServer: Boolean = false
    /**
     * Lowest connect time in milliseconds among eligible servers; 0 stands for no sample yet.
     */
    private var lowestLatency: Long = 0
    /**
     * Connect time of the latest successful probe in milliseconds; a failed probe leaves it
     * unchanged.
     */
    private var lastLatency: Long = 0

    /**
     * Returns the flag left by the most recent probe, not whether any server in the last load was
     * better.
     */
    fun getHasBetterServer(): Boolean {
        return hasBetterServer
    }

    private val connectXrayMack = MutableLiveData<Any>()
    private val loginResponse = MutableLiveData<LoginResponse>()
    private val serverListResponse = MutableLiveData<ServerListResponse>()
    private val countriesResponse = MutableLiveData<List<Countries>>()
    private val detailsResponse = MutableLiveData<DetailsResponse>()
    private val quickServerData = MutableLiveData<Servers?>()
    private val notificationsList = MutableLiveData<NotificationsResponse>()
    private val connectResult = MutableLiveData<Connection>()
    private var connectResultXray = MutableLiveData<ConnectXRay>()
    private val fcmStatus = MutableLiveData<LoginResponse>()
    private val plansList = MutableLiveData<List<Plans>>()
    private val locationDetails = MutableLiveData<CurrentLocation>()
    private val connectStatus = MutableLiveData<Any>()
    private val serverDetails = ArrayList<Any>()
    private val emailOtpStatus = MutableLiveData<EmailRegisterResponse>()
    private val setPasswordStatus = MutableLiveData<EmailRegisterResponse>()
    private val attachEmailStatus = MutableLiveData<EmailRegisterResponse>()
    private val guestSession = MutableLiveData<LoginResponseGuest>()
    private val _premiumSeverStatus = MutableLiveData<Boolean>()
    /**
     * Written only by loadServerList, from the config block of the server list response, with
     * postValue.
     */
    val premiumGroupEnabled: MutableLiveData<Boolean> get() = _premiumSeverStatus

    /**
     * These getters hand out the mutable holders themselves, so callers can write to them too, and
     * several error handlers below write into holders named after other calls.
     */
    val loginResult: MutableLiveData<LoginResponse> get() = loginResponse
    val serverListResult: MutableLiveData<ServerListResponse> get() = serverListResponse
    val countriesResult: MutableLiveData<List<Countries>> get() = countriesResponse
    val detailsResult: MutableLiveData<DetailsResponse> get() = detailsResponse
    val fastServerResult: MutableLiveData<Servers?> get() = quickServerData
    val notificationsResult: MutableLiveData<NotificationsResponse> get() = notificationsList
    val connectionResult: MutableLiveData<Connection> get() = connectResult
    val xrayResult: MutableLiveData<ConnectXRay> get() = connectResultXray
    val updateFcmResult: MutableLiveData<LoginResponse> get() = fcmStatus
    val plansResult: MutableLiveData<List<Plans>> get() = plansList
    val locationResult: MutableLiveData<CurrentLocation> get() = locationDetails
    val emailResult: MutableLiveData<EmailRegisterResponse> get() = emailOtpStatus
    val forgotPasswordResult: MutableLiveData<EmailRegisterResponse> get() = setPasswordStatus
    val emailAttachResult: MutableLiveData<EmailRegisterResponse> get() = attachEmailStatus
    val guestResult: MutableLiveData<LoginResponseGuest> get() = guestSession

    /**
     * Sends the new password with the device details; the success response and every failure both
     * go to loginResult, so observers of loginResult see these outcomes mixed with those of the
     * login calls.
     */
    fun setPassword(tokenAuth: String, email: String, password: String, token: String, expiry_fields_queries: Boolean, deviceDetail: JSONObject) {
        Log.d("createaccount", "tvReplaceSub" + email + token + expiry_fields_queries)
        apiService.requestForSetPassword(tokenAuth, email, password, token, expiry_fields_queries, deviceDetail)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                // For an HTTP error status, the server's JSON message becomes the failure text;
                // other throwables, such as network errors, use their own message or "Unknown
                // error".
                if (it is HttpException) {
                    // Both the response and its error body are unwrapped with !!; a body that is
                    // not JSON with a "message" key reads as "Unexpected response format".
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    Log.d("createaccdetail", error)
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Registers an email with the account. Success goes to emailResult, which forgotPassword and
     * verifyOtp also write, while failures go to loginResult. Example: a 4xx with body
     * {"message":"x"} gives LoginResponse(false, "x", null) on loginResult and leaves emailResult
     * untouched.
     */
    fun attachEmail(token: String, email: String, UUID: String, expiry_fields_queries: Boolean) {
        Log.d("createaccdetail", "attach " + email + UUID + expiry_fields_queries)
        apiService.requestForRegisterEmail(token, email, UUID, expiry_fields_queries)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                emailResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * A successful delete is published on notificationsResult, the holder fetchNotifications
     * fills, and a failure becomes a ServerListResponse on serverListResult carrying the
     * throwable's message.
     */
    fun deleteAccount(token: String) {
        apiService.deleteAccount(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                notificationsResult.value = it
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * Signs in with the given tokenID; outcomes follow the same loginResult pattern as
     * authenticate, including HTTP error body parsing.
     */
    fun socialLogin(token: String, tokenID: String, deviceDetail: JSONObject, expiry_fields_queries: Boolean, UUID: String) {
        apiService.socialLogin(token, tokenID, deviceDetail, expiry_fields_queries, UUID)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Loads the device list into detailsResult; logoutAll and logoutDevice write the same holder,
     * so the latest of the three responses wins.
     */
    fun fetchDevices(token: String) {
        apiService.detailsDevices(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                detailsResult.value = it
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * Sends the same request as attachEmail, but success goes to emailAttachResult instead of
     * emailResult, so this flow can be observed apart from the OTP and reset responses; failures
     * still go to loginResult.
     */
    fun attachEmailDetail(token: String, email: String, UUID: String, expiry_fields_queries: Boolean) {
        Log.d("createaccdetail", "attach " + email + UUID + expiry_fields_queries)
        apiService.requestForRegisterEmail(token, email, UUID, expiry_fields_queries)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                attachEmailStatus.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Requests a password reset; success goes to emailResult. forgotPasswordOtp sends the
     * identical request but publishes to forgotPasswordResult.
     */
    fun forgotPassword(token: String, email: String) {
        apiService.requestForgetPassword(token, email)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                emailResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Unlike most calls here, the HTTP error path tolerates a missing response or error body and
     * reports "Error body is null" instead of throwing.
     */
    fun restorePurchase(authToken: String, uuid: String, deviceDetail: JSONObject) {
        Log.d("restoreTest", uuid)
        apiService.restorePurchase(authToken, uuid, deviceDetail)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()
                    val errorMessage = errorResponse?.errorBody()?.string()
                    if (errorMessage != null) {
                        try {
                            val error = JSONObject(errorMessage)
                            loginResult.value = LoginResponse(false, error.getString("message"), null)
                        } catch (e: JSONException) {
                            loginResult.value = LoginResponse(false, "Unexpected response format", null)
                        }
                    } else {
                        loginResult.value = LoginResponse(false, "Error body is null", null)
                    }
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Same request as forgotPassword; only the success holder differs.
     */
    fun forgotPasswordOtp(token: String, email: String) {
        apiService.requestForgetPassword(token, email)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                forgotPasswordResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Fetches the server list and then, on a background coroutine, groups it by country and probes
     * latency. It picks the fastest eligible server and posts it to fastServerResult together with
     * the country groups on countriesResult. When expiry_fields_queries is true, only non-premium
     * servers can become the pick. Request failures go to serverListResult through setValue.
     */
    fun loadServerList(token: String, expiry_fields_queries: Boolean) {
        Log.d("checkletancy", "check Expiry $expiry_fields_queries")
        apiService.serverList(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({ servers ->
                // Groups servers by country while measuring latency to find the fastest one
                // A response without servers or config, or a non-numeric port, fails the load
                // like a request error instead of ending the process.
                GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> serverListResult.postValue(ServerListResponse(false, e.message ?: "Unknown error", null)) }) {
                    // The coroutine runs in GlobalScope, so clearing the ViewModel does not cancel
                    // it; every result leaves it through postValue because it runs on an IO
                    // thread.
                    val countriesList = ArrayList<Countries>()
                    // Sorting makes each country's entries adjacent; the grouping below still
                    // filters the unsorted list, so servers inside a group keep the response's
                    // order.
                    val servers_countries: List<Servers> = servers.servers!!.sortedBy { it.country }
                    premiumGroupEnabled.postValue(servers.config!!.PremiumServerGroupEnabled)
                    for (server in servers_countries) {
                        // Each country is handled on its first occurrence only. Example: [DE-a,
                        // US-b, DE-c] sorts to DE-a, DE-c, US-b; DE-a builds group [a, c], DE-c is
                        // skipped, and US-b builds [b].
                        if (countriesList.any { it.name == server.country }) continue
                        val servers_resp = servers.servers!!.filter { it.country == server.country }
                        // Servers are probed one after another with a 1000 ms connect timeout
                        // each, so 20 unreachable servers can delay the posting by up to about 20
                        // seconds.
                        for (server1 in servers_resp) {
                            // While ConnectionFragment reports a connection, no probe runs, the
                            // server's latency keeps the value it arrived with, and
                            // hasBetterServer keeps the value from the previous probe.
                            if (!ConnectionFragment.isConnected()) {
                                // The returned text is stored on the server, e.g. "42ms", or
                                // "1000ms" when the connect failed.
                                val latency = measureLatency(server1.ip, server1.port.toInt(), 1000, expiry_fields_queries, server1.premium, server1.name)
                                server1.latency = latency
                            }
                            // A server becomes the pick each time its probe lowered the minimum,
                            // so after the loops selectedServer holds the fastest eligible server
                            // seen. With expiry_fields_queries true, measureLatency sets the flag
                            // false for premium servers, so the null branch only runs when a
                            // skipped probe left the flag from an earlier one.
                            if (hasBetterServer) {
                                Log.d("checkletancy", "found server $server1")
                                val newServer = if (expiry_fields_queries && server1.premium) null else server1
                                setSelectedServer(newServer)
                            }
                        }
                        // The label is the group size followed by " locations", e.g. "2 locations"
                        // for [a, c] and "1 locations" for a single server.
                        countriesList.add(Countries(server.country, server.country_code, servers_resp.size.toString() + " locations", false, servers_resp))
                    }
                    // selectedServer survives earlier loads and setSelectedServer, so an older
                    // pick is posted when no server here beats lowestLatency. While connected, or
                    // with no pick, only expired users get a result from the else branch; a
                    // non-expired user gets neither holder updated.
                    if (!ConnectionFragment.isConnected() && selectedServer != null) {
                        fastServerResult.postValue(selectedServer)
                        countriesResult.postValue(countriesList)
                        Log.d("checkletancy", "fast server is not null $selectedServer")
                        Log.d("checkletancy", "fast server is not null $countriesList")
                    } else {
                        if (expiry_fields_queries) {
                            // The fallback takes the first non-premium server in the response's
                            // original order, not the fastest; if every server is premium, neither
                            // holder is posted.
                            val firstFreeServer = servers.servers!!.find { !it.premium }
                            Log.d("checkletancy", "fast server is null and user is expired $firstFreeServer")
                            if (firstFreeServer != null) {
                                setSelectedServer(firstFreeServer)
                                fastServerResult.postValue(selectedServer)
                                countriesResult.postValue(countriesList)
                            }
                        }
                    }
                }
            }, {
                // Only failures of the request itself end here; failures inside the coroutine go
                // through its exception handler, which posts to the same holder.
                Log.d("checkletancy", "throwable.message " + it.message)
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }
    /**
     * Creates an account from a purchase token and product; outcomes go to loginResult with the
     * same null-tolerant error parsing as restorePurchase.
     */
    fun generateAccount(authToken: String, uuid: String, purchaseToken: String, productId: String, packageName: String) {
        apiService.accGeneration(authToken, uuid, purchaseToken, productId, packageName)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()
                    val errorMessage = errorResponse?.errorBody()?.string()
                    if (errorMessage != null) {
                        try {
                            val error = JSONObject(errorMessage)
                            loginResult.value = LoginResponse(false, error.getString("message"), null)
                        } catch (e: JSONException) {
                            loginResult.value = LoginResponse(false, "Unexpected response format", null)
                        }
                    } else {
                        loginResult.value = LoginResponse(false, "Error body is null", null)
                    }
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Success replaces detailsResult with the response, as fetchDevices and logoutDevice do.
     */
    fun logoutAll(token: String) {
        apiService.logoutAll(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                detailsResult.value = it
            }, {
                // Errors from logoutAll are posted to serverListResult, like those of fetchDevices.
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * Logs out the device identified by token_id; the response replaces the device details on
     * detailsResult.
     */
    fun logoutDevice(token: String, token_id: String) {
        apiService.logoutDevice(token, token_id)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                detailsResult.value = it
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * A successful sign-out is published as a LoginResponse on loginResult, the holder the sign-in
     * calls also use.
     */
    fun signOut(token: String) {
        apiService.signout(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * The !! throws NullPointerException in this method, before any subscription, if the service
     * returns null. Failures are reported as a ServerListResponse rather than parsed from the HTTP
     * error body as in socialLogin.
     */
    fun attachSocialAccount(token: String, tokenID: String, deviceDetail: JSONObject, isGoogle: Boolean, expiry_fields_queries: Boolean, UUID: String) {
        apiService.requestForSocialLoginAttachSub(token, tokenID, deviceDetail, isGoogle, expiry_fields_queries, UUID)!!
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                Log.d("getresponseToken", it.message.toString())
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * Any failure publishes a placeholder CurrentLocation with fields "null", "", "0.0", "0.0"
     * instead of an error, so observers receive a failed lookup as a location value.
     */
    fun fetchLocation() {
        Log.d("checkLocAPICall", "getLocation() Api call")
        apiService.getCurrentLoc()
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                locationResult.value = it
            }, {
                locationResult.value = CurrentLocation("null", "", "0.0", "0.0")
            })
    }

    /**
     * Uses the overload of getCurrentLoc that takes the ip; failures produce the same placeholder
     * as fetchLocation.
     */
    fun fetchLocationByIp(ip: String) {
        Log.d("checkLocAPICall", "getLocationip $ip")
        apiService.getCurrentLoc(ip)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                locationResult.value = it
            }, {
                locationResult.value = CurrentLocation("null", "", "0.0", "0.0")
            })
    }

    /**
     * Success goes to guestResult, but failures go to loginResult as a LoginResponse, so both
     * holders must be watched to see every outcome of this call.
     */
    fun initializeGuestToken(authToken: String, deviceId: String, deviceDetail: JSONObject) {
        apiService.initializeToken(authToken, deviceId, deviceDetail)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                guestResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Both outcomes are only logged; no holder changes.
     */
    fun updateDelay(token: String) {
        Log.d("checkConenction", "updateDelay api call")
        apiService.updateDelay(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                Log.d("checkConenction", "update delay successfully $it")
            }, {
                Log.d("checkConenction", "throwable.message " + it.message)
            })
    }

    /**
     * Success goes to xrayResult and failures to connectionResult; it.message.toString() turns a
     * missing message into the text "null".
     */
    fun connectXray(token: String, serverId: String) {
        Log.d("checksocksCOnnection", "ConnectXRayVpn() API is call " + serverId)
        apiService.connectToXray(token, serverId)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                xrayResult.value = it
            }, {
                Log.d("checksocksCOnnection", it.message.toString())
                connectionResult.value = Connection(false, 0, null, "", "", it.message.toString())
            })
    }

    /**
     * The update result goes to updateFcmResult; failures go to serverListResult.
     */
    fun updateFcmToken(token: String, fcm: String) {
        apiService.updateFcm(token, fcm)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                updateFcmResult.value = it
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * Publishes only the plans list from the response, not the wrapping object.
     */
    fun fetchPlans() {
        apiService.getAllPlans()
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                plansResult.value = it.plans!!
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
                Log.d("checkplans", it.message.toString())
            })
    }

    /**
     * Logs in with the given details; success and failure both end on loginResult, with an HTTP
     * error's JSON "message" as the failure text.
     */
    fun authenticate(token: String, loginDetails: LoginDetails) {
        apiService.auth(token, loginDetails)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Checks the emailed code; the response goes to emailResult, shared with attachEmail and
     * forgotPassword.
     */
    fun verifyOtp(token: String, email: String, code: String) {
        apiService.requestForVerifyOTP(token, email, code)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                this.emailResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Same flow as authenticate, with AccountIdDetails as the request body.
     */
    fun authenticateAccountId(token: String, loginDetails: AccountIdDetails) {
        apiService.authAccountId(token, loginDetails)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Sends the token with the device details; outcomes land on loginResult as in authenticate.
     */
    fun loginWithQr(tokenauth: String, token: String, deviceDetail: JSONObject) {
        Log.d("QRToken", "login with QR token")
        apiService.loginQr(tokenauth, token, deviceDetail)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    /**
     * Sends start and end times for serverId; the response, or a failure Connection carrying the
     * error text, goes to connectionResult.
     */
    fun connectSocks(token: String, startTime: Int, endTime: Int, serverId: Int) {
        apiService.socksConnection(token, startTime, endTime, serverId)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                connectionResult.value = it
            }, {
                // The failure Connection is built as false, 0, null and two empty strings, with
                // the message last; connectXray and connectSocksNull build the same shape.
                connectionResult.value = Connection(false, 0, null, "", "", it.message.toString())
            })
    }

    fun fetchNotifications(token: String) {
        apiService.notificationList(token)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                notificationsResult.value = it
            }, {
                serverListResult.value = ServerListResponse(false, it.message ?: "Unknown error", null)
            })
    }

    /**
     * Sends only startTime; outcomes share connectionResult with connectSocks and with connectXray
     * failures.
     */
    fun connectSocksNull(token: String, startTime: Int) {
        apiService.socksConnectionNull(token, startTime)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                connectionResult.value = it
            }, {
                connectionResult.value = Connection(false, 0, null, "", "", it.message.toString())
            })
    }

    /**
     * Creates an account from loginDetails; outcomes land on loginResult as in authenticate.
     */
    fun register(token: String, loginDetails: LoginDetails) {
        apiService.register(token, loginDetails)
            .subscribeOn(Schedulers.io())
            .compose(schedulers.getTransformer())
            .subscribe({
                loginResult.value = it
            }, {
                if (it is HttpException) {
                    val errorResponse = it.response()!!
                    val errorMessage = errorResponse.errorBody()!!.string()
                    val error = try { JSONObject(errorMessage).getString("message") } catch (e: JSONException) { "Unexpected response format" }
                    loginResult.value = LoginResponse(false, error, null)
                } else {
                    loginResult.value = LoginResponse(false, it.message ?: "Unknown error", null)
                }
            })
    }

    // Measures the TCP connect time to a server and tracks whether it beats the lowest latency seen so far
    private fun measureLatency(host: String, port: Int, timeout: Int, expiry_fields_queries: Boolean, premium_account: Boolean, name: String): String {
        // Returned unchanged when connect throws an IOException; the text stays "1000ms" whatever
        // timeout is passed.
        var latency = "1000ms"
        // A port outside 0..65535 makes InetSocketAddress throw IllegalArgumentException, which is
        // not an IOException, so it leaves this method; in loadServerList it ends the load through
        // the coroutine handler.
        try {
            // Timing starts before InetSocketAddress is built, so resolving a host name counts
            // toward the measured time.
            val start = System.currentTimeMillis()
            // The measurement only needs connect to succeed or throw within timeout milliseconds;
            // the socket is closed again either way.
            Socket().use { it.connect(InetSocketAddress(host, port), timeout) }
            val end = System.currentTimeMillis()
            // Wall-clock milliseconds, e.g. a start of 1000 and an end of 1042 give 42.
            lastLatency = end - start
            if (expiry_fields_queries) {
                if (!premium_account) {
                    // Zero means no sample has been recorded yet, so the first successful
                    // measurement seeds the minimum just above itself and counts as better. A
                    // genuine 0 ms reading would also be treated as "unset" on the next call.
                    if (lowestLatency.toInt() == 0) lowestLatency = lastLatency + 1
                    // Worked trace: a first probe of 42 ms seeds lowestLatency to 43; 43 > 42, so
                    // it drops to 42 and the flag is true. A 57 ms server then gives 42 > 57,
                    // false; a 30 ms server gives true and lowers the minimum to 30.
                    hasBetterServer = if (lowestLatency.toInt() > lastLatency) {
                        lowestLatency = lastLatency
                        Log.d("checkletancy", "server is not premium $premium_account $name")
                        true
                    } else false
                    Log.d("checkletancy", "server is not premium")
                } else {
                    // Premium servers are never candidates for expired users and leave
                    // lowestLatency untouched.
                    hasBetterServer = false
                    Log.d("checkletancy", "server is premium")
                }
            } else {
                Log.d("checkletancy", "Non-expired users can check both premium and non-premium servers")
                // Same seeding and comparison as above, applied to every server regardless of
                // tier.
                if (lowestLatency.toInt() == 0) lowestLatency = lastLatency + 1
                hasBetterServer = if (lowestLatency.toInt() > lastLatency) {
                    lowestLatency = lastLatency
                    true
                } else false
            }
            // Only reached after a successful connect, e.g. "42ms".
            latency = "${(end - start).toInt()}ms"
        } catch (_: IOException) {
            // An unreachable server is never the better one.
            hasBetterServer = false
        }
        return latency
    }
}
