/*
 * Kotlin helpers for RxJava Observables. handleLoading runs user-configured start and finish
 * callbacks on the UI thread when the stream is subscribed and when it terminates. onSuccess
 * subscribes on an io thread, delivers items on the main thread, and sends errors to a failure
 * holder that it returns.
 */
@file:JvmName("RxJavaKtxKt")

package com.priroren.stock.kotlin.ktx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.handleLoading(lambda: LoadingHandler.() -> Unit): Observable<T> {
    val onStartAndFinish = LoadingHandlerImpl()
    onStartAndFinish.lambda()
    // doFinally runs after completion, error or disposal, so the finish callback fires however the
    // stream ends.
    return this.doOnSubscribe { onUiThread { onStartAndFinish.startCallback.invoke() } }.doFinally { onUiThread { onStartAndFinish.finishCallback.invoke() } }
}


fun <T> Observable<T>.onSuccess(lambda: (T) -> Unit): OnFailure {
    val onFailureAndFinally = OnFailureImpl()
    // Subscription starts inside this call, before the caller gets the returned object to register
    // a failure callback.
    this.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<T> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: T & Any) {
            // Exceptions thrown by the success lambda go to the failure callback instead of the
            // stream's onError.
            try {
                lambda(t)
            } catch (e: Exception) {
                onFailureAndFinally.failureCallback.invoke(e)
            }
        }

        override fun onError(e: Throwable) {
            onFailureAndFinally.failureCallback.invoke(e)
        }
    })

    return onFailureAndFinally
}
