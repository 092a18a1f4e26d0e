package etalon.sports.ru.content.other

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import app.text.TypefaceSpec

/** Draws and measures the spanned text in the typeface the spec names. */
class CompatTypefaceSpan(private val font: TypefaceSpec) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = font.typeface
    }
}
