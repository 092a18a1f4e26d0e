package etalon.sports.ru.extension

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

/** A card's publication date, from its time in seconds. */
fun Long.formatPublishedDate(): String = formatDate()

/** The overflow menu of a card, anchored at this view; [onDismiss] runs whenever it closes. */
@SuppressLint("RestrictedApi")
fun View.createOverflowPopup(menu: MenuBuilder, onDismiss: () -> Unit): MenuPopupHelper =
    MenuPopupHelper(context, menu, this).apply {
        setForceShowIcon(false)
        setOnDismissListener { onDismiss() }
    }
