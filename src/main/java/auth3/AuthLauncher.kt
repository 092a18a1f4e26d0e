/*
 * Checks login by a non-empty stored session token and opens the auth screen for a result. It
 * passes the tapped view's centre as reveal coordinates and turns off the default window
 * transition.
 */
package auth3

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import etalon.sports.ru.auth.ui.presentation.AuthActivity
import preferences.Preferences

private const val SESSION_TOKEN_KEY = "session_token"

fun isLoggedIn(mainPreferences: Preferences): Boolean {
    val sessionToken by mainPreferences.stringPreference(SESSION_TOKEN_KEY, "")
    return sessionToken.isNotEmpty()
}

private fun View.createAuthIntent(isFastLogin: Boolean): Intent {
    val centerX = x + width / 2
    val centerY = y + height / 2
    // 24 dp converted to pixels, so a density of 2 gives 48; it is subtracted from the reveal Y.
    val halfStatusBar = (24 * context.resources.displayMetrics.density).toInt()
    return Intent(context, AuthActivity::class.java).apply {
        putExtra("EXTRA_CIRCULAR_REVEAL_X", centerX.toInt())
        putExtra("EXTRA_CIRCULAR_REVEAL_Y", (centerY - halfStatusBar).toInt())
        putExtra("is_fast_login", isFastLogin)
    }
}

fun Activity.startAuthActivity(v: View, isFastLogin: Boolean) {
    // Request code 7; the zero animations leave the reveal to the auth screen.
    startActivityForResult(v.createAuthIntent(isFastLogin), 7, null)
    overridePendingTransition(0, 0)
}

fun Fragment.startAuthActivityFromFragment(v: View, isFastLogin: Boolean) {
    startActivityForResult(v.createAuthIntent(isFastLogin), 7, null)
    activity?.overridePendingTransition(0, 0)
}
