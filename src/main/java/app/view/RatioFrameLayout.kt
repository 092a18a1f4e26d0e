/*
 * A FrameLayout whose wrap_content height is measured as an exact height derived from the width;
 * any other height is measured normally.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A wrap_content height is taken from the width at a 16:9 ratio
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // For example, a width spec of 1920 gives an exact height of 1920 * 9 / 16 = 1080;
            // integer division rounds any remainder down.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY)
            )
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
