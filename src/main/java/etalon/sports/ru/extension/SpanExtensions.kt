/*
 * Helpers for composing styled text in a SpannableStringBuilder. Every styling wrapper ends in
 * spanLast or spanRange with a bold, normal, colour, size or typeface span. Each returns the same
 * builder, so calls chain. Spans are only added and never removed.
 */
package etalon.sports.ru.extension

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

// Styles for text built piece by piece: each call styles the last occurrence of the given text
// (the piece just appended), or a range, or, without text, all that is built so far.

private fun SpannableStringBuilder.spanLast(text: CharSequence?, span: Any): SpannableStringBuilder {
    // A null text makes the whole builder the target.
    val piece = text?.toString()
    // lastIndexOf picks the final match. In "1:1", styling "1" covers index 2 to 3, which is the
    // piece just appended, not the first digit.
    val start = if (piece == null) 0 else lastIndexOf(piece)
    // Text that is not in the builder gives -1, so nothing is styled and the builder comes back
    // unchanged.
    if (start >= 0) {
        val end = if (piece == null) length else start + piece.length
        // Exclusive at both ends, so text appended later right after the piece does not take on
        // its style.
        setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

private fun SpannableStringBuilder.spanRange(start: Int, end: Int, span: Any): SpannableStringBuilder {
    // Both ends are clamped into 0..length: with length 10, a range of -3 to 15 styles 0 to 10.
    // Clamping does not swap the ends, so callers keep start no greater than end.
    setSpan(span, start.coerceIn(0, length), end.coerceIn(0, length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Any failure to read the asset falls back to the bold default face, and a fresh Typeface is
 * created on every call.
 */
private fun fontOf(context: Context, path: String): Typeface =
    runCatching { Typeface.createFromAsset(context.assets, path) }.getOrDefault(Typeface.DEFAULT_BOLD)

private fun typefaceSpan(typeface: Typeface): Any = TypefaceSpan(typeface)

fun SpannableStringBuilder.appendLineBreak(): SpannableStringBuilder = append("\n")

fun SpannableStringBuilder.appendSeparator(): SpannableStringBuilder = append("\n")

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(" ")

fun SpannableStringBuilder.highlight(text: CharSequence): SpannableStringBuilder = spanLast(text, StyleSpan(Typeface.BOLD))

fun SpannableStringBuilder.highlight(start: Int, end: Int): SpannableStringBuilder = spanRange(start, end, StyleSpan(Typeface.BOLD))

fun SpannableStringBuilder.highlightRange(start: Int, end: Int): SpannableStringBuilder = highlight(start, end)

fun highlightText(builder: SpannableStringBuilder, text: CharSequence): SpannableStringBuilder = builder.highlight(text)

/**
 * With no text the span covers everything built so far, and boldTitle relies on this. Call it
 * right after appending the title, before any other text.
 */
fun SpannableStringBuilder.applyBold(text: CharSequence? = null): SpannableStringBuilder = spanLast(text, StyleSpan(Typeface.BOLD))

fun SpannableStringBuilder.applyBoldSpan(text: CharSequence): SpannableStringBuilder = applyBold(text)

fun SpannableStringBuilder.setBoldSpan(text: CharSequence): SpannableStringBuilder = applyBold(text)

fun SpannableStringBuilder.applySpan(text: CharSequence): SpannableStringBuilder = applyBold(text)

fun SpannableStringBuilder.spanText(text: CharSequence): SpannableStringBuilder = applyBold(text)

fun SpannableStringBuilder.boldTitle(): SpannableStringBuilder = applyBold()

fun SpannableStringBuilder.setBoldRange(start: Int, end: Int): SpannableStringBuilder = spanRange(start, end, StyleSpan(Typeface.BOLD))

/**
 * This adds a span and removes none, so text already made bold by an earlier call stays bold.
 */
fun SpannableStringBuilder.setRegularSpan(text: CharSequence): SpannableStringBuilder = spanLast(text, StyleSpan(Typeface.NORMAL))

fun SpannableStringBuilder.finishSpan(): SpannableStringBuilder = this

/**
 * Appends nothing: the text must already be in the builder, or the call leaves it unstyled.
 */
fun SpannableStringBuilder.appendBold(text: CharSequence): SpannableStringBuilder = applyBold(text)

fun SpannableStringBuilder.appendStyled(text: CharSequence): SpannableStringBuilder = appendBold(text)

/**
 * Unlike appendBold, this appends first: "Goal " plus "45'" gives "Goal 45'" with characters 5 to
 * 8 coloured. Null or empty text leaves the builder as it was.
 */
fun SpannableStringBuilder.appendColored(text: CharSequence?, color: Int): SpannableStringBuilder =
    if (text.isNullOrEmpty()) this else append(text).spanLast(text, ForegroundColorSpan(color))

fun SpannableStringBuilder.applyColor(text: CharSequence, color: Int): SpannableStringBuilder = spanLast(text, ForegroundColorSpan(color))

fun SpannableStringBuilder.setColorSpan(text: CharSequence, color: Int): SpannableStringBuilder = applyColor(text, color)

fun SpannableStringBuilder.setForegroundColor(text: CharSequence, color: Int): SpannableStringBuilder = applyColor(text, color)

/** Sizes in sp. */
fun SpannableStringBuilder.applyTextSize(text: CharSequence, sp: Int): SpannableStringBuilder = spanLast(text, AbsoluteSizeSpan(sp, true))

fun SpannableStringBuilder.setTextSizeSpan(text: CharSequence, spValue: Int): SpannableStringBuilder = applyTextSize(text, spValue)

fun SpannableStringBuilder.spanTextSize(text: CharSequence, sp: Int): SpannableStringBuilder = applyTextSize(text, sp)

/**
 * Sets the same absolute sp size as applyTextSize, not a size relative to the surrounding text.
 */
fun SpannableStringBuilder.applyRelativeSize(text: CharSequence, sp: Int): SpannableStringBuilder = applyTextSize(text, sp)

fun SpannableStringBuilder.setRelativeSize(text: CharSequence, sp: Int): SpannableStringBuilder = applyTextSize(text, sp)

/** The font is read from the app's assets; without that file the text is set in the default bold face. */
fun SpannableStringBuilder.applyFont(context: Context, path: String, text: CharSequence): SpannableStringBuilder =
    spanLast(text, typefaceSpan(fontOf(context, path)))

fun SpannableStringBuilder.setFontSpan(context: Context, path: String, text: CharSequence): SpannableStringBuilder = applyFont(context, path, text)

fun SpannableStringBuilder.setCustomFont(context: Context, path: String, text: CharSequence): SpannableStringBuilder = applyFont(context, path, text)
