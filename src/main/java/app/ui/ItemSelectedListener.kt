/*
 * Adapts AdapterView.OnItemSelectedListener to optional lambdas. Each selection callback forwards
 * its arguments to the stored handler, or does nothing when no handler is set.
 */
package app.ui

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener : AdapterView.OnItemSelectedListener {

    private var onItemSelectedHandler: ((AdapterView<*>?, View?, Int, Long) -> Unit)? = null
    private var onNothingSelectedHandler: ((AdapterView<*>?) -> Unit)? = null

    /**
     * Replaces any earlier handler; only one is held at a time.
     */
    fun setOnItemSelectedHandler(
        listener: ((
            AdapterView<*>?,
            View?,
            Int,
            Long
        ) -> Unit)
    ) {
        onItemSelectedHandler = listener
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        onNothingSelectedHandler?.invoke(parent)
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        onItemSelectedHandler?.invoke(
            parent,
            view,
            position,
            id
        )
    }
}
