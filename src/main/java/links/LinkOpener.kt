package links

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import etalon.sports.ru.extension.logError

/** Opens links in a custom tab coloured like the app's toolbar. */
class LinkOpener(private val context: Context) {
    private var toolbarColor: Int? = null
    private var bound = false

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    /** The screen is shown: links may open. */
    fun bind() {
        bound = true
    }

    fun unbind() {
        bound = false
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
