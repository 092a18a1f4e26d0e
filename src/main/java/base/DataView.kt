/*
 * Declares what a screen view must handle: showing screen data, showing a server error and opening
 * an Intent.
 */
package base

import android.content.Intent
import etalon.sports.ru.api.error.ServerErrorException

interface DataView {

    fun showScreenData(data: Map<String, Any?>)

    fun showServerError(e: ServerErrorException)

    fun openIntent(intent: Intent)
}
