package customtabs

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

/**
 * Opens links in a Custom Tab with the toolbar colour set last; while bound, the browser's
 * Custom Tabs service is kept warm.
 */
open class CustomTabsHelper(private val context: Context) {

    private var toolbarColor: Int? = null
    private var connection: CustomTabsServiceConnection? = null

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    fun bind() {
        if (connection != null) return
        val browser = CustomTabsClient.getPackageName(context, null) ?: return
        val newConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
            }

            // The binding stays until unbind, which must still release it.
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        if (CustomTabsClient.bindCustomTabsService(context, browser, newConnection)) {
            connection = newConnection
        }
    }

    fun unbind() {
        connection?.let { context.unbindService(it) }
        connection = null
    }

    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder()
        toolbarColor?.let { builder.setToolbarColor(it) }
        builder.build().launchUrl(context, Uri.parse(url))
    }
}
