package etalon.sports.ru.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Makes the links in this text clickable: a click hands the link's address to [onClick] instead of
 * opening it. Bare web addresses become links first; [linkColor], when given, colours them.
 */
fun TextView.setClickableLinks(@ColorRes linkColor: Int = 0, onClick: (String) -> Unit) {
    val spannable = SpannableString(text)
    // Linkify drops the links the text already carries: they are put back, in place of any it made over them.
    val carried = spannable.getSpans(0, spannable.length, URLSpan::class.java).associateWith { spannable.getSpanStart(it) to spannable.getSpanEnd(it) }
    Linkify.addLinks(spannable, Linkify.WEB_URLS)
    carried.forEach { (span, range) ->
        spannable.getSpans(range.first, range.second, URLSpan::class.java).forEach(spannable::removeSpan)
        spannable.setSpan(span, range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(urlSpan.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    if (linkColor != 0) setLinkTextColor(ContextCompat.getColor(context, linkColor))
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setOnUrlClickListener(onClick: (String) -> Unit) = setClickableLinks(onClick = onClick)

fun TextView.setupLinks(onClick: (String) -> Unit) = setClickableLinks(onClick = onClick)

fun TextView.linkify(onClick: (String) -> Unit) = setClickableLinks(onClick = onClick)

/** The video id of a YouTube address (watch?v=, youtu.be/, embed/ or shorts/), or null. */
fun String.toYoutubeId(): String? =
    Regex("(?:v=|youtu\\.be/|embed/|shorts/)([\\w-]{11})").find(this)?.groupValues?.get(1)

/** This drawable resource drawn into a square bitmap of [size] pixels. */
fun @receiver:DrawableRes Int.toBitmap(context: Context, size: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    ContextCompat.getDrawable(context, this)?.apply {
        setBounds(0, 0, size, size)
        draw(Canvas(bitmap))
    }
    return bitmap
}

/** Languages that write the day of a date with a dot ("5. März"). */
fun isDotDateFormatLocale(): Boolean = Locale.getDefault().language in setOf("de", "da", "fi", "no", "nb", "cs", "sk", "sl", "hr", "sr")

fun isDottedDateFormat(): Boolean = isDotDateFormatLocale()
