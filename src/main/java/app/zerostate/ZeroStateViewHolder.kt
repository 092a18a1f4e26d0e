package app.zerostate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.x90live.fcbarcelona2018.R

/**
 * A screen's error state, shown in the container [view]: the error's text, a retry button that calls
 * [retryClicked] and, for errors that are not the network's, a button that reports the error's text through
 * [requestAdmin].
 */
class ZeroStateViewHolder(
    private val view: View,
    private val retryClicked: () -> Unit,
    private val requestAdmin: (String) -> Unit
) {

    private val message = TextView(view.context).apply { gravity = Gravity.CENTER }
    private val retry = Button(view.context).apply {
        setText(R.string.retry)
        setOnClickListener { retryClicked() }
    }
    private val notify = Button(view.context).apply {
        setText(R.string.zero_state_notify)
        setOnClickListener { requestAdmin(message.text.toString()) }
    }

    init {
        (view as? ViewGroup)?.addView(LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(retry)
            addView(notify)
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun showNetworkError(throwable: Throwable?) {
        show(view.context.getString(R.string.error_network), canNotify = false)
    }

    fun showGeneralError() {
        show(view.context.getString(R.string.error_server), canNotify = true)
    }

    fun showServerError(throwable: Throwable?) {
        showGeneralError()
    }

    /** Shows [text] with no actions, as a list that has nothing to show does. */
    fun showEmpty(text: String) {
        show(text, canNotify = false)
        retry.visibility = View.GONE
    }

    fun hide() {
        view.visibility = View.GONE
    }

    private fun show(text: String, canNotify: Boolean) {
        message.text = text
        retry.visibility = View.VISIBLE
        notify.visibility = if (canNotify) View.VISIBLE else View.GONE
        view.visibility = View.VISIBLE
    }
}
