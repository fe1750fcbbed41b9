/*
 * Defines how a Single is moved between threads, behind an interface that apiModule registers in
 * Koin. The public transformer subscribes on the IO pool and delivers results on the Android main
 * thread.
 */
package app.di

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxJava scheduler transformer applied to a Single
 */
interface SchedulerTransformer {
    fun <T> getTransformer(): SingleTransformer<T, T>

    companion object {
        val ioTransformer = object : SchedulerTransformer {
            override fun <T> getTransformer() = SingleTransformer<T, T> {
                single -> single
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        // Runs both the subscription and the delivery on the calling thread, so emissions happen
        // synchronously; because it is private, only code inside the companion can reach it.
        private val trampolineTransformer = object : SchedulerTransformer {
            override fun <T> getTransformer() = SingleTransformer<T, T> {
                single -> single
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(Schedulers.trampoline())
            }
        }
    }
}
