/*
 * Names a font family and style; each typeface read creates it anew.
 */
package app.text

import android.graphics.Typeface

class TypefaceSpec(
   val family: String,
   private val style: Int,
) {

   val typeface: Typeface
      get() = Typeface.create(family, style)
}
