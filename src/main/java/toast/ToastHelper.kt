package toast

import android.content.Context
import android.widget.Toast

/**
 * Builds the app's toasts, from a text or a string resource; the caller shows them.
 */
object ToastHelper {
    fun makeText(context: Context?, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)

    fun makeText(context: Context?, textRes: Int, duration: Int): Toast = Toast.makeText(context, textRes, duration)
}
