/*
 * Builds a platform Toast without showing it; callers show it.
 */
package toast

import android.content.Context
import android.widget.Toast

object AppToast {

    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)
}
