package app.navigation

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import base.DataView
import etalon.sports.ru.api.error.ServerErrorException
import org.koin.android.ext.android.get
import org.koin.core.module.Module
import org.x90live.fcbarcelona2018.R
import preferences.Preferences

/**
 * Base of the app's fragments: inflates the layout the fragment names, loads the Koin modules it
 * lists for its lifetime and reports its analytics events with its screen parameters.
 */
abstract class BaseFragment : Fragment(), DataView {

    private var loadedModules: List<Module> = emptyList()

    abstract fun getLayoutId(): Int

    /** Koin modules this fragment needs: loaded in onCreate, unloaded in onDestroy. */
    open fun getModules(): List<Module> = emptyList()

    /** Analytics parameters of this screen, sent with its screen view and its events. */
    open fun getScreenParams(): Map<String, Any> = emptyMap()

    /** Sends this screen's event with the screen's parameters. */
    open fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /** Reports this screen as shown, with its parameters. */
    fun trackScreen() {
        analytics().screen(getScreenParams(), activity)
    }

    fun analytics(): Analytics = get()

    /** The app's preference store. */
    fun preferences(): Preferences = get()

    /** Analytics events a presenter hands to the screen. */
    override fun showScreenData(data: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        trackEvent(data.filterValues { it != null } as Map<String, Any>)
    }

    override fun showServerError(e: ServerErrorException) {
        Toast.makeText(requireContext(), e.message ?: getString(R.string.error_server), Toast.LENGTH_SHORT).show()
    }

    override fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    /** The host shows this fragment's tab. */
    open fun onTabResumed() {}

    /** The host hides this fragment's tab. */
    open fun onTabPaused() {}

    /** The user pulled the screen to refresh it. */
    open fun onPullRefresh() {}

    /** The host activity hands on a new intent it received. */
    open fun onNewIntent(intent: Intent?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        loadedModules = getModules()
        ScreenModules.load(loadedModules)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onDestroy() {
        super.onDestroy()
        ScreenModules.unload(loadedModules)
        loadedModules = emptyList()
    }
}
