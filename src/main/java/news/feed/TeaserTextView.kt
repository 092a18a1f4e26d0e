package news.feed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The teaser of a news card: a text that, when it runs past maxLines, is cut at the last line
 * that fits and ends with the ellipsis suffix (the card's read-more text).
 */
class TeaserTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var ellipsisSuffix: CharSequence? = null
    private var fullText: CharSequence? = null
    private var shortening = false

    fun setEllipsisSuffix(suffix: CharSequence?) {
        ellipsisSuffix = suffix
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!shortening) fullText = text
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val suffix = ellipsisSuffix ?: return
        val full = fullText ?: return
        val textLayout = layout ?: return
        if (maxLines == Int.MAX_VALUE || textLayout.lineCount <= maxLines || suffix.isEmpty()) return
        val end = (textLayout.getLineEnd(maxLines - 1) - suffix.length).coerceIn(0, full.length)
        shortening = true
        setText(android.text.SpannableStringBuilder(full.subSequence(0, end)).append(suffix), BufferType.SPANNABLE)
        shortening = false
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
