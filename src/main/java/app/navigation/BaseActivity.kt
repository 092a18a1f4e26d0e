package app.navigation

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import base.DataView
import etalon.sports.ru.api.error.ServerErrorException
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import org.x90live.fcbarcelona2018.R
import preferences.Preferences

/**
 * Base of the app's screens: sets the layout the screen names, loads the Koin modules it lists
 * for its lifetime and reports its analytics events with its screen parameters.
 */
abstract class BaseActivity : AppCompatActivity(), DataView {

    private var loadedModules: List<Module> = emptyList()

    abstract fun getLayoutId(): Int

    /** Koin modules this screen needs: loaded in onCreate, unloaded in onDestroy. */
    open fun getModules(): List<Module> = emptyList()

    /** Analytics parameters of this screen, sent with its screen view and its events. */
    open fun getScreenParams(): Map<String, Any> = emptyMap()

    /** Sends this screen's event with the screen's parameters. */
    open fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /** Reports this screen as shown, with its parameters. */
    fun trackScreen() {
        analytics().screen(getScreenParams(), this)
    }

    fun analytics(): Analytics = get()

    /** The app's preference store. */
    fun preferences(): Preferences = get()

    /** The app's language code, kept in the preferences. */
    fun getCurrentLanguage(): String = preferences().getString(LANGUAGE_KEY, DEFAULT_LANGUAGE)

    fun setLanguage(language: String) {
        preferences().put(LANGUAGE_KEY, language)
    }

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
        ScreenModules.load(loadedModules)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenModules.unload(loadedModules)
        loadedModules = emptyList()
    }

    private companion object {
        const val LANGUAGE_KEY = "lang"
        const val DEFAULT_LANGUAGE = "es"
    }
}
