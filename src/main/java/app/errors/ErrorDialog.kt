package app.errors

import android.app.AlertDialog
import android.content.Context
import app.errors.listener.ErrorListener
import errors.isUnauthorized
import org.x90live.fcbarcelona2018.R

/**
 * Tells the user that [error] stopped the action, and reports it: a server's answer through
 * [onServerError] with its message, a lost connection through [onNetworkError].
 */
fun Context.showErrorDialog(error: Throwable?, onServerError: (String) -> Unit, onNetworkError: () -> Unit) {
    var message = getString(R.string.error_common)
    error?.checkError(object : ErrorListener {
        override fun onNetworkError() {
            message = getString(R.string.error_network)
            onNetworkError()
        }

        override fun onServerError() {
            message = getString(R.string.error_server)
            onServerError(error.message.orEmpty())
        }

        override fun onOtherError() {}
    })
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** As above, but a request that needs the user signed in goes to [onUnauthorized] instead of a dialog. */
fun Context.showErrorDialog(error: Throwable?, onServerError: (String) -> Unit, onNetworkError: () -> Unit, onUnauthorized: () -> Unit) {
    if (error != null && error.isUnauthorized()) onUnauthorized() else showErrorDialog(error, onServerError, onNetworkError)
}
