package navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/**
 * An intent that opens [screen] with [extras] (strings, numbers, booleans, parcelables, intents).
 */
fun Context.openScreen(screen: Class<*>, vararg extras: Pair<String, Any?>): Intent =
    Intent(this, screen).putExtras(bundleOf(*extras))
