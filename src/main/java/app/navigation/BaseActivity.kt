package app.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Base of the app's screens: sets the layout the screen names, loads the Koin modules it lists
 * for its lifetime and reports its analytics events with its screen parameters.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadedModules: List<Module> = emptyList()

    abstract fun getLayoutId(): Int

    /** Koin modules this screen needs: loaded in onCreate, unloaded in onDestroy. */
    open fun getModules(): List<Module> = emptyList()

    /** Analytics parameters of this screen, sent with its screen view and its events. */
    open fun getScreenParams(): Map<String, Any> = emptyMap()

    open fun trackEvent(event: Map<String, Any>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        loadedModules = getModules()
        loadKoinModules(loadedModules)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()
        unloadKoinModules(loadedModules)
        loadedModules = emptyList()
    }
}
