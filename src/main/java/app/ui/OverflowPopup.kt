/*
 * Subclasses appcompat's MenuPopupHelper to show a MenuBuilder's items in a popup anchored to a
 * view. Each override here calls the superclass method with the same argument and adds nothing.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

/**
 * Silences lint's RestrictedApi warning, which extending this library-internal appcompat class
 * raises.
 */
@SuppressLint("RestrictedApi")
class OverflowPopup(
    context: Context,
    menu: MenuBuilder,
    anchorView: View
) : MenuPopupHelper(
    context,
    menu,
    anchorView
) {

    /**
     * The argument is forwarded unchanged as the popup's gravity, whatever its name says.
     */
    override fun setGravity(iconSize: Int) {
        super.setGravity(iconSize)
    }

    override fun setForceShowIcon(showIcons: Boolean) {
        super.setForceShowIcon(showIcons)
    }

    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
    }

    override fun show() {
        super.show()
    }
}
