package etalon.sports.ru.match.other

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A statistic as one bar split between the teams: the home share from the left in the home colour,
 * the guest share from the right in the guest colour; playAnimation grows both from the middle.
 */
class MatchStatisticLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val homePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val guestPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var homeShare = 0.5f
    private var progress = 1f

    fun setHomeTeamColor(color: Int) {
        homePaint.color = color
        invalidate()
    }

    fun setGuestTeamColor(color: Int) {
        guestPaint.color = color
        invalidate()
    }

    /** Both zero splits the bar in half. */
    fun setValues(homeValue: Int, guestValue: Int) {
        val total = homeValue + guestValue
        homeShare = if (total == 0) 0.5f else homeValue.toFloat() / total
        invalidate()
    }

    fun playAnimation() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_MS
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val homeWidth = w * homeShare * progress
        val guestWidth = w * (1 - homeShare) * progress
        canvas.drawRect(0f, 0f, homeWidth, h, homePaint)
        canvas.drawRect(w - guestWidth, 0f, w, h, guestPaint)
    }

    private companion object {
        const val ANIMATION_MS = 600L
    }
}
