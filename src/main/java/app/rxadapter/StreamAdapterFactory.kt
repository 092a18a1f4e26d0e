/*
 * Lets Scarlet turn service return types into RxJava streams by picking the Flowable or Observable
 * adapter from the raw type. Generic arguments such as Flowable<String> therefore share the same
 * adapter class.
 */
package app.rxadapter

import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import io.reactivex.Flowable
import io.reactivex.Observable
import java.lang.reflect.Type

internal class StreamAdapterFactory : StreamAdapter.Factory {
    /**
     * Matches on type.getRawType(), so any type other than Flowable or Observable throws
     * IllegalArgumentException.
     */
    override fun create(type: Type): StreamAdapter<Any, Any> = when (type.getRawType()) {
        // A fresh adapter instance is built on every call.
        Flowable::class.java -> FlowableStreamAdapter<Any>()
        Observable::class.java -> ObservableStreamAdapter<Any>()
        else -> throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
    }
}
