package etalon.sports.ru

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.comments2.Lifecycle
import java.util.concurrent.CopyOnWriteArrayList

/** The process going to the foreground (start) and to the background (stop), told to its listeners. */
class AppLifecycle : DefaultLifecycleObserver {

    private val listeners = CopyOnWriteArrayList<Lifecycle>()

    fun addListener(listener: Lifecycle) {
        listeners.add(listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.forEach { it.start() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.forEach { it.stop() }
    }
}
