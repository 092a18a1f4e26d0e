package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.i_2

/**
 * RestrictedApi is suppressed because the base class comes from androidx.appcompat's restricted
 * menu package.
 */
@SuppressLint("RestrictedApi")
class OverflowPopup(
    context: Context,
    menu: e_2,
    anchorView: View
) : i_2(
    context,
    menu,
    anchorView
) {

    /**
     * These overrides only call super, so behavior stays the base class's.
     */
    override fun h(iconSize: Int) {
        super.h(iconSize)
    }

    override fun g(showIcons: Boolean) {
        super.g(showIcons)
    }

    override fun i(onDismissListener: PopupWindow.OnDismissListener?) {
        super.i(onDismissListener)
    }

    override fun k() {
        super.k()
    }
}
