package app.news3

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A card's teaser: text cut at [getMaxLines] lines, where the cut text ends with the ellipsis
 * suffix (for example "… read more") in place of its last characters.
 */
class TeaserTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var suffix: CharSequence? = null
    private var fullText: CharSequence? = null
    private var cutting = false

    fun setEllipsisSuffix(suffix: CharSequence) {
        this.suffix = suffix
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!cutting) fullText = text
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val suffix = suffix ?: return
        val text = fullText ?: return
        val layout = layout ?: return
        if (maxLines == Int.MAX_VALUE || layout.lineCount <= maxLines) return
        val end = (layout.getLineEnd(maxLines - 1) - suffix.length).coerceIn(0, text.length)
        cutting = true
        setText(SpannableStringBuilder(text.subSequence(0, end)).append(suffix))
        cutting = false
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
