/*
 * Stores an enum in a Bundle as its ordinal Int under the given key.
 */
package app.feed2

import android.os.Bundle

fun <T : Enum<T>> Bundle.putEnum(key: String, value: T) {
    putInt(key, value.ordinal)
}
