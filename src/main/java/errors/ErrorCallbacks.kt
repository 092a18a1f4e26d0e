package errors

import app.match.list.ErrorCallback
import errorutils.handleError

/** Calls [callback] back by the kind of this error. */
fun Throwable.checkError(callback: ErrorCallback) = handleError(this, callback)
