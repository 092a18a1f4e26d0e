package app.lifecycle

import fq.h_2
import mu.a_2
import app.connection.d_2
import app.connection.e_2

/**
 * Lifecycle backed by a Flowable of lifecycle states.
 */
class FlowableLifecycle(private val flowable: h_2<e_2>) : d_2, a_2<e_2> by flowable {

    /**
     * Combined lifecycle that emits [e_2.c_2] while any of the combined lifecycles is in that state
     * and [e_2.b_2] otherwise.
     */
    override fun b(others: List<d_2>): d_2 =
        h_2.i(others + this) {
            // The combiner receives untyped values, so each is cast back before merging; this
            // lifecycle is appended last.
            it.map { it as e_2 }
                .combineStates()
        }
            .let(::FlowableLifecycle)
}
