package zeroview

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import org.x90live.fcbarcelona2018.R

/**
 * The view shown in place of a list that failed to load: a message and a retry button. [onRetry]
 * runs on retry; [onNotify] gets the message shown when the user reports it.
 */
class ZeroViewHolder(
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

    fun showNetworkError(error: Throwable) {
        show(R.string.match_zero_network)
    }

    fun showServerError() {
        show(R.string.match_zero_server)
    }

    fun hide() {
        root.isVisible = false
    }

    private fun show(text: Int) {
        message.setText(text)
        root.isVisible = true
    }
}
