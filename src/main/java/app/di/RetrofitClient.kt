package app.di

import com.app.visvpn.koin.BasicApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit API service.
 */
private val httpClient: OkHttpClient
    get() = OkHttpClient.Builder()
        .addInterceptor(createLoggingInterceptor())
        .build()

fun createApiService(): BasicApiService {
    // Call adapter lets service methods return RxJava 2 types; Gson converts bodies. Relative
    // endpoint paths resolve against the base URL, which needs its trailing slash.
    val retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        // The system property fonvpn.api.baseUrl points the app at another backend (the local
        // stand-in in tests and the start command).
        .baseUrl(System.getProperty("fonvpn.api.baseUrl", "https://api.backend.example/v4/"))
        .build()

    return retrofit.create(BasicApiService::class.java)
}

private fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor()
    // BODY level logs full request and response bodies, headers included.
    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
    return interceptor
}
