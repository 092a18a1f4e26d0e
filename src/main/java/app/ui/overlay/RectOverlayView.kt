/*
 * Overlay view whose viewport is a rectangle: the clearViewport hook draws the viewport rectangle
 * with the clearPaint passed in by the base class.
 */
package app.ui.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

class RectOverlayView(
    context: Context, attrs: AttributeSet? = null
) : ViewportOverlayView(context, attrs) {

    override fun clearViewport(canvas: Canvas, viewport: RectF, clearPaint: Paint) {
        canvas.drawRect(viewport, clearPaint)
    }
}
