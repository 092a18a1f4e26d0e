package app.standing.list

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A team's last results as a row of squares: green a win, grey a draw, red a loss (by the points difference). */
class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun setItems(results: List<Int>) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        results.forEach { result ->
            addView(View(context).apply {
                setBackgroundColor(
                    when {
                        result > 0 -> Color.rgb(46, 125, 50)
                        result < 0 -> Color.rgb(198, 40, 40)
                        else -> Color.GRAY
                    }
                )
            }, LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
    }
}
