package etalon.sports.ru.extension

import android.graphics.Typeface

/** The face of an author's name above a comment: medium weight, as the article texts use it. */
fun authorTypeface(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
