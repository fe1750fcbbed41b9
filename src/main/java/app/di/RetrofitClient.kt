package app.di

import com.app.visvpn.koin.BasicApiService
import H6.z_2
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit API service.
 */
private val httpClient: z_2
    get() = z_2.a_2()
        .a(createLoggingInterceptor())
        .c()

fun createApiService(): BasicApiService {
    // Call adapter lets service methods return RxJava 2 types; Gson converts bodies. Relative
    // endpoint paths resolve against the base URL, which needs its trailing slash.
    val retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .baseUrl("https://api.backend.example/v4/")
        .build()

    val apiService = retrofit.create(BasicApiService::class.java)
    return apiService
}

private fun createLoggingInterceptor(): U6.a_2 {
    val interceptor = U6.a_2()
    // BODY level logs full request and response bodies, headers included.
    interceptor.b(U6.a_2.a_3.BODY)
    return interceptor
}
