package etalon.sports.ru.other

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The round progress view of the match statistics rows (CircleStatsBinding, MatchProgressBinding). */
class CircleProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
