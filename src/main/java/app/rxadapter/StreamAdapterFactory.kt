package app.rxadapter

import ab.e_2
import fq.Flowable
import fq.Observable
import app.connection.r_2
import java.lang.reflect.Type

internal class StreamAdapterFactory : r_2.a_2 {
    /**
     * Matches on e_2.b(type), so any type other than Flowable or Observable throws
     * IllegalArgumentException.
     */
    override fun a(type: Type): r_2<Any, Any> = when (e_2.b(type)) {
        Flowable::class.java -> FlowableStreamAdapter<Any>()
        Observable::class.java -> ObservableStreamAdapter<Any>()
        else -> throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
    }
}
