package links

import android.content.Context
import customtabs.CustomTabsHelper
import etalon.sports.ru.extension.logError

/** Opens links in a custom tab coloured like the app's toolbar; bound, it warms the browser up. A link no browser can open is logged. */
class LinkOpener(context: Context) : CustomTabsHelper(context) {

    fun open(url: String) {
        try {
            openUrl(url)
        } catch (e: Exception) {
            e.logError()
        }
    }
}
