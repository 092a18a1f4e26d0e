package decoration

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens the links a chat message holds in a custom tab with the screen's accent colour. */
class HighlightDecoration(private val context: Context) {

    private var color: Int? = null

    fun setColor(color: Int) {
        this.color = color
    }

    fun open(link: String) {
        val builder = CustomTabsIntent.Builder()
        color?.let { builder.setToolbarColor(it) }
        val intent = builder.build().intent.setData(Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
