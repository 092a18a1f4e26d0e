/*
 * Lets a caller react to TextWatcher events with lambdas. Each callback forwards its arguments to
 * the matching handler when one is set, and otherwise does nothing. The class is open, so a
 * subclass may override callbacks directly.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

open class TextChangeWatcher : TextWatcher {
    private var beforeTextChangedHandler: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChangedHandler: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChangedHandler: ((Editable?) -> Unit)? = null

    /**
     * Setting a handler again replaces the earlier one.
     */
    fun setAfterTextChangedHandler(listener: ((Editable?) -> Unit)) {
        afterTextChangedHandler = listener
    }

    override fun afterTextChanged(editable: Editable?) {
        afterTextChangedHandler?.invoke(editable)
    }

    fun setOnTextChangedHandler(listener: ((CharSequence?, Int, Int, Int) -> Unit)) {
        onTextChangedHandler = listener
    }

    /**
     * Here the before characters at start were just replaced by count new characters.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedHandler?.invoke(text, start, before, count)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedHandler?.invoke(text, start, count, after)
    }
}
