package etalon.sports.ru.extension

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The text of the string resource [text] in the view's context. */
fun View.resolveText(@StringRes text: Int): CharSequence = context.getText(text)

/** Loads [url] into the view, showing [placeholder] until it comes and when there is none. */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int) = loadImage(url, placeholder)

/** Seconds since the epoch as a date and time. */
fun Long.formatDateTime(): String = toDateText()

/** Makes the text's links open through [onOpenUrl]. */
fun TextView.enableMiniCards(onOpenUrl: (String) -> Unit) = setupLinks(onOpenUrl)

/** A popup of [menu] anchored on this view, its items' icons shown. */
fun View.createMenuPopup(menu: MenuBuilder): MenuPopupHelper =
    MenuPopupHelper(context, menu, this).apply { setForceShowIcon(true) }

/** A popup of [menu] anchored on [anchor], its items' icons shown. */
@JvmName("createMenuPopupOn")
fun createMenuPopup(anchor: View, menu: MenuBuilder): MenuPopupHelper = anchor.createMenuPopup(menu)
