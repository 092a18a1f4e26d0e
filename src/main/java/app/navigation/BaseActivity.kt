package app.navigation

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import base.DataView
import etalon.sports.ru.api.error.ServerErrorException
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.x90live.fcbarcelona2018.R

/**
 * Base of the app's screens: sets the layout the screen names, loads the Koin modules it lists
 * for its lifetime and reports its analytics events with its screen parameters.
 */
abstract class BaseActivity : AppCompatActivity(), DataView {

    private var loadedModules: List<Module> = emptyList()

    abstract fun getLayoutId(): Int

    /** The app's analytics, which this screen's events and views go to. */
    fun analytics(): Analytics = org.koin.core.context.GlobalContext.get().get()

    /** Records this screen as shown, with its screen parameters. */
    fun trackScreen() = analytics().screen(getScreenParams(), this)

    /** The language the app asks the server in: the stored "lang", Spanish until one is chosen. */
    fun getCurrentLanguage(): String =
        org.koin.core.context.GlobalContext.get().get<preferences.Preferences>().getString("lang", "es")

    /** Stores the chosen language; the gateway's requests carry it from then on. */
    fun setLanguage(language: String) =
        org.koin.core.context.GlobalContext.get().get<preferences.Preferences>().put("lang", language)

    /** Koin modules this screen needs: loaded in onCreate, unloaded in onDestroy. */
    open fun getModules(): List<Module> = emptyList()

    /** Analytics parameters of this screen, sent with its screen view and its events. */
    open fun getScreenParams(): Map<String, Any> = emptyMap()

    open fun trackEvent(event: Map<String, Any>) {}

    /** Analytics events a presenter hands to the screen. */
    override fun showScreenData(data: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        trackEvent(data.filterValues { it != null } as Map<String, Any>)
    }

    override fun showServerError(e: ServerErrorException) {
        Toast.makeText(this, e.message ?: getString(R.string.error_server), Toast.LENGTH_SHORT).show()
    }

    override fun openIntent(intent: Intent) {
        startActivity(intent)
    }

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
