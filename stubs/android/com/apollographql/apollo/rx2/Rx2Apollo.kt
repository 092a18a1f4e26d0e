// Stand-in for Apollo Android's apollo-rx2-support Rx2Apollo: hands ApolloCall and ApolloSubscriptionCall callbacks on to RxJava 2.
package com.apollographql.apollo.rx2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.exceptions.Exceptions

object Rx2Apollo {

    /** Emits each response of the call and completes when Apollo reports the call completed; disposing cancels it. */
    @JvmStatic
    fun <T> from(call: ApolloCall<T>): Observable<Response<T>> = Observable.create { emitter ->
        val clone = call.clone()
        emitter.setCancellable { clone.cancel() }
        clone.enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                if (!emitter.isDisposed) emitter.onNext(response)
            }

            override fun onFailure(e: ApolloException) {
                Exceptions.throwIfFatal(e)
                if (!emitter.isDisposed) emitter.onError(e)
            }

            override fun onStatusEvent(event: ApolloCall.StatusEvent) {
                if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed) emitter.onComplete()
            }
        })
    }

    /** Emits each subscription event; a completed subscription completes, a terminated one fails; cancelling stops it. */
    @JvmStatic
    @JvmOverloads
    fun <T> from(
        call: ApolloSubscriptionCall<T>,
        backpressureStrategy: BackpressureStrategy = BackpressureStrategy.LATEST
    ): Flowable<Response<T>> = Flowable.create({ emitter ->
        val clone = call.clone()
        emitter.setCancellable { clone.cancel() }
        clone.execute(object : ApolloSubscriptionCall.Callback<T> {
            override fun onResponse(response: Response<T>) {
                if (!emitter.isCancelled) emitter.onNext(response)
            }

            override fun onFailure(e: ApolloException) {
                Exceptions.throwIfFatal(e)
                if (!emitter.isCancelled) emitter.onError(e)
            }

            override fun onCompleted() {
                if (!emitter.isCancelled) emitter.onComplete()
            }

            // A terminated subscription fails with an ApolloNetworkException in this stub, while
            // Apollo's Rx2Apollo fails it with an ApolloSubscriptionTerminatedException.
            override fun onTerminated() {
                if (!emitter.isCancelled) {
                    emitter.onError(ApolloNetworkException("Subscription server unexpectedly terminated connection"))
                }
            }

            override fun onConnected() {
            }
        })
    }, backpressureStrategy)
}
