package si

import android.content.Context
import android.content.Intent
import android.net.Uri
import etalon.sports.ru.extension.logError

/** Opens a link in the app that handles it (the browser for web links). */
object LinkOpener {
    fun open(context: Context, link: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.logError()
        }
    }
}
