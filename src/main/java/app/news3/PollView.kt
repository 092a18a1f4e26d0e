package app.news3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.model2.PollOption
import app.poll.PollListener

/**
 * A card's poll: one row per option. Until a vote is known, a tap on an option goes to the
 * listener; once the result is set, each option shows its share of the votes and the chosen one
 * is selected.
 */
class PollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var options: List<PollOption> = emptyList()
    private var result: String? = null
    private var listener: PollListener? = null

    init {
        orientation = VERTICAL
    }

    fun setValueList(options: List<PollOption>) {
        this.options = options.sortedBy { it.order }
        result = null
        render()
    }

    fun setPollResult(optionTitle: String) {
        result = optionTitle
        render()
    }

    fun setPollListener(listener: PollListener) {
        this.listener = listener
    }

    /** Lets go of the listener when the card is recycled. */
    fun release() {
        listener = null
    }

    private fun render() {
        removeAllViews()
        val voted = result
        options.forEach { option ->
            addView(TextView(context).apply {
                text = if (voted == null) option.title else "${option.title} · ${option.percents}%"
                isSelected = option.title == voted
                isEnabled = voted == null
                setPadding(0, PADDING, 0, PADDING)
                setOnClickListener { if (result == null) listener?.onOptionClick(option) }
            })
        }
    }

    private companion object {
        const val PADDING = 12
    }
}
