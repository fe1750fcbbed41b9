/*
 * Declares the backend calls for Retrofit, which builds the implementation from the annotations.
 * Each call returns an RxJava Single that sends its request when subscribed, then emits the parsed
 * response model once or fails with the error. @FormUrlEncoded calls send their fields as a
 * URL-encoded body. auth, authAccountId and register instead serialize a model object as the body.
 * The remaining POSTs carry only the header.
 */
package com.app.visvpn.koin

import com.app.visvpn.koin.model.AccountIdDetails
import com.app.visvpn.koin.model.ConnectXRay
import com.app.visvpn.koin.model.Connection
import com.app.visvpn.koin.model.ConnectionResponse
import com.app.visvpn.koin.model.CurrentLocation
import com.app.visvpn.koin.model.DetailsResponse
import com.app.visvpn.koin.model.EmailRegisterResponse
import com.app.visvpn.koin.model.LoginDetails
import com.app.visvpn.koin.model.LoginResponse
import com.app.visvpn.koin.model.LoginResponseGuest
import com.app.visvpn.koin.model.NotificationsResponse
import com.app.visvpn.koin.model.PlansResponse
import com.app.visvpn.koin.model.ServerListResponse
import io.reactivex.Single
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend API. Each path is the method's name; the first token goes in the Authorization
 * header, the other values as form fields (a JSONObject is sent as its JSON text).
 */
interface BasicApiService {

    /**
     * Two tokens travel here: tokenAuth fills the Authorization header, while token is sent as the
     * form field named token. Swapping the arguments compiles but sends each token in the wrong
     * place.
     */
    @FormUrlEncoded
    @POST("requestForSetPassword")
    fun requestForSetPassword(@Header("Authorization") tokenAuth: String, @Field("email") email: String, @Field("password") password: String, @Field("token") token: String, @Field("expiry_fields_queries") expiry_fields_queries: Boolean, @Field("deviceDetail") deviceDetail: JSONObject): Single<LoginResponse>

    /**
     * Boolean fields are written with toString, so expiry_fields_queries arrives as the text true
     * or false.
     */
    @FormUrlEncoded
    @POST("requestForRegisterEmail")
    fun requestForRegisterEmail(@Header("Authorization") token: String, @Field("email") email: String, @Field("UUID") UUID: String, @Field("expiry_fields_queries") expiry_fields_queries: Boolean): Single<EmailRegisterResponse>

    /**
     * This call has no fields, so the POST body is empty; the result is parsed as
     * NotificationsResponse, the same type notificationList returns.
     */
    @POST("deleteAccount")
    fun deleteAccount(@Header("Authorization") token: String): Single<NotificationsResponse>

    @FormUrlEncoded
    @POST("socialLogin")
    fun socialLogin(@Header("Authorization") token: String, @Field("tokenID") tokenID: String, @Field("deviceDetail") deviceDetail: JSONObject, @Field("expiry_fields_queries") expiry_fields_queries: Boolean, @Field("UUID") UUID: String): Single<LoginResponse>

    @GET("detailsDevices")
    fun detailsDevices(@Header("Authorization") token: String): Single<DetailsResponse>

    @FormUrlEncoded
    @POST("requestForgetPassword")
    fun requestForgetPassword(@Header("Authorization") token: String, @Field("email") email: String): Single<EmailRegisterResponse>

    /**
     * The form key here is lowercase uuid, as in accGeneration, while requestForRegisterEmail,
     * socialLogin and requestForSocialLoginAttachSub use UUID. Keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("restorePurchase")
    fun restorePurchase(@Header("Authorization") authToken: String, @Field("uuid") uuid: String, @Field("deviceDetail") deviceDetail: JSONObject): Single<LoginResponse>

    @GET("serverList")
    fun serverList(@Header("Authorization") token: String): Single<ServerListResponse>

    @FormUrlEncoded
    @POST("accGeneration")
    fun accGeneration(@Header("Authorization") authToken: String, @Field("uuid") uuid: String, @Field("purchaseToken") purchaseToken: String, @Field("productId") productId: String, @Field("packageName") packageName: String): Single<LoginResponse>

    @POST("logoutAll")
    fun logoutAll(@Header("Authorization") token: String): Single<DetailsResponse>

    @FormUrlEncoded
    @POST("logoutDevice")
    fun logoutDevice(@Header("Authorization") token: String, @Field("token_id") token_id: String): Single<DetailsResponse>

    @POST("signout")
    fun signout(@Header("Authorization") token: String): Single<LoginResponse>

    /**
     * Declared with a nullable Single, so Kotlin callers need a safe call before subscribing.
     */
    @FormUrlEncoded
    @POST("requestForSocialLoginAttachSub")
    fun requestForSocialLoginAttachSub(@Header("Authorization") token: String, @Field("tokenID") tokenID: String, @Field("deviceDetail") deviceDetail: JSONObject, @Field("isGoogle") isGoogle: Boolean, @Field("expiry_fields_queries") expiry_fields_queries: Boolean, @Field("UUID") UUID: String): Single<LoginResponse>?

    @GET("getCurrentLoc")
    fun getCurrentLoc(): Single<CurrentLocation>

    /**
     * Same path as the header-less overload, with the value added as the URL-encoded ip query
     * parameter.
     */
    @GET("getCurrentLoc")
    fun getCurrentLoc(@Query("ip") ip: String): Single<CurrentLocation>

    /**
     * The only call whose result is LoginResponseGuest.
     */
    @FormUrlEncoded
    @POST("initializeToken")
    fun initializeToken(@Header("Authorization") authToken: String, @Field("deviceId") deviceId: String, @Field("deviceDetail") deviceDetail: JSONObject): Single<LoginResponseGuest>

    @POST("updateDelay")
    fun updateDelay(@Header("Authorization") token: String): Single<ConnectionResponse>

    /**
     * serverId goes as a String here but as an Int in socksConnection; both become plain text in
     * the form body.
     */
    @FormUrlEncoded
    @POST("connectToXray")
    fun connectToXray(@Header("Authorization") token: String, @Field("serverId") serverId: String): Single<ConnectXRay>

    @FormUrlEncoded
    @POST("updateFcm")
    fun updateFcm(@Header("Authorization") token: String, @Field("fcm") fcm: String): Single<LoginResponse>

    /**
     * Sent without an Authorization header, like both getCurrentLoc calls.
     */
    @GET("getAllPlans")
    fun getAllPlans(): Single<PlansResponse>

    @POST("auth")
    fun auth(@Header("Authorization") token: String, @Body loginDetails: LoginDetails): Single<LoginResponse>

    @FormUrlEncoded
    @POST("requestForVerifyOTP")
    fun requestForVerifyOTP(@Header("Authorization") token: String, @Field("email") email: String, @Field("code") code: String): Single<EmailRegisterResponse>

    @POST("authAccountId")
    fun authAccountId(@Header("Authorization") token: String, @Body loginDetails: AccountIdDetails): Single<LoginResponse>

    /**
     * As with requestForSetPassword, tokenauth is the header and token is a form field.
     */
    @FormUrlEncoded
    @POST("loginQr")
    fun loginQr(@Header("Authorization") tokenauth: String, @Field("token") token: String, @Field("deviceDetail") deviceDetail: JSONObject): Single<LoginResponse>

    /**
     * startTime, endTime and serverId are Int values sent as decimal text.
     */
    @FormUrlEncoded
    @POST("socksConnection")
    fun socksConnection(@Header("Authorization") token: String, @Field("startTime") startTime: Int, @Field("endTime") endTime: Int, @Field("serverId") serverId: Int): Single<Connection>

    @GET("notificationList")
    fun notificationList(@Header("Authorization") token: String): Single<NotificationsResponse>

    /**
     * Sends only startTime, with no endTime or serverId.
     */
    @FormUrlEncoded
    @POST("socksConnectionNull")
    fun socksConnectionNull(@Header("Authorization") token: String, @Field("startTime") startTime: Int): Single<Connection>

    @POST("register")
    fun register(@Header("Authorization") token: String, @Body loginDetails: LoginDetails): Single<LoginResponse>
}
