/*
 * Maps a language code to its localized display name; codes other than es, fr, de and ar get the
 * default label.
 */
package app.locale

import android.content.Context
import localization.R

fun Context.languageName(lang: String): CharSequence =
    when (lang) {
        "es" -> getString(R.string.language_spanish)
        "fr" -> getString(R.string.language_french)
        "de" -> getString(R.string.language_german)
        "ar" -> getString(R.string.language_arabic)
        else -> getString(R.string.language_default)
    }
