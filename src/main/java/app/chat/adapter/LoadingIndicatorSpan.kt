package app.chat.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Displays an animated indeterminate progress spinner in a [TextView] widget. The spinner is
 * drawn by a [DynamicDrawableSpan] placed over a single space, and the spinner's callback
 * invalidates the [TextView] widget.
 *
 * @property textView The [TextView] object where the indicator is located.
 * @property loadingDrawable The progress spinner that provides the animation.
 * @property drawableSpan A [DynamicDrawableSpan] that draws [loadingDrawable].
 * @property spannable A [SpannableString] object that contains the progress spinner.
 * @property drawableCallback Used to call [TextView.invalidate] when animation is running.
 */
class LoadingIndicatorSpan(private val textView: TextView) {

    private val loadingDrawable: CircularProgressDrawable =
        CircularProgressDrawable(textView.context).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(Color.WHITE)
            // Bounds are a square twice the truncated sum. For example, a sum of 7.5 truncates to
            // 7 and gives 14 by 14 bounds. DynamicDrawableSpan takes its size from these bounds.
            val size = (centerRadius + strokeWidth).toInt() * 2
            setBounds(0, 0, size, size)
        }

    private val drawableSpan: LoadingDrawableSpan = LoadingDrawableSpan()

    private val spannable: SpannableString =
        SpannableString(" ").apply {
            // The span covers the single space, from length - 1 to length. Exclusive ends keep any
            // text typed next to it out of the span.
            setSpan(
                drawableSpan,
                length - 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    private val drawableCallback: Drawable.Callback = DrawableCallback()

    /**
     * Starts the loading animation and shows the [spannable] in the [textView].
     */
    fun start() {
        loadingDrawable.start()
        // Each animation frame calls invalidateSelf, which reaches the TextView only through this
        // callback. Without it the spinner would stay frozen.
        loadingDrawable.callback = drawableCallback
        textView.text = spannable
    }

    /**
     * Stops the loading animation.
     */
    fun stop() {
        loadingDrawable.stop()
        // Clearing the callback stops frames from invalidating the TextView. The span stays in the
        // text until the text is replaced.
        loadingDrawable.callback = null
    }

    private inner class DrawableCallback : Drawable.Callback {

        override fun invalidateDrawable(who: Drawable) {
            textView.invalidate()
        }

        /**
         * Frames are driven by the drawable's own animator, so nothing needs scheduling here.
         */
        override fun scheduleDrawable(who: Drawable, what: Runnable, timeInMillis: Long) {
            /* Intentionally left blank, as required by the abstraction. */
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            /* Intentionally left blank, as required by the abstraction. */
        }

    }

    private inner class LoadingDrawableSpan : DynamicDrawableSpan() {

        override fun getDrawable(): CircularProgressDrawable {
            return loadingDrawable
        }

    }


}
