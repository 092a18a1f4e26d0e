/*
 * Reads the default display's pixel size from a stored context and keeps it. It also scales an
 * image's height so the image fills the screen width minus a view's start and end margins.
 * setAppContext must run before the first metrics call, or the lateinit access throws.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager

object DisplayHelper {
    private lateinit var applicationContext: Context
    /**
     * Filled on first access and kept for the object's lifetime; the display is not read again
     * afterwards.
     */
    private val displayMetrics = lazy {
        DisplayMetrics().also {
            val context = applicationContext
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(it)
        }
    }

    fun setAppContext(context: Context) {
        applicationContext = context
    }

    fun getDisplayMetrics(): DisplayMetrics {
        return displayMetrics.value
    }

    fun getScreenHeight(): Int {
        return getDisplayMetrics().heightPixels
    }

    fun getScreenWidth(): Int {
        return getDisplayMetrics().widthPixels
    }

    fun getScaledHeight(
        params: ViewGroup.MarginLayoutParams,
        originalWidth: Int,
        originalHeight: Int
    ): Int {
        // Example: a screen width of 1080 and margins of 20 and 20 give a valid width of 1040. A
        // 500x250 original then scales by 2.08, which returns 520.
        val usefulMargin = params.marginStart + params.marginEnd
        val validWidth = getScreenWidth().toFloat() - usefulMargin
        val scale: Float = validWidth / originalWidth.toFloat()
        return (originalHeight * scale).toInt()
    }
}
