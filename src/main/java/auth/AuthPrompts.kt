package auth

import android.app.Activity
import android.view.View
import auth3.isLoggedIn
import auth3.startAuthActivity
import com.google.android.material.snackbar.Snackbar
import common.R as CommonR
import preferences.Preferences

/** A signed-in user has a session token. */
fun isAuthorized(preferences: Preferences): Boolean = isLoggedIn(preferences)

/** Tells the user to sign in, with an action that opens the sign-in screen. */
fun showAuthSnackbar(activity: Activity, anchor: View, isFastLogin: Boolean) {
    Snackbar.make(anchor, CommonR.string.auth_required, Snackbar.LENGTH_LONG)
        .setAction(CommonR.string.auth_sign_in) { activity.startAuthActivity(anchor, isFastLogin) }
        .show()
}
