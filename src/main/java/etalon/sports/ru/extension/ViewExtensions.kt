/*
 * Small view helpers for inflating rows, reading strings, dimensions and colours through a view's
 * context, padding and height, the keyboard, the clipboard, toasts, snackbars, and list and pager
 * callbacks. Many functions are aliases of one implementation, such as showSnackbar or
 * trimmedText, so changing that implementation changes every alias. All of them touch views or
 * system UI, so they belong on the main thread.
 */
package etalon.sports.ru.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar

/** A row view for this parent, not yet attached to it. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * The spread always selects the formatting overload of getString, so the resource goes through
 * string formatting even when no args are passed.
 */
fun View.getString(@StringRes res: Int, vararg args: Any?): String = context.getString(res, *args)

/**
 * This and the next four read the plain string, with no formatting step.
 */
fun getString(view: View, @StringRes res: Int): String = view.context.getString(res)

fun View.stringOf(@StringRes res: Int): String = context.getString(res)

fun View.getStringRes(@StringRes res: Int): String = context.getString(res)

fun View.getResString(@StringRes res: Int): String = context.getString(res)

fun View.resolveTitle(@StringRes res: Int): String = context.getString(res)

/**
 * getDimensionPixelSize rounds to whole pixels and keeps any nonzero size at least one pixel.
 */
fun View.dimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

fun View.getDimenPixels(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

fun colorOf(view: View, @ColorRes res: Int): Int = ContextCompat.getColor(view.context, res)

fun View.resolveColor(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

/** The colour a theme attribute of this view's context points at. */
fun View.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so an attribute that points at another attribute is
    // resolved to the final resource or raw value.
    context.theme.resolveAttribute(attr, value, true)
    // A nonzero resourceId means the attribute named a colour resource, which is then loaded;
    // otherwise data holds the colour itself. An attribute the theme lacks leaves both at 0, so
    // the result is 0.
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

fun View.setTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.applyPadding(top: Int) = setTopPadding(top)

fun setHeight(view: View, height: Int) {
    // Reassigning layoutParams, rather than only changing height, makes the view lay out again.
    // The view must already have layout params.
    view.layoutParams = view.layoutParams.apply { this.height = height }
}

fun TextView.drawableStart(@DrawableRes res: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)

/**
 * Puts the icon in the top slot, above the text, and clears the other three slots.
 */
fun TextView.setIcon(@DrawableRes res: Int) = setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)

fun Activity.hideKeyboard() {
    // With nothing focused, the decor view's window token still lets the keyboard be hidden.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideSoftKeyboard(activity: Activity) = activity.hideKeyboard()

fun View.showKeyboard() {
    // Focus comes first because the input method shows for the focused view. SHOW_IMPLICIT is only
    // a request, and the system may decline it.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.trimmedText(): String = text.toString().trim()

fun EditText.textValue(): String = trimmedText()

fun EditText.textString(): String = trimmedText()

/** While locked (a send is running) the field takes no input. */
fun EditText.setLocked(locked: Boolean) {
    // Disabling blocks both typing and focus; passing false turns input back on.
    isEnabled = !locked
}

fun EditText.setInputLocked(locked: Boolean) = setLocked(locked)

/** Puts [text] on the clipboard and says so, in a snackbar on [anchor] or else in a toast. */
fun Context.copyToClipboard(text: String?, anchor: View? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Null text puts an empty clip on the clipboard, under the label "text".
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    val message = getString(android.R.string.copy)
    if (anchor != null) Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show() else toast(message)
}

fun Context.copyText(text: String?, anchor: View? = null) = copyToClipboard(text, anchor)

fun Context.toast(text: CharSequence?) = Toast.makeText(this, text ?: "", Toast.LENGTH_SHORT).show()

/**
 * If the first visible row is 5, position 3 gives true. With no visible rows the first position is
 * -1, so no valid position counts as above.
 */
fun LinearLayoutManager.isPositionAbove(position: Int): Boolean = position < findFirstVisibleItemPosition()

fun LinearLayoutManager.scrollWithOffset(position: Int, offset: Int) = scrollToPositionWithOffset(position, offset)

/** A snackbar with the message, an icon before it and, when [actionText] is given, an action. */
fun View.showSnackbar(
    @StringRes message: Int,
    @DrawableRes icon: Int = 0,
    @StringRes actionText: Int? = null,
    action: () -> Unit = {}
) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    // Icon 0 leaves the message with no drawable. The safe call skips this step if the text view
    // is not found.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    // Without actionText the action lambda is never attached.
    if (actionText != null) snackbar.setAction(actionText) { action() }
    snackbar.show()
}

fun View.showSnackbarIn(@StringRes message: Int, @DrawableRes icon: Int, @StringRes actionText: Int? = null, action: () -> Unit = {}) =
    showSnackbar(message, icon, actionText, action)

fun View.showSnackBar(@StringRes message: Int, @DrawableRes icon: Int, @StringRes actionText: Int? = null, action: () -> Unit = {}) =
    showSnackbar(message, icon, actionText, action)

fun View.showActionSnackbar(@StringRes message: Int, @DrawableRes icon: Int, @StringRes actionText: Int? = null, action: () -> Unit = {}) =
    showSnackbar(message, icon, actionText, action)

fun View.showNotice(@StringRes message: Int, @DrawableRes icon: Int, @StringRes actionText: Int? = null, action: () -> Unit = {}) =
    showSnackbar(message, icon, actionText, action)

/**
 * These three show the same long snackbar with no action.
 */
fun View.showErrorSnackbar(@StringRes message: Int, @DrawableRes icon: Int) = showSnackbar(message, icon)

fun View.showTopSnackbar(@StringRes message: Int, @DrawableRes icon: Int) = showSnackbar(message, icon)

fun View.showRoundSnackBar(@StringRes message: Int, @DrawableRes icon: Int) = showSnackbar(message, icon)

/** Calls [onSelected] with the position of each page the pager settles on. */
fun androidx.viewpager.widget.ViewPager.addOnPageSelectedListener(onSelected: (Int) -> Unit) =
    addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        // SimpleOnPageChangeListener lets this one callback be overridden alone; the scroll
        // callbacks stay empty.
        override fun onPageSelected(position: Int) = onSelected(position)
    })

/** The store that installed the app, by its installer package ("undefined" for a direct install). */
@Suppress("DEPRECATION")
fun Context.getAppStoreName(): String = packageManager.getInstallerPackageName(packageName)
    .let { installer -> app.ui.AppStore.values().firstOrNull { it.packageName == installer } ?: app.ui.AppStore.NONE }.storeName
