package ui

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a link in a browser tab tinted with the given colour, while its screen is resumed.
 */
class LoadingDialog(private val activity: Activity) {

    private var color = 0
    private var resumed = false

    fun setColor(color: Int) {
        this.color = color
    }

    fun resume() {
        resumed = true
    }

    fun pause() {
        resumed = false
    }

    fun open(link: String) {
        if (!resumed) return
        CustomTabsIntent.Builder()
            .setToolbarColor(color)
            .build()
            .launchUrl(activity, Uri.parse(link))
    }
}
