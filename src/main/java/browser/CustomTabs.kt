package browser

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens web pages in a Custom Tab over [activity], its toolbar in the colour set last.
 */
class CustomTabs(private val activity: Activity) {

    private var toolbarColor: Int? = null

    fun setColor(color: Int) {
        toolbarColor = color
    }

    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder()
        toolbarColor?.let { builder.setToolbarColor(it) }
        builder.build().launchUrl(activity, Uri.parse(url))
    }
}
