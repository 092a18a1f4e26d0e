/*
 * Loads a font from app assets once per asset path, then returns the same Typeface on every later
 * request for that path.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {
    private val cache = HashMap<String, Typeface>()

    fun getTypeface(context: Context, fontName: String): Typeface? {
        return if (cache.containsKey(fontName)) {
            cache[fontName]
        } else {
            // If createFromAsset throws for a missing asset, nothing is stored under that name.
            Typeface.createFromAsset(context.assets, fontName)
                .also { cache[fontName] = it }
        }
    }
}
