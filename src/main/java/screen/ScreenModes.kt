package screen

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.text.shareNews

/** Hides the system bars until the user swipes them back, e.g. while a video plays full screen. */
fun enterImmersive(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun exitImmersive(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        ?.show(WindowInsetsCompat.Type.systemBars())
}

/** Shares a title and its link through the chooser. */
fun shareText(context: Context, title: String?, link: String?) = context.shareNews(title, link)
