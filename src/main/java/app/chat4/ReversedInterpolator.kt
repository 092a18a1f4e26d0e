/*
 * Mirrors another interpolator by returning 1 minus its output.
 */
package app.chat4

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class ReversedInterpolator(
    private val delegate: Interpolator = LinearInterpolator()
) : Interpolator {
    /**
     * With the linear default, input 0.25 gives 0.75, so progress runs from 1 down to 0.
     */
    override fun getInterpolation(input: Float): Float = 1 - delegate.getInterpolation(input)
}
