package etalon.sports.ru.extension

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The text of the string resource [text] in the view's context. */
fun View.resolveText(@StringRes text: Int): CharSequence = context.getText(text)

/** Loads [url] into the view, showing [placeholder] until it comes and when there is none. */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int) = loadImage(url, placeholder)
