package etalon.sports.ru.content.ui.poll

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import app.model2.PollOption
import app.poll.PollListener
import etalon.sports.ru.content.R

/**
 * A poll's options, one button each. Before a vote a tap goes to [pollListener]; once
 * [pollResult] names the voted option, every button shows its share and the poll takes no taps
 * until [resetVote].
 */
class PollGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var pollListener: PollListener? = null

    var valueList: List<PollOption> = emptyList()
        set(value) {
            field = value
            render()
        }

    var pollResult: String? = null
        set(value) {
            field = value
            render()
        }

    init {
        orientation = VERTICAL
    }

    fun resetVote() {
        pollResult = null
    }

    private fun render() {
        removeAllViews()
        val voted = pollResult
        valueList.sortedBy { it.order }.forEach { option ->
            addView(Button(context).apply {
                text = if (voted == null) option.title else "${option.title}  ${option.percents}%"
                setBackgroundResource(R.drawable.poll_option)
                isSelected = option.title == voted
                isEnabled = voted == null
                setOnClickListener { pollListener?.onOptionClick(option) }
            })
        }
    }
}
