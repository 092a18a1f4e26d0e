// Stand-in for Scarlet's Android lifecycle module (not served): the connection is wanted while one of the app's activities is started.
package com.tinder.scarlet.lifecycle.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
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
        // Unlike Scarlet, whose version also combines this lifecycle with network connectivity,
        // only activity starts and stops set the state here.
        val registry = LifecycleRegistry(throttleTimeoutMillis)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) registry.onNext(Lifecycle.State.Started)
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason(1000, "App is paused")))
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return registry
    }
}
