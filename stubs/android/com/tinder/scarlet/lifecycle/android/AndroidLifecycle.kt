// Stand-in for Scarlet's Android lifecycle module (not served): the connection is wanted while the app is in the foreground.
package com.tinder.scarlet.lifecycle.android

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.LifecycleRegistry

object AndroidLifecycle {

    private const val THROTTLE_TIMEOUT_MILLIS = 1000L

    @JvmStatic
    @JvmOverloads
    fun ofApplicationForeground(
        application: Application,
        throttleTimeoutMillis: Long = THROTTLE_TIMEOUT_MILLIS
    ): Lifecycle {
        val registry = LifecycleRegistry(throttleTimeoutMillis)
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    registry.onNext(Lifecycle.State.Started)
                }

                override fun onStop(owner: LifecycleOwner) {
                    registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason(1000, "App is paused")))
                }
            })
        }
        return registry
    }
}
