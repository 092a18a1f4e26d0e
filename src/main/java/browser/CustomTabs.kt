package browser

import android.app.Activity
import customtabs.CustomTabsHelper

/**
 * Opens web pages in a Custom Tab over [activity], its toolbar in the colour set last.
 */
class CustomTabs(activity: Activity) : CustomTabsHelper(activity) {

    fun setColor(color: Int) = setToolbarColor(color)
}
