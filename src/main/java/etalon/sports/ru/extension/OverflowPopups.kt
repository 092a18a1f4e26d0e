package etalon.sports.ru.extension

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import app.ui.OverflowPopup

/** The overflow menu [menuView] shown from [botton] with its icons; [onIsHide] runs when it closes. */
fun createPopup(botton: View, menuView: MenuBuilder, onIsHide: () -> Unit): OverflowPopup =
    OverflowPopup(botton.context, menuView, botton).apply {
        setForceShowIcon(true)
        setOnDismissListener { onIsHide() }
    }

/** The overflow menu [menu] shown from this view; [onHide] runs when it closes. */
fun View.createOverflowPopup(menu: MenuBuilder, onHide: () -> Unit): OverflowPopup =
    createPopup(this, menu, onHide)
