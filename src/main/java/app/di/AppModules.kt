package app.di

import com.app.visvpn.koin.BasicApiService
import com.app.visvpn.koin.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * API service module - provides networking dependencies
 */
val apiModule = module {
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
val viewModelModule = module {
    // The two get() calls resolve BasicApiService and SchedulerTransformer from apiModule, in
    // constructor order.
    viewModel {
        MainViewModel(
            get(),
            get()
        )
    }
}
