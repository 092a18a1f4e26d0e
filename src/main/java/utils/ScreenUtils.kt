package utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.links.LinkOpener
import app.util.showThrowableError

// The article screens' names for the toasts, links and error handling they use.

fun makeToast(context: Context, text: String, duration: Int): Toast = Toast.makeText(context, text, duration)

fun makeToast(context: Context, @StringRes text: Int, duration: Int): Toast = Toast.makeText(context, text, duration)

fun openLink(context: Context, url: String) = LinkOpener.openLink(context, url)

/** Hands a failed request's error on by its kind: a server message, no network, or sign-in needed. */
fun handleError(
    context: Context,
    error: Throwable?,
    onServerError: (String) -> Unit,
    onNetworkError: () -> Unit,
    onAuthRequired: () -> Unit,
) = context.showThrowableError(error, onServerError, onNetworkError, onAuthRequired)
