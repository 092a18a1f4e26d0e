/*
 * Records each object passed to report in a weak-keyed set once enable() has been called. If the
 * Facebook SDK's automatic app-event logging is on, it also passes the throwable to
 * ExceptionAnalyzer and saves it as CrashShield instrument data. report then hands off to
 * postCrash, which checks isEnabled() rather than the enabled field.
 */
package app.belvera

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Weak keys let an entry disappear once its object is otherwise unreachable, and lookups use
     * the object's equals and hashCode.
     */
    private val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())


    @JvmStatic
    fun enable() {
        enabled = true
    }

    // Always off, so postCrash never rethrows on the main thread.
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    private var enabled = false

    @JvmStatic
    fun report(throwable: Throwable?, o: Any) {
        if (!enabled) return
        // Recorded before the getAutoLogAppEventsEnabled() check, so isReported is true even when nothing was logged.
        reportedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder
                .build(throwable, InstrumentData.Type.CrashShield)
                .save()
        }
        postCrash(throwable)
    }

    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }


    @JvmStatic
    fun postCrash(throwable: Throwable?) {
        if (!isEnabled()) {
            return
        }

        Handler(Looper.getMainLooper()).post {
            throw RuntimeException(throwable)
        }
    }
}
