package zerostate

import android.view.View
import android.widget.TextView
import org.x90live.fcbarcelona2018.R

/**
 * The error state a screen lays over its content: a message with a retry button and a button that
 * reports the problem. Retry hands on to [onTryAgainClick]; report hands the message on to
 * [onSendClick].
 */
open class ZeroStateViewHolder(
    private val view: View,
    private val onTryAgainClick: () -> Unit,
    private val onSendClick: (String) -> Unit,
) {
    init {
        view.findViewById<View>(R.id.zeroStateRetry)?.setOnClickListener { onTryAgainClick() }
        view.findViewById<View>(R.id.zeroStateNotify)?.setOnClickListener {
            onSendClick(view.findViewById<TextView>(R.id.zeroStateMessage)?.text?.toString().orEmpty())
        }
    }

    fun showNoNetwork() = showNoInternet()

    /** Drops the click listeners, so the view no longer calls back into its screen. */
    fun unbind() {
        view.findViewById<View>(R.id.zeroStateRetry)?.setOnClickListener(null)
        view.findViewById<View>(R.id.zeroStateNotify)?.setOnClickListener(null)
    }

    fun hide() {
        view.visibility = View.GONE
    }

    /** There is nothing to show. */
    fun showEmpty() = show(R.string.zero_state_empty)

    /** The device is offline. */
    fun showNoInternet() = show(R.string.zero_state_no_internet)

    fun showNoConnection() = showNoInternet()

    /** Loading failed with [error]. */
    fun showError(error: Throwable?) = show(R.string.zero_state_message)

    fun showNetworkError(error: Throwable? = null) = showNoInternet()

    /** Offline: the retry button is what the user needs. */
    fun showRetry() = showNoInternet()

    fun showServerError(error: Throwable? = null) = showError(error)

    fun showGeneralError() = showError(null)

    fun showEmptyState() = showEmpty()

    /** There is nothing to show, in the screen's own [text]. */
    fun showEmpty(text: String) {
        view.findViewById<TextView>(R.id.zeroStateMessage)?.text = text
        view.visibility = View.VISIBLE
    }

    /** Offline, where a retry is the list's own pull to refresh. */
    fun showErrorNoRetry() = showNoInternet()

    /** Loading failed; the user may report [error]. */
    fun showErrorWithNotify(error: Throwable) = showError(error)

    /** The list needs a signed-in user. */
    fun showAuthState() = show(R.string.zero_state_auth)

    /** Loading failed with [error]. */
    fun showErrorState(error: Throwable?) = showError(error)

    fun show() = showEmpty()

    private fun show(message: Int) {
        view.findViewById<TextView>(R.id.zeroStateMessage)?.setText(message)
        view.visibility = View.VISIBLE
    }
}
