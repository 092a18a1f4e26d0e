package zerostate

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import org.x90live.fcbarcelona2018.R

/**
 * The view shown in place of content that failed to load or is empty: a message and a retry
 * button. [onRetry] runs on retry; [onNotify] gets the message when the user reports it (a long
 * press on the message).
 */
class ZeroStateViewHolder(
    private val root: View,
    private val onRetry: () -> Unit,
    private val onNotify: (String) -> Unit,
) {
    private val message = root.findViewById<TextView>(R.id.tvZeroMessage)!!

    init {
        root.findViewById<View>(R.id.btnZeroRetry)?.setOnClickListener {
            hide()
            onRetry()
        }
        message.setOnLongClickListener {
            onNotify(message.text.toString())
            true
        }
    }

    fun showNetworkError(error: Throwable) = show(R.string.match_zero_network)

    fun showRetry() = show(R.string.match_zero_network)

    fun showServerError() = show(R.string.match_zero_server)

    fun showError(error: Throwable) = show(R.string.match_zero_server)

    fun showEmptyState() = show(R.string.match_zero_empty)

    fun show() = showEmptyState()

    fun hide() {
        root.isVisible = false
    }

    private fun show(text: Int) {
        message.setText(text)
        root.isVisible = true
    }
}
