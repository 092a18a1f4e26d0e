/*
 * Turns a Retrofit Call into LiveData that runs the call once, when first observed, and posts the
 * outcome wrapped in Resource. The call executes synchronously on the IO dispatcher inside a
 * GlobalScope coroutine. A response becomes Resource.fromResponse, and a thrown Exception becomes
 * Resource.fromException. Because the coroutine is not tied to any lifecycle, it keeps running
 * after observers leave.
 */
package net.evtator

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import app.comments2.Resource

internal class LiveDataCallAdapter<R>(private val responseType: Type) :
        CallAdapter<R, LiveData<Resource<R>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<Resource<R>> {
        return CallLiveData(call)
    }

    /**
     * Adapter for LiveData type that can observe status of retrofit request
     *
     */
    inner class CallLiveData(private val call: Call<R>) : LiveData<Resource<R>>() {
        /**
         * The flag is set once and never reset, so later activations (for example an observer
         * reattaching) reuse the posted value. A Retrofit Call cannot be executed a second time.
         */
        private val started = AtomicBoolean(false)

        private fun postResult(result: Resource<R>) {
            postValue(result)
        }

        override fun onActive() {
            super.onActive()

            // compareAndSet makes the start atomic, so concurrent activations still launch only
            // one request.
            if (started.compareAndSet(false, true)) {
                GlobalScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT
                ) {
                    try {
                        // Hard switch to the IO Dispatcher
                        val response = withContext(Dispatchers.IO) { call.execute() }
                        // postValue is used because this runs off the main thread; LiveData
                        // delivers the value on the main thread.
                        postResult(Resource.fromResponse(response))
                    } catch (throwable: Exception) {
                        postResult(Resource.fromException(throwable))
                    }
                }
            }
        }
    }

}
