package links

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import etalon.sports.ru.extension.logError

/** Opens links in a custom tab coloured like the app's toolbar; bound, it warms the browser up. */
class LinkOpener(private val context: Context) {
    private var toolbarColor: Int? = null
    private var connection: CustomTabsServiceConnection? = null

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    /** Connects to the device's custom tabs browser, if there is one, and warms it up. */
    fun bind() {
        if (connection != null) return
        val browser = CustomTabsClient.getPackageName(context, null) ?: return
        val tabs = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        if (CustomTabsClient.bindCustomTabsService(context, browser, tabs)) connection = tabs
    }

    fun unbind() {
        connection?.let { context.unbindService(it) }
        connection = null
    }

    fun open(url: String) {
        try {
            CustomTabsIntent.Builder()
                .apply { toolbarColor?.let { setToolbarColor(it) } }
                .build()
                .launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            e.logError()
        }
    }
}
