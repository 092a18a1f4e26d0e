/*
 * Null-to-default helpers, small numeric tests, text normalisation and chaining list additions.
 * Many functions only forward to safeLet or normalized, so a change to either reaches every alias.
 */
package etalon.sports.ru.extension

// Small value helpers.

/** Runs [block] with both values when neither is null; null otherwise. */
inline fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/**
 * Same result as safeLet; null is returned, and block is not run, if either value is null.
 */
inline fun <A : Any, B : Any, R> letBoth(first: A?, second: B?, block: (A, B) -> R): R? = safeLet(first, second, block)

inline fun <A : Any, B : Any, R> ifBothNotNull(first: A?, second: B?, block: (A, B) -> R): R? = safeLet(first, second, block)

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

/**
 * A null receiver gives false, not true, so this is not the same as orZero() == 0.
 */
fun Int?.isZero(): Boolean = this == 0

fun Long?.isZero(): Boolean = this == 0L

/**
 * Holds for negatives too: -4 % 2 is 0, while -3 % 2 is -1.
 */
fun Int.isEven(): Boolean = this % 2 == 0

val Int.isPositive: Boolean get() = this > 0

fun hasItems(count: Int): Boolean = count > 0

fun String?.orEmptyString(): String = this ?: ""

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * Gives 0 for null, blank, non-numeric or out-of-range text; " 42 " gives 42, and "3000000000"
 * gives 0.
 */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

fun Boolean.toAnalyticsValue(): String = if (this) "on" else "off"

/** User text as it is sent: trimmed, with runs of blanks made one space. */
fun String.normalized(): String = trim().replace(Regex("[ \\t]+"), " ")

/**
 * Only spaces and tabs collapse, so inner newlines stay: "a \t b\n\nc" becomes "a b\n\nc".
 */
fun String.normalizeText(): String = normalized()

fun String.cleanText(): String = normalized()

fun String.toCleanText(): String = normalized()

fun String.toUserMessage(): String = normalized()

fun String.toComplaintText(): String = normalized()

fun <T> MutableList<T>.addItem(item: T): MutableList<T> = apply { add(item) }

/**
 * A null collection adds nothing, and the same list comes back so calls can be chained.
 */
fun <T> MutableList<T>.addItems(items: Collection<T>?): MutableList<T> = apply { items?.let { addAll(it) } }
