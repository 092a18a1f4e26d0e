/*
 * Draws a thin horizontal line under each visible chat row that contains a chatDate view. The line
 * starts at that view's x position and runs to the list's right edge, in the divider color.
 */
package app.chat4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppColor
import chatresources.ResourceIds

class ChatDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, AppColor.divider)
        // The stroke is 0.5 dp in pixels, for example 1.5 px at density 3.
        strokeWidth = 0.5f * context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rightBound = parent.width.toFloat()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Rows without a date view get no line.
            val dateView = child.findViewById<TextView>(ResourceIds.chatDate) ?: continue
            val left = dateView.x
            val top = child.bottom.toFloat()
            canvas.drawLine(left, top, rightBound, top, paint)
        }
    }
}
