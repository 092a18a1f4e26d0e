package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens web pages (betting banners, bookmaker links) in a custom tab whose toolbar takes [color]. */
class LoadingIndicator(context: Context) {

    private var context: Context? = context

    var color: Int = 0

    fun load(url: String) {
        val context = context ?: return
        val intent = CustomTabsIntent.Builder().setToolbarColor(color).build()
        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.launchUrl(context, Uri.parse(url))
    }

    fun release() {
        context = null
    }
}
