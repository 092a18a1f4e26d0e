/*
 * Keeps states of type e_2 in behaviorProcessor and exposes them through a FlowableLifecycle built
 * over that processor. State pushes through d and subscriptions through e go straight to the
 * processor. onComplete and onError push e_2.a_2 rather than ending the stream. Subscribing
 * through c and combining through a or b read the stream produced by applyThrottle, not the
 * processor itself.
 */
package app.lifecycle

import fq.h_2
import fq.l_2
import fq.u_2
import java.util.concurrent.TimeUnit
import app.connection.d_2
import app.connection.e_2

class LifecycleRegistry private constructor(
    private val behaviorProcessor: br.b_2<e_2>,
    throttle : Long,
    throttleScheduler: u_2
) : mu.b_2<e_2>, d_2 {
    private val flowableLifecycle = FlowableLifecycle(
        behaviorProcessor.applyThrottle(throttle, throttleScheduler)
    )

    constructor(
        throttle: Long,
        throttleScheduler: u_2
    ) : this(br.a_2.f0(), throttle, throttleScheduler)

    /**
     * With the default throttle of 0, applyThrottle adds no delay.
     */
    constructor(
        throttle: Long = 0L
    ) : this(throttle, dr.a_2.a())

    override fun e(subscription: mu.c_2) {
        behaviorProcessor.e(subscription)
    }

    override fun d(state: e_2) {
        behaviorProcessor.d(state)
    }

    override fun onComplete() {
        d(e_2.a_2)
    }

    override fun onError(e: Throwable) {
        d(e_2.a_2)
    }

    override fun a(vararg others: d_2): d_2 = flowableLifecycle.a(*others)

    override fun b(others: List<d_2>): d_2 = flowableLifecycle.b(others)

    override fun c(s: mu.b_2<in e_2>) {
        flowableLifecycle.c(s)
    }

    private companion object {
        private fun h_2<e_2>.applyThrottle(
            delay: Long,
            scheduler: u_2
        ): h_2<e_2> {
            return S()
                .s()
                .n(
                    // throttling is applied only for a positive delay
                    l_2<e_2, e_2> {
                        // A zero or negative delay leaves the stream unchanged. A positive one
                        // passes it through a0 with the delay in milliseconds on the given
                        // scheduler.
                        if (delay > 0L) {
                            it.a0(delay, TimeUnit.MILLISECONDS, scheduler)
                        } else
                            it
                    }
                )
                .s()
        }
    }
}
