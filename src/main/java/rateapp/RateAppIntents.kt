/*
 * Context extensions that send the user to an app's store entry: one opens a formatted market URI
 * with a VIEW intent, the other formats a link and hands it to LinkOpener.
 */
package rateapp

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.links.LinkOpener
import app.res.R

fun Context.openStorePage(appId: String) {
    val uri = Uri.parse(getString(R.string.rate_app_market_uri, appId))
    // These flags open the store page in its own separate task and keep it out of the back
    // history.
    val intent = Intent(Intent.ACTION_VIEW, uri)
        .addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

    ContextCompat.startActivity(this, intent, null)
}

fun Context.rateApp(appId: String) {
    val url = getString(R.string.rate_app_market_link, appId)

    LinkOpener.openLink(this, url)
}
