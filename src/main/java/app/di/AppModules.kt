package app.di

import com.app.visvpn.koin.BasicApiService
import com.app.visvpn.koin.MainViewModel

/**
 * API service module - provides networking dependencies
 */
val apiModule = t7.a_2.b {
    // Retrofit API service
    single<BasicApiService> {
        // Built once, since single keeps one instance for the whole container.
        createApiService()
    }

    // Scheduler transformer for RxJava threading
    single<SchedulerTransformer> {
        SchedulerTransformer.ioTransformer
    }
}

/**
 * ViewModel definitions
 */
val viewModelModule = t7.a_2.b {
    // The two get() calls resolve BasicApiService and SchedulerTransformer from apiModule, in
    // constructor order.
    viewModel {
        MainViewModel(
            get(),
            get()
        )
    }
}
